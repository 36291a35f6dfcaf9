/*
 * Extension functions that turn a ProductInfo's key or sku into display data: description lines, a
 * level icon, a badge colour and a name. Unknown keys are logged and fall back to an empty list or
 * the month icon. A sku with no entry gets green or the unknown-name text.
 */
package belmevo.app.member.sku

import belmevo.app.backendpay.model.ProductInfo
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.h.resource.BuyerESkuDetailsStrings
import belmevo.app.h.resource.BuyerSkuWords
import belmevo.app.h.resource.GlobalWords
import belmevo.app.resource.ResourceItem
import belmevo.app.ui.user.ColorIds
import belmevo.app.ui.user.ColorRes
import belmevo.app.uikit.utils.UITools

fun ProductInfo.getSkuKeysForLevel(): List<String> {
    return ResourceItem.getManager().getItems(BuyerESkuDetailsStrings::class.java)
        .keys.filter {
            when (key) {
                4010 -> it.toIntOrNull() in 2000..2999
                4020 -> it.toIntOrNull() in 3000..3999
                else -> {
                    Logger.debug("MemberSKUModelExt", "找不到对应等级说明:$key")
                    false
                }
            }
        }.mapNotNull {
            BuyerESkuDetailsStrings.text.getTextFor(it)
        }
}

fun ProductInfo.getLevelIconRes(): Int {
    return when (key) {
        // Key 0 and every unknown key share the month icon.
        0 -> ColorRes.IconMonth
        4010 -> ColorRes.IconThreeMonth
        4020 -> ColorRes.IconYear
        else -> {
            Logger.debug("MemberSKUModelExt", "找不到对应等级图片:$key")
            ColorRes.IconMonth
        }
    }
}

fun ProductInfo.getSkuBadgeColor(): Int {
    return if(!BuyerSkuWords.colorPrice.hasKey(sku)) {
        UITools.getAppColor(ColorIds.green)
    } else {
        BuyerSkuWords.colorPrice.getColor(sku)
    }
}

fun ProductInfo.getSkuDisplayName(): String {
    // For example "gold_subscription" is looked up as "gold"; a null sku returns the unknown text
    // straight away.
    val p = sku?.replace("_subscription", "") ?: return GlobalWords.otherUnknown.text
    return BuyerSkuWords.name.getTextFor(p) ?: GlobalWords.otherUnknown.text
}
