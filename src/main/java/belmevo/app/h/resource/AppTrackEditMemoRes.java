/*
 * Holds four placeholder-text keys for a memo editing form. Each is a static constant created at
 * class initialization with its key string.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * The file and folder named here pair with the four keys below.
 */
@ResourceFile(fileName = "ResAppTrackPTrackEditMemo", folderName = "V2/App/AppTrack/AppTrackPTrackEditMemo")
public class AppTrackEditMemoRes extends ResourceItem {
	/**
	 * Takes the raw key, such as "__list_orderTimePlaceholder".
	 */
	public AppTrackEditMemoRes(String key)
	{
		// Nothing beyond the superclass call happens here.
		super(key);
	}

	/**请输入订单号*/
	public static final ResourceItem listOrderNumberPlaceholder = new AppTrackEditMemoRes( "__list_orderNumberPlaceholder");

	/**请选择订单时间*/
	public static final ResourceItem listOrderTimePlaceholder = new AppTrackEditMemoRes( "__list_orderTimePlaceholder");

	/**请输入购物平台*/
	public static final ResourceItem listPlatformTypePlaceholder = new AppTrackEditMemoRes( "__list_platformTypePlaceholder");

	/**请输入商品名称*/
	public static final ResourceItem listProductNamePlaceholder = new AppTrackEditMemoRes( "__list_productNamePlaceholder");

}
