/*
 * Collects the nineteen text keys of the main tracking list: action buttons, empty and no-event
 * tips, list section titles and menu entries. Each is a static constant built once at class
 * initialization. The prefix in its key (__action_, __cell_, __list_, __menu_) groups it with its
 * neighbours.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Ties these keys to one resource file and folder. Field filtering appears twice, as
 * listFieldFilter and menuFieldFilter, with distinct keys, so the two are separate entries.
 */
@ResourceFile(fileName = "ResAppTrackPTrackMain", folderName = "V2/App/AppTrack/AppTrackPTrackMain")
public class AppTrackMainRes extends ResourceItem {
	/**
	 * Public constructor, so code outside the class can create more keys of this type.
	 */
	public AppTrackMainRes(String key)
	{
		// Passes the key up unchanged.
		super(key);
	}

	/**添加*/
	public static final ResourceItem actionAdd = new AppTrackMainRes( "__action_add");

	/**取消*/
	public static final ResourceItem actionCancel = new AppTrackMainRes( "__action_cancel");

	/**编辑*/
	public static final ResourceItem actionEdit = new AppTrackMainRes( "__action_edit");

	/**撤销*/
	public static final ResourceItem actionUndo = new AppTrackMainRes( "__action_undo");

	/**暂时没有更多轨迹动态&quot;,&quot;目前暂无其他轨迹和推荐*/
	public static final ResourceItem cellNoEventTips = new AppTrackMainRes( "__cell_noEventTips");

	/**目前暂无其他轨迹和推荐*/
	public static final ResourceItem cellNoUpdateAndRecommendTips = new AppTrackMainRes( "__cell_noUpdateAndRecommendTips");

	/**快去添加物流单号吧！*/
	public static final ResourceItem listEmptyTips = new AppTrackMainRes( "__list_emptyTips");

	/**字段筛选*/
	public static final ResourceItem listFieldFilter = new AppTrackMainRes( "__list_fieldFilter");

	/**运输中*/
	public static final ResourceItem listInTransit = new AppTrackMainRes( "__list_inTransit");

	/**跟踪中*/
	public static final ResourceItem listTitleActive = new AppTrackMainRes( "__list_titleActive");

	/**已归档*/
	public static final ResourceItem listTitleArchived = new AppTrackMainRes( "__list_titleArchived");

	/**激活*/
	public static final ResourceItem menuActivate = new AppTrackMainRes( "__menu_activate");

	/**归档*/
	public static final ResourceItem menuArchive = new AppTrackMainRes( "__menu_archive");

	/**编辑备注*/
	public static final ResourceItem menuEditMemo = new AppTrackMainRes( "__menu_editMemo");

	/**字段筛选*/
	public static final ResourceItem menuFieldFilter = new AppTrackMainRes( "__menu_fieldFilter");

	/**置顶*/
	public static final ResourceItem menuPin = new AppTrackMainRes( "__menu_pin");

	/**扫一扫*/
	public static final ResourceItem menuScan = new AppTrackMainRes( "__menu_scan");

	/**取消置顶*/
	public static final ResourceItem menuUnpin = new AppTrackMainRes( "__menu_unpin");

	/**物流跟踪*/
	public static final ResourceItem title = new AppTrackMainRes( "__title");

}
