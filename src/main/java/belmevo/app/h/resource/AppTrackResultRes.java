/*
 * Defines sixteen text keys for a tracking result page: six actions, three list tips and seven
 * menu entries. Each is a static constant made once when the class initializes.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Points these keys at their own file and folder. Several key strings match ones in the main
 * tracking group, for example "__menu_activate" and "__list_inTransit". Because the class and
 * annotation differ, they are separate objects from those constants.
 */
@ResourceFile(fileName = "ResAppTrackPTrackResult", folderName = "V2/App/AppTrack/AppTrackPTrackResult")
public class AppTrackResultRes extends ResourceItem {
	/**
	 * The key is passed exactly as written. For example, menuAddToLunach uses
	 * "__menu_addToLunach", and the string, not the field name, is what the superclass receives.
	 */
	public AppTrackResultRes(String key)
	{
		// Nothing else is set.
		super(key);
	}

	/**取消*/
	public static final ResourceItem actionCancel = new AppTrackResultRes( "__action_cancel");

	/**物流查询网站*/
	public static final ResourceItem actionCarrierSelect = new AppTrackResultRes( "__action_carrierSelect");

	/**物流官网*/
	public static final ResourceItem actionCarrierSite = new AppTrackResultRes( "__action_carrierSite");

	/**复制详情*/
	public static final ResourceItem actionCopyDetails = new AppTrackResultRes( "__action_copyDetails");

	/**复制单号*/
	public static final ResourceItem actionCopyNumber = new AppTrackResultRes( "__action_copyNumber");

	/**翻译*/
	public static final ResourceItem actionTranslate = new AppTrackResultRes( "__action_translate");

	/**运输中*/
	public static final ResourceItem listInTransit = new AppTrackResultRes( "__list_inTransit");

	/**暂时没有更多轨迹动态&quot;,&quot;目前暂无其他轨迹和推荐*/
	public static final ResourceItem listNoEventTips = new AppTrackResultRes( "__list_noEventTips");

	/**目前暂无其他轨迹和推荐*/
	public static final ResourceItem listNoUpdateAndRecommendTips = new AppTrackResultRes( "__list_noUpdateAndRecommendTips");

	/**激活*/
	public static final ResourceItem menuActivate = new AppTrackResultRes( "__menu_activate");

	/**添加到启动页*/
	public static final ResourceItem menuAddToLunach = new AppTrackResultRes( "__menu_addToLunach");

	/**归档*/
	public static final ResourceItem menuArchive = new AppTrackResultRes( "__menu_archive");

	/**删除*/
	public static final ResourceItem menuDelete = new AppTrackResultRes( "__menu_delete");

	/**编辑备注*/
	public static final ResourceItem menuEditMemo = new AppTrackResultRes( "__menu_editMemo");

	/**查看二维码*/
	public static final ResourceItem menuQrcode = new AppTrackResultRes( "__menu_qrcode");

	/**分享*/
	public static final ResourceItem menuShare = new AppTrackResultRes( "__menu_share");

}
