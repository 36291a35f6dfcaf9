/*
 * Binds one row of the user information page to UserInformationViewModel. It sets a fixed label,
 * leaves the row inactive, and sends taps to a navigation event after marking the unread count
 * read. The row's selected state follows whether unreadCount is above zero. It is set once on bind
 * and again on every property change of the counter.
 */
package belmevo.app.ui.user.page.userinformation.binding.email

import android.view.View
import androidx.databinding.Observable
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.ui.user.binding.MultiTextBindingBase
import belmevo.app.ui.user.page.userinformation.viewmodel.UserInformationViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class BindEmailBinding : ViewBinder<UserInformationViewModel, MultiTextBindingBase>() {
    companion object {
        private fun onBindEmailClick(viewModel: UserInformationViewModel, view: View) {
            viewModel.unreadCount.markRead()
            viewModel.navigationEvent.postNavigation(20006)
        }
    }

    override fun onBind(binder: ObservableBinding, viewModel: UserInformationViewModel, vb: MultiTextBindingBase) {
        vb.setLabel(BuyerStrings.pageSettingPageTitle.text)
        vb.setActive(false)
        vb.setClickListener {
            onBindEmailClick(viewModel, it)
        }
        // A null count counts as 0, because the elvis operator binds tighter than the comparison.
        // So the row is selected only for counts of 1 or more.
        vb.setSelected(viewModel.unreadCount.get() ?: 0 > 0)

        viewModel.unreadCount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                vb.setSelected(viewModel.unreadCount.get() ?: 0 > 0)
            }
        })
    }
}
