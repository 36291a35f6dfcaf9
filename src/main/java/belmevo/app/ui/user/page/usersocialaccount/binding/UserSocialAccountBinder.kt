/*
 * Binds the social account screen to its view model. The stub's right part becomes an app bar with
 * a title and a click action, and the left part becomes a divided list with one row per entry in
 * accountItems. Each row is drawn by UserSocialAccountItemBinder, and the list is filled once, at
 * bind time.
 */
package belmevo.app.ui.user.page.usersocialaccount.binding

import belmevo.app.h.resource.UserSocialBindKeys
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.page.usersocialaccount.binding.item.UserSocialAccountItemBinder
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.UserSocialAccountViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getRecyclerBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class UserSocialAccountBinder : ViewBinder<UserSocialAccountViewModel, StubLayoutBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserSocialAccountViewModel, vb: StubLayoutBinding) {

        // Holds the root view's Context, which DividerDecoration is created with below.
        val uiDensity = vb.root.context
        (vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.appBar)).apply {
            setTitle(UserSocialBindKeys.title.text)
            // Target 1 is posted to the shared navigationEvent, where UserSocialAccountNavigation
            // passes it on to its base class.
            setClickListener { viewModel.navigationEvent.postNavigation(1) }
        }

        //List Menu
        val recyclerVB = vb.leftStub!!.getRecyclerBinding(true, true)
        val adapter = BindingAdapter().apply {
            // The same LayoutIds.socialAccountItem key is used for every row below, which links
            // each row to this item binder.
            addBinding(LayoutIds.socialAccountItem, UserSocialAccountItemBinder())
        }
        recyclerVB.recyclerView.setupRecyclerView(adapter, decoration = DividerDecoration(uiDensity, 1, UITools.getDimen(UserDimens.dividerInset)))
        // map makes a new list at this point, so entries added to accountItems later do not appear
        // unless setItems is called again.
        adapter.setItems(viewModel.accountItems.map {
            BindingItem(LayoutIds.socialAccountItem, it)
        })
    }

}
