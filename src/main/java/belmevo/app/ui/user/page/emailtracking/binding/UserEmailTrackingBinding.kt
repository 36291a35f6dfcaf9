/*
 * Binds the email tracking view model to a layout with two stubs: the right stub gets a toolbar
 * with a back action and a help item, and the left stub gets the list of linked emails. Each
 * trackingInfo value redraws the list through updateEmailList, which sets its enabled and
 * selectable state, subtitle and rows, and binds the add-email form only while more emails may be
 * linked. Clicks are never handled here; they are posted as navigation targets on the view model:
 * 1 for back, 20001 for help and 20002 with the address for a row.
 */
package belmevo.app.ui.user.page.emailtracking.binding

import android.view.View
import androidx.core.view.isGone
import belmevo.app.core.buyer.network.model.EmailItem
import belmevo.app.core.buyer.network.model.EmailSubscription
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.AppUserCenterEmailTrackingRes
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.base.binding.account.UserCommonSetupEmailBinding
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserCodes
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.binding.ListItemBinding
import belmevo.app.ui.user.page.emailtracking.viewmodel.UserEmailTrackingViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.SpaceItemDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView
import belmevo.app.uikit.widget.toolbar.createTitledItem
import belmevo.app.uikit.widget.toolbar.setItems
import androidx.recyclerview.widget.RecyclerView

/**
 * Des: 邮箱单号设置界面
 */
class UserEmailTrackingBinding : ViewBinder<UserEmailTrackingViewModel, StubLayoutBinding>() {

    override fun onBind(binder: ObservableBinding, viewModel: UserEmailTrackingViewModel, vb: StubLayoutBinding) {
        // bind toolbar
        val toolbarBind = vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.appBar)
        toolbarBind.setTitle(BuyerStrings.pageSettingPageTitle.text)
        toolbarBind.setClickListener { navigateBack(viewModel, it) }

        val help = createTitledItem("a002", GlobalWords.otherHelp.text) {
            // UserEmailTrackingNavigation opens target 20001 as a help article in a web view.
            viewModel.navigationEvent.postNavigation(20001)
        }
        val page = toolbarBind.surfaceToolbar.toolbar
        page.setItems(help)

        // bind list
        val listBind = vb.leftStub!!.getBinding<ListItemBinding>(LayoutIds.emailTrackingContent)
        val title = AppUserCenterEmailTrackingRes.listLinkedEmailTitle
        listBind.setTitle(title.text)

        // trackingInfo starts out null until the first load succeeds, so updateEmailList must
        // accept null.
        binder.bindSingle(viewModel.trackingInfo) {
            updateEmailList(listBind, this, viewModel, it)
        }
    }

    private fun navigateBack(viewModel: UserEmailTrackingViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun updateEmailList(
        listBind: ListItemBinding,
        self: UserEmailTrackingBinding,
        viewModel: UserEmailTrackingViewModel,
        emailSubscription: EmailSubscription?
    ): Array<out ObservableBinding> {
        // A null value leaves the list as it was and binds nothing.
        emailSubscription ?: return emptyArray()

        val maxSize = emailSubscription.maxCount
        // A null email list counts as empty: the list is disabled, and since size 0 is below any
        // positive maxCount, adding stays possible.
        val emailList = emailSubscription.emails ?: emptyList()

        // An empty email list disables the list, which hides its title and rows.
        listBind.setEnabled(emailList.isNotEmpty())
        // Selectable only while under the limit: with maxCount 3, two linked emails allow another,
        // three do not; that switches the subtitle to the cannot-link tip and hides the add-email
        // container.
        val selectable = emailList.size < maxSize
        listBind.setSelectable(selectable)

        val title = if (selectable) {
            AppUserCenterEmailTrackingRes.listLinkedEmailLimitTips
        } else {
            AppUserCenterEmailTrackingRes.listCannotLinkEmailTips
        }.text
        // Puts the limit into the {0} slot, so with maxCount 5 the tip shows 5 there; a null text
        // leaves the subtitle null.
        val subtitle = title?.replace("{0}", maxSize.toString())
        listBind.setSubtitle(subtitle)
        listBind.setHint(BuyerStrings.pageSettingPageDesc.text)

        self.bindEmailItems(emailList, viewModel, listBind.recyclerView)

        listBind.container.root.isGone = !selectable

        // The add-email form is bound into the container only here, and its binding is returned to
        // the bindSingle lambda; at the limit nothing is returned.
        if (selectable) {
            val addTitle = BuyerStrings.pageSettingLabelAddEmail.text
            val item = UserCommonSetupEmailBinding(addTitle, false).bind(viewModel, listBind.container)
            return arrayOf(item)
        }

        return emptyArray()
    }

    private fun bindEmailItems(list: List<EmailItem>, model: UserEmailTrackingViewModel, view: RecyclerView) {
        // The adapter and its divider decoration are created only on the first call; later updates
        // reuse them, so no second decoration is added.
        var adapter = view.adapter as? BindingAdapter
        if (adapter == null) {
            adapter = BindingAdapter()
            adapter.addBinding(LayoutIds.emailTrackingItem, VariableBinder())

            val decoration = SpaceItemDecoration(RecyclerView.VERTICAL, UITools.getDimen(UserDimens.dividerHeight))
            view.setupRecyclerView(adapter, decoration)
        }

        // Each row shows the email's type as its text, and a click on it posts target 20002 for
        // that email.
        val newList = list.map { item ->
            BindingItem(
                LayoutIds.emailTrackingItem, arrayOf<Pair2<Int, Any?>>(
                Pair2.of(UserCodes.itemText, item.emailType),
                Pair2.of(UserCodes.clickListener, View.OnClickListener { view -> onEmailItemClick(model, item, view) }))
            )
        }

        // All rows are rebuilt from the list on every update and handed to the adapter in one
        // call.
        adapter.setItems(newList)
    }

    private fun onEmailItemClick(viewModel: UserEmailTrackingViewModel, email: EmailItem, view: View) {
        // The address travels as the navigation object, and UserEmailTrackingNavigation puts it
        // into the confirm dialog's context as EMAIL_ID.
        viewModel.navigationEvent.postNavigationWithObject(20002, email.emailAddress)
    }
}
