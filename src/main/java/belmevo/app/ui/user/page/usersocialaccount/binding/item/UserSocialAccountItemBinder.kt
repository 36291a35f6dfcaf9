/*
 * Binds one social account row and handles its tap. A linked account asks for confirmation before
 * the link is removed. An unlinked one starts a platform login through the trackingDataManager, or
 * shows an unavailable message if listStore reports the platform disabled. The subtitle follows
 * the row's boundState.
 */
package belmevo.app.ui.user.page.usersocialaccount.binding.item

import android.app.Activity
import androidx.core.os.bundleOf
import belmevo.app.h.resource.UserSocialAccountKeys
import belmevo.app.h.resource.UserSocialBindKeys
import belmevo.app.ui.user.binding.StatusBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.entry.AccountItem
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class UserSocialAccountItemBinder : ViewBinder<AccountItem, StatusBinding>() {
    private val accountChecker = AppContainer.getInstance().listStore
    private val authManager = AppContainer.getInstance().trackingDataManager

    override fun onBind(binder: ObservableBinding, vm: AccountItem, vb: StatusBinding) {
        vb.setTitle(vm.platformName)
        vb.setStatus(vm.platformId)

        vb.setClickListener {
            // Only an explicit true counts as linked; null and false both take the linking path.
            if (vm.boundState.get() == true) {
                // These Bundle keys are the ones UserSocialAccountNavigation reads for target
                // 20001, and {0} in the message is replaced with the platform name.
                vm.viewModel.navigationEvent.postNavigationWithObject(20001, bundleOf(
                        "MESSAGE" to UserSocialBindKeys.msgDelete.text.replace("{0}", vm.platformName),
                        "PLATFORM_TYPE" to vm.platformType))
            } else {
                // findAccountByPlatform is called with the view model as receiver, and a null
                // result ends the click with no action.
                val target = vm.viewModel.run { vm.platformType.findAccountByPlatform() } ?: return@setClickListener
                if (accountChecker.isEnabled(target.platformClass)) {
                    // The root view's context is cast to Activity, so this throws if the row is
                    // not inflated with an Activity context.
                    authManager.login(vb.root.context as Activity, target.platformClass)
                } else {
                    vm.viewModel.navigationEvent.postNavigationWithObject(10010,
                            "{0} OAuth quick Login or Registration is temporarily unavailable. Please try another one, and we will fix the problem and update asap.".replace("{0}", target.platformName))
                }
            }
        }
        // A null state leaves the subtitle as it was, and the lambda returns an empty array after
        // each update.
        binder.bindSingle(vm.boundState) {
            when (it) {
                null -> Unit
                true -> vb.setSubtitle(UserSocialAccountKeys.actionUnlink.text)
                false -> vb.setSubtitle(UserSocialAccountKeys.actionLink.text)
            }
            emptyArray()
        }
        // Each row registers this handler on the view model's shared resultEvent and logs out
        // using its own row's Activity context.
        binder.bindEvent(vm.viewModel.resultEvent) {
            authManager.logout(vb.root.context as Activity)
            emptyArray()
        }
    }
}
