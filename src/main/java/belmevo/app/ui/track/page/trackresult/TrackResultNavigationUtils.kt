/*
 * Turns numeric targets from a NavigationData event into screens: web pages for package and info
 * states, help and deals deep links, a QR code page, a share chooser, a confirm dialog, a feedback
 * page, a ribbon prompt and a carrier preview dialog. Each branch reads its arguments from
 * navObj.object, returns true once it has launched something, and returns false when a required
 * argument is missing. Targets not listed here go to TrackProjectNavigationUtils.
 */
package belmevo.app.ui.track.page.trackresult

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.resource.IconFormat
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.ui.base.view.DeliveredRibbonPrompt
import belmevo.app.ui.track.TrackAnimRes
import belmevo.app.ui.track.TrackStringIds
import belmevo.app.ui.track.TrackUrls
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.page.trackfeedback.TrackFeedbackActivity
import belmevo.app.ui.track.trackcode.QRCodeActivity
import belmevo.app.ui.track.trackpreview.TrackCarrierPreviewDialog
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity
import belmevo.app.uikit.utils.ToastUtils
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class TrackResultNavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    TrackProjectNavigationUtils(activity, event) {
    companion object

    @Suppress("LongMethod")
    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        return when (navObj.target) {
            // Only a null or non-Bundle object returns false; a Bundle without PACKAGE_STATE gives
            // 0 and still opens the page.
            20002 -> {
                // 没有包裹状态时不跳转
                val url = navObj.`object`?.let {
                    if (it is Bundle) {
                        it.getInt("PACKAGE_STATE", 0)
                    } else {
                        null
                    }
                } ?: return false
                // The URL is the localized page path plus an anchor holding the state formatted by
                // IconFormat.formatTwoDigitsCode.
                val wikiUrl = TrackUrls.buildPageUrl(
                    UITools.getString2(TrackStringIds.packageStatePage) + "#" + IconFormat.formatTwoDigitsCode(url)
                )
                val intent = WebViewActivity.createIntent(
                    wrapper.activity,
                    GlobalWords.stateFor17PackageState.text,
                    wikiUrl
                )
                wrapper.startIntent(intent)
                // The transition is overridden right after the start call so that it applies to
                // this launch.
                wrapper.activity.overridePendingTransition(TrackAnimRes.enterAnim, TrackAnimRes.exitAnim)
                return true
            }

            20003 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://help.parcel.example/"))
                wrapper.activity.startActivity(intent)
                wrapper.activity.overridePendingTransition(TrackAnimRes.enterAnim, TrackAnimRes.exitAnim)
                return true
            }

            20004 -> {
                val intent = Intent(wrapper.activity, QRCodeActivity::class.java)
                // A missing or non-Bundle object puts a null extra, and the page still opens.
                intent.putExtra("trackNo", (navObj.`object` as? Bundle)?.getString("trackNo"))
                val fragment = wrapper.fragment
                // Starts through the fragment when the wrapper carries one, otherwise through the
                // activity.
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    wrapper.activity.startActivity(intent)
                }
                return true
            }

            20005 -> {
                val shareNo = navObj.`object`?.let { (it as? Bundle)?.getString("trackNo") } ?: return false
                // For trackNo ABC123 the nums query parameter is ABC123. The shared text is the
                // description, two spaces, a newline and this link.
                val shareUrl = "https://www.parcel.example/?nums=$shareNo"
                val shareContext = V6AppKeys.ogDesc.text + "  \n" + shareUrl
                try {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, V6AppKeys.ogTitle.text)
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareContext)
                    // A device with no share target raises ActivityNotFoundException, which is
                    // turned into a toast; the branch returns true either way.
                    wrapper.activity.startActivity(Intent.createChooser(sendIntent, ""))
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.showMessage(V6AppKeys.dlgContentNoShareSupport.text)
                }
                return true
            }

            20006 -> {
                val trackNo = navObj.`object`?.let { (it as? Bundle)?.getString("trackNo") } ?: return false
                // The message template has its {0} placeholder filled with 1.
                val subscribeFragment =
                    ConfirmDialogFragment.createArguments(GlobalDialogRes.titleInfo.text, BuyerStrings.gMasterMsgDelete.text.replace("{0}", "1"))
                // trackNo is carried in the dialog arguments under CONTEXT.
                subscribeFragment.putBundle(
                    "CONTEXT",
                    bundleOf(
                        "trackNo" to trackNo
                    )
                )
                // The target itself, 20006, serves as the request code.
                wrapper.startFragmentForResult(ConfirmDialogFragment::class.java, subscribeFragment, navObj.target)
                return true
            }

            20008 -> {
                // 没有包裹状态时不跳转
                val url = navObj.`object`?.let {
                    if (it is Bundle) {
                        it.getInt("PACKAGE_STATE", 0)
                    } else {
                        null
                    }
                } ?: return false
                val wikiUrl = TrackUrls.buildPageUrl(
                    UITools.getString2(TrackStringIds.infoStatePage) + "#" + IconFormat.formatTwoDigits(url)
                )
                wrapper.activity.startActivity(WebViewActivity.createIntent(wrapper.activity, GlobalWords.stateFor17InfoState.text, wikiUrl))
                wrapper.activity.overridePendingTransition(TrackAnimRes.enterAnim, TrackAnimRes.exitAnim)
                return true
            }

            20013 -> {
                val intent = Intent(wrapper.activity, TrackFeedbackActivity::class.java)
                // Unlike the other branches, this one expects the object itself to be a String;
                // anything else gives a null extra.
                intent.putExtra("trackNo", (navObj.`object` as? String))
                val fragment = wrapper.fragment
                if (fragment != null) {
                    fragment.startActivity(intent)
                } else {
                    wrapper.activity.startActivity(intent)
                }
                return true
            }

            20011 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://deals.parcels.example/"))
                // With SINGLE_TOP and CLEAR_TOP, an existing instance of the target in the task is
                // brought forward and the activities above it are cleared, instead of a new one
                // being stacked.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        .or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                wrapper.activity.startActivity(intent)
                return true
            }

            20012 -> {
                // Needs no arguments and always reports the event as handled.
                DeliveredRibbonPrompt(
                    wrapper.activity
                ).show()
                return true
            }

            // Non-Bundle objects map to null, so the elvis returns false. A Bundle's trackNo and
            // carrier id are copied into a new bundle, with the carrier set to 0 when absent.
            20014 -> {
                // 启动一个新的页面，并且获取结果
                navObj.`object`?.let { obj ->
                    val specialArgs = if (obj is Bundle) {
                        obj
                    } else {
                        null
                    }
                    specialArgs
                }?.also { args ->
                    val newArgs = bundleOf(
                        "trackNo" to args.getString("trackNo"),
                        "KEY_CARRIER_ID" to args.getInt(
                            "KEY_CARRIER_ID"
                        )
                    )
                    // The target 20014 is passed as the request code for the preview dialog.
                    wrapper.startFragmentForResult(TrackCarrierPreviewDialog::class.java, newArgs, navObj.target)
                } ?: return false
                return true
            }

            else -> return super.handleFragmentNav(wrapper, navObj)
        }
    }
}
