/*
 * Handles the carrier page's own navigation targets and reports whether each one was consumed.
 * Target 20001 returns the chosen carrier id as the activity result and records non-zero ids as
 * latest carriers. Target 20003 opens CarrierReportDialog. Any other target returns false.
 */
package belmevo.app.ui.track.page.carrierselect.binder

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.carrierselect.CarrierReportDialog
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

internal class CarrierSelectNavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    TrackProjectNavigationUtils(activity, event) {
    /**
     * 返回true则表示消费事件
     */
    override fun handleFragmentNav(
        wrapper: NavigationWrapper,
        navObj: NavigationData
    ): Boolean {
        return when (navObj.target) {
            20001 -> {
                // A payload that is not an Int leaves the event unconsumed.
                val carrier = navObj.`object` as? Int ?: return false
                // A zero id is not recorded as a latest carrier but is still returned as the
                // result.
                if (carrier != 0) {
                    TrackDependencies.getInstance().navigator.addLatestCarrier(carrier)
                }
                val activity = wrapper.activity
                // The activity's launch intent is reused as the result intent, carrying the id
                // under KEY_CARRIER_ID.
                val resultIntent = activity.intent
                resultIntent.putExtra("KEY_CARRIER_ID", carrier)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                // The result is set before finish so that it is delivered with the closing
                // activity.
                activity.finish()
                true
            }
            20003 -> {
                wrapper.startFragment(CarrierReportDialog::class.java, null)
                true
            }
            else -> {
                false
            }
        }
    }

}
