/*
 * Declares lookup keys for the resource the annotation names, grouped by prefix into carrier
 * dialog, dialog content, rate, og and tips entries plus a few ungrouped ones. Each constant is
 * created once when the class loads by passing its string to the ResourceItem constructor, and is
 * typed as the base ResourceItem. Field names follow the string: leading underscores are dropped
 * and the segments are camel-cased.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResV6APP", folderName = "V6APP")
public class V6AppKeys extends ResourceItem {
    /**
     * The public constructor passes the lookup key straight to the superclass. The constants below
     * are the full set this class declares.
     */
    public V6AppKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem carrierDialogOpenOfficialSite = new V6AppKeys("__carrierDialog_openOfficialSite");

    public static final ResourceItem checkExit = new V6AppKeys("__checkExit");

    public static final ResourceItem checkUpdate = new V6AppKeys("__checkUpdate");

    /**
     * The dlgContent prefix becomes dlgContent in the field name: "__dlgContent_noGoogleService"
     * gives dlgContentNoGoogleService.
     */
    public static final ResourceItem dlgContentNoGoogleService = new V6AppKeys("__dlgContent_noGoogleService");

    public static final ResourceItem dlgContentNoShareSupport = new V6AppKeys("__dlgContent_noShareSupport");

    public static final ResourceItem dlgContentNotSupportBrowser = new V6AppKeys("__dlgContent_notSupportBrowser");

    public static final ResourceItem dlgContentNotSupportEmail = new V6AppKeys("__dlgContent_notSupportEmail");

    public static final ResourceItem ogDesc = new V6AppKeys("__ogDesc");

    public static final ResourceItem ogTitle = new V6AppKeys("__ogTitle");

    public static final ResourceItem rateContent = new V6AppKeys("__rateContent");

    public static final ResourceItem rateHint = new V6AppKeys("__rateHint");

    public static final ResourceItem tipsAddTrackNo = new V6AppKeys("__tips_addTrackNo");

    public static final ResourceItem tipsGoWebsite = new V6AppKeys("__tips_goWebsite");

    public static final ResourceItem tipsLeavePage = new V6AppKeys("__tips_leavePage");

    public static final ResourceItem tipsNumberNotExit = new V6AppKeys("__tips_numberNotExit");

    /**
     * A three-segment key keeps each segment in the field: "__tips_operation_noNumber" becomes
     * tipsOperationNoNumber.
     */
    public static final ResourceItem tipsOperationNoNumber = new V6AppKeys("__tips_operation_noNumber");

    public static final ResourceItem tipsOperationScrollFirst = new V6AppKeys("__tips_operation_scrollFirst");

    public static final ResourceItem tipsOperationScrollLast = new V6AppKeys("__tips_operation_scrollLast");

    /**
     * The three payError keys are separate constants, one each for Android, iOS and other. Picking
     * the right one is left to the caller.
     */
    public static final ResourceItem tipsPayErrorAndroid = new V6AppKeys("__tips_payErrorAndroid");

    public static final ResourceItem tipsPayErrorIos = new V6AppKeys("__tips_payErrorIos");

    public static final ResourceItem tipsPayErrorOther = new V6AppKeys("__tips_payErrorOther");

    public static final ResourceItem tipsSwitchMode = new V6AppKeys("__tips_switchMode");

    public static final ResourceItem tipsSwitchSingleAdd = new V6AppKeys("__tips_switchSingleAdd");
}
