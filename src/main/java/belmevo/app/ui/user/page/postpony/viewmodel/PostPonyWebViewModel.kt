/*
 * Opens a fixed start page in the shared partner web flow, and reloads it with an address handed
 * back by another activity.
 */
package belmevo.app.ui.user.page.postpony.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel

/**
 * 邮牛
 */
class PostPonyWebViewModel : BasePartnerViewModel() {

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        // Assigned before super runs, so any use of pendingUrl inside the base check sees this
        // value.
        pendingUrl = "https://m.postpony.com"
        return super.checkLaunchArgs(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            20001 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val str = data?.getStringExtra("AUTHORIZE_URL")
                        // Null or empty extras, other result codes and other request codes are all
                        // ignored.
                        if (str?.isNotEmpty() == true){
                            //再刷新一次
                            refreshCookie()
                            loadUrlEvent.send(str)
                        }
                    }
                }
            }
        }
    }
}
