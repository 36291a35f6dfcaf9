/*
 * Fills a list row from UserCenterViewModel: a fixed title, a navigation click, and a count and
 * subtitle that are redrawn on every change of settingUnread.
 */
package belmevo.app.ui.user.usercenter.binding.items

import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.user.binding.AbstractItemBinding
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * The settings row (20007); its count shows the unread badge of the settings node.
 */
class UserCenterBadgeBinder : ViewBinder<UserCenterViewModel, AbstractItemBinding>() {

    override fun onBind(binding: ObservableBinding, viewModel: UserCenterViewModel, view: AbstractItemBinding) {
        view.setTitle(GlobalWords.otherSettings.text)
        view.setClickListener {
            viewModel.navigationEvent.postNavigation(20007)
        }
        binding.bindSingle(viewModel.settingUnread) { unread ->
            view.setCount(unread ?: 0)
            // Example: 3 unread gives count 3 and subtitle "3"; null or 0 gives count 0 and no
            // subtitle.
            view.setSubtitle(if ((unread ?: 0) > 0) unread.toString() else null)
            view.executePendingBindings()
            arrayOf()
        }
    }
}
