/*
 * Fills the password-change stub layout. The right stub becomes an app bar whose back click posts
 * navigation. The left stub becomes an input form whose three fields are bound to the view model's
 * old, new and confirm password strings. The confirm button calls submitChange. A lifecycle
 * observer refocuses the first field on each resume.
 */
package belmevo.app.ui.user.page.userchangepassword.binding

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.UserSecurityKeys
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.EditTextBinding
import belmevo.app.ui.user.page.userchangepassword.viewmodel.UserChangePasswordViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class UserChangePasswordBinding : ViewBinder<UserChangePasswordViewModel, StubLayoutBinding>() {

    override fun onBind(binder: ObservableBinding, viewModel: UserChangePasswordViewModel, vb: StubLayoutBinding) {
        // rightStub and leftStub are force-unwrapped, so a layout lacking either stub throws here
        // before anything is bound.
        val inflateBinding = vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.appBar)
        inflateBinding.setTitle(UserSecurityKeys.title.text)
        inflateBinding.setClickListener { view -> navigateBack(viewModel, view) }

        // The value, hint and extra slots of this EditTextBinding hold the old, new and confirm
        // passwords. Each slot is given its observable state first and then its label text.
        val editTextBinding = vb.leftStub!!.getBinding<EditTextBinding>(LayoutIds.changePasswordContent)
        editTextBinding.setValueState(viewModel.oldPassword)
        editTextBinding.setValue(GlobalWords.otherPasswordOld.text)
        // On resume, focus the first input and put the cursor at the end of its text
        viewModel.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                editTextBinding.editText.requestFocus()
                // Setting the selection to the editable's length places the cursor after the last
                // character instead of at the start; for a five-character entry the selection is
                // 5.
                editTextBinding.editText.editText.setSelection(editTextBinding.editText.editText.editableText.length)
            }
        })

        // The resume observer above is added to the view model's lifecycle and is not removed
        // here, so it runs on every ON_RESUME while that lifecycle lives.
        editTextBinding.setHintState(viewModel.newPassword)
        editTextBinding.setHint(GlobalWords.otherPasswordNew.text)

        editTextBinding.setExtraState(viewModel.confirmPassword)
        editTextBinding.setExtra(GlobalWords.otherPasswordNewConfirm.text)

        editTextBinding.setLabel(GlobalDialogRes.buttonConfirm.text)
        // Each click calls submitChange; repeated clicks while a request is still pending are
        // ignored by the view model's guard.
        editTextBinding.setClickListener { view -> submitOnClick(viewModel, view) }
    }

    private fun navigateBack(viewModel: UserChangePasswordViewModel, view: View) {
        // Posts the same navigation value 1 that the view model posts after a successful change.
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun submitOnClick(viewModel: UserChangePasswordViewModel, view: View) {
        viewModel.submitChange()
    }
}
