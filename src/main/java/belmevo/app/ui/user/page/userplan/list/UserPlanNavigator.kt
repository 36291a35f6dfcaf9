/*
 * Turns navigation events for the plan pages into activity launches, handling three targets. Each
 * target uses itself as the request code. Target 20001 starts the payment activity with product
 * extras. Target 20002 opens a generic fragment host showing PayCallBackFragment with the payment
 * outcome. Target 20003 opens UserPlanDialog through the wrapper. Any other target returns false,
 * meaning it was not handled here.
 */
package belmevo.app.ui.user.page.userplan.list

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.backendpay.model.ProductInfo
import belmevo.app.member.sku.getSkuDisplayName
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.userplan.PayCallBackFragment
import belmevo.app.ui.user.page.userplan.UserPlanDialog
import belmevo.app.ui.user.pay.PayActivity
import belmevo.app.uikit.activityandfragment.YQFragmentActivity
import belmevo.app.uikit.utils.navigation.NavigationData

internal class UserPlanNavigator(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    UserProjectV2NavigationUtils(activity, event) {
    override fun navigateInActivity(activity: AppCompatActivity, navObj: NavigationData): Boolean {
        return when (navObj.target) {
            20001 -> {
                val intent = Intent(activity, PayActivity::class.java)
                // The object must be a Pair2 holding a ProductInfo and an Int provider type. Anything
                // else makes this branch return false.
                val result = (navObj.`object` as? Pair2<*, *>)?.let {
                    val (first, second) = it

                    (first as? ProductInfo)?.let {
                        intent.apply {
                            putExtra("name", it.getSkuDisplayName())
                            putExtra("sku", it.sku)
                            val providerType = second
                            // Provider type 3 gives currency 1 and platform 1. Any other value,
                            // such as 1, gives currency 2 and platform 2.
                            val providerUnitPriceType = if (providerType == 3) 1 else 2
                            putExtra("currency", providerUnitPriceType)
                            putExtra("serviceType", 2)
                            putExtra("price", it.price)
                            putExtra("tag", it.tag)
                            putExtra("providerType", providerType as Int)
                            putExtra("platform", if (providerType == 3) 1 else 2)
                        }.let {
                            // The request code equals the navigation target, so the result can be
                            // matched back to this flow.
                            activity.startActivityForResult(it, 20001)
                        }
                    }
                    // This is true for any Pair2 object, even when its first value is not a
                    // ProductInfo and no activity was started.
                    true
                } ?: false
                result
            }

            20002 -> {
                Intent(activity, YQFragmentActivity::class.java)
                    .apply {
                        putExtra("CLASS_NAME", PayCallBackFragment::class.java.name)
                    }
                    .also { intent ->
                        val data = navObj.`object` as Map<*, *>
                        intent.apply {
                            putExtra("IS_SUCCEED", data["IS_SUCCEED"] as Boolean?)
                            putExtra("PRICE_STRING", data["PRICE_STRING"] as String?)
                            putExtra("MESSAGE", data["MESSAGE"] as String?)
                            putExtra("RES_PROVIDER_KEY", data["RES_PROVIDER_KEY"] as Int?)
                        }.let {
                            activity.startActivityForResult(it, 20002)
                        }
                    }
                true
            }

            20003 -> {
                // Both values of the Pair2 must be Strings. They are passed to createArguments in
                // order, first then second.
                val data = navObj.`object` as Pair2<*, *>
                wrapper.startFragmentForResult(
                    UserPlanDialog::class.java,
                    UserPlanDialog.createArguments(data.first as String, data.second as String),
                    20003
                )
                true
            }
            else -> false
        }
    }
}
