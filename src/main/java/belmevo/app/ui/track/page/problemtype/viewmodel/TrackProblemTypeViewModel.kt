package belmevo.app.ui.track.page.problemtype.viewmodel

import android.content.Intent
import android.os.Bundle

import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * Holds the names of the parent feedback categories; the field is marked as instance state, so the
 * list is kept when the page is recreated.
 */
class TrackProblemTypeViewModel : MVVMViewModel() {
    @field:InstanceUtils.InstanceStateField
    val parentTypeNames = YQObservableString()

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        // Whether the launch is accepted is left to the base class.
        return super.checkLaunchArgs(argument, intent)
    }

    fun openChildType(childType: String) {
        // 20001: navigation code for the child type page
        navigationEvent.postNavigationWithObject(20001, childType)
    }
}
