/*
 * Holds resource keys for the order module, each built as an instance of this class so that it
 * carries the ResourceFile annotation naming ResGWordForOrder in folder GlobalWordForOrder. Keys
 * are written "__group_name" in the groups buyer, category, order, other, platform and product,
 * taken in that alphabetical order. Entries within a group are also alphabetical, and each field
 * name joins the two parts in camel case.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 订单模块通用词汇*/
@ResourceFile(fileName = "ResGWordForOrder", folderName = "GlobalWordForOrder")
public class GlobalOrderWords extends ResourceItem {

    public GlobalOrderWords(String key) {
        super(key);
    }

    /**
     * As an example of the naming rule, "__buyer_email" splits into group buyer and name email,
     * which gives buyerEmail.
     */
    public static final ResourceItem buyerEmail = new GlobalOrderWords("__buyer_email");

    public static final ResourceItem buyerInfo = new GlobalOrderWords("__buyer_info");

    public static final ResourceItem buyerName = new GlobalOrderWords("__buyer_name");

    public static final ResourceItem buyerNum = new GlobalOrderWords("__buyer_num");

    public static final ResourceItem categoryLabel = new GlobalOrderWords("__category_label");

    public static final ResourceItem categoryNoSelected = new GlobalOrderWords("__category_noSelected");

    public static final ResourceItem categoryRemove = new GlobalOrderWords("__category_remove");

    public static final ResourceItem categorySelection = new GlobalOrderWords("__category_selection");

    /**
     * The word order appears twice in orderOrderState because both the group and the name begin
     * with it: "__order_orderState".
     */
    public static final ResourceItem orderCreateTime = new GlobalOrderWords("__order_createTime");

    public static final ResourceItem orderInfo = new GlobalOrderWords("__order_info");

    public static final ResourceItem orderNum = new GlobalOrderWords("__order_num");

    public static final ResourceItem orderOrderState = new GlobalOrderWords("__order_orderState");

    public static final ResourceItem orderSendTime = new GlobalOrderWords("__order_sendTime");

    public static final ResourceItem orderShipping = new GlobalOrderWords("__order_shipping");

    /**
     * GlobalWords also has a group named other, but its keys are distinct instances of
     * GlobalWords, which carries a different ResourceFile annotation.
     */
    public static final ResourceItem otherLabel = new GlobalOrderWords("__other_label");

    public static final ResourceItem otherParcel = new GlobalOrderWords("__other_parcel");

    public static final ResourceItem otherParcelCount = new GlobalOrderWords("__other_parcelCount");

    /**
     * The field and the key share the same spelling here. Only the key string is handed to
     * ResourceItem, so renaming the field alone leaves the key unchanged.
     */
    public static final ResourceItem otherPencentage = new GlobalOrderWords("__other_pencentage");

    public static final ResourceItem platformInfo = new GlobalOrderWords("__platform_info");

    public static final ResourceItem platformShop = new GlobalOrderWords("__platform_shop");

    public static final ResourceItem platformShopAlias = new GlobalOrderWords("__platform_shopAlias");

    public static final ResourceItem platformShopName = new GlobalOrderWords("__platform_shopName");

    public static final ResourceItem platformType = new GlobalOrderWords("__platform_type");

    public static final ResourceItem productInfo = new GlobalOrderWords("__product_info");

    public static final ResourceItem productName = new GlobalOrderWords("__product_name");

    public static final ResourceItem productNum = new GlobalOrderWords("__product_num");

    public static final ResourceItem productPicture = new GlobalOrderWords("__product_picture");

    public static final ResourceItem productSku = new GlobalOrderWords("__product_sku");
}
