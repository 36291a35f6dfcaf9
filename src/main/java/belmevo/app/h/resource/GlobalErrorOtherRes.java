/*
 * Four message keys for errors not tied to an error code: two network messages, an unknown-host
 * message and a general fallback.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder.
 */
@ResourceFile(fileName = "ResGErrorOther", folderName = "GlobalErrorOther")
public class GlobalErrorOtherRes extends ResourceItem {
	/**
	 * Each key here starts with __errorMsg_.
	 */
	public GlobalErrorOtherRes(String key)
	{
		// Superclass call only.
		super(key);
	}

	/**网络异常，请检查您的网络&quot;,&quot;然后重试。*/
	public static final ResourceItem errorMsgNetwork = new GlobalErrorOtherRes( "__errorMsg_network");

	/**网络异常*/
	public static final ResourceItem errorMsgNetworkOther = new GlobalErrorOtherRes( "__errorMsg_networkOther");

	/**“操作没能完成“，请稍后重试&#60;br&#62;若遇此情况&quot;,&quot;可联系运营人员进行处理&quot;,&quot;以及反馈复现条件&#60;br&#62;以便未来规避&#60;br&#62;（客服或运营人员查询排错码:$&#123;0&#125;）*/
	public static final ResourceItem errorMsgOther = new GlobalErrorOtherRes( "__errorMsg_other");

	/**网络异常&quot;,&quot;请联系客服*/
	public static final ResourceItem errorMsgUnknowHost = new GlobalErrorOtherRes( "__errorMsg_unknowHost");

}
