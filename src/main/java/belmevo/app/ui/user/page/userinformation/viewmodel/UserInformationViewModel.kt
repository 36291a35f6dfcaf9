/*
 * Backs the user information page with the current user as an observable field and an unread
 * counter. On each start, the counter is bound to the lifecycle. A subscription on the shared view
 * model factory also re-reads the logged-in user each time it fires, and leaves the page when no
 * user remains. A successful result for request 20007 with action 1 logs the user out and
 * navigates away.
 */
package belmevo.app.ui.user.page.userinformation.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.e.request.UserModel
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserInformationViewModel : MVVMViewModel() {

    private val userComponent = AppContainer.getInstance()

    /**
     * 绑定邮箱模块的未读数
     */
    var unreadCount = UnreadObservableInt()
        private set

    private val loginManager = userComponent.notifier

    val userModel = ObservableField<UserModel>()

    /**
     * Holds the subscriptions returned by observeLifecycle, and each onStart adds one more.
     */
    private val modelSubscriptions = mutableSetOf<LifecycleObservable.Subscription>()

    override fun onStart(lifecycleOwner: LifecycleOwner) {
        super.onStart(lifecycleOwner)

        unreadCount.bind(userComponent.taskExecutor, lifecycle, "绑定查询邮箱")

        modelSubscriptions.add(
            AppContainer.getInstance().viewModelFactory.observable
                .observeLifecycle(lifecycle) {
                    refreshUserModel()
                })
    }

    private fun refreshUserModel() {
        userModel.set(loginManager.currentUser)
        if (userModel.get() == null) {
            // 返回上一页
            navigationEvent.postNavigation(1)
        } else {
            // ObservableField.set does not notify when the same instance is set again, so this
            // forces observers to refresh after the user object changed in place.
            userModel.notifyChange()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 20007) {
            // A null Intent gives null and a missing extra gives -1, and neither matches a branch,
            // so nothing happens.
            when(data?.getIntExtra("ACTION_TYPE", -1)) {
                1 -> {
                    loginManager.logout()
                    navigationEvent.postNavigationWithObject(
                        2,
                        "belmevo://m.parcels.example/"
                    )
                }
            }
        }
    }
}
