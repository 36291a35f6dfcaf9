/*
 * Builds the help screen on a stub layout: the right stub is bound as an app bar titled with the
 * help word, and the left stub as a recycler list with one row per key of the article table, every
 * row using the helpItem binding. The app bar and the rows post their navigation through the view
 * model's event, which the navigation helper made at the end also receives.
 */
package belmevo.app.ui.user.help

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.ZendeskArticleWords
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserCodes
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.databinding.ext.getRecyclerBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.widget.recycler.setupRecyclerView

/**
 * Help (user centre 20005): the help articles of the article table, each opening its page in the
 * web view (navigation 3 with the article's URL and title).
 */
class HelpActivity : MVVMActivity<MVVMViewModel>() {

    override fun createViewModel(): MVVMViewModel {
        return MVVMViewModel()
    }

    override fun createView(viewModel: MVVMViewModel): View {
        // Both stubs are dereferenced with !!, so a layout lacking either one throws a
        // NullPointerException here.
        val binding = StubLayoutBinding.inflate(layoutInflater)
        binding.rightStub!!.getBinding<AppBarBinding>(LayoutIds.appBar).apply {
            setTitle(GlobalWords.otherHelp.text)
            setClickListener { viewModel.navigationEvent.postNavigation(1) }
        }
        val adapter = BindingAdapter()
        // The binder is registered under helpItem, the id every row below carries, so each row is
        // bound by it.
        adapter.addBinding(LayoutIds.helpItem, VariableBinder())
        binding.leftStub!!.getRecyclerBinding(true, false).recyclerView.setupRecyclerView(adapter)
        // Rows follow the key set's iteration order; with no article keys the list is empty.
        val keys = AppContainer.getInstance().settings.getItems(ZendeskArticleWords::class.java).keys
        adapter.setItems(keys.map { key ->
            val title = ZendeskArticleWords.title.getTextFor(key)
            BindingItem(LayoutIds.helpItem, arrayOf<Pair2<Int, Any?>>(
                Pair2.of(UserCodes.text, title),
                Pair2.of(UserCodes.clickListener, View.OnClickListener {
                    // Each listener captures its own key, and the article URL is built when the
                    // row is tapped.
                    viewModel.navigationEvent.postNavigationWithObject(3, Pair2.of(UserMessageUtils.getHelpArticleUrl(key), title))
                })))
        })
        // Given this activity and the same navigation event that the app bar and rows post to; no
        // reference to it is kept here.
        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        return binding.root
    }
}
