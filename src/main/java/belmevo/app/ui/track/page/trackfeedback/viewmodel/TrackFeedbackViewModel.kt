/*
 * Holds the feedback page's state: the track number taken from the launch arguments, and the
 * observable problem and remark that the binding reads and writes.
 */
package belmevo.app.ui.track.page.trackfeedback.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils.InstanceStateField
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackFeedbackViewModel : MVVMViewModel() {

    @InstanceStateField
    var trackNo: String? = null
        private set

    val problem = YQObservableString()
    val remark = YQObservableString()

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        trackNo = argument.getString("trackNo")
        return super.checkLaunchArgs(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only a successful result for request 20001 is applied; a missing PROBLEM extra sets
        // problem to null, and every result is still passed to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 20001) {
            val problemSelected = intent?.getStringExtra("PROBLEM")
            problem.set(problemSelected)
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }
}
