/*
 * Bundles the activity with an optional fragment so navigation code can open fragments through
 * FragmentUtils or start intents. Fragment-opening calls always use the activity, and the fragment
 * is passed along as the result target for the for-result variants.
 */
package belmevo.app.uikit.utils.navigation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.uikit.utils.fragment.FragmentUtils

class NavigationWrapper(@JvmField val activity: AppCompatActivity, @JvmField val fragment: Fragment?) {
    fun removeFragment(tag: String?) {
        FragmentUtils.removeFragment(activity, tag)
    }

    fun startFragment(clazz: Class<out Fragment>, bundle: Bundle?) {
        // The fragment's class name is used as its tag.
        FragmentUtils.showFragment(activity, clazz, bundle, clazz.name)
    }

    fun startFragmentForResult(
        clazz: Class<out Fragment>,
        bundle: Bundle?,
        requestCode: Int,
    ) {
        // The tag combines the class name and the request code, such as "Foo_3" for class Foo and
        // code 3, so one class can be shown under different request codes.
        FragmentUtils.showFragmentForResult(
            activity,
            clazz,
            bundle,
            "${clazz.name}_$requestCode",
            fragment,
            requestCode,
        )
    }

    fun startFragmentWithTag(
        clazz: Class<out Fragment>?,
        bundle: Bundle?,
        tag: String?,
        requestCode: Int,
    ) {
        FragmentUtils.showFragmentForResult(activity, clazz, bundle, tag, fragment, requestCode)
    }

    /**
     * Starts from the fragment when one was given, otherwise from the activity.
     */
    fun startIntent(intent: Intent) {
        if (fragment != null) {
            fragment.startActivity(intent)
            return
        }
        activity.startActivity(intent)
    }
}
