/*
 * Decides on start whether the signed-in user may see the membership screen, then loads their
 * subscription list and keeps memberModel in step with the user manager. The role check and the
 * level check each post two navigation codes and return early, so neither the fetch nor the
 * observer runs for a rejected user. fetchMemberList puts the request into pendingRequest, and
 * both callbacks clear it. Afterwards memberList is a list (possibly empty) on success and null on
 * any failure.
 */
package belmevo.app.ui.user.page.usermember.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.android.volley.VolleyError
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.e.request.UserManager
import belmevo.app.e.request.UserModel
import belmevo.app.e.request.UserSessionManager
import belmevo.app.backendpay.model.UserSubscriptionModel
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserMemberViewModel : MVVMViewModel() {
    private var userLoginManager: UserSessionManager = AppContainer.getInstance().notifier
    private var userModelManager: UserManager = AppContainer.getInstance().viewModelFactory

    val memberModel = ObservableField<UserModel.UserMessage>()
    val memberList = ObservableField<List<UserSubscriptionModel>>()
    val pendingRequest = ObservableField<JsonRequest<*>>()

    /**
     * Holds the lifecycle subscription registered in onStart; nothing here removes entries.
     */
    private val observables = mutableSetOf<LifecycleObservable.Subscription>()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Posts codes 10002 then 1, in that order, and stops before any fetch.
        if (!userLoginManager.hasSpecialRole()) {
            navigationEvent.postNavigation(10002)
            navigationEvent.postNavigation(1)
            return
        }
        // A user who passes the role check but has level 0 gets codes 10003 then 1 instead.
        if (userLoginManager.currentUser.primaryMessage.level == 0) {
            navigationEvent.postNavigation(10003)
            navigationEvent.postNavigation(1)
            return
        }
        fetchMemberList()
        // memberModel is only set by this callback, so it stays empty until the user manager's
        // observable fires.
        this.observables.add(userModelManager.observable.observeLifecycle(lifecycle, Runnable {
            memberModel.set(userLoginManager.currentUser?.primaryMessage)
        }))
    }

    fun fetchMemberList() {
        // pendingRequest holds the in-flight request, so a non-null value means loading; both
        // callbacks clear it.
        this.pendingRequest.set(AppContainer.getInstance().payRepository.createSubscriptionListRequest(
            { onMemberListLoaded(it) },
            { onMemberListError(it) }
        ))
        // The request is read back from pendingRequest, so the field is set before the send.
        AppContainer.getInstance().payStore.send(this.pendingRequest.get())
    }

    private fun onMemberListLoaded(data: ApiResponse<*>) {
        this.pendingRequest.set(null)
        // Only code 0 counts as success; any other code clears the list as a network error does.
        if (data.code == 0) {
            // The payload is cast without checking its elements, and a null payload becomes an
            // empty list, e.g. code 0 with data null gives emptyList(), not null.
            memberList.set(data.data as List<UserSubscriptionModel>?
                ?: emptyList<UserSubscriptionModel>())
        } else {
            memberList.set(null)
        }
    }

    private fun onMemberListError(error: VolleyError) {
        this.pendingRequest.set(null)
        memberList.set(null)
    }
}
