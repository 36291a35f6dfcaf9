/*
 * Exposes the user-center screen's state as observable fields: four unread badges, the current
 * user, the number of unarchived tracking records and a count read from the container's data
 * model. Construction fills the user and both counts once from the container's managers.
 * bindLifecycle must then be called with the screen's owner; it binds the badges and subscribes to
 * each manager's changes, and every change re-reads its source and sets the matching field.
 */
package belmevo.app.ui.user.usercenter.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.e.request.UserModel
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.databinding.observable.YQObservableInt
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserCenterViewModel() : MVVMViewModel() {
    val inboxUnread = UnreadObservableInt()
    val registerUnread = UnreadObservableInt()
    val accountUnread = UnreadObservableInt()
    val settingUnread = UnreadObservableInt()

    private val lifecycleObservers = mutableSetOf<LifecycleObservable.Subscription>()

    private val appComponent = AppContainer.getInstance()

    private fun updateTrackingNumber(viewModel: UserCenterViewModel) {
        viewModel.trackingNumber.set(viewModel.trackingManager.unarchivedModels.size)
    }

    private fun updateMaxNumber(viewModel: UserCenterViewModel) {
        viewModel.maxNumber.set(viewModel.orderLimitManager.count)
    }

    private fun updateUserModel(viewModel: UserCenterViewModel) {
        viewModel.userModel.set(viewModel.loginManager.currentUser)
    }

    private val loginManager = appComponent.getNotifier()
    private val trackingManager = appComponent.trackingDal
    private val orderLimitManager = appComponent.dataModel
    private val userModelManager = appComponent.viewModelFactory
    val userModel = ObservableField<UserModel?>()
    val trackingNumber = YQObservableInt()
    val maxNumber = YQObservableInt()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the manager and
     * field declarations above it. If it were placed earlier, initObservables would see those
     * properties still unset.
     */
    init {
        initObservables()
    }

    private fun initObservables() {
        userModel.set(loginManager.currentUser)
        trackingNumber.set(trackingManager.unarchivedModels.size)
        maxNumber.set(orderLimitManager.count)
    }

    /**
     * All four badges share the container's task executor as their source and differ only in their
     * key string. Each badge is tied to the owner's lifecycle.
     */
    override fun bindLifecycle(owner: LifecycleOwner) {
        super.bindLifecycle(owner)
        // 我的通知
        val nodeCounter = appComponent.taskExecutor
        inboxUnread.bind(nodeCounter, owner.lifecycle, "站内信提示")
        registerUnread.bind(nodeCounter, owner.lifecycle, "注册提示")
        accountUnread.bind(nodeCounter, owner.lifecycle, "My account")
        settingUnread.bind(nodeCounter, owner.lifecycle, "Setting")

        // 跟踪信息的更新
        lifecycleObservers.add(trackingManager.changes.observeLifecycle(lifecycle) {
            updateTrackingNumber(this)
        })

        lifecycleObservers.add(orderLimitManager.countObservable.observeLifecycle(lifecycle) {
            updateMaxNumber(this)
        })
        lifecycleObservers.add(userModelManager.observable.observeLifecycle(lifecycle) {
            updateUserModel(this)
        })
    }
}
