/*
 * Extends the shared track navigation handling with one target for the feedback page. Target 20001
 * opens the problem type dialog inside a generic fragment host activity, using the target as
 * request code so the result comes back under the same number; every other target goes to the base
 * class.
 */
package belmevo.app.ui.track.page.trackfeedback

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.problemtype.ProblemTypeDialog
import belmevo.app.uikit.activityandfragment.YQFragmentActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class TrackFeedbackNavigationUtils(
    activity: AppCompatActivity,
    navigationEvent: NavigationEvent,
) : TrackProjectNavigationUtils(activity, navigationEvent) {

    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        val target = navObj.target

        // The target doubles as the request code for the result.
        if (target == 20001) {
            val intent = Intent(wrapper.activity, YQFragmentActivity::class.java)
                .putExtra("CLASS_NAME", ProblemTypeDialog::class.java.name)
            // Starts from the fragment when there is one so the fragment receives the result,
            // otherwise from the activity.
            wrapper.fragment?.startActivityForResult(intent, target) ?: wrapper.activity.startActivityForResult(
                intent,
                target
            )
            return true
        }
        // Unhandled targets keep the shared behaviour.
        return super.handleFragmentNav(wrapper, navObj)
    }
}
