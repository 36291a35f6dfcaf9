/*
 * Binds the account card to two streams of UserCenterViewModel. userModel drives the title and
 * subtitle and picks the click target. The pair of trackingNumber and maxNumber drives the
 * progress bar and the tracked-number line.
 */
package belmevo.app.ui.user.usercenter.binding.items

import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.UserCenterMemberKeys
import belmevo.app.ui.user.binding.UserCenterBaseBinding
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * The account card at the top of the user-centre tab. Signed out it invites to sign up (10002);
 * signed in it shows the account and opens its information (20002), and the tracked-number line
 * opens the membership page (20003).
 */
class UserCenterInfoBinder : ViewBinder<UserCenterViewModel, UserCenterBaseBinding>() {

    override fun onBind(binding: ObservableBinding, viewModel: UserCenterViewModel, view: UserCenterBaseBinding) {
        val info = view.infoBinding
        // expanded: the card takes clicks
        view.setExpanded(true)
        binding.bindSingle(viewModel.userModel) { user ->
            if (user == null) {
                info.setTitle(GlobalNavigationKeys.userLogin.text)
                info.setSubtitle(GlobalNavigationKeys.userLoginDesc.text)
            } else {
                // A null or empty nickname falls back to the e-mail.
                info.setTitle(if (user.nickname.isNullOrEmpty()) user.email else user.nickname)
                info.setSubtitle(user.email)
            }
            // setVisible gets true only while a user is signed in.
            view.setVisible(user != null)
            view.executePendingBindings()
            arrayOf()
        }
        info.setClickListener {
            // Reads userModel when the click happens, not the value seen at bind time, so the
            // target follows any sign-in or sign-out made since.
            viewModel.navigationEvent.postNavigation(if (viewModel.userModel.get() == null) 10002 else 20002)
        }
        binding.bindPair(viewModel.trackingNumber, viewModel.maxNumber) { count, max ->
            val number = count ?: 0
            val limit = max ?: 0
            view.levelBinding.setMax(limit)
            view.levelBinding.setProgress(number)
            view.levelBinding.setMessage("$number / $limit")
            view.trackNumBinding.setLabel(UserCenterMemberKeys.title.text)
            view.trackNumBinding.setDescription("$number / $limit")
            view.executePendingBindings()
            arrayOf()
        }
        view.trackNumBinding.setClickListener {
            viewModel.navigationEvent.postNavigation(20003)
        }
    }
}
