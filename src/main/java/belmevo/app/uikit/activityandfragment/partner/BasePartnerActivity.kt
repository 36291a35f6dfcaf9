/*
 * Hosts a partner web page: createView has the subclass binding wire the view model into the stub
 * layout, then passes the view model's navigation event to the subclass. It keeps the web view
 * found in the left stub, so back presses walk the page history first and the page state is saved
 * and restored with the activity's bundle.
 */
package belmevo.app.uikit.activityandfragment.partner

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import belmevo.app.uikit.ViewIds
import belmevo.app.uikit.activityandfragment.partner.binding.BasePartnerBinding
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.utils.navigation.NavigationEvent

abstract class BasePartnerActivity<VM : BasePartnerViewModel> : MVVMActivity<VM>() {

    lateinit var webView: WebView
    abstract fun getBinding(): BasePartnerBinding<VM>
    abstract fun handleNavigation(event: NavigationEvent)

    override fun createView(viewModel: VM): View {
        val vb = StubLayoutBinding.inflate(layoutInflater)

        // 绑定数据
        getBinding().bind(viewModel, vb)

        // 处理通用的导航事件
        handleNavigation(viewModel.navigationEvent)
        // Looked up only after bind has filled the left stub; onBackPressed and both state
        // callbacks read this lateinit field, so they rely on createView having run.
        webView = vb.leftStub!!.root.findViewById(ViewIds.webView)
        return vb.root
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webView.restoreState(savedInstanceState)
    }
}
