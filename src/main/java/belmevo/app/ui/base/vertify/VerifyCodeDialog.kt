package belmevo.app.ui.base.vertify

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.h.resource.GlobalWords
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.ui.user.binding.FormBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.activityandfragment.dialog.ResultDialogFragment

/**
 * Shows the picture of a verification code of one code type (the scene) and takes the code the
 * user reads from it. OK returns ACTION_TYPE 1 with EXTRA holding VERIFY_INPUT; a tap on the picture
 * loads a new one.
 */
class VerifyCodeDialog : ResultDialogFragment() {

    companion object {
        @JvmStatic
        fun createArguments(scene: Int): Bundle {
            return bundleOf("SCENE" to scene)
        }
    }

    private var request: JsonRequest<Bitmap>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val scene = arguments?.getInt("SCENE", -1) ?: -1
        val binding = FormBinding.inflate(LayoutInflater.from(activity))
        binding.setHint(GlobalWords.otherVerificationCode.text)
        binding.setClickListener { loadPicture(binding, scene) }
        binding.executePendingBindings()
        loadPicture(binding, scene)
        return AlertDialog.Builder(activity)
            .setTitle(GlobalWords.otherVerificationCode.text)
            .setView(binding.root)
            .setPositiveButton(GlobalDialogRes.buttonOk.text) { _, _ ->
                finishWithResultAndExtra(1, bundleOf("VERIFY_INPUT" to binding.editText.text?.toString()?.trim()))
            }
            .setNegativeButton(GlobalDialogRes.buttonCancel.text) { dialog, _ -> dialog.cancel() }
            .create()
    }

    private fun loadPicture(binding: FormBinding, scene: Int) {
        val container = AppContainer.getInstance()
        request?.cancel()
        val next = container.logger.createCaptchaRequest(scene, { response ->
            if (response.code == 0 && response.data != null) {
                binding.icon.setImageBitmap(response.data)
                binding.setText(null)
            } else {
                binding.setText(GlobalErrorOtherRes.errorMsgNetworkOther.text)
            }
            binding.executePendingBindings()
        }, {
            binding.setText(GlobalErrorOtherRes.errorMsgNetworkOther.text)
            binding.executePendingBindings()
        })
        request = next
        container.resourceProvider.send(next)
    }

    override fun onDestroy() {
        request?.cancel()
        super.onDestroy()
    }
}
