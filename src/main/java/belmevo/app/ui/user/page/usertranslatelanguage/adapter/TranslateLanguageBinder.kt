/*
 * Shows the page for choosing a translation language. onBind sets up the toolbar in the right stub
 * and a recycler list in the left stub. It registers a VariableBinder for the language item
 * layout, then fills the adapter from buildLanguageItems. Each item carries its label, a selected
 * flag and a click listener. A click goes to selectLanguage, which logs the change, stores the new
 * language in the account store and posts navigation target 5. The toolbar's click posts target 1.
 */
package belmevo.app.ui.user.page.usertranslatelanguage.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.commonbusinesslayer.translate.TranslateLanguage
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.h.resource.GTrackTransStrings
import belmevo.app.h.resource.GTranslateStrings
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserCodes
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.databinding.ext.getRecyclerBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class TranslateLanguageBinder : ViewBinder<MVVMViewModel, StubLayoutBinding>() {
    /**
     * Only the view model is used; the clicked view is ignored.
     */
    private fun navigateBack(vm: MVVMViewModel, v: View) {
        vm.navigationEvent.postNavigation(1)
    }

    /**
     * Makes one item per key of the GTranslateStrings settings map. The current language is read
     * once, so every item and every click listener compares against that same captured value.
     */
    private fun buildLanguageItems(model: MVVMViewModel): List<BindingItem> {
        val translate = AppContainer.getInstance().accountStore
        val nowLanguage = translate.translatedLanguage
        val result: MutableList<BindingItem> = ArrayList()
        // Items appear in the order of the key set returned by getItems, except for the one item
        // that is moved to the front.
        for (key in AppContainer.getInstance().settings.getItems(GTranslateStrings::class.java).keys) {
            val item = BindingItem(
                LayoutIds.languageItem, arrayOf<Pair2<Int, Any?>>(Pair2.of(
                    UserCodes.text,
                    GTranslateStrings.name.getTextFor(key)
                ), Pair2.of(UserCodes.selected, key == nowLanguage),
                Pair2.of(UserCodes.clickListener, View.OnClickListener { v ->
                    selectLanguage(
                        nowLanguage,
                        key,
                        translate,
                        model,
                        v
                    )
                }))
            )
            // the current language is listed first
            if (key == nowLanguage) {
                // For example, keys A, B, C with B current give the order B, A, C. If no key
                // equals nowLanguage, for instance when it is null, nothing moves and the key-set
                // order stands.
                result.add(0, item)
            } else {
                result.add(item)
            }
        }
        return result
    }

    /**
     * If nowLanguage is null, the log label starts with the text "null" because of string
     * concatenation.
     */
    private fun selectLanguage(nowLanguage: String?, key: String, translate: TranslateLanguage, model: MVVMViewModel, v: View) {
        UsageLogger.logActionWithLabel(
            "设置-翻译语言",
            nowLanguage + "->" + GTranslateStrings.code.getTextFor(key)
        )
        // The stored value is the code looked up for the key; translatedLanguage maps it back to
        // its key for the selected check in buildLanguageItems.
        translate.setLanguage(GTranslateStrings.code.getTextFor(key))
        // The language is stored before target 5 is posted, so whatever handles that target
        // already sees the new value.
        model.navigationEvent.postNavigation(5)
    }

    /**
     * Both stubs are dereferenced with !!, so a missing stub throws NullPointerException here.
     */
    override fun onBind(binder: ObservableBinding, viewModel: MVVMViewModel, vb: StubLayoutBinding) {
        //title
        val title = vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.toolbar)
        title.setTitle(GTrackTransStrings.otherAim.text)
        title.setClickListener(View.OnClickListener { v -> navigateBack(viewModel, v) })

        //list
        vb.leftStub!!.getRecyclerBinding(true, true).let { it ->
            val adapter = BindingAdapter()
            // The binder is registered before setItems, so items using the languageItem layout
            // have a binder when they are bound.
            adapter.addBinding(LayoutIds.languageItem, VariableBinder())

            it.recyclerView.run {
                // Lays the list out vertically, with a divider whose spacing comes from the
                // dividerSpacing dimension.
                setupRecyclerView(
                    adapter,
                    DividerDecoration(
                        context, LinearLayoutManager.VERTICAL, UITools.getDimen(
                            UserDimens.dividerSpacing
                        )
                    )
                )
            }
            // The list is built once per bind. Nothing here rebuilds it after a selection.
            adapter.setItems(buildLanguageItems(viewModel))
        }
    }
}
