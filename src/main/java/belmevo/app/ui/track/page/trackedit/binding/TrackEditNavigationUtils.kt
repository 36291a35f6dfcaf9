/*
 * Adds a confirmation step for batch operations to the track project navigation handling. A
 * navigation with the confirmation target and a Bundle payload opens a non-cancelable
 * ConfirmDialogFragment for a result. The dialog shows the payload's message and carries the
 * operation code under "CONTEXT". Any other target returns false.
 */
package belmevo.app.ui.track.page.trackedit.binding

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class TrackEditNavigationUtils(
        activity: AppCompatActivity,
        event: SingleUIEvent<NavigationData>) : TrackProjectNavigationUtils(activity, event) {
    /**
     * These values are the "OPERATION" codes that TrackEditBinding puts in the request bundle.
     */
    enum class Operation(val value: Int) {
        ACTIVE(1), ARCHIVE(2), DELETE(3)
    }

    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        // 20001: confirmation dialog for batch operations
        if (navObj.target == 20001) {
            // Even when the target matches, a payload that isn't a Bundle returns false and opens
            // no dialog.
            val args = navObj.`object` as? Bundle ?: return false
            val content = args.getString("MESSAGE")
            val dialogArgs = ConfirmDialogFragment.createArguments(
                    GlobalDialogRes.titleInfo.text, content, cancelable = false
            )
            val target = navObj.target
            // getInt returns 0 if "OPERATION" is absent, which matches no Operation value.
            dialogArgs.putBundle("CONTEXT", bundleOf("OPERATION" to args.getInt("OPERATION")))
            // The navigation target itself serves as the request code for the dialog result.
            wrapper.startFragmentForResult(ConfirmDialogFragment::class.java, dialogArgs, target)
            return true
        }
        return false
    }
}
