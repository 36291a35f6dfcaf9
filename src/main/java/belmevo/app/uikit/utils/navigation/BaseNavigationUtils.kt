/*
 * Observes a one-shot NavigationData event on the activity and routes each item by its numeric
 * target. Targets below 10000 are handled by the built-in cases in handleNavigation, 10000–19999
 * go to handleCustomNav and 20000–29999 go to handleFragmentNav. Anything else is unhandled.
 * Subclasses add routes by overriding navigateCustom or navigateInActivity, whose defaults return
 * false. Property initializers and init run in declaration order, so wrapper already exists when
 * observe(event) registers. A null item, or any route that returns false, is only logged in
 * onEvent.
 */
package belmevo.app.uikit.utils.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.Tools.tuple.Triple
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity
import belmevo.app.uikit.utils.ActivityEventObserver
import belmevo.app.uikit.utils.ToastUtils

/**
 * 页面导航的帮助类
 */
abstract class BaseNavigationUtils(
    activity: AppCompatActivity,
    fragment: Fragment?,
    event: SingleUIEvent<NavigationData>,
) : ActivityEventObserver<NavigationData>(activity) {
    /**
     * Used when there is no hosting fragment, so the wrapper's fragment is null and startIntent
     * falls back to the activity.
     */
    constructor(
        activity: AppCompatActivity,
        event: SingleUIEvent<NavigationData>,
    ) : this(activity, null, event)

    /**
     * Built once and shared by every route; the same instance is passed into the overridable
     * hooks.
     */
    val wrapper = NavigationWrapper(activity, fragment)

    init {
        // Starts delivery of navigation items to onEvent for the lifetime of the observed
        // activity.
        observe(event)
    }

    /**
     * Returns true when the target is one of the six built-in cases and its payload was usable.
     * Returns false for any other target, for a web payload of an unknown shape, or when no launch
     * intent exists.
     */
    private fun handleNavigation(
        wrapper: NavigationWrapper,
        navData: NavigationData,
    ): Boolean {
        val activity = wrapper.activity
        when (navData.target) {
            // 关闭当前页面,若是任务栈根页面则回到首页
            1 -> {
                // isTaskRoot is read after finish(), so a root page that closes still gets the
                // home page opened in its place.
                wrapper.activity.finish()
                if (activity.isTaskRoot) {
                    val uri = Uri.parse("belmevo://m.parcels.example/")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The home intent goes through TaskStackBuilder, not startActivity.
                    TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(intent)
                        .startActivities()
                }
                return true
            }
            // 用外部应用打开链接
            2 -> {
                try {
                    // The payload must be a String; any other type throws, and that is caught by
                    // the generic handler below and logged.
                    val uri = Uri.parse(navData.`object` as String)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    ToastUtils.showMessage(V6AppKeys.dlgContentNotSupportBrowser.getText())
                } catch (exception: Exception) {
                    Logger.debug(TAG, "启动intent发生未知错误,exception:${exception.message}")
                }
                // Returns true even when the launch failed, because the failure has already been
                // reported by a toast or a log entry.
                return true
            }
            // 打开网页
            3 -> {
                val obj = navData.`object`
                val url: String
                val title: String
                var theme = -1
                // Three payload shapes are accepted. A String gives just the url with an empty
                // title. Pair2 gives (url, title). Triple gives (url, title, theme). For example,
                // Pair2(url, "Help") opens with title "Help" and theme -1.
                when (obj) {
                    is String -> {
                        url = obj
                        title = ""
                    }
                    is Pair2<*, *> -> {
                        val pair = obj
                        url = obj.first as String
                        title = pair.second as String
                    }
                    is Triple<*, *, *> -> {
                        val triple = obj
                        url = triple.first as String
                        title = triple.second as String
                        theme = triple.third as Int
                    }
                    else -> return false
                }
                val intent = WebViewActivity.createIntentWithTheme(activity, title, url, theme)
                activity.startActivity(intent)
                return true
            }
            // 返回授权地址并关闭页面
            4 -> {
                // The activity's own launch intent is reused as the result data, with the URL
                // added under "AUTHORIZE_URL" for the caller to read.
                val intent = activity.intent
                val url = navData.`object` as String
                intent.putExtra("AUTHORIZE_URL", url)
                // setResult has to come before finish() so that the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                return true
            }
            // 以RESULT_OK关闭页面
            5 -> {
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
                return true
            }
            // 重新启动应用
            6 -> {
                // The launch intent is null when the package has no launcher activity; that case
                // returns false.
                val launchIntent: Intent =
                    activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                        ?: return false
                // CLEAR_TOP removes any activities above an existing instance of the launch
                // activity in the task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Goes through the wrapper, so it starts from the fragment when there is one.
                wrapper.startIntent(launchIntent)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Routes by range. For example, target 5 goes to the built-in cases, 10005 to handleCustomNav
     * and 25000 to handleFragmentNav. Target 30000 or above returns false, and so does a negative
     * target, which falls through to handleNavigation's else branch.
     */
    protected fun navigate(navObj: NavigationData): Boolean {
        val target = navObj.target
        return when {
            target < 10000 -> {
                handleNavigation(wrapper, navObj)
            }
            target < 20000 -> {
                handleCustomNav(wrapper, navObj)
            }
            target < 30000 -> {
                handleFragmentNav(wrapper, navObj)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Override point for fragment routes. By default it passes the activity on to
     * navigateInActivity.
     */
    protected open fun handleFragmentNav(
        wrapper: NavigationWrapper,
        navObj: NavigationData,
    ): Boolean {
        return navigateInActivity(wrapper.activity, navObj)
    }

    /**
     * Override point for custom routes. By default it passes the activity on to navigateCustom.
     */
    protected open fun handleCustomNav(
        wrapper: NavigationWrapper,
        navObj: NavigationData,
    ): Boolean {
        return navigateCustom(wrapper.activity, navObj)
    }

    /**
     * Default returns false, so targets 20000–29999 are unhandled unless a subclass overrides
     * this.
     */
    protected open fun navigateInActivity(
        activity: AppCompatActivity,
        navObj: NavigationData,
    ): Boolean {
        return false
    }

    /**
     * Default returns false, so targets 10000–19999 are unhandled unless a subclass overrides
     * this.
     */
    protected open fun navigateCustom(
        activity: AppCompatActivity,
        navObj: NavigationData,
    ): Boolean {
        return false
    }

    override fun onEvent(
        activity: AppCompatActivity,
        navData: NavigationData?,
    ) {
        // A null item skips navigation entirely; both that case and a false result produce a debug
        // log only.
        if (navData == null || !navigate(navData)) {
            Logger.debug(TAG, "没有导航成功,navigation:$navData")
        }
    }

    companion object {
        private val TAG: String = BaseNavigationUtils::class.java.simpleName
    }
}
