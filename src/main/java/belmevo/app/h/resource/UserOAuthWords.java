/*
 * Holds resource keys, each an instance of this class under the ResourceFile annotation naming
 * ResV7APPUserPOauth in folder V7APPUserPOauth.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 用户授权页面*/
@ResourceFile(fileName = "ResV7APPUserPOauth", folderName = "V7APPUserPOauth")
public class UserOAuthWords extends ResourceItem {

    public UserOAuthWords(String key) {
        super(key);
    }

    /**
     * Keys use the groups mbOAuth and pMain, and each field joins group and name in camel case, so
     * "__mbOAuth_btnOauth" gives mbOAuthBtnOauth.
     */
    public static final ResourceItem mbOAuthBtnOauth = new UserOAuthWords("__mbOAuth_btnOauth");

    public static final ResourceItem mbOAuthFieldAll = new UserOAuthWords("__mbOAuth_fieldAll");

    public static final ResourceItem mbOAuthFieldAuthorizationInfo = new UserOAuthWords("__mbOAuth_fieldAuthorizationInfo");

    public static final ResourceItem mbOAuthFieldServiceAgreement = new UserOAuthWords("__mbOAuth_fieldServiceAgreement");

    public static final ResourceItem mbOAuthServiceAgreementDesc = new UserOAuthWords("__mbOAuth_serviceAgreementDesc");

    public static final ResourceItem pMainPTitle = new UserOAuthWords("__pMain_pTitle");
}
