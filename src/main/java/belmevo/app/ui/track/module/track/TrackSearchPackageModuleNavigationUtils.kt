/*
 * Routes navigation events from the package search module to the tracking input and result pages.
 * Each page is started from the hosting fragment when there is one, and the tracking number goes
 * along as an intent extra. Every other target falls through to the base class.
 */
package belmevo.app.ui.track.module.track

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.page.trackinput.TrackInputActivity
import belmevo.app.ui.track.page.trackresult.TrackResultActivity
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * Handles targets 20001 and 20002 (page targets, which reach handleFragmentNav); the shared
 * targets such as 10001 go to the base class.
 */
class TrackSearchPackageModuleNavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : TrackProjectNavigationUtils(activity, event)
{
    /**
     * Returns true once it has started an activity for one of its own targets; for other targets
     * it returns whatever the base class decides.
     */
    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when(navObj.target)
        {
            // open the input page for a new package
            20002->
            {
                val intent=Intent(wrapper.activity, TrackInputActivity::class.java)

                // The 20002 payload must be a map holding a String under "trackNo". A payload of
                // another type, or a missing or non-string value, throws at the cast.
                val parms=navObj.`object` as Map<*, *>

                // where the input page was opened from
                val fromVal: Int? = when(wrapper.activity) {
                    is YQSearchActivity -> 1
                    is YQSearchResultActivity -> 2
                    else -> null
                }

                intent.putExtra("trackNo", parms["trackNo"] as String)
                // For any other host the "from" extra is left out entirely, so the input page
                // receives no value rather than a default code.
                if(fromVal!=null)
                    intent.putExtra("from", fromVal)

                wrapper.fragment?.startActivity(intent)?: wrapper.activity.startActivity(intent)
                return true
            }
            // open the tracking result page
            20001 ->
            {
                val intent = Intent(wrapper.activity, TrackResultActivity::class.java)
                // For 20001 the payload itself is the tracking number string, not a map.
                intent.putExtra("trackNo", navObj.`object` as String)
                wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                return true
            }
            else ->
            {
                return super.handleFragmentNav(wrapper, navObj)
            }
        }
    }
}
