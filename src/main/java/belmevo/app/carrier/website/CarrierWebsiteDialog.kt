/*
 * Shows a dialog asking whether to open a carrier's official site, finding the carrier by an
 * integer key read from the fragment's arguments. Confirming logs a UI event and sends the
 * carrier's URL to whatever app handles a view intent. If no carrier is found, or it has no name,
 * a toast is shown and no dialog appears. Callers build the arguments with createArguments before
 * showing the fragment.
 */
package belmevo.app.carrier.website

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import belmevo.app.commonbusinesslayer.carrier.CarrierResModel
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.uikit.utils.ToastUtils

/**
 * 类功能：显示运输商官网的弹窗
 */
class CarrierWebsiteDialog : DialogFragment() {
    companion object {
        /**
         * A null key is stored as -1, the same default onCreateDialog uses when the argument is
         * missing, so both cases reach findById as -1.
         */
        fun createArguments(carrierKey: Int?): Bundle {
            val args = Bundle()
            args.putInt("carrierKey", carrierKey ?: -1)
            return args
        }
    }

    private fun onPositiveClick(carrier: CarrierResModel, di: DialogInterface, which: Int) {
        UiTracker.trackEvent(
            action = "结果页-点选运输商",
            label = "运输商官网"
        )
        openUrl(carrier.url)
    }

    private fun openUrl(url: String?) {
        try {
            // The URL is passed in unchanged; any failure to build or start the intent is caught
            // below.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showMessage(V6AppKeys.dlgContentNotSupportBrowser.text)
        } catch (e: Exception) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing arguments bundle and a missing key both give -1.
        val key = arguments?.getInt("carrierKey", -1) ?: -1
        val carrier =
            TrackDependencies.getInstance().carrierResReader.findById(key)
        // Checking the name covers both a failed lookup and a carrier without a name, which is
        // what makes the later `!!` hold.
        if (carrier?.name == null) {
            ToastUtils.showMessage(GlobalWords.carrierInfoGetHostFailed.text)
            // With showsDialog false the fragment shows nothing, but onCreateDialog must still
            // return a Dialog, so the default one is returned.
            showsDialog = false
            return super.onCreateDialog(savedInstanceState)
        }
        // Back press and touches outside do not dismiss the dialog, so it closes only through one
        // of its two buttons.
        isCancelable = false
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(GlobalDialogRes.titleInfo.text)
            .setMessage(V6AppKeys.carrierDialogOpenOfficialSite.text.replace("{0}", carrier.name!!))
            .setPositiveButton(GlobalDialogRes.buttonOk.text) { di, which -> onPositiveClick(carrier, di, which) }
            .setNegativeButton(GlobalDialogRes.buttonCancel.text, null)
            .create()
        return dialog
    }
}
