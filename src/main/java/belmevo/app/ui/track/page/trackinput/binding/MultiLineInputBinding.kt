/*
 * Binds the multi-line (batch) track number field to TrackInputViewModel. The key listener, focus
 * handling, title and hint are set once per bind. After that, trackNoText and autoAdd together
 * drive a "count/10" line and focus requests, and errorEvent swaps the key listener when it
 * carries a character type value. TrackInputBinding binds this to the header of its content view
 * and disposes the returned binding in its cleanup.
 */
package belmevo.app.ui.track.page.trackinput.binding

import android.view.View
import belmevo.app.h.resource.AppTrackTrackInputRes
import belmevo.app.ui.track.binding.TextInputBindingBase
import belmevo.app.ui.track.page.trackinput.TrackInputViewModel
import belmevo.app.ui.track.page.trackinput.keyboard.KeyListeners
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * 多行（批量）输入的绑定
 */
class MultiLineInputBinding : ViewBinder<TrackInputViewModel, TextInputBindingBase>() {

    override fun onBind(binder: ObservableBinding, viewModel: TrackInputViewModel, vb: TextInputBindingBase) {
        // 设置键盘
        vb.editText.keyListener = KeyListeners.upperTextKeyListener
        // The edit text's focus is mirrored into its parent's selected state, so the whole input
        // frame follows focus.
        vb.editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            delegateParentSelection(v, hasFocus)
        }
        vb.setTextSource(viewModel.trackNoText)

        val rawContent = AppTrackTrackInputRes.contentMultipleInputPlaceholder.text
        // The {0} placeholder gets the same limit of 10 that the counter below shows as its
        // denominator.
        val content= rawContent.replace("{0}", "10")
        vb.setTitleText(content)
        vb.setHintText(AppTrackTrackInputRes.contentInputTitle.text)
        binder.bindPair(viewModel.trackNoText, viewModel.autoAdd) { trackNos, autoAdd ->
            // 如果进入了批量添加模式，显示已输入的单号数量
            if (autoAdd == true) {
                // Blank lines are dropped before counting, so "AB1\n\nCD2\n" splits into four
                // parts and counts as 2, shown as "2/10". Null text counts as 0. When autoAdd is
                // false or null, nothing here changes.
                val count = trackNos?.split("\n")?.filter { it.isNotEmpty() }?.size ?: 0
                vb.setErrorText("$count/10")
                // 请求获取焦点
                vb.editText.requestFocus()
            }
            emptyArray()
        }
        binder.bindEvent(viewModel.errorEvent){
            // 如果输入类型出现了改变,重新应用keyListener
            val upperTextKeyListener =
                TrackInputViewModel.CharacterType.LETTER.value
            val upperTextNumericListener =
                TrackInputViewModel.CharacterType.NUMBER.value
            // Only the LETTER and NUMBER values switch the listener; any other event value leaves
            // the current one in place.
            when (it) {
                upperTextKeyListener -> vb.editText.keyListener = KeyListeners.upperTextKeyListener
                upperTextNumericListener -> vb.editText.keyListener = KeyListeners.upperTextNumericListener
            }
            emptyArray()
        }
    }

    /**
     * 获取父控件，并设定selection状态为指定selection
     */
    private fun delegateParentSelection(v: View, hasFocus: Boolean) {
        // The cast throws if the edit text is not attached to a View parent.
        val parent = v.parent as View
        parent.isSelected = hasFocus
    }
}
