/*
 * Names the text keys of the resource that the annotation ties to this class, grouped by the
 * segment after the double underscore: feedback modal, menu, other, top and user. Each constant is
 * created once, when the class is first loaded, by handing its string to the ResourceItem
 * constructor. Each is declared as the base ResourceItem type, so callers need only that type and
 * never this subclass.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGNavigation", folderName = "GlobalNavigation")
public class GlobalNavigationKeys extends ResourceItem {
    /**
     * The constructor is public, so code elsewhere can build further keys of this class. The fixed
     * set is the static constants below, and each one passes its string straight to the
     * superclass.
     */
    public GlobalNavigationKeys(String lookupKey) {
        super(lookupKey);
    }

    /**
     * Field names come from the key: drop the leading underscores and camel-case each segment
     * between underscores, so "__feedbackModal_desc" becomes feedbackModalDesc. Keep the string
     * exactly as written, since it, not the field name, is what is stored.
     */
    public static final ResourceItem feedbackModalDesc = new GlobalNavigationKeys("__feedbackModal_desc");

    public static final ResourceItem feedbackModalHint = new GlobalNavigationKeys("__feedbackModal_hint");

    public static final ResourceItem feedbackModalMsgNoInput = new GlobalNavigationKeys("__feedbackModal_msgNoInput");

    public static final ResourceItem feedbackModalMsgNoRate = new GlobalNavigationKeys("__feedbackModal_msgNoRate");

    public static final ResourceItem menuContactUs = new GlobalNavigationKeys("__menu_contactUs");

    public static final ResourceItem menuCopyright = new GlobalNavigationKeys("__menu_copyright");

    public static final ResourceItem menuLicensingAgreement = new GlobalNavigationKeys("__menu_licensingAgreement");

    public static final ResourceItem menuPrivacyPolicy = new GlobalNavigationKeys("__menu_privacyPolicy");

    public static final ResourceItem otherLangEx = new GlobalNavigationKeys("__other_langEx");

    public static final ResourceItem otherMore = new GlobalNavigationKeys("__other_more");

    public static final ResourceItem topFeedback = new GlobalNavigationKeys("__top_feedback");

    public static final ResourceItem topFollow = new GlobalNavigationKeys("__top_follow");

    public static final ResourceItem topGoTop = new GlobalNavigationKeys("__top_goTop");

    public static final ResourceItem topShare = new GlobalNavigationKeys("__top_share");

    public static final ResourceItem userForgotPassword = new GlobalNavigationKeys("__user_forgotPassword");

    /**
     * userLogin and userLoginDesc are two separate constants with their own strings; the Desc text
     * is not derived from the login key.
     */
    public static final ResourceItem userLogin = new GlobalNavigationKeys("__user_login");

    public static final ResourceItem userLoginDesc = new GlobalNavigationKeys("__user_loginDesc");

    public static final ResourceItem userLoginWithSocial = new GlobalNavigationKeys("__user_loginWithSocial");

    public static final ResourceItem userNickname = new GlobalNavigationKeys("__user_nickname");

    public static final ResourceItem userQuit = new GlobalNavigationKeys("__user_quit");

    public static final ResourceItem userRegister = new GlobalNavigationKeys("__user_register");

    public static final ResourceItem userRegisterDesc = new GlobalNavigationKeys("__user_registerDesc");

    public static final ResourceItem userUser = new GlobalNavigationKeys("__user_user");
}
