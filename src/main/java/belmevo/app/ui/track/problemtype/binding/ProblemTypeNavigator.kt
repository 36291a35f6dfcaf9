/*
 * Handles navigation for the problem-type picker. Target 20001 carries the chosen problem as a
 * String: it is written into the activity's own intent under "PROBLEM", returned with RESULT_OK,
 * and the activity is finished. Every other target goes to TrackProjectNavigationUtils.
 */
package belmevo.app.ui.track.problemtype.binding

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class ProblemTypeNavigator(
    activity: AppCompatActivity,
    event: SingleUIEvent<NavigationData>
) : TrackProjectNavigationUtils(activity, event) {

    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.target) {
            20001 -> {
                // 选择了问题之后, 关闭选择对话框
                val intent = wrapper.activity.intent
                intent.putExtra(
                    "PROBLEM",
                    navObj.`object` as String
                )
                wrapper.activity.setResult(Activity.RESULT_OK, intent)
                wrapper.activity.finish()
                return true
            }
        }
        return super.handleFragmentNav(wrapper, navObj)
    }
}
