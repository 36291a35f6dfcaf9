/*
 * Handles the advanced filter page's own navigation targets, opening the two pickers for a result
 * and passing any other target to TrackProjectNavigationUtils.
 */
package belmevo.app.ui.track.page.trackfilter.binding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.page.trackfilter.TrackFilterDialog
import belmevo.app.ui.track.selectcategory.dialog.TrackSelectCategoryDialog
import belmevo.app.uikit.activityandfragment.YQFragmentActivity
import belmevo.app.uikit.utils.navigation.NavigationData

class TrackAdvancedFilterNavigationUtils(
    activity: AppCompatActivity,
    event: SingleUIEvent<NavigationData>
) :
    TrackProjectNavigationUtils(activity, event) {
    /**
     * Returns true when the target is handled here. Target 20002 starts TrackFilterDialog as a
     * fragment for a result; target 20001 launches YQFragmentActivity with
     * TrackSelectCategoryDialog named in CLASS_NAME.
     */
    override fun navigateInActivity(activity: AppCompatActivity, navObj: NavigationData): Boolean {
        return when (navObj.target) {
            20002 -> {
                wrapper.startFragmentForResult(
                    TrackFilterDialog::class.java,
                    null,
                    20002
                )
                true
            }
            20001 -> {
                val selectCategoryIntent = Intent(wrapper.activity, YQFragmentActivity::class.java)
                selectCategoryIntent.putExtra(
                    "CLASS_NAME",
                    TrackSelectCategoryDialog::class.java.name
                )
                // Starts from wrapper.fragment when there is one, otherwise from wrapper.activity;
                // both use request code 20001, so the result arrives with that code in whichever
                // of them started it.
                wrapper.fragment?.startActivityForResult(
                    selectCategoryIntent,
                    20001
                ) ?: run {
                    wrapper.activity.startActivityForResult(
                        selectCategoryIntent,
                        20001
                    )
                }
                true
            }
            else -> {
                super.navigateInActivity(activity, navObj)
            }
        }
    }

}
