/*
 * Keeps four text keys for a carrier recognition preview: the confirm, next and select-carrier
 * actions, plus the page title.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder these keys belong to.
 */
@ResourceFile(fileName = "ResAppTrackPTrackPreview", folderName = "V2/App/AppTrack/AppTrackPTrackPreview")
public class AppTrackPreviewRes extends ResourceItem {
	/**
	 * Key strings start with "__" here, like the other page groups.
	 */
	public AppTrackPreviewRes(String key)
	{
		// Superclass call only.
		super(key);
	}

	/**确认物流&quot;#&#123;部分物流已过期&#125;#&quot;*/
	public static final ResourceItem actionsConfirmCarrier = new AppTrackPreviewRes( "__actions_confirmCarrier");

	/**下一个物流*/
	public static final ResourceItem actionsNextCarrier = new AppTrackPreviewRes( "__actions_nextCarrier");

	/**选择其他物流*/
	public static final ResourceItem actionsSelectCarrier = new AppTrackPreviewRes( "__actions_selectCarrier");

	/**物流识别&quot;,&quot;(共&#123;0&#125;条)*/
	public static final ResourceItem title = new AppTrackPreviewRes( "__title");

}
