/*
 * Binds the track-input page's three blocks to TrackInputViewModel: the tracking-number field
 * (vb.actionLayout), the memo field (vb.clickLayout) and the category picker (vb.inputLayout).
 * onBind sets the fixed texts and click handlers once. binder.bindPair, bindEvent and bindSingle
 * re-run a helper whenever trackNoText/autoAdd, errorEvent or tagType change. Clicks don't change
 * the views directly: scan and manual-add post navigation targets on viewModel.navigationEvent,
 * and clear resets tagType, which then refreshes the picker through bindSearchIcon.
 */
package belmevo.app.ui.track.page.trackinput.binding

import android.view.View
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.AppTrackTrackInputRes
import belmevo.app.h.resource.GlobalPunctuationKeys
import belmevo.app.h.resource.ProductCategoryWords
import belmevo.app.ui.track.binding.TrackInputBinding3
import belmevo.app.ui.track.common.utils.TrackUIUtils
import belmevo.app.ui.track.page.trackinput.keyboard.KeyListeners
import belmevo.app.ui.track.page.trackinput.TrackInputViewModel
import belmevo.app.uikit.binding.OutlinedInputBinding
import belmevo.app.uikit.binding.OutlinedInputBinding2
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.UITools

internal class TrackInputBinding2 : ViewBinder<TrackInputViewModel, TrackInputBinding3>() {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: TrackInputViewModel,
        vb: TrackInputBinding3
    ) {
        val action = vb.actionLayout
        // The letter listener is only the starting state; updateKeyListener swaps it whenever
        // errorEvent reports a character type.
        action.inputLayout.editTextView.keyListener = KeyListeners.upperTextAltListener
        action.setHelperText(AppTrackTrackInputRes.contentInputTitle.getText())
        action.setObservableError(viewModel.trackNoText)
        // The placeholder text carries a trailing period that is stripped for the hint
        val hintText = AppTrackTrackInputRes.contentInputPlaceholder.getText().replace(GlobalPunctuationKeys.period.getText().trim { it <= ' ' }, "")
        action.setHint(hintText)
        action.setEndClick { onScanClick(viewModel, it) }
        // Runs when either observable changes. If onEditFocusChanged writes a single-line value
        // back to trackNoText, splitting that value again gives the same string.
        binder.bindPair(viewModel.trackNoText, viewModel.autoAdd) { trackNoText, autoAdd ->
            onEditFocusChanged(
                viewModel,
                action,
                trackNoText,
                autoAdd
            )
        }
        binder.bindEvent(viewModel.errorEvent) { updateKeyListener(action, it) }

        val click = vb.clickLayout
        click.setHelperText(AppTrackTrackInputRes.contentMemoTitle.getText())
        click.setHint(AppTrackTrackInputRes.contentMemoPlaceholder.getText())
        click.setObservableError(viewModel.aliasText)
        click.setBoxStyle(200)
        val input = vb.inputLayout
        input.setTitle(AppTrackTrackInputRes.contentCategoryTitle.getText())
        input.setInputHint(AppTrackTrackInputRes.contentCategoryPlaceholder.getText())
        input.setOnClearClick { onClearClick(viewModel, it) }
        input.setOnOutlinedBoxClick { onManualAddClick(viewModel, it) }
        // Every tagType change, including a reset to null by onClearClick, redraws the picker's
        // text and leading icon.
        binder.bindSingle(viewModel.tagType) { bindSearchIcon(input, it) }
    }

    /**
     * Looks up the category name and icon by the decimal string of tagType, so a value of 5 uses
     * key "5". A null tagType gives a null text and a null icon.
     */
    private fun bindSearchIcon(binding: OutlinedInputBinding, it: Int?): Array<ObservableBinding> {
        val text = it?.let { ProductCategoryWords.name.getTextFor(it.toString()) }
        val icon = it?.let { TrackUIUtils.loadCategoryIcon(it.toString()) }
        binding.setEditableText(text)
        binding.setLeadingImg(icon)
        // Reads back the icon that was just set: with no icon the leading slot shrinks to 0,
        // otherwise it is 24dp converted to pixels.
        binding.setLeadingSize(if (binding.leadingImg == null) 0 else UITools.dpToPx(24))
        return arrayOf()
    }

    private fun onClearClick(viewModel: TrackInputViewModel, it: View) {
        // Only the observable is cleared; the bindSingle on tagType then empties the visible text
        // and icon.
        viewModel.tagType.set(null)
    }

    private fun onManualAddClick(viewModel: TrackInputViewModel, it: View) {
        viewModel.navigationEvent.postNavigation(10004)

    }

    /**
     * The analytics event is logged before the navigation request is posted, so a tap is recorded
     * even if no handler consumes the navigation.
     */
    private fun onScanClick(viewModel: TrackInputViewModel, it: View) {
        UiTracker.trackEvent(
            action = "扫码添加",
            label = "添加页"
        )
        viewModel.navigationEvent.postNavigation(20001)
    }

    private fun onEditFocusChanged(
        viewModel: TrackInputViewModel,
        action: OutlinedInputBinding2,
        trackNoNow: String?,
        autoAdd: Boolean?
    ): Array<ObservableBinding> {
        // Only an explicit false acts; null or true leave the field alone. With autoAdd false,
        // "A1\nB2" becomes "A1" and null becomes "", then the edit text takes focus.
        if (autoAdd == false) {
            viewModel.trackNoText.set(trackNoNow?.split("\n")?.firstOrNull() ?: "")
            action.inputLayout.editTextView.requestFocus()
        }

        return arrayOf()
    }

    private fun updateKeyListener(action: OutlinedInputBinding2, it: Int?): Array<ObservableBinding> {
        // Any other value, including null, keeps whichever key listener is already installed.
        when (it) {
            TrackInputViewModel.CharacterType.LETTER.value -> {
                action.inputLayout.editTextView.keyListener =
                    KeyListeners.upperTextAltListener
            }
            TrackInputViewModel.CharacterType.NUMBER.value -> {
                action.inputLayout.editTextView.keyListener =
                    KeyListeners.upperDigitListener
            }
            else -> {
            }
        }

        return arrayOf()
    }
}
