/*
 * Builds the user center screen from a UserCenterViewModel. It sets the toolbar title and rebuilds
 * the toolbar menu each time inboxUnread changes. It then registers a binder for each list layout
 * and fills the list with a fixed sequence of items from UserCenterItemFactory. Clicking an item
 * posts a navigation code on viewModel.navigationEvent, and UserCenterNavigation turns that code
 * into a screen or an intent. The item from createLogoutItem, for example, posts 20009, which
 * sends a feedback email.
 */
package belmevo.app.ui.user.usercenter.binding

import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.GlobalNavigationMenuKeys
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.ItemRecyclerBinding
import belmevo.app.ui.user.binding.UserCenterTitleBaseBinding
import belmevo.app.ui.user.usercenter.binding.items.UserCenterBadgeBinder
import belmevo.app.ui.user.usercenter.binding.items.UserCenterInfoBinder
import belmevo.app.ui.user.usercenter.binding.items.UserCenterItemFactory
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.widget.recycler.setupRecyclerView
import belmevo.app.uikit.widget.toolbar.createToggleItem
import belmevo.app.uikit.widget.toolbar.setItems

class UserCenterBinding : ViewBinder<UserCenterViewModel, ItemRecyclerBinding>() {


    override fun onBind(binder: ObservableBinding, viewModel: UserCenterViewModel, vb: ItemRecyclerBinding) {
        val toolbar = vb.toolbar
        toolbar.setTitle(GlobalNavigationKeys.userUser.getText())
        // Runs on every change of inboxUnread. Each run replaces the toolbar's items as a whole,
        // so the badge state always matches the latest count.
        binder.bindSingle(viewModel.inboxUnread) {
            bindToolbar(toolbar, viewModel, it)
        }
        val binding = vb.recyclerView
        val bindingAdapter = BindingAdapter()
        // Five layout ids are registered here. userInfo and badgeItem have their own binders; the
        // other three use the generic VariableBinder.
        bindingAdapter.addBinding(LayoutIds.userInfo, UserCenterInfoBinder())
        bindingAdapter.addBinding(LayoutIds.countItem, VariableBinder())
        bindingAdapter.addBinding(LayoutIds.historyItem, VariableBinder())
        bindingAdapter.addBinding(LayoutIds.badgeItem, UserCenterBadgeBinder())
        bindingAdapter.addBinding(LayoutIds.feedbackItem, VariableBinder())
        binding.setupRecyclerView(bindingAdapter, layoutManager = LinearLayoutManager(vb.root.context))
        val factory = UserCenterItemFactory.instance
        // The array order is the order passed to setItems. Click handlers capture viewModel and
        // only post codes, so the navigation itself happens in the navigation handler.
        val items = arrayOf(factory.createHeaderItem(viewModel)
                , factory.createFeedbackItem()
                , factory.createCountItem {
            viewModel.navigationEvent.postNavigation(20004)
        }
                , factory.createFooterItem(viewModel)
                , factory.createBannerItem()
                , factory.createHelpItem { viewModel.navigationEvent.postNavigation(20005) }
                , factory.createLogoutItem { viewModel.navigationEvent.postNavigation(20009) }
                , factory.createHistoryItem { viewModel.navigationEvent.postNavigation(20008) }
                , factory.createAccountItem { viewModel.navigationEvent.postNavigation(20006) }
                , factory.createIconItem())
        bindingAdapter.setItems(items.asList())
    }

    private fun bindToolbar(viewBinding: UserCenterTitleBaseBinding, viewModel: UserCenterViewModel, unread: Int?): Array<ObservableBinding> {
        // The badge flag is true only for a positive count. A null count or 0 gives false; 3 gives
        // true. Tapping the item posts 20001, which opens MessageMainActivity.
        viewBinding.toolbar.setItems(createToggleItem("f023", GlobalNavigationMenuKeys.name.getTextFor("16"), unread?.let {
            it > 0
        }
                ?: false) {
            viewModel.navigationEvent.postNavigation(20001)
        })
        return arrayOf()
    }
}
