/*
 * Turns navigation requests for the tracking screens into concrete launches. handleCustomNav
 * switches on the numeric target and reads the untyped payload in navObj.object. It then starts an
 * activity, a hosted fragment or a prompt. Each activity launch goes through the wrapper's
 * fragment when one is set, otherwise through its activity. A true result claims the request, and
 * false means it was not handled here. For the targets opened for a result, the request code
 * equals the target value.
 */
package belmevo.app.ui.track.common.binding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.carrier.website.CarrierWebsiteDialog
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.base.view.OperationDonePrompt
import belmevo.app.ui.track.TrackAnimRes
import belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity
import belmevo.app.ui.track.page.editmemo.TrackEditMemoActivity
import belmevo.app.ui.track.page.trackinput.TrackInputActivity
import belmevo.app.ui.track.page.trackresult.TrackResultActivity
import belmevo.app.ui.track.selectcategory.dialog.TrackSelectCategoryDialog
import belmevo.app.uikit.activityandfragment.YQFragmentActivity
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

open class TrackProjectNavigationUtils : BaseNavigationUtils {
	constructor(activity: AppCompatActivity, fragment: Fragment?, event: SingleUIEvent<NavigationData>) : super(
		activity,
		fragment,
		event
	)

	/**
	 * The fragment is null here, so every launch from an instance built this way goes through the
	 * activity.
	 */
	constructor(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : this(
		activity, null, event
	)

	/**
	 * 自定义的处理部分，如果存在进不到这里，则进到父类处理
	 */
	override fun handleCustomNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
		// Any target not matched below falls through to return false.
		when (navObj.target) {
			// track result screen
			10001 -> {
				Intent(wrapper.activity, TrackResultActivity::class.java).apply {
					// With a safe cast, a non-String payload stores a null extra instead of
					// throwing.
					putExtra("trackNo", navObj.`object` as? String)
				}.also {
					if (wrapper.fragment != null) {
						wrapper.fragment.startActivity(it)
					} else {
						wrapper.activity.startActivity(it)
					}
				}
				return true
			}
			// carrier select screen, opened for a result
			10002 -> {
				val params = navObj.`object` as? Bundle
				Intent(wrapper.activity, TrackCarrierSelectActivity::class.java).apply {
					if (params != null) {
						// Missing or mistyped keys fall back to auto-visible true and only-search
						// false, while recommended carriers may be null. A null bundle adds no
						// extras at all.
						putExtra("EXTRA_KEY_AUTO_VISIBLE", params.get("EXTRA_KEY_AUTO_VISIBLE") as? Boolean ?: true)
						putExtra("EXTRA_KEY_RECOMMEND_CARRIERS", params.get("EXTRA_KEY_RECOMMEND_CARRIERS") as? IntArray)
						putExtra("EXTRA_KEY_ONLY_SEARCH", params.get("EXTRA_KEY_ONLY_SEARCH") as? Boolean ?: false)
						putExtra("CONTEXT", params)
					}
				}.also {
					if (wrapper.fragment != null) {
						// Starting from the fragment sends the result to the fragment's
						// onActivityResult, not the activity's.
						wrapper.fragment.startActivityForResult(it, 10002)
					} else {
						wrapper.activity.startActivityForResult(it, 10002)
					}
					// The transition is applied on the activity even when the fragment made the
					// launch.
					@Suppress("DEPRECATION")
					wrapper.activity.overridePendingTransition(TrackAnimRes.enterAnim, TrackAnimRes.exitAnim)
				}
				return true
			}
			// edit memo screen
			10003 -> {
				// These hard casts need a Map with String values under both trackNo and from. Any
				// other payload, or a missing key, throws.
				val map = navObj.`object` as Map<*, *>
				Intent(wrapper.activity, TrackEditMemoActivity::class.java).apply {
					putExtra("trackNo", map["trackNo"] as String)
					putExtra("from", map["from"] as String)
				}.also {
					if (wrapper.fragment != null) {
						wrapper.fragment.startActivity(it)
					} else {
						wrapper.activity.startActivity(it)
					}
				}
				return true
			}
			// select category dialog, hosted in YQFragmentActivity and opened for a result
			10004 -> {
				// The dialog is not shown directly. Its class name rides in the intent for the
				// hosting activity.
				val intent = Intent(wrapper.activity, YQFragmentActivity::class.java).apply {
					putExtra("CLASS_NAME", TrackSelectCategoryDialog::class.java.name)
					putExtra("tagKey", navObj.`object` as? String)
				}
				if (wrapper.fragment != null) {
					wrapper.fragment.startActivityForResult(intent, 10004)
				} else {
					wrapper.activity.startActivityForResult(intent, 10004)
				}
				return true
			}
			// track input screen
			10005 -> {
				// Unlike target 10003, the casts here are safe. A missing map sends no extras, and
				// scan defaults to false.
				val map = navObj.`object` as? Map<*, *>
				Intent(wrapper.activity, TrackInputActivity::class.java).apply {
					if (map != null) {
						putExtra("trackNo", map["trackNo"] as? String)
						putExtra("scan", map["scan"] as? Boolean ?: false)
					}
				}.also {
					if (wrapper.fragment != null) {
						wrapper.fragment.startActivity(it)
					} else {
						wrapper.activity.startActivity(it)
					}
				}
				return true
			}
			// carrier website dialog
			10006 -> {
				wrapper.startFragment(
					CarrierWebsiteDialog::class.java,
					CarrierWebsiteDialog.createArguments(
						when (val param = navObj.`object`) {
							is Int -> param
							is Bundle -> param.getInt("KEY_CARRIER_ID")
							else -> null
						}
					)
				)
				return true
			}
			// operation done prompt
			10007 -> {
				// This target ignores the payload entirely.
				OperationDonePrompt(wrapper.activity).show()
				return true
			}
		}

		return false
	}

	/**
	 * The companion object is empty.
	 */
	companion object

}
