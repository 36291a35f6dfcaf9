/*
 * Loads the purchasable plans and routes the results of the purchase screens it launches.
 * loadPlans keeps at most one SKU-list request in pendingRequest. It fills plans on success and
 * clears the request on either outcome. onCreate starts loading, onStart retries while plans is
 * still unset, and onStop cancels and drops any request in flight. onActivityResult handles three
 * codes: 20003 finds the chosen plan and asks for 20001, 20001 becomes either a toast or a 20002
 * navigation with a result map, and 20002 refreshes user data.
 */
package belmevo.app.ui.user.page.userplan.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.android.volley.VolleyError
import belmevo.app.backendpay.model.ProductInfo
import belmevo.app.backendpay.net.PayRequestFactory
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.tracksync.TrackSyncPresenter
import belmevo.app.e.request.UserSessionManager
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalBisUserLevelRes
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserPlanViewModel : MVVMViewModel() {
    /**
     * Read from the launch intent's SENIOR_ONLY extra; when true, loadPlans keeps only products
     * whose key is 4020.
     */
    @InstanceUtils.InstanceStateField
    private var seniorOnly: Boolean = false

    private val appComponent = AppContainer.getInstance();
    val plans =
        ObservableField<List<ProductInfo>>()

    /**
     * Non-null while a SKU-list request is in flight; loadPlans checks it to avoid sending a
     * duplicate.
     */
    val pendingRequest = ObservableField<JsonRequest<*>?>()


    private val billing: PayRequestFactory = appComponent.payRepository

    private val analytics: UserSessionManager = appComponent.notifier
    private val purchaseManager: TrackSyncPresenter = appComponent.dataModel

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        loadPlans()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Retries when the first load failed or was cancelled by onStop.
        if (plans.get() == null) loadPlans()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        pendingRequest.get()?.run {
            if (!isCanceled)
                cancel()
        }
        // Cleared even when the request had already finished or been cancelled, so the next
        // loadPlans is not blocked.
        pendingRequest.set(null)
    }

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        if (intent != null) {
            seniorOnly = intent.getBooleanExtra("SENIOR_ONLY", false)
        }
        return super.checkLaunchArgs(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            20001 -> {
                val code = data?.getIntExtra("code", -1)
                // For this one code, a {0} in the message is replaced with the display name of the
                // current user's level, or with otherUnknown when no name exists.
                if (code != null && code == -21010510) {
                    val alreadyLoginUserId = analytics.currentUser.primaryMessage.level
                    val alreadyLoginUserInfo = GlobalBisUserLevelRes.name.getTextFor(
                        alreadyLoginUserId.toString()
                    ) ?: GlobalWords.otherUnknown.text
                    val networkErrorInfo = appComponent.hostInfo

                    var message = networkErrorInfo.getMessage(-21010510)
                    // When no message exists for this code, the generic -1 message is used as is,
                    // without substitution.
                    if (message == null) {
                        message = networkErrorInfo.getMessage(-1)
                    } else {
                        if (message.contains("{0}")) {
                            message = message.replace("{0}", alreadyLoginUserInfo)
                        }
                    }

                    toastEvent.send(message)
                    return
                }
                // Any other result, including a missing code, is forwarded as a map. IS_SUCCEED is
                // true only for code 0. PRICE_STRING joins tag and price, so tag X with price 9.5
                // gives X9.5.
                navigationEvent.postNavigationWithObject(
                    20002,
                    mapOf(
                        "IS_SUCCEED" to (code != null && code == 0),
                        "MESSAGE" to data?.getStringExtra("message"),
                        "PRICE_STRING" to (data?.getStringExtra("tag") + data?.getDoubleExtra(
                            "price",
                            0.0
                        )),
                        "RES_PROVIDER_KEY" to data?.getIntExtra("resProviderKey", -1)
                    )
                )
            }
            20002 -> {
                val type = data?.getIntExtra("ACTION_TYPE", -1)
                // Only action type 1 refreshes user info and counts, then navigates with code 1;
                // any other value does nothing.
                if (type != null && type == 1) {
                    analytics.refreshUserInfo()
                    purchaseManager.refreshCount()
                    navigationEvent.postNavigation(1)
                }
            }
            20003 -> {
                val type = data?.getIntExtra("ACTION_TYPE", -1)
                // -1 is also the default when the extra is absent, so a missing action type stops
                // here too.
                if (type != null && type == -1) return
                val bundles = data?.getBundleExtra("EXTRA") ?: return
                val sku = bundles.getString("SKU")
                val method = bundles.getInt("METHOD")
                // Takes the first loaded plan whose sku equals the SKU from the extras. Nothing
                // happens if plans are not loaded or none matches.
                val first = plans.get()?.filterTo(ArrayList()) {
                    TextUtils.equals(sku, it.sku)
                }?.firstOrNull() ?: return
                navigationEvent.postNavigationWithObject(
                    20001,
                    Pair2.of(first, method)
                )
            }
        }
    }

    fun loadPlans() {
        // Returns at once while a request is pending, so repeated onStart calls never stack
        // requests.
        if (pendingRequest.get() != null) return
        // Both callbacks clear pendingRequest first so that a later call can load again. On a
        // nonzero response code, plans keeps its previous value.
        pendingRequest.set(billing.createSkuListRequest(2, { response: ApiResponse<*> ->
            pendingRequest.set(null)
            if (response.code == 0) {
                plans.set((response.data as Iterable<ProductInfo>).filter {
                    // With seniorOnly false every product passes; with it true, only products with
                    // key 4020 remain.
                    !(seniorOnly && it.key != 4020)
                })
            }
        }, { _: VolleyError ->
            pendingRequest.set(null)
        }))
        // Sends the request that was just stored, so pendingRequest is already set before any
        // callback clears it.
        AppContainer.getInstance().payStore.send(pendingRequest.get())
    }
}
