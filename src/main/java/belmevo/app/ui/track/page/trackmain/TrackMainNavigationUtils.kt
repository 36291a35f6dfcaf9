/*
 * Adds the main page's navigation targets to TrackProjectNavigationUtils. handleFragmentNav
 * switches on navObj.target and, for a known target, opens a choice dialog, starts an activity or
 * fires a view intent, then returns true; it returns false for any other target. Activities are
 * started from the fragment when one is present, otherwise from the activity. Several branches
 * read navObj.`object`, and each expects its own type.
 */
package belmevo.app.ui.track.page.trackmain

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.resource.ResourceItem
import belmevo.app.h.resource.FilterTypeWords
import belmevo.app.h.resource.TrackFilterDialogWords
import belmevo.app.ui.track.trackinputscan.TrackInputScanActivity
import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.page.trackedit.TrackEditActivity
import belmevo.app.ui.track.page.trackfilter.TrackAdvancedFilterActivity
import belmevo.app.uikit.activityandfragment.dialog.SingleChoicesDialogFragment
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class TrackMainNavigationUtils(
    activity: AppCompatActivity,
    fragment: Fragment?,
    event: SingleUIEvent<NavigationData>
) : TrackProjectNavigationUtils(activity, fragment, event) {
    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.target) {
            20008 -> {
                // Builds the choices from every FilterTypeWords key that parses as an integer;
                // non-numeric keys are skipped. For example, key "3" with text "Last {0} days" and
                // param "7" becomes ChoiceItem(3, "Last 7 days"). A key with no text gets a null
                // label.
                val reader = ResourceItem.getManager().getItems(FilterTypeWords::class.java)
                val keys = reader.keys
                val items = keys.filter { it.toIntOrNull() != null }.map { key ->
                    // The "{0}" placeholder is filled only for entries that define a parameter
                    key to FilterTypeWords.text.getTextFor(key)?.let { text ->
                        if (reader.hasField(key, FilterTypeWords.param.key)) {
                            text.replace("{0}", FilterTypeWords.param.getTextFor(key) ?: "")
                        } else {
                            text
                        }
                    }
                }.map{
                    SingleChoicesDialogFragment.ChoiceItem(
                        it.first.toInt(),
                        it.second
                    )
                }
                // navObj.`object` is cast to Int for the third argument, so a non-Int value
                // throws; the request code reuses the target value 20008.
                wrapper.startFragmentForResult(
                    SingleChoicesDialogFragment::class.java,
                    SingleChoicesDialogFragment.createArguments(
                        TrackFilterDialogWords.title.getText(),
                        items,
                        navObj.`object` as Int,
                        null,
                        TrackFilterDialogWords.actionsActionCancel.getText(),
                        false
                    ),
                    20008
                )
                // The usage log is written after the dialog is launched.
                UsageLogger.logActionWithLabel("首页-筛选", "功能入口")
            }
            20009 -> {
                val intent = Intent(wrapper.activity, TrackAdvancedFilterActivity::class.java)
                val fragment = wrapper.fragment
                // Starting from the fragment sends the result with request code 20009 to the
                // fragment's onActivityResult instead of the activity's.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 20009)
                } else {
                    wrapper.activity.startActivityForResult(intent, 20009)
                }
            }
            20004 -> {
                val intent = Intent(wrapper.activity, TrackEditActivity::class.java)
                // navObj.`object` must be a Boolean for this target; a missing or different value
                // throws.
                intent.putExtra("EXTRA_KEY_IS_ACTIVE", navObj.`object` as Boolean)
                val fragment = wrapper.fragment
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    wrapper.activity.startActivity(intent)
                }
            }
            20007 -> {
                val intent = Intent(wrapper.activity, YQSearchActivity::class.java)
                val fragment = wrapper.fragment
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    wrapper.activity.startActivity(intent)
                }
            }
            20006 -> {
                val intent = Intent(wrapper.activity, CopyTrackNoActivity::class.java)
                // The safe cast turns a non-String object into a null extra rather than throwing,
                // unlike the Boolean cast for 20004.
                intent.putExtra("trackNo", navObj.`object` as? String)
                val fragment = wrapper.fragment
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    wrapper.activity.startActivity(intent)
                }
            }
            // These two targets go through wrapper.startIntent rather than the
            // fragment-or-activity choice used above.
            20001 -> wrapper.startIntent(Intent(wrapper.activity, TrackInputScanActivity::class.java))
            // Fires an ACTION_VIEW intent for a fixed URI, so the system picks whichever app
            // handles that scheme.
            20005 ->  wrapper.startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://donate.example/")))
            else -> return false
        }
        // Every target handled above reports true, including 20008, whose result arrives later
        // through the dialog.
        return true
    }
}
