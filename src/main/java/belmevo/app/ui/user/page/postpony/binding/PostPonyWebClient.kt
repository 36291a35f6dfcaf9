/*
 * Intercepts URLs in the PostPony WebView and turns them into navigation events on the view model.
 * A pay link becomes target 2 with the full URL, an OAuth callback becomes 20001 with its query
 * string, and an OAuth error becomes 20002 with its errorCode. Every other URL, and every subframe
 * request, is left to the WebView. Outside debug builds it swaps the page for the binding's error
 * view on SSL errors.
 */
package belmevo.app.ui.user.page.postpony.binding

import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.ui.user.page.postpony.viewmodel.PostPonyWebViewModel
import belmevo.app.uikit.BindingIds
import belmevo.app.uikit.widget.webview.UrlInterceptClient
import belmevo.app.uikit.widget.webview.UrlInterceptor

class PostPonyWebClient(private val binding: ViewDataBinding, private val viewModel: PostPonyWebViewModel) : UrlInterceptor.ViewDecorator() {
        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean): UrlInterceptClient.InterceptResult<Void> {
            // Pay links are checked here as well as in shouldOverrideUrl, so a pay page reached by
            // a history update also posts target 2 and skips the base handling.
            if (url?.startsWith("https://m.postpony.com/pay") == true) {
                viewModel.navigationEvent.postNavigationWithObject(2, url)
                return UrlInterceptClient.InterceptResult(true, null)
            }
            return super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): UrlInterceptClient.InterceptResult<Boolean> {
            // Only main-frame navigations are examined; subframe loads return an unhandled result.
            return if (!request.isForMainFrame) UrlInterceptClient.InterceptResult(false, false)
            else shouldOverrideUrl(view, request.url.toString())
        }

        override fun shouldOverrideUrl(view: WebView, url: String): UrlInterceptClient.InterceptResult<Boolean> {
            println("WebViewPostPonyShell.shouldOverrideUrlLoading")
            if (url.startsWith("https://m.postpony.com/pay")) {
                viewModel.navigationEvent.postNavigationWithObject(2, url)
                return UrlInterceptClient.InterceptResult(true, true)
            }

            val regex = "https://user\\.tracking\\.example/.+/oauth\\?(.+)".toRegex()
            val find = regex.find(url)

            if(find != null){
                val authCode = find.groupValues[1]
                viewModel.navigationEvent.postNavigationWithObject(20001, authCode)
                return UrlInterceptClient.InterceptResult(true, true)
            }else if(url.startsWith("https://user.tracking.example/oauth-error")){
                val errCode = Uri.parse(url).getQueryParameter("errorCode")
                viewModel.navigationEvent.postNavigationWithObject(20002, errCode)
                return UrlInterceptClient.InterceptResult(true, true)
            }

            return UrlInterceptClient.InterceptResult(false, false)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError): UrlInterceptClient.InterceptResult<Void> {
            // In debug builds the error view is not shown and only the base handling runs.
            if (!Logger.isDebug) {
                binding.setVariable(BindingIds.showLoading, false)
                binding.setVariable(BindingIds.showError, true)
                binding.setVariable(BindingIds.retryListener, View.OnClickListener { onRetryClick(binding, view, it) })
            }
            return super.onReceivedSslError(view, handler, error)
        }

        companion object {
            private fun onRetryClick(binding: ViewDataBinding, webView: WebView, view: View) {
                // Hiding the error view before reloading lets the page show again; a repeated SSL
                // error sets it back to visible.
                binding.setVariable(BindingIds.showError, false)
                webView.reload()
            }
        }}
