/*
 * Declares lookup keys for the resource the annotation names, grouped by prefix into action,
 * action tips, captcha and message entries. Each constant is created once at class load from its
 * double-underscore string and is exposed as the base ResourceItem type.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGTrackResult", folderName = "GlobalTrackResult")
public class GlobalTrackResultKeys extends ResourceItem {
    public GlobalTrackResultKeys(String lookupKey) {
        super(lookupKey);
    }

    /**
     * The action keys and the actionTips keys come in matching pairs, reTrackError and
     * selectCarrier, but each pair member has its own string.
     */
    public static final ResourceItem actionReTrackError = new GlobalTrackResultKeys("__action_reTrackError");

    public static final ResourceItem actionSelectCarrier = new GlobalTrackResultKeys("__action_selectCarrier");

    public static final ResourceItem actionTipsExpandOrCompress = new GlobalTrackResultKeys("__actionTips_expandOrCompress");

    public static final ResourceItem actionTipsReTrackError = new GlobalTrackResultKeys("__actionTips_reTrackError");

    /**
     * The One variant is a separate key from actionTipsReTrackError, so choosing the single form
     * is left to the caller.
     */
    public static final ResourceItem actionTipsReTrackErrorOne = new GlobalTrackResultKeys("__actionTips_reTrackErrorOne");

    public static final ResourceItem actionTipsSelectCarrier = new GlobalTrackResultKeys("__actionTips_selectCarrier");

    public static final ResourceItem captchaError = new GlobalTrackResultKeys("__captcha_error");

    public static final ResourceItem captchaReload = new GlobalTrackResultKeys("__captcha_reload");

    public static final ResourceItem captchaTitle = new GlobalTrackResultKeys("__captcha_title");

    public static final ResourceItem msgNeedParmMultiple = new GlobalTrackResultKeys("__msg_needParmMultiple");

    public static final ResourceItem msgNoCarrier = new GlobalTrackResultKeys("__msg_noCarrier");

    public static final ResourceItem msgNoData = new GlobalTrackResultKeys("__msg_noData");

    public static final ResourceItem msgTextError = new GlobalTrackResultKeys("__msg_textError");

    public static final ResourceItem msgTextNetworkError = new GlobalTrackResultKeys("__msg_textNetworkError");

    public static final ResourceItem msgTextNetworkTimeout = new GlobalTrackResultKeys("__msg_textNetworkTimeout");

    public static final ResourceItem msgTextParmMultiple = new GlobalTrackResultKeys("__msg_textParmMultiple");

    public static final ResourceItem msgTextPleaseWait = new GlobalTrackResultKeys("__msg_textPleaseWait");

    /**
     * Here the field name and the key string are spelled differently. Only the string identifies
     * the entry, so keep it as written when renaming the field.
     */
    public static final ResourceItem msgTextUnknownNumber = new GlobalTrackResultKeys("__msg_textUnknowNumber");
}
