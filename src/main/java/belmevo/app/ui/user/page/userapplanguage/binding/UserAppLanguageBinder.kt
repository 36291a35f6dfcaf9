/*
 * Fills the language screen. The right stub gets a toolbar whose back action posts navigation 1.
 * The left stub gets a divided recycler list of every language key from the settings, with the
 * current language first and marked selected. Tapping a row hands its key to the view model, which
 * does the switching; the binder keeps no state of its own.
 */
package belmevo.app.ui.user.page.userapplanguage.binding

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.GlobalLanguageKeys
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserCodes
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.userapplanguage.viewmodel.UserAppLanguageViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.databinding.ext.getRecyclerBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

/**
 * 绑定并渲染语言列表，处理布局结构与交互回调。
 */
class UserAppLanguageBinder : ViewBinder<UserAppLanguageViewModel, StubLayoutBinding>() {
    /**
     * 初始化工具栏与列表，并绑定语言项点击事件。
     */
    override fun onBind(binder: ObservableBinding, viewModel: UserAppLanguageViewModel, vb: StubLayoutBinding) {
        // rightStub and leftStub are asserted non-null, so binding a layout without them throws.
        val toolbar = vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.toolbarLayout).apply {
            setTitle(GlobalWords.otherUiLanguage.text)
            setClickListener { onBackClick(viewModel) }
        }
        val contentBinding = vb.leftStub!!.getRecyclerBinding(true, true)
        val adapter = BindingAdapter().apply {
            addBinding(LayoutIds.itemLayout, VariableBinder())
        }
        contentBinding.recyclerView.setupRecyclerView(
            adapter,
            DividerDecoration(
                contentBinding.recyclerView.context,
                1,
                UITools.getDimen(UserDimens.dividerSize),
            )
        )
        // Items are built once at bind time, so the selected mark stays as it is until the screen
        // is bound again.
        adapter.setItems(buildItems(viewModel))
    }

    private fun onBackClick(viewModel: UserAppLanguageViewModel) {
        // Back posts navigation code 1, the same code the view model posts after it saves a
        // language.
        viewModel.navigationEvent.postNavigation(1)
    }

    /**
     * 构建语言列表，并将当前语言排在首位。
     */
    private fun buildItems(viewModel: UserAppLanguageViewModel): List<BindingItem> {
        val app = AppContainer.getInstance()
        val resourceTools = app.settings
        // Maps the active language code back to its key so that rows can be compared by key.
        val current = resourceTools.findKey(GlobalLanguageKeys.code, app.eventBus.language)
        val items = mutableListOf<BindingItem>()
        for (key in resourceTools.getItems(GlobalLanguageKeys::class.java).keys) {
            val item = BindingItem(
                LayoutIds.itemLayout, arrayOf<Pair2<Int, Any?>>(
                Pair2.of(UserCodes.LABEL, GlobalLanguageKeys.name.getTextFor(key)),
                Pair2.of(UserCodes.SELECTED, key == current),
                Pair2.of(UserCodes.CLICK_LISTENER, View.OnClickListener { v -> onLanguageClick(viewModel, key, v) }))
            )
            // Inserting at 0 moves the current language to the top while the other keys keep the
            // order from getItems; for example, keys A, B, C with B current give B, A, C.
            if (key == current) {
                items.add(0, item)
            } else {
                items.add(item)
            }
        }
        return items
    }

    private fun onLanguageClick(viewModel: UserAppLanguageViewModel, language: String, v: View?) {
        viewModel.changeLanguage(language)
    }
}
