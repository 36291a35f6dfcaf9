/*
 * Binds the member detail row, which holds its own nested list. Two separate bindings drive it.
 * The member model fills the item count, expiry subtitle and hint, plus a fresh adapter of plan
 * content rows from settings. The subscription list sets the header action text and a click
 * handler chosen by the first subscription's platform.
 */
package belmevo.app.ui.user.page.usermember.binding.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.e.request.UserModel
import belmevo.app.backendpay.model.UserSubscriptionModel
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.h.resource.BuyerSkuDetailsWords
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.UserCenterMemberKeys
import belmevo.app.member.common.sku.MemberInfoUtils
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.binding.ListBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.userplan.numbered.PlanBindings
import belmevo.app.ui.user.page.usermember.viewmodel.UserMemberViewModel
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.SpaceItemDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class DetailBinding : ViewBinder<UserMemberViewModel, ListBinding>() {
    companion object {
        private fun bindDetails(
            vb: ListBinding,
            message: UserModel.UserMessage?
        ): Array<ObservableBinding> {
            (message ?: return emptyArray())
            vb.setItemCount(MemberInfoUtils.getItemCount(message))
            vb.setHeaderSubtitle("${GlobalWords.priceExpireTime.text}:${MemberInfoUtils.getExpireTime(message)}")
            vb.setHint(MemberInfoUtils.getHint(message))

            // A new adapter and item decoration are installed each time the member model emits a
            // non-null message.
            val adapter = BindingAdapter().apply {
                addBinding(LayoutIds.planContent, VariableBinder())
            }
            vb.recyclerView.setupRecyclerView(
                adapter,
                SpaceItemDecoration(
                    RecyclerView.VERTICAL,
                    UITools.getDimen(UserDimens.itemSpacing)
                )
            )
            // One content row per key of the sku detail settings, each showing the text those
            // settings hold for that key.
            adapter.setItems(
                AppContainer.getInstance().settings.getItems(BuyerSkuDetailsWords::class.java)
                    .keys
                    .map {
                        BindingItem(
                            LayoutIds.planContent,
                            PlanBindings.contentBinding(BuyerSkuDetailsWords.text.getTextFor(it))
                        )
                    }
            )
            return emptyArray()
        }

        private fun bindPrimaryAction(
            vb: ListBinding,
            viewModel: UserMemberViewModel,
            list: List<UserSubscriptionModel>?
        ): Array<ObservableBinding> {
            // A null or empty list returns without touching the header or the click listener, so
            // earlier values stay.
            list ?: return emptyArray()
            if (list.isEmpty()) return emptyArray()
            val platform = list.first().platform
            // Platform 1 shows the renewal fee text. Every other value, including 2, 3 and unknown
            // ones, shows the manage label followed by " >>".
            vb.setHeaderTitle(
                if (platform == 1) {
                    GlobalWords.priceRenewalFee.text
                } else {
                    //管理订阅
                    "${UserCenterMemberKeys.actionManage.text} >>"
                }
            )
            // The platform is captured here, so a tap uses the value from the last non-empty list.
            vb.setItemClickListener {
                onPrimaryActionClick(platform, viewModel, list, it)
            }
            return emptyArray()
        }

        private fun onPrimaryActionClick(
            platform: Int,
            viewModel: UserMemberViewModel,
            list: List<UserSubscriptionModel>,
            view: View
        ) {
            // Values other than 1, 2 and 3 fall through, and the tap does nothing.
            when (platform) {
                1 -> {
                    viewModel.navigationEvent.postNavigation(10003)
                }
                3 -> {
                    // A null package info leaves packageName null, which the string template
                    // writes as the text null.
                    val packageName = AppContext2.getPackageInfo()?.packageName
                    // The store subscriptions address carries the first subscription's mapSku and
                    // the app package name, and is posted with navigation code 2.
                    val url =
                        "https://play.google.com/store/account/subscriptions?sku=${list.first().mapSku}&package=$packageName"
                    viewModel.navigationEvent.postNavigationWithObject(
                        2,
                        url
                    )
                }
                2 -> {
                    viewModel.toastEvent.send(UserCenterMemberKeys.notSupportSubscriptionTips.text)
                }
            }
        }
    }

    /**
     * The two bindings fire separately, so the details and the header action can update in either
     * order.
     */
    override fun onBind(
        binder: ObservableBinding,
        viewModel: UserMemberViewModel,
        vb: ListBinding
    ) {
        binder.bindSingle(viewModel.memberModel) {
            bindDetails(vb, it)
        }
        binder.bindSingle(
            viewModel.memberList
        ) {
            bindPrimaryAction(vb, viewModel, it)
        }
    }
}
