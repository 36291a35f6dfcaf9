/*
 * Builds an AlertDialog around TextInputBinding, with a single-line field added into its textInput
 * layout and prefilled from the view model's user. The positive button passes the trimmed text, or
 * an empty string when there is none, to submitNickName. Cancel has no listener and only closes
 * the dialog.
 */
package belmevo.app.ui.user.usercenter.fragment

import android.app.Dialog
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.ui.user.binding.TextInputBinding
import belmevo.app.ui.user.page.usernickname.viewmodel.UserNickNameViewModel
import belmevo.app.uikit.framework.toolbox.MVVMDialogFragment
import com.google.android.material.textfield.TextInputEditText

/**
 * The nickname editor of the user information page (its nickname row, 20001): one input holding
 * the current nickname; OK saves it through UserNickNameViewModel.
 */
class UserCenterFragment : MVVMDialogFragment<UserNickNameViewModel>() {

    override fun createViewModel(): UserNickNameViewModel {
        return UserNickNameViewModel()
    }

    override fun createDialog(viewModel: UserNickNameViewModel, inflater: LayoutInflater): Dialog {
        val binding = TextInputBinding.inflate(inflater)
        // The field is created in code with the input layout's context, so it takes that context's
        // theme, and is then added as the layout's child.
        val input = TextInputEditText(binding.textInput.context)
        input.setSingleLine()
        // This is null when nobody is signed in or no nickname is set, which leaves the field
        // empty.
        input.setText(viewModel.userModel?.nickname)
        binding.textInput.addView(input)
        binding.textInput.hint = GlobalNavigationKeys.userNickname.text
        return AlertDialog.Builder(requireActivity())
            .setTitle(GlobalNavigationKeys.userNickname.text)
            .setView(binding.root)
            .setPositiveButton(GlobalDialogRes.buttonOk.text) { _, _ ->
                viewModel.submitNickName(input.text?.toString()?.trim().orEmpty())
            }
            .setNegativeButton(GlobalDialogRes.buttonCancel.text, null)
            .create()
    }
}
