/*
 * Shows a confirmation AlertDialog built from Bundle arguments and reports the pressed button
 * through finishWithResult, with 1 for positive and 2 for negative. Callers build the arguments
 * with createArguments, and onCreateDialog reads the same keys back. The dialog is created with
 * null button listeners, and onShow attaches the real click handlers once the buttons exist. When
 * preferPositive is set, the negative button is drawn in the theme's secondary text color so the
 * positive one stands out.
 */
package belmevo.app.uikit.activityandfragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.uikit.utils.UITools

/**
 * This fragment provide a dialog that show information for confirmation
 * of an operation, contain a title, message, positive button and negative button.
 */
class ConfirmDialogFragment : ResultDialogFragment() {
    companion object {
        /**
         * 快捷创建对话框对应的Bundle
         * @param title 标题
         * @param message 显示
         * @param positiveText 积极按钮文字
         * @param negativeText 消极按钮文字
         * @param cancelable 是否可以被取消
         * @param preferPositive 是否更青睐积极按钮，优先显示
         */
        @JvmStatic
        fun createArguments(
            title: String? = GlobalDialogRes.titleInfo.text,
            message: String?,
            positiveText: String? = null,
            negativeText: String? = null,
            cancelable: Boolean = false,
            preferPositive: Boolean = false
        ): Bundle {
            // Every key written here must match a key that onCreateDialog reads. Null button texts
            // are stored as null and replaced by the global OK and Cancel texts when read.
            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("MESSAGE", message)
            bundle.putBoolean("CANCELABLE", cancelable)
            bundle.putString("POSITIVE_TEXT", positiveText)
            bundle.putString("NEGATIVE_TEXT", negativeText)
            bundle.putBoolean("PREFER_POSITIVE", preferPositive)
            bundle.putString("CLASS_NAME", ConfirmDialogFragment::class.java.name)
            return bundle
        }
    }

    /**
     * Falls back to the base class dialog when there are no arguments or no host activity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = arguments ?: return super.onCreateDialog(savedInstanceState)
        val context = activity ?: return super.onCreateDialog(savedInstanceState)

        val title = arguments.getString("TITLE")
        val message = arguments.getString("MESSAGE")
        val cancelAble = arguments.getBoolean("CANCELABLE")
        // Bundle.getString with a default also returns the default for a stored null, so
        // createArguments(message = "x") yields the global OK and Cancel texts.
        val positiveText = arguments.getString("POSITIVE_TEXT", GlobalDialogRes.buttonOk.text)
        val negativeText = arguments.getString("NEGATIVE_TEXT", GlobalDialogRes.buttonCancel.text)
        val preferPositive = arguments.getBoolean("PREFER_POSITIVE", false)

        //注意DialogFragment的cancelable设定
        setCancelable(cancelAble)

        // 按钮的点击事件在显示时设置
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText, null)
            .setNegativeButton(negativeText, null)
            .create()
        dialog.setOnShowListener { onShow(preferPositive, it) }
        return dialog
    }

    /**
     * getButton returns the buttons only once the dialog is shown, which is why the listeners are
     * attached here. A View click listener replaces AlertDialog's own handler, so the dialog
     * closes only through the dismiss calls in the click methods.
     */
    private fun onShow(preferPositive: Boolean, di: DialogInterface) {
        val dialog = di as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { onPositiveClicked(it) }
        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        if (preferPositive) {
            negativeButton.setTextColor(UITools.getThemeColor(requireContext(), android.R.attr.textColorSecondary))
        }
        negativeButton.setOnClickListener { onNegativeClicked(it) }
    }

    /**
     * 点击正向响应
     */
    private fun onPositiveClicked(view: View) {
        finishWithResult(1)
        // The result is recorded before dismiss; dismiss does not run the cancel handling, so the
        // result is kept.
        dialog?.dismiss()
    }

    /**
     * 点击消极响应
     */
    private fun onNegativeClicked(view: View) {
        // Records result 2 before dismissing, in the same order as the positive path.
        finishWithResult(2)
        dialog?.dismiss()
    }
}
