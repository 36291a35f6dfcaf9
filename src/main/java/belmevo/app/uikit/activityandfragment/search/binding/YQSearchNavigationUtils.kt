/*
 * Turns the search page's navigation events into activity launches. Target 20001 opens the result
 * page with the query as the "text" extra. Target 20002 starts a fresh search page with the text
 * and closes the current one. Each launch goes through the wrapper's fragment when it has one,
 * otherwise through the activity. Any other target returns false.
 */
package belmevo.app.uikit.activityandfragment.search.binding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.AttrIds
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class YQSearchNavigationUtils(
    activity: AppCompatActivity,
    event: SingleUIEvent<NavigationData>
) : BaseNavigationUtils(activity, event) {

    companion object {
    }

    override fun handleFragmentNav(
        wrapper: NavigationWrapper,
        navObj: NavigationData
    ): Boolean {
        when (navObj.target) {
            // 打开搜索结果页
            20001 -> {
                Intent(
                    wrapper.activity, YQSearchResultActivity::class.java
                ).apply {
                    putExtra(
                        "text",
                        navObj.getObject<String>()
                    )
                }.let {
                    if (wrapper.fragment == null) {
                        wrapper.activity.startActivity(it)
                    } else {
                        wrapper.fragment.startActivity(it)
                    }
                }
                // The transition override is applied to the activity even when the launch went
                // through a fragment.
                wrapper.activity.overridePendingTransition(
                    AttrIds.firstAttr,
                    AttrIds.secondAttr
                )
                return true
            }
            // 重新打开搜索页
            20002 -> {
                Intent(
                    wrapper.activity, YQSearchActivity::class.java
                ).apply {
                    putExtra("text", navObj.getObject<String>())
                }.let {
                    if (wrapper.fragment == null) {
                        wrapper.activity.startActivity(it)
                    } else {
                        wrapper.fragment.startActivity(it)
                    }
                }
                // Finishing after the start replaces the old search page rather than stacking it;
                // its finish override also plays the transition animation.
                wrapper.activity.finish()
                return true
            }
        }
        return false
    }
}
