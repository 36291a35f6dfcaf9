/*
 * Defines eleven field label keys for payment and order screens. Seven sit under __order_ (status,
 * history, number, price, product, search tip, transaction time) and four under __payment_
 * (amount, guide, provider, status).
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder.
 */
@ResourceFile(fileName = "ResPayField", folderName = "PayField")
public class PayFieldRes extends ResourceItem {
	/**
	 * The key string is what is passed, not the field name: orderStatus is built with
	 * "__order_oderStatus", and that exact text reaches the superclass.
	 */
	public PayFieldRes(String key)
	{
		// Nothing else here.
		super(key);
	}

	/**订单状态*/
	public static final ResourceItem orderStatus = new PayFieldRes( "__order_oderStatus");

	/**物流信息*/
	public static final ResourceItem orderHistory = new PayFieldRes( "__order_orderHistory");

	/**订单号*/
	public static final ResourceItem orderNumber = new PayFieldRes( "__order_orderNumber");

	/**价格*/
	public static final ResourceItem orderPrice = new PayFieldRes( "__order_price");

	/**商品名称*/
	public static final ResourceItem orderProduct = new PayFieldRes( "__order_product");

	/**请输入商品标题、价格、平台、备注进行搜索*/
	public static final ResourceItem orderSearchTip = new PayFieldRes( "__order_searchTip");

	/**交易时间*/
	public static final ResourceItem orderTransactionTime = new PayFieldRes( "__order_transactionTime");

	/**支付金额*/
	public static final ResourceItem paymentAmount = new PayFieldRes( "__payment_amount");

	/**支付方式*/
	public static final ResourceItem paymentGuide = new PayFieldRes( "__payment_paymentGuide");

	/**选择支付提供商*/
	public static final ResourceItem paymentProvider = new PayFieldRes( "__payment_provider");

	/**支付状态*/
	public static final ResourceItem paymentStatus = new PayFieldRes( "__payment_status");

}
