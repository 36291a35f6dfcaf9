/*
 * Six text keys for a payment result page. There is a title, description and action for each of
 * the success and failure outcomes, under the __sbSuccess_ and __sbFailure_ prefixes.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the page file and folder.
 */
@ResourceFile(fileName = "ResPayPPaymentResult", folderName = "PayPPaymentResult")
public class PayPaymentResultRes extends ResourceItem {
	/**
	 * Takes the key as written.
	 */
	public PayPaymentResultRes(String key)
	{
		// Superclass call only.
		super(key);
	}

	/**如有疑问，联系我们*/
	public static final ResourceItem sbFailureAction = new PayPaymentResultRes( "__sbFailure_action");

	/**支付失败或被取消*/
	public static final ResourceItem sbFailureDesc = new PayPaymentResultRes( "__sbFailure_desc");

	/**支付结果提示*/
	public static final ResourceItem sbFailureTitle = new PayPaymentResultRes( "__sbFailure_title");

	/**继续购买*/
	public static final ResourceItem sbSuccessAction = new PayPaymentResultRes( "__sbSuccess_action");

	/**前往首页*/
	public static final ResourceItem sbSuccessDesc = new PayPaymentResultRes( "__sbSuccess_desc");

	/**支付成功！*/
	public static final ResourceItem sbSuccessTitle = new PayPaymentResultRes( "__sbSuccess_title");

}
