package belmevo.app.ui.base.binding.block

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.fundamental.Tools.tuple.Triple
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.login.LoginItem
import belmevo.app.oauth.login.OAuthLoginBinder
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.FlowListBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.databinding.observable.YQObservableBoolean
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.widget.recycler.setupRecyclerView

/**
 * The third-party sign-in buttons of an account form: one button per sign-in of the login
 * manager, each knowing whether the privacy terms are agreed to (a button of a form whose terms are
 * not agreed to asks for them first).
 */
object UserOAuthBindHelper {
    @JvmStatic
    fun bind(binder: ObservableBinding, vb: FlowListBinding, viewModel: MVVMViewModel, agreedState: YQObservableBoolean) {
        // Only listeners that are LoginItems become buttons, and the list is fixed when bind runs.
        val items = AppContainer.getInstance().trackingDataManager.listeners.filterIsInstance<LoginItem>()
        vb.setText(GlobalNavigationKeys.userLoginWithSocial.text)
        val adapter = BindingAdapter()
        adapter.addBinding(LayoutIds.authorizeItem, OAuthLoginBinder())
        // One horizontal row of buttons.
        vb.recyclerView.setupRecyclerView(adapter, layoutManager = LinearLayoutManager(vb.root.context, RecyclerView.HORIZONTAL, false))
        // Every change of the agreed state rebuilds all items, so each button carries the current
        // value. Null counts as not agreed.
        binder.bindSingle(agreedState) { agreed ->
            adapter.setItems(items.map { BindingItem(LayoutIds.authorizeItem, Triple.of(viewModel, it, agreed == true)) })
            arrayOf()
        }
    }
}
