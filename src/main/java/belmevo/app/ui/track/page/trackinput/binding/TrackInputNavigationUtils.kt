/*
 * Extends TrackProjectNavigationUtils with this page's navigation targets. handleFragmentNav
 * switches on NavigationData.target and starts an activity or a ConfirmDialogFragment for each of
 * the four codes it knows, returning true to mark the request handled. Every other code goes to
 * the superclass. Activity starts use the wrapper's fragment when there is one, so that fragment
 * receives any result; otherwise they use the activity.
 */
package belmevo.app.ui.track.page.trackinput.binding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalTrackKeys
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.page.trackresult.TrackResultActivity
import belmevo.app.ui.track.trackinputscan.TrackInputScanActivity
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class TrackInputNavigationUtils constructor(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    TrackProjectNavigationUtils(activity, event) {

    override fun handleFragmentNav(
            wrapper: NavigationWrapper,
            navObj: NavigationData
    ): Boolean {
        when (navObj.target) {
            20001 -> {
                val intent = Intent(wrapper.activity, TrackInputScanActivity::class.java)
                val fragment = wrapper.fragment
                if (fragment != null) {
                    // The target doubles as the request code, so the scan result comes back under
                    // 20001.
                    fragment.startActivityForResult(intent, navObj.target)
                } else {
                    wrapper.activity.startActivityForResult(intent, navObj.target)
                }
                return true
            }
            20002 -> {
                val args = ConfirmDialogFragment.createArguments(
                        GlobalDialogRes.titleWarning.text,
                        V6AppKeys.tipsSwitchSingleAdd.text,
                        null,
                        null,
                        false
                )
                // The dialog result is returned under request code 20002, the same code
                // TrackInputBinding posts before leaving batch mode with several lines typed.
                wrapper.startFragmentForResult(ConfirmDialogFragment::class.java, args, navObj.target)
                return true
            }
            20003 -> {
                val arg = ConfirmDialogFragment.createArguments(
                        GlobalDialogRes.titleInfo.text,
                        GlobalTrackKeys.inputMsgExceed.text
                            .replace("{0}", "10"),
                        null,
                        null,
                        false
                )
                // The track numbers travel in a nested bundle under "CONTEXT" so they come back
                // with the dialog result. The `as?` cast stores null if the object is not an
                // ArrayList.
                arg.putBundle("CONTEXT", Bundle().apply {
                    putStringArrayList("trackNos", navObj.`object` as? ArrayList<String>)
                })
                wrapper.startFragmentForResult(ConfirmDialogFragment::class.java, arg, navObj.target)
                return true
            }
            20004 -> {
                val intent = Intent(wrapper.activity, TrackResultActivity::class.java).apply {
                    putStringArrayListExtra(
                        NavigationKeys.trackNosKey,
                        navObj.`object` as? ArrayList<String>
                    )
                }
                val fragment = wrapper.fragment
                if (fragment != null) {
                    // The result screen receives the track number list under
                    // NavigationKeys.trackNosKey; a non-list object becomes a null extra.
                    fragment.startActivity(intent)
                } else {
                    wrapper.activity.startActivity(intent)
                }
                // The input activity finishes right after the start, so Back from the result
                // screen does not return to it.
                wrapper.activity.finish()
                return true
            }
            else -> {
                return super.handleFragmentNav(wrapper, navObj)
            }
        }
    }

    /**
     * This annotation is used here only as a holder for the intent extra key used by the result
     * branch.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class NavigationKeys {
        companion object {
            val trackNosKey = "KEY_TRACK_NOS_INPUT"
        }
    }
}
