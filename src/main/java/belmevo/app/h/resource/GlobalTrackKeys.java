/*
 * Gathers lookup keys for the resource the annotation names, grouped by key prefix into carrier
 * search, input hint, input message and input tips entries. Each constant is built once at class
 * load by passing its string to the ResourceItem constructor. Each is typed as ResourceItem, so
 * code that shows these texts depends only on that base type.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGTrack", folderName = "GlobalTrack")
public class GlobalTrackKeys extends ResourceItem {
    /**
     * The public constructor passes the key straight up. Two instances built from the same string
     * are separate objects unless ResourceItem defines equality.
     */
    public GlobalTrackKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem carrierSearchAuto = new GlobalTrackKeys("__carrierSearch_auto");

    public static final ResourceItem carrierSearchAutoTips = new GlobalTrackKeys("__carrierSearch_autoTips");

    public static final ResourceItem carrierSearchHistoryNullDesc = new GlobalTrackKeys("__carrierSearch_historyNullDesc");

    public static final ResourceItem carrierSearchHistoryTitle = new GlobalTrackKeys("__carrierSearch_historyTitle");

    public static final ResourceItem carrierSearchInputHint = new GlobalTrackKeys("__carrierSearch_inputHint");

    /**
     * Here the field name and the key string are spelled differently. Renaming the field is
     * harmless, but the string is what the key carries, so leave it unchanged.
     */
    public static final ResourceItem carrierSearchNoResult = new GlobalTrackKeys("__carrierSearch_noResut");

    public static final ResourceItem inputHintMulti = new GlobalTrackKeys("__inputHint_multi");

    public static final ResourceItem inputHintSingle = new GlobalTrackKeys("__inputHint_single");

    public static final ResourceItem inputMsgCharacter = new GlobalTrackKeys("__inputMsg_character");

    /**
     * Each ForRow key is its own constant with its own string beside the plain one. A caller
     * chooses between, for example, inputMsgCharacter and inputMsgCharacterForRow.
     */
    public static final ResourceItem inputMsgCharacterForRow = new GlobalTrackKeys("__inputMsg_characterForRow");

    public static final ResourceItem inputMsgExceed = new GlobalTrackKeys("__inputMsg_exceed");

    public static final ResourceItem inputMsgFilterNoResult = new GlobalTrackKeys("__inputMsg_filterNoResult");

    public static final ResourceItem inputMsgIllegal = new GlobalTrackKeys("__inputMsg_illegal");

    public static final ResourceItem inputMsgIllegalForRow = new GlobalTrackKeys("__inputMsg_illegalForRow");

    public static final ResourceItem inputMsgNull = new GlobalTrackKeys("__inputMsg_null");

    public static final ResourceItem inputTipsAdd = new GlobalTrackKeys("__inputTips_add");

    public static final ResourceItem inputTipsCarrier = new GlobalTrackKeys("__inputTips_carrier");

    public static final ResourceItem inputTipsFilterNumber = new GlobalTrackKeys("__inputTips_filterNumber");

    public static final ResourceItem inputTipsHelp = new GlobalTrackKeys("__inputTips_help");

    public static final ResourceItem inputTipsRemoveAll = new GlobalTrackKeys("__inputTips_removeAll");

    public static final ResourceItem inputTipsTrack = new GlobalTrackKeys("__inputTips_track");
}
