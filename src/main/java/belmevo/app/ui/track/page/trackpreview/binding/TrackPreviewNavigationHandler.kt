/*
 * Handles the navigation targets posted by the carrier preview dialog. Targets 20001 and 20003 put
 * the chosen carrier and tracking number into the activity's intent and forward it as an OK result
 * before removing the dialog fragment. Target 20002 only removes the fragment. Every other target
 * is passed to the superclass.
 */
package belmevo.app.ui.track.page.trackpreview.binding

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.trackpreview.TrackCarrierPreviewDialog
import belmevo.app.uikit.utils.fragment.FragmentUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * 运输商查询页面导航处理器。
 */
class TrackPreviewNavigationHandler(
    fragment: TrackCarrierPreviewDialog,
    navigationEvent: NavigationEvent
) : TrackProjectNavigationUtils(
    fragment.requireActivity() as AppCompatActivity,
    fragment,
    navigationEvent
) {
    override fun handleFragmentNav(host: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.target) {
            20001 -> {
                // A missing or non-Bundle payload returns false right away, without removing the
                // fragment or trying the superclass.
                val args = navObj.`object` as? Bundle ?: return false
                val fragment = host.fragment
                // The activity's own intent is changed in place and forwarded. A missing carrier
                // id key writes 0 and a missing trackNo writes null.
                val intent = host.activity.intent?.apply {
                    putExtra("KEY_CARRIER_ID", args.getInt("KEY_CARRIER_ID"))
                    putExtra("trackNo", args.getString("trackNo"))
                }
                // 将运输商与单号归还给上一页，并关闭本次弹窗。
                FragmentUtils.forwardActivityResult(fragment, Activity.RESULT_OK, intent)
                // The result is forwarded before the fragment is removed, while the fragment
                // reference is still attached.
                host.removeFragment(fragment?.tag)
                return true
            }
            20002 -> {
                val fragment = host.fragment
                // Closes the dialog without forwarding any result to the previous page.
                host.removeFragment(fragment?.tag)
                return true
            }
            20003 -> {
                val args = navObj.`object` as? Bundle ?: return false
                val fragment = host.fragment
                val intent = host.activity.intent?.apply {
                    // Only the tracking number goes back here; no carrier id is written, unlike
                    // target 20001.
                    putExtra("trackNo", args.getString("trackNo"))
                }
                // 将单号归还给上一页，并关闭自己。
                FragmentUtils.forwardActivityResult(fragment, Activity.RESULT_OK, intent)
                host.removeFragment(fragment?.tag)
                return true
            }
        }
        return super.handleFragmentNav(host, navObj)
    }
}
