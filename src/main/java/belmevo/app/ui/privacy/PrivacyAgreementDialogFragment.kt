/*
 * Shows a privacy summary dialog that cannot be dismissed until the user accepts it. Its rows come
 * from SummaryAdapter, and the last row carries AgreementLinkSpans. Accepting stores the current
 * version code, sends an empty fragment result keyed "PrivacyAgreementDialogFragment" to the
 * activity's fragment manager, and cancels the dialog. Declining only shows a toast.
 */
package belmevo.app.ui.privacy

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.fragment.app.DialogFragment

import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.uikit.utils.ToastUtils
import belmevo.app.uikit.utils.UITools

class PrivacyAgreementDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        if (activity == null) {
            // Without an activity, this falls back to the base dialog, which has no content or
            // buttons.
            return super.onCreateDialog(savedInstanceState)
        }
        // This blocks back presses and outside taps, so the positive button is the only way to
        // close the dialog.
        setCancelable(false)

        val builder = AlertDialog.Builder(activity)
            .setTitle("用户隐私政策概要")
            .setAdapter(summaryAdapter, null)
            .setPositiveButton("同意", null)
            .setNegativeButton("不同意", null)
        val dialog = builder.create()
        dialog.setOnShowListener { shownDialog ->
            shownDialog as AlertDialog
            //修改按钮事件，实现点击按钮不会关闭弹框的效果
            shownDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // This records which app version code the agreement was accepted under.
                YQApplication.getAppComponent().startupPreferences().privacyAgreementShowVersion =
                    AppContext2.versionCode
                // The bundle is empty, so the key alone signals acceptance. The call is skipped if
                // the fragment is detached.
                this@PrivacyAgreementDialogFragment.activity?.supportFragmentManager?.setFragmentResult(
                    "PrivacyAgreementDialogFragment",
                    Bundle()
                )
                this@PrivacyAgreementDialogFragment.dialog?.cancel()
            }
            val negativeButton = shownDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(
                UITools.getColor(
                    requireActivity(),
                    R.color.text_color_secondary
                )
            )
            // Declining never dismisses the dialog, so the user stays on it.
            negativeButton.setOnClickListener {
                ToastUtils.showMessage("您需要同意本隐私政策才能继续使用PARCELGO")
            }
        }

        return dialog
    }

    /**
     * The adapter is created lazily, so requireActivity runs only on first use inside
     * onCreateDialog, after the null-activity check.
     */
    private val summaryAdapter: SummaryAdapter by lazy { SummaryAdapter(requireActivity(), summaryItems) }

    private val summaryItems by lazy {
        arrayOf<CharSequence>(
            "PARCELGO 注重用户的隐私，根据相关监管要求，为了更好的保护您的权益，请仔细阅读 PARCELGO《隐私政策》，特向您说明如下：",
            "1.为向您提供基本的包裹查询服务，我们会遵循正当，合法，必要的原则收集和使用必要的信息；",
            "2.基于您的授权我们可能会收集和使用您的相关信息，您有权拒绝或取消授权；",
            "3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途；",
            "4.您可以对上述信息进行访问、更正、删除、以及注销账户。",
            SpannableStringBuilder("详细信息请查阅 PARCELGO《许可协议》和《隐私政策》。").apply {
                // withIndex links each title to its branch in AgreementLinkSpan. 《许可协议》 gets index
                // 0 (licensing) and 《隐私政策》 gets index 1 (privacy).
                arrayOf("《许可协议》", "《隐私政策》").withIndex().forEach { item ->
                    if (this@PrivacyAgreementDialogFragment.activity == null) return@forEach
                    // indexOf finds the first match in this sentence only. Each title appears
                    // exactly once here, so start is never -1.
                    val start = indexOf(item.value)
                    setSpan(
                        AgreementLinkSpan(this@PrivacyAgreementDialogFragment, item),
                        start,
                        start + item.value.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            },
        )
    }

    companion object
}
