/*
 * Provides seventeen shared dialog strings: ten button labels and seven titles. All are static
 * constants built when the class first initializes. Their keys share the __button_ and __title_
 * prefixes, so they group by role rather than by page.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Global file and folder for these dialog keys, outside the V2 page tree. Pages with their own
 * cancel keys, such as the tracking main group, hold items separate from buttonCancel here.
 */
@ResourceFile(fileName = "ResGDialog", folderName = "GlobalDialog")
public class GlobalDialogRes extends ResourceItem {
	/**
	 * Public, so further dialog keys can be made outside this class.
	 */
	public GlobalDialogRes(String key)
	{
		// Only forwards the key.
		super(key);
	}

	/**中止*/
	public static final ResourceItem buttonAbort = new GlobalDialogRes( "__button_abort");

	/**取消*/
	public static final ResourceItem buttonCancel = new GlobalDialogRes( "__button_cancel");

	/**关闭*/
	public static final ResourceItem buttonClose = new GlobalDialogRes( "__button_close");

	/**确认*/
	public static final ResourceItem buttonConfirm = new GlobalDialogRes( "__button_confirm");

	/**忽略*/
	public static final ResourceItem buttonIgnore = new GlobalDialogRes( "__button_ignore");

	/**不*/
	public static final ResourceItem buttonNo = new GlobalDialogRes( "__button_no");

	/**好的*/
	public static final ResourceItem buttonOk = new GlobalDialogRes( "__button_ok");

	/**刷新重试*/
	public static final ResourceItem buttonRefresh = new GlobalDialogRes( "__button_refresh");

	/**重试*/
	public static final ResourceItem buttonRetry = new GlobalDialogRes( "__button_retry");

	/**是*/
	public static final ResourceItem buttonYes = new GlobalDialogRes( "__button_yes");

	/**错误*/
	public static final ResourceItem titleError = new GlobalDialogRes( "__title_error");

	/**失败*/
	public static final ResourceItem titleFailure = new GlobalDialogRes( "__title_failure");

	/**提示*/
	public static final ResourceItem titleInfo = new GlobalDialogRes( "__title_info");

	/**以后再说*/
	public static final ResourceItem titleNextTime = new GlobalDialogRes( "__title_nextTime");

	/**问题*/
	public static final ResourceItem titleQuestion = new GlobalDialogRes( "__title_question");

	/**成功*/
	public static final ResourceItem titleSuccess = new GlobalDialogRes( "__title_success");

	/**警告*/
	public static final ResourceItem titleWarning = new GlobalDialogRes( "__title_warning");

}
