/*
 * Turns navigation targets posted by the memo-edit view model into screen launches, as a subclass
 * of the shared project navigation helper. REQUEST_CODE_SELECT_PT opens PlatformTypeDialog hosted
 * in YQFragmentActivity, and REQUEST_CODE_CONFIRM_CANCEL shows a yes/no leave-page warning dialog.
 * Both launches use the target itself as the request code, which matches the codes
 * TrackEditMemoViewModel.onActivityResult switches on.
 */
package belmevo.app.ui.track.page.editmemo.binding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackEditMemoViewModel
import belmevo.app.ui.track.selectplatformtype.ui.PlatformTypeDialog
import belmevo.app.uikit.activityandfragment.YQFragmentActivity
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.utils.navigation.NavigationData

class TrackEditMemoNavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    TrackProjectNavigationUtils(activity, event) {

    /**
     * Returns true only for the two targets handled here; any other target, including the 1 the
     * view model posts, returns false so this class reports it unhandled.
     */
    override fun navigateInActivity(activity: AppCompatActivity, navObj: NavigationData): Boolean {
        when (navObj.target) {
            TrackEditMemoViewModel.REQUEST_CODE_SELECT_PT -> {
                // The platform type page is hosted inside the generic fragment activity
                activity.startActivityForResult(Intent(activity, YQFragmentActivity::class.java).apply {
                    putExtra("CLASS_NAME", PlatformTypeDialog::class.java.name)
                }, navObj.target)
            }
            TrackEditMemoViewModel.REQUEST_CODE_CONFIRM_CANCEL -> {
                val bundle = ConfirmDialogFragment.createArguments(
                    GlobalDialogRes.titleWarning.text,
                    V6AppKeys.tipsLeavePage.text,
                    GlobalDialogRes.buttonYes.text,
                    GlobalDialogRes.buttonNo.text
                )
                // wrapper is inherited from the base class; when ACTION_TYPE is 1 in this dialog's
                // result, the view model posts navigation 1.
                wrapper.startFragmentForResult(ConfirmDialogFragment::class.java, bundle, navObj.target)
            }
            else -> return false
        }
        return true
    }
}
