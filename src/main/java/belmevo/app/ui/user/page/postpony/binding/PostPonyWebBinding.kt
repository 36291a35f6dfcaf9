/*
 * Builds the PostPony page's chrome and WebView hooks for BasePartnerBinding: a titled toolbar
 * with refresh and close, a bottom bar for back and forward, the URL interceptors and an empty
 * cookie map. The click handlers live in the companion and act directly on the WebView passed to
 * each bind method. Closing finishes the hosting activity and posts navigation target 1 only if
 * finish throws.
 */
package belmevo.app.ui.user.page.postpony.binding

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.h.resource.V7AppDealsPLitbStrings
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.ClickableToggleBinding
import belmevo.app.ui.user.page.postpony.viewmodel.PostPonyWebViewModel
import belmevo.app.uikit.activityandfragment.partner.binding.BasePartnerBinding
import belmevo.app.uikit.binding.ToolbarBinding3
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.widget.toolbar.createTitledItem
import belmevo.app.uikit.widget.toolbar.setItems
import belmevo.app.uikit.widget.webview.UrlInterceptor
import belmevo.app.uikit.widget.webview.decorator.BindingDecorator
import belmevo.app.uikit.widget.webview.decorator.DebugDecorator

class PostPonyWebBinding : BasePartnerBinding<PostPonyWebViewModel>() {
    override fun bindToolbar(viewModel: PostPonyWebViewModel, toolbarProxy: ViewStubProxy, webView: WebView) {
        var toolbarBinding = toolbarProxy.getBinding<ToolbarBinding3>(belmevo.app.uikit.LayoutIds.toolbar_common_default)
        toolbarBinding.setTitle("PostPony")

        val toolbar = toolbarBinding.toolbar

        // The refresh item reloads whatever page is current in the same WebView the base class
        // passes in.
        val refreshItem = createTitledItem("f302", V7AppDealsPLitbStrings.navsRefresh.text) {
            webView.reload()
        }

        toolbar.setItems(refreshItem)

        toolbarBinding.setNavigationClickListener {
            onCloseClick(webView, viewModel, it)
        }
    }

    override fun bindBottomView(viewModel: PostPonyWebViewModel, bottomBarProxy: ViewStubProxy, webView: WebView) {
        val toggleBinding = bottomBarProxy.getBinding<ClickableToggleBinding>(LayoutIds.bottomBarLayout)

        toggleBinding.setLeftClickListener({ onBackClick(webView, it) })

        toggleBinding.setRightClickListener({ onForwardClick(webView, it) })
    }

    override fun createInterceptors(viewModel: PostPonyWebViewModel, vb: ViewDataBinding): List<UrlInterceptor> {
        // listOfNotNull drops the debug decorator outside debug builds, so the list holds two or
        // three interceptors, with PostPonyWebClient always last.
        return listOfNotNull(
                if (Logger.isDebug) DebugDecorator() else null,
                BindingDecorator(vb),
                PostPonyWebClient(vb, viewModel))
    }

    override fun getCookies(): Map<String, String> {
        // No cookies are supplied for this partner page.
        return mapOf()
    }

    companion object {
        private fun onForwardClick(webView: WebView, view: View) {
            // Checking canGoForward first makes the button a no-op at the end of the history;
            // onBackClick does the same at its start.
            if (webView.canGoForward() == true) webView.goForward()
        }

        private fun onBackClick(webView: WebView, view: View) {
            if (webView.canGoBack() == true) webView.goBack()
        }

        private fun onCloseClick(webView: WebView, viewModel: PostPonyWebViewModel, view: View) {
            try {
                val context = webView.context
                // When the WebView's context is not an Activity, nothing happens and no navigation
                // is posted.
                if (context is Activity) context.finish()
            } catch (e: Exception) {
                viewModel.navigationEvent.postNavigation(1)
            }
        }

    }
}
