/*
 * Hosts the PostPony web page on BasePartnerActivity, supplying its view model, binding and
 * navigator. It loads a redirect link into the WebView when a new intent carries one.
 */
package belmevo.app.ui.user.page.postpony

import android.content.Intent
import android.net.Uri
import belmevo.app.ui.user.page.postpony.binding.PostPonyWebBinding
import belmevo.app.ui.user.page.postpony.viewmodel.PostPonyWebViewModel
import belmevo.app.uikit.activityandfragment.partner.BasePartnerActivity
import belmevo.app.uikit.utils.navigation.NavigationEvent

class PostPonyWebActivity : BasePartnerActivity<PostPonyWebViewModel>() {
    override fun createViewModel() = PostPonyWebViewModel()
    override fun getBinding() = PostPonyWebBinding()
    override fun handleNavigation(navigationEvent: NavigationEvent) {
        PostPonyNavigator(this, navigationEvent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val uri = intent?.data
        val url = uri?.getQueryParameter("redirect")
        if (url?.isNotEmpty() == true && isWebUrl(url)) {
            webView.loadUrl(url)
        }
    }

    private fun isWebUrl(url: String): Boolean {
        // scheme is null for a string without one, and equals then returns false.
        val scheme = Uri.parse(url).scheme
        return "https".equals(scheme, ignoreCase = true) || "http".equals(scheme, ignoreCase = true)
    }
}
