/*
 * Holds partner web page state: a one-shot load-URL event, a URL consumed on the first bind, and
 * the uid cookie. The cookie is read from the cookie helper at construction and again in each
 * lifecycle onCreate.
 */
package belmevo.app.uikit.activityandfragment.partner.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import java.net.HttpCookie
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieManagerHelper
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

open class BasePartnerViewModel : MVVMViewModel() {

    val loadUrlEvent = SingleUIEvent<String>()

    var pendingUrl: String? = null

    val cookieField = ObservableField<HttpCookie>()

    init {
        refreshCookie()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        refreshCookie()
    }

    fun refreshCookie() {
        cookieField.set(CookieManagerHelper.getCookie("uid"))
    }
}
