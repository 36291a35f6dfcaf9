/*
 * Lists eleven text keys for a page where tracking numbers are entered one at a time or in bulk.
 * They cover three actions, title and placeholder pairs for the number, category and memo fields,
 * the bulk-input placeholder and the page title.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder for these keys.
 */
@ResourceFile(fileName = "ResAppTrackPTrackInput", folderName = "V2/App/AppTrack/AppTrackPTrackInput")
public class AppTrackTrackInputRes extends ResourceItem {
	/**
	 * Keys here use the __actions_ and __content_ prefixes, besides "__title".
	 */
	public AppTrackTrackInputRes(String key)
	{
		// Handled wholly by the superclass.
		super(key);
	}

	/**批量查询*/
	public static final ResourceItem actionsMultiple = new AppTrackTrackInputRes( "__actions_multiple");

	/**单个查询*/
	public static final ResourceItem actionsSingle = new AppTrackTrackInputRes( "__actions_single");

	/**开始查询*/
	public static final ResourceItem actionsTrack = new AppTrackTrackInputRes( "__actions_track");

	/**请选择分类（可选）*/
	public static final ResourceItem contentCategoryPlaceholder = new AppTrackTrackInputRes( "__content_categoryPlaceholder");

	/**分类*/
	public static final ResourceItem contentCategoryTitle = new AppTrackTrackInputRes( "__content_categoryTitle");

	/**请输入运单号*/
	public static final ResourceItem contentInputPlaceholder = new AppTrackTrackInputRes( "__content_inputPlaceholder");

	/**运单号*/
	public static final ResourceItem contentInputTitle = new AppTrackTrackInputRes( "__content_inputTitle");

	/**请输入备注，方便区分和查找*/
	public static final ResourceItem contentMemoPlaceholder = new AppTrackTrackInputRes( "__content_memoPlaceholder");

	/**备注*/
	public static final ResourceItem contentMemoTitle = new AppTrackTrackInputRes( "__content_memoTitle");

	/**请输入运单号，多个运单号换行输入&quot;,&quot;或输入运单号后按空格键确保分割成功*/
	public static final ResourceItem contentMultipleInputPlaceholder = new AppTrackTrackInputRes( "__content_multipleInputPlaceholder");

	/**添加物流*/
	public static final ResourceItem title = new AppTrackTrackInputRes( "__title");

}
