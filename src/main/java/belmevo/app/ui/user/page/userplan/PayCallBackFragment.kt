/*
 * Builds a non-cancelable payment-result dialog from the fragment arguments. IS_SUCCEED selects
 * the success text and primary colours, or the MESSAGE argument and secondary colours.
 * RES_PROVIDER_KEY picks the provider name shown, and PRICE_STRING is shown as the amount. The
 * single button finishes with result 1 on success or 2 otherwise. Without an activity or arguments
 * the base class dialog is returned unchanged.
 */
package belmevo.app.ui.user.page.userplan

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.PayFieldRes
import belmevo.app.h.resource.PayPaymentResultRes
import belmevo.app.h.resource.PayPaymentProviderRes
import belmevo.app.ui.user.R
import belmevo.app.ui.user.binding.UserSettingsBinding
import belmevo.app.uikit.activityandfragment.dialog.ResultDialogFragment
import belmevo.app.uikit.utils.UITools

class PayCallBackFragment : ResultDialogFragment() {
    companion object {
        private val logTag = PayCallBackFragment::class.java.simpleName
    }

    // 创建支付结果对话框
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val arguments = this.arguments
        if (arguments == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val builder = AlertDialog.Builder(activity)
        // The binding's setters reach its views crossed (see SettingItemBinding): email the title, address,
        // phone, lastName and remark the rows below it, firstName the button.
        val binding = UserSettingsBinding.inflate(LayoutInflater.from(this.context))
        binding.isLoaded = arguments.getBoolean("IS_SUCCEED")
        // On failure the text comes straight from MESSAGE and may be null if that argument is
        // absent.
        val confirmInfoText = if (binding.isLoaded) PayPaymentResultRes.sbSuccessDesc.text else arguments.getString("MESSAGE")

        binding.email = confirmInfoText
        binding.address = PayFieldRes.paymentProvider.text
        // 支付商类型
        binding.phone = PayPaymentProviderRes.name.getTextFor((arguments.getInt("RES_PROVIDER_KEY", -1).takeIf { it > -1 } ?: 51).toString())
        binding.lastName = PayFieldRes.paymentAmount.text
        // 支付金额
        binding.remark = arguments.getString("PRICE_STRING")
        // count receives a colour resource id, whereas position below receives a colour value
        // already resolved through UITools.getColor.
        binding.count = if (binding.isLoaded) R.color.color_primary else R.color.color_secondary

        binding.position = UITools.getColor(this.context!!,if (binding.isLoaded) R.color.color_on_primary else R.color.color_on_secondary)
        binding.firstName = GlobalDialogRes.buttonOk.text

        // isLoaded is read when the button is clicked, matching the value set from IS_SUCCEED
        // above.
        binding.clickListener = View.OnClickListener { finishWithResult(if (binding.isLoaded) 1 else 2) }
        binding.width = UITools.getDimen(R.dimen.button_insert_left_right)
        binding.height = UITools.getDimen(R.dimen.button_insert_left_right)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancel disabled, back and outside taps do not close the dialog, leaving the button
        // as its way to report a result.
        this.isCancelable = false
        return dialog
    }

}
