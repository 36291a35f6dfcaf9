/*
 * Shows an input dialog for reporting a carrier. The user enters a carrier site in the main field
 * and a tracking number in the helper field. Pressing the button logs both as an analytics event
 * and closes the dialog. onStop hides the soft keyboard that the dialog forces open.
 */
package belmevo.app.ui.track.page.carrierselect

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.h.resource.AppTrackCDialogCarrierReportStrings
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.track.binding.InputFieldBinding
import belmevo.app.uikit.activityandfragment.dialog.ResultDialogFragment
import belmevo.app.uikit.databinding.observable.YQObservableString

class CarrierReportDialog : ResultDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        builder.setTitle(AppTrackCDialogCarrierReportStrings.title.text)

        val vb = InputFieldBinding.inflate(layoutInflater)
        vb.input.requestFocus()
        vb.setHint(AppTrackCDialogCarrierReportStrings.fieldsCarriersite.text)
        // The click listener reads the entered values back from these two new observable strings.
        vb.setTextObserve(YQObservableString())
        vb.setHelper(AppTrackCDialogCarrierReportStrings.fieldsTrackNo.text)
        vb.setHelperObserve(YQObservableString())
        // The button submits the report, so it carries the submit label.
        vb.setText(GlobalWords.otherSubmit.text)
        vb.setClickListener(View.OnClickListener { v ->
            val value = vb.textObserve.get()
            val trackNo =vb.helperObserve.get()
            // Both values are sent exactly as read, with no check for empty input.
            Logger.sendEvent("运输商上报", value, trackNo)
            this.dismiss()
        })

        builder.setView(vb.root)
        val dialog = builder.create()
        // Forcing the keyboard to show goes with requestFocus above, so the field is ready for
        // typing; onStop hides the keyboard again.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }

    override fun onStop() {

        val focusedView =activity?.currentFocus
        if (focusedView != null) {
            val  inputmanager :InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            if (inputmanager.isActive) {
                inputmanager.hideSoftInputFromWindow(focusedView.windowToken,0)
            }
        }
        super.onStop()
    }
}
