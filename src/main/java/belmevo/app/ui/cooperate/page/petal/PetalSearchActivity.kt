/*
 * Hosts a web view that shows Petal search results for a query handed in through the intent.
 * onCreate reads vb only after super.onCreate, so it relies on createView having set it by then.
 * It then wires the toolbar, the back and forward buttons, the web view client and the dark mode
 * setting, and loads the search URL. The system back key walks the web history before leaving the
 * page. The web view's history is also written to and read back from the saved instance state.
 */
package belmevo.app.ui.cooperate.page.petal

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import kotlin.math.abs
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.h.resource.V7AppDealsPLitbStrings
import belmevo.app.ui.cooperate.ViewTypes
import belmevo.app.ui.cooperate.databinding.CooperateSearchBinding
import belmevo.app.ui.cooperate.di.component.CooperateDeps
import belmevo.app.ui.cooperate.navigation.CooperateSearchNavigation
import belmevo.app.uikit.activityandfragment.webview.YQWebView
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.widget.WebViewSettings
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior
import belmevo.app.uikit.widget.webview.UrlInterceptClient
import belmevo.app.uikit.widget.webview.decorator.BindingDecorator
import belmevo.app.uikit.widget.webview.decorator.DebugDecorator
import belmevo.app.uikit.widget.toolbar.createTitledItem
import belmevo.app.uikit.widget.toolbar.setItems

class PetalSearchActivity : MVVMActivity<MVVMViewModel>() {
    /**
     * Set in onCreate, so every other method that touches it, including the state save and restore
     * hooks, must run after that.
     */
    lateinit var webView: YQWebView
    lateinit var vb: StubLayoutBinding

    override fun createView(viewModel: MVVMViewModel): View {
        vb = StubLayoutBinding.inflate(this.layoutInflater)
        // Built with the view model's navigation event; the instance is not kept here.
        CooperateSearchNavigation(this, viewModel.navigationEvent)
        return vb.root
    }

    override fun createViewModel(): MVVMViewModel {
        return MVVMViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both stubs are read with forced non-null access, so a layout without either stub fails
        // at this point.
        val appBar = vb.rightStub!!.getBinding<AppBarBinding>(ViewTypes.toolbar)
        val contentVb = vb.leftStub!!.getBinding<CooperateSearchBinding>(ViewTypes.petalSearchContent)
        webView = contentVb.webViewBinding.webView
        appBar.setTitle("Petal Search")
        appBar.setClickListener { onNavigationIconClicked(it) }
        // The toolbar gets one refresh item, which reloads the current page.
        appBar.surfaceToolbar.toolbar.setItems(createTitledItem("f302", V7AppDealsPLitbStrings.navsRefresh.text) {
            webView.reload()
        })

        bindNavigationButtons(contentVb)
        setupWebView(contentVb)
        applyDarkMode()
    }

    private fun bindNavigationButtons(contentVb: CooperateSearchBinding) {
        contentVb.setKeywordText(GlobalErrorOtherRes.errorMsgNetworkOther.text)
        contentVb.setHintText(GlobalDialogRes.buttonRefresh.text)
        // The search and clear listeners act as back and forward buttons, and each is gated by a
        // flag on the content binding.
        contentVb.setSearchListener { contentVb.onBackClicked(it) }
        contentVb.setClearListener { contentVb.onForwardClicked(it) }
    }

    private fun CooperateSearchBinding.onBackClicked(it: View) {
        if (this.isEnabledFlag) {
            webView.goBack()
        }
    }

    private fun CooperateSearchBinding.onForwardClicked(it: View) {
        if (this.isLoadingFlag) {
            webView.goForward()
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun applyDarkMode() {
        // Only the night bits of uiMode are compared. Force dark is set only where the web view
        // supports it, and any other mode value leaves the settings unchanged.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // 夜间模式
                if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    WebSettingsCompat.setForceDark(webView.settings, 2)
                }
            }
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                // 日间模式
                if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    WebSettingsCompat.setForceDark(webView.settings, 0)
                }
            }
        }
    }

    private fun onNavigationIconClicked(it: View) {
        // The toolbar navigation icon posts navigation target 1 rather than finishing the activity
        // directly.
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun setupWebView(contentVb: CooperateSearchBinding) {
        WebViewSettings.apply(webView.settings)
        // The binding decorator is always added; the debug decorator is added only when Logger
        // reports a debug build.
        webView.webViewClient = UrlInterceptClient().also {
            it.addInterceptor(BindingDecorator(contentVb))
            if (Logger.isDebug) {
                it.addInterceptor(DebugDecorator())
            }
        }
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This scroll listener needs API 23 or higher, so on older devices the content layout
            // stays where it is.
            webView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (abs(oldScrollY - scrollY) > 10) {
                    val isDown = scrollY > oldScrollY
                    val behavior = (contentVb.contentLayout.layoutParams as CoordinatorLayout.LayoutParams)
                        .behavior as BottomNavigationBehavior
                    // 1: 已隐藏，2: 已显示
                    if (isDown && behavior.mode != 1) {
                        behavior.slideDown(contentVb.contentLayout)
                    } else if (!isDown && behavior.mode != 2) {
                        behavior.slideUp(contentVb.contentLayout)
                    }
                }
            }
        }
        webView.loadUrl(buildSearchUrl())
    }

    private fun buildSearchUrl(): String {
        // The query is URL-encoded so spaces and symbols survive in the parameter. The language
        // and the lowercased ISO country come from the repository.
        val query = intent.getStringExtra("query")
        val preferencesTools = CooperateDeps.getInstance().petalRepository
        val language = preferencesTools.language
        val region = preferencesTools.isoCountry.lowercase()
        val url = "https://petalsearch.com/search?query=${Uri.encode(query)}&locale=$language&sregion=$region&from=CC010300"
        Logger.info("PetalSearchActivity", "读取网页链接：$url")
        return url
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the web view's back and forward list saved in onSaveInstanceState.
        webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }
}
