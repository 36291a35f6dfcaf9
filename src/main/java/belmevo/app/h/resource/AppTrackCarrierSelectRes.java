/*
 * Declares the seven text keys of a carrier selection page as shared constants. Each is built
 * once, when the class initializes, and hands its key string to ResourceItem.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the resource file and folder that go with the keys below.
 */
@ResourceFile(fileName = "ResAppTrackPCarrierSelect", folderName = "V2/App/AppTrack/AppTrackPCarrierSelect")
public class AppTrackCarrierSelectRes extends ResourceItem {
	/**
	 * Public, so code outside the class can create more keys of this type beyond the constants.
	 */
	public AppTrackCarrierSelectRes(String key)
	{
		// Only passes the key on; the class adds no state of its own.
		super(key);
	}

	/**根据物流单号，物流商内部排查错单*/
	public static final ResourceItem actionsReport = new AppTrackCarrierSelectRes( "__actions_report");

	/**自动识别*/
	public static final ResourceItem listAutodetect = new AppTrackCarrierSelectRes( "__list_autodetect");

	/**如果有这个物流上报反馈*/
	public static final ResourceItem listReportTip = new AppTrackCarrierSelectRes( "__list_reportTip");

	/**历史使用*/
	public static final ResourceItem listTitleHistory = new AppTrackCarrierSelectRes( "__list_titleHistory");

	/**以下物流根据单号的位数，最接近的物流，然后根据匹配程度排序*/
	public static final ResourceItem listTitleRecommend = new AppTrackCarrierSelectRes( "__list_titleRecommend");

	/**请输入物流名称*/
	public static final ResourceItem searchPlaceholder = new AppTrackCarrierSelectRes( "__searchPlaceholder");

	/**选择物流*/
	public static final ResourceItem title = new AppTrackCarrierSelectRes( "__title");

}
