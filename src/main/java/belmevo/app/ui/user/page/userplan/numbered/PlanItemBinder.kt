/*
 * Binds one subscription product into a product item row. Every displayed value comes from the
 * second element of the triple. The view model and the third element are used only when the row is
 * tapped. onBind sets a gradient chosen by SKU, the icon, the colour, a discount percentage, the
 * current price, the struck-through original price and a badge text. Tapping posts navigation code
 * 20003 with both SKUs, the same code that UserPlanViewModel handles in onActivityResult.
 */
package belmevo.app.ui.user.page.userplan.numbered

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import belmevo.app.backendpay.model.ProductInfo
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.Tools.tuple.Triple
import belmevo.app.h.resource.GlobalWords
import belmevo.app.member.sku.getLevelIconRes
import belmevo.app.member.sku.getSkuBadgeColor
import belmevo.app.member.sku.getSkuDisplayName
import belmevo.app.member.sku.getSkuKeysForLevel
import belmevo.app.ui.base.widget.gradients.GradientDrawables
import belmevo.app.ui.user.binding.ProductItemBinding
import belmevo.app.ui.user.page.userplan.viewmodel.UserPlanViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager
import kotlin.math.roundToInt

class PlanItemBinder : ViewBinder<Triple<UserPlanViewModel, ProductInfo, ProductInfo>, ProductItemBinding>(),
    YQGridLayoutManager.SpanSizeProvider {
    companion object {}

    /**
     * Reports a span size of 1 to the grid layout manager for every row.
     */
    override val size: Int
        get() = 1

    override fun onBind(
        binder: ObservableBinding,
        t3: Triple<UserPlanViewModel, ProductInfo, ProductInfo>,
        vb: ProductItemBinding
    ) {
        val model = t3.first
        val plus = t3.second
        val base = t3.third
        // Only the two listed SKUs get a gradient; any other SKU clears the icon with null.
        vb.setIcon(
            when (plus.sku) {
                "buyer_ordinary" -> GradientDrawables.INSTANCE.neutralGradient()
                "buyer_senior" ->
                    GradientDrawables.INSTANCE.warmGradient()
                else -> null
            }
        )
        vb.setImageRes(plus.getLevelIconRes())
        vb.setTextColor(plus.getSkuBadgeColor())
        // Percentage off the original price, rounded: a price of 6.0 against an originalPrice of
        // 10.0 gives (1 - 0.6) * 100 = 40.
        vb.setDiscount(((1 - plus.price.div(plus.originalPrice)) * 100).roundToInt())
        vb.setDescription(plus.getSkuDisplayName())
        vb.setLabel(plus.tag + plus.price.toString())
        vb.setSubTitle("/mo")
        // The strikethrough span covers the whole string, so tag, original price and "/mo" are all
        // crossed out.
        vb.setContent(SpannableString("${plus.tag}${plus.originalPrice}/mo").apply {
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        vb.setSummary(GlobalWords.priceBuyNow.text)
        // Both SKUs are captured at bind time, so a tap reports the product this row was last
        // bound with.
        vb.setClickListener {
            model.navigationEvent.postNavigationWithObject(
                20003,
                Pair2.of(plus.sku, base.sku)
            )
        }
        // Each key for the product's level goes on its own line of the badge.
        vb.setBadge(plus.getSkuKeysForLevel().joinToString("\n"))
    }
}
