/*
 * Builds the settings screen from a stub layout, with the toolbar in the right stub and a recycler
 * view in the left stub. onBind first wires the toolbar, then registers one row binder per layout
 * id on a new adapter. It then hands that adapter a list of rows that all share the same view
 * model. Toolbar taps, like most row taps, become navigation requests posted on the view model.
 */
package belmevo.app.ui.user.setting.screen

import android.view.View
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.setting.items.AccountItem
import belmevo.app.ui.user.setting.items.AutoUpdateItem
import belmevo.app.ui.user.setting.items.CheckUpdateItem
import belmevo.app.ui.user.setting.items.LanguageItem
import belmevo.app.ui.user.setting.items.PushSwitchItem
import belmevo.app.ui.user.setting.items.SyncItem
import belmevo.app.ui.user.setting.items.ThemeItem
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.RecyclerBindingBase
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

class SettingPage : ViewBinder<SettingViewModel, StubLayoutBinding>() {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: SettingViewModel,
        vb: StubLayoutBinding
    ) {
        setupToolbar(vb, viewModel)
        // The non-null assertion throws if the left stub is missing. setupRecycler must run before
        // fillItems, because fillItems finds the adapter through the recycler view.
        val recyclerBinding = vb.leftStub!!.getRecyclerBinding(true, true)
        setupRecycler(recyclerBinding)
        fillItems(recyclerBinding, viewModel)
    }

    private fun setupRecycler(recyclerBinding: RecyclerBindingBase) {
        // Each binder is a single instance held by the adapter. Instance state, such as the
        // switches' skip flag, therefore lives as long as this adapter and is shared by every row
        // bound with that layout.
        val adapter = BindingAdapter()
        adapter.addBinding(LayoutIds.pushSwitch, PushSwitchItem())
        adapter.addBinding(LayoutIds.sync, SyncItem())
        adapter.addBinding(LayoutIds.autoUpdate, AutoUpdateItem())
        adapter.addBinding(LayoutIds.theme, ThemeItem())
        adapter.addBinding(LayoutIds.account, AccountItem())
        adapter.addBinding(LayoutIds.language, LanguageItem())
        adapter.addBinding(LayoutIds.checkUpdate, CheckUpdateItem())

        recyclerBinding.recyclerView.setupRecyclerView(
            adapter = adapter,
            decoration = DividerDecoration(
                recyclerBinding.recyclerView.context,
                1,
                UITools.getDimen(UserDimens.dividerSize)
            )
        )
    }

    private fun setupToolbar(vb: StubLayoutBinding, viewModel: SettingViewModel) {
        val toolbarBinding = vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.toolbar)
        toolbarBinding.setTitle(GlobalWords.otherSettings.text)
        toolbarBinding.setClickListener {
            onToolbarNavigate(viewModel, it)
        }
    }

    private fun onToolbarNavigate(viewModel: SettingViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun fillItems(recyclerBinding: RecyclerBindingBase, viewModel: SettingViewModel) {
        // Rows appear in this order. A layout id with no item here is never shown, even if its
        // binder is registered.
        val itemList = ArrayList<BindingItem>()
        itemList.run {
            add(BindingItem(LayoutIds.pushSwitch, viewModel))
            add(BindingItem(LayoutIds.autoUpdate, viewModel))
            add(BindingItem(LayoutIds.theme, viewModel))
            add(BindingItem(LayoutIds.account, viewModel))
            add(BindingItem(LayoutIds.language, viewModel))
            add(BindingItem(LayoutIds.checkUpdate, viewModel))

        }

        (recyclerBinding.recyclerView.adapter as? BindingAdapter)?.setItems(itemList)
    }
}
