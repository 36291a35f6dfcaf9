/*
 * Extends the shared navigation handling with one extra target. When an event carries target
 * 20001, it opens the Petal search page and passes the event's object along as the query string;
 * every other target falls through to the base class.
 */
package belmevo.app.ui.cooperate.module.petal.binding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.cooperate.page.petal.PetalSearchActivity
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class CooperateSearchPetalNavigationUtils(
    activity: AppCompatActivity,
    event: SingleUIEvent<NavigationData>
) : BaseNavigationUtils(activity, event) {
    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        if (navObj.target == 20001) {
            // 打开 Petal 推荐搜索页
            val intent = Intent(wrapper.activity, PetalSearchActivity::class.java)
            intent.putExtra("query", navObj.`object` as? String)
            // Starts the page from the fragment when one is attached, otherwise from the activity.
            wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
            return true
        }
        return super.handleFragmentNav(wrapper, navObj)
    }
}
