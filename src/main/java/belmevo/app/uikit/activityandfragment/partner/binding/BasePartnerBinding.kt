/*
 * Connects a partner web view to its view model. onBind installs a URL-intercepting client built
 * from subclass interceptors and keeps WebView cookies in step with the view model's uid cookie.
 * It loads any pending URL once and then follows load-URL events, and it leaves the toolbar and
 * bottom area to the subclass. onViewBound sets the error-view texts and applies the shared web
 * settings. Cookie sync first checks whether a different uid is already stored for the fixed
 * domain. If so, it removes every cookie before writing the subclass cookies and the uid cookie.
 */
package belmevo.app.uikit.activityandfragment.partner.binding

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import java.net.HttpCookie
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.uikit.LayoutIds
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.binding.WebViewGroupBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.widget.WebViewSettings
import belmevo.app.uikit.widget.webview.UrlInterceptClient
import belmevo.app.uikit.widget.webview.UrlInterceptor

abstract class BasePartnerBinding<VM : BasePartnerViewModel> : ViewBinder<VM, StubLayoutBinding>() {

    abstract fun createInterceptors(viewModel: VM, binding: ViewDataBinding): List<UrlInterceptor>
    abstract fun getCookies(): Map<String, String>
    abstract fun bindToolbar(viewModel: VM, stub: ViewStubProxy, webView: WebView)
    abstract fun bindBottomView(viewModel: VM, stub: ViewStubProxy, webView: WebView)

    override fun onBind(binder: ObservableBinding, viewModel: VM, vb: StubLayoutBinding) {
        val webViewLayout = vb.leftStub!!.getBinding<WebViewGroupBinding>(LayoutIds.partnerWebContent)
        val webView = webViewLayout.includedBinding.webView

        // Interceptors are added in the order createInterceptors returns them.
        val interceptor = UrlInterceptClient().apply {
            createInterceptors(viewModel, webViewLayout).forEach {
                addInterceptor(it)
            }
        }

        // 设置webView的属性
        webView.setWebViewClient(interceptor)

        binder.bindSingle(viewModel.cookieField) {
            // 绑定Cookie
            syncCookies(it)
            emptyArray()
        }

        // The pending URL is loaded once and then cleared, so binding the same view model again
        // does not reload it.
        viewModel.pendingUrl?.let {
            webViewLayout.includedBinding.webView.loadUrl(it)
            viewModel.pendingUrl = null
        }

        binder.bindEvent(viewModel.loadUrlEvent) {
            it ?: return@bindEvent emptyArray()
            webView.loadUrl(it)
            emptyArray()
        }
        bindToolbar(viewModel, vb.rightStub!!, webView)
        bindBottomView(viewModel, webViewLayout.stubProxy, webView)

    }

    override fun onViewBound(vb: StubLayoutBinding) {
        super.onViewBound(vb)
        val webViewLayout = vb.leftStub!!.getBinding<WebViewGroupBinding>(LayoutIds.partnerWebContent)
        val webView = webViewLayout.includedBinding.webView
        webViewLayout.setTitle(GlobalDialogRes.buttonRefresh.getText())
        webViewLayout.setSubtitle(GlobalErrorOtherRes.errorMsgNetworkOther.getText())
        WebViewSettings.apply(webView.settings)
    }

    private fun syncCookies(cookie: HttpCookie?) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // 如果web端缓存的uid和本次登录的不一致（包括本次登录没有uid），就把所有Cookie移除
        if (isUidMissingOrDifferent(cookie)) {
            // Writing happens inside the removal callback because removeAllCookies runs
            // asynchronously; cookies written before it finished could be wiped too.
            cookieManager.removeAllCookies { success ->
                writeCookies(cookieManager, cookie)
            }
            cookieManager.flush()
        } else {
            writeCookies(cookieManager, cookie)
        }
    }

    private fun writeCookies(cookieManager: CookieManager, cookie: HttpCookie?) {
        getCookies().forEach {
            cookieManager.setCookie(it.key, it.value)
        }
        cookieManager.flush()
        // Subclass cookies are written even when there is no uid cookie; only the uid entry is
        // skipped.
        cookie ?: return
        // Writes the uid as a path-wide cookie; for example, name uid and value 42 give "uid=42;
        // path=/".
        cookieManager.setCookie(
            ".shipmentapp.example",
            cookie.name + "=" + cookie.value + "; path=/"
        )
        cookieManager.flush()
    }

    private fun isUidMissingOrDifferent(cookie: HttpCookie?): Boolean {
        val cookiesForDefaultDomain =
            CookieManager.getInstance().getCookie(".shipmentapp.example")
        var uidFromCookies: String? = null
        cookiesForDefaultDomain?.split(";")?.forEach {
            // Each ';'-separated piece is matched as name=value, and pieces lacking either side
            // are skipped; for example, " uid=42" trims to uid=42, giving group 1 uid and group 2
            // 42.
            val groups = Regex("(.+)=(.+)").find(it.trim())?.groups
            if (groups?.get(1)?.value == "uid") {
                uidFromCookies = groups[2]?.value ?: return@forEach
            }
        }
        if (uidFromCookies.isNullOrEmpty()) {
            // web端没有缓存uid，不需要清除
            return false
        }
        if (cookie == null) {
            // 本次uid为空，web端已存在他人uid
            return true
        }
        // Only the value is compared; for example, a stored uid 42 and a new cookie value 43
        // return true, which leads to a full wipe.
        return uidFromCookies != cookie.value
    }
}
