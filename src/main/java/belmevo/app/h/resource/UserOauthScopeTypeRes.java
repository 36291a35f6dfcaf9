/*
 * Three keys for authorization scope types: name, type and a bare "key".
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Its folder is under the V2 user tree.
 */
@ResourceFile(fileName = "ResUserEOauthScopeType", folderName = "V2/User/UserOauth/UserEOauthScopeType")
public class UserOauthScopeTypeRes extends ResourceItem {
	/**
	 * Takes the key.
	 */
	public UserOauthScopeTypeRes(String key)
	{
		super(key);
	}

	/**授权类型名称*/
	public static final ResourceItem name = new UserOauthScopeTypeRes( "_name");

	/**授权类型*/
	public static final ResourceItem type = new UserOauthScopeTypeRes( "_type");

	/**
	 * Uses the plain string "key" with no underscore prefix, as the member-instruction group does.
	 */
	public static final ResourceItem key = new UserOauthScopeTypeRes( "key");

}
