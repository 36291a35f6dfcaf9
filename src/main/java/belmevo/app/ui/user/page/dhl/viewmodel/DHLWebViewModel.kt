/*
 * Opens the DHL home URL as the page's first address. When the activity result for request code
 * 20001 comes back OK, it refreshes the cookie and loads the URL carried in that result.
 */
package belmevo.app.ui.user.page.dhl.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import belmevo.app.ui.user.page.dhl.binding.DHLUrl
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel

class DHLWebViewModel : BasePartnerViewModel() {

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        // Set before delegating, so the base launch check runs with this address already pending.
        pendingUrl = DHLUrl.HOME.getUrl()
        return super.checkLaunchArgs(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // load the URL handed back by the authorization page
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            val url = intent?.getStringExtra("AUTHORIZE_URL")
            // A null or empty extra loads nothing and leaves the cookie alone.
            if (url?.isNotEmpty() == true) {
                refreshCookie()
                loadUrlEvent.send(url)
            }
        }
    }

}
