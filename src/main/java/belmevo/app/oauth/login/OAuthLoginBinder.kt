/*
 * Binds list rows of third-party login buttons; each row is a view model, a login item and a flag.
 * onBind sets the label and colour from the item's titleRes and attaches a click handler. A click
 * while the flag is false posts navigation 10009. Otherwise, if the item's class is disabled, it
 * posts 10010 with a message naming the button's label; if enabled, it starts login through the
 * tracking data manager using the hosting activity. The comparator treats rows as the same when
 * their titleRes values match and as unchanged when their flags match.
 */
package belmevo.app.oauth.login

import android.app.Activity
import android.view.View
import belmevo.app.login.LoginItem
import belmevo.app.fundamental.Tools.tuple.Triple
import belmevo.app.ui.user.ColorRes
import belmevo.app.ui.user.binding.TextActionBindingBase
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.binding.recycler.diff.ItemComparator
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class OAuthLoginBinder : ViewBinder<Triple<MVVMViewModel, LoginItem, Boolean>, TextActionBindingBase>(),
    ItemComparator<Triple<MVVMViewModel, LoginItem, Boolean>> {
    private fun onLoginClick(
        isLogined: Boolean,
        model: MVVMViewModel,
        item: LoginItem,
        vb: TextActionBindingBase,
        view: View
    ) {
        // While the flag is false, availability is never checked: the click only posts the
        // navigation event.
        if (!isLogined) {
            model.navigationEvent.postNavigation(10009)
            return
        }
        val listStore = AppContainer.getInstance().listStore
        val trackingDataManager = AppContainer.getInstance().trackingDataManager
        // Availability is looked up by the item's class, so every item of one class shares the
        // same result. The label currently on the button replaces "{0}"; a null label leaves the
        // message starting with a space.
        if (!listStore.isEnabled(item.javaClass)) {
            // 该登录方式暂不可用，提示用户换一种方式
            model.navigationEvent.postNavigationWithObject(
                10010,
                "{0} OAuth quick Login or Registration is temporarily unavailable. Please try another one, and we will fix the problem and update asap."
                    .replace("{0}", vb.text.orEmpty())
            )
        } else {
            // Requires the row's view to carry an Activity as its context, since login is started
            // with it.
            val activity = vb.root.context as Activity
            trackingDataManager.login(activity, item.javaClass)
        }
    }

    override fun areItemsTheSame(
        a: Triple<MVVMViewModel, LoginItem, Boolean>?,
        b: Triple<MVVMViewModel, LoginItem, Boolean>?
    ): Boolean {
        // Rows match on titleRes alone; two null rows also count as the same.
        return a?.second?.titleRes == b?.second?.titleRes
    }

    override fun areContentsTheSame(
        a: Triple<MVVMViewModel, LoginItem, Boolean>?,
        b: Triple<MVVMViewModel, LoginItem, Boolean>?
    ): Boolean {
        // Only the flag is compared, so a row whose model or item changes but whose flag stays the
        // same is not rebound.
        return a?.third == b?.third
    }

    override fun onBind(
        binder: ObservableBinding,
        vm: Triple<MVVMViewModel, LoginItem, Boolean>,
        vb: TextActionBindingBase
    ) {
        val model = vm.first
        val item = vm.second
        val isLogined = vm.third

        // Every bind sets the label and colour of its own item: a recycled view may show another one's.
        when (item.titleRes) {
            2 -> {
                vb.text = "Google"
                vb.setMode(ColorRes.google)
            }

            7 -> {
                vb.text = "QQ"
                vb.setMode(ColorRes.qq)
            }

            8 -> {
                vb.text = "WeChat"
                vb.setMode(ColorRes.wechat)
            }

            9 -> {
                vb.text = "VK"
                vb.setMode(ColorRes.vk)
            }

            0 -> {
                vb.text = "Facebook"
                vb.setMode(ColorRes.facebook)
            }

            14 -> {
                vb.text = "Alipay"
                vb.setMode(ColorRes.alipay)
            }
        }

        // The listener is replaced on every bind and captures this row's values, so a recycled
        // view acts for the item it now shows.
        vb.setClickListener { view -> onLoginClick(isLogined, model, item, vb, view) }
    }
}
