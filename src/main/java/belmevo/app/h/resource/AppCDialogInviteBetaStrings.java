/*
 * Defines the string keys for an invite-beta dialog as constants of this ResourceItem subclass,
 * two of them action keys plus a message and a title. The class annotation names the resource file
 * and folder that go with all four.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppCDialogInviteBeta", folderName = "V2/App/AppGlobal/AppCDialogInviteBeta")
public class AppCDialogInviteBetaStrings extends ResourceItem {
	public AppCDialogInviteBetaStrings(String value) {
		super(value);
	}

	public static final ResourceItem actionsCancel = new AppCDialogInviteBetaStrings("__actions_cancel");
	public static final ResourceItem actionsJoin = new AppCDialogInviteBetaStrings("__actions_join");
	public static final ResourceItem message = new AppCDialogInviteBetaStrings("__message");
	public static final ResourceItem title = new AppCDialogInviteBetaStrings("__title");
}
