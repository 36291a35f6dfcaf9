/*
 * Builds the member page inside a stub host: an app bar with title and back action, a retry item
 * that also holds the list, and a RecyclerView adapter with four row layouts. One combined binding
 * watches the member list and the pending request and picks one of four outcomes: enable retry,
 * close the page, wait, or fill the list. A filled list has a detail row, badges, section titles
 * and instruction rows taken from the member instruction settings.
 */
package belmevo.app.ui.user.page.usermember.binding

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.h.resource.AppUserCenterMemberInstructionRes
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.h.resource.UserCenterMemberKeys
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.userplan.numbered.PlanBindings
import belmevo.app.ui.user.page.usermember.binding.detail.DetailBinding
import belmevo.app.ui.user.page.usermember.binding.detail.HtmlItemBinder
import belmevo.app.ui.user.page.usermember.viewmodel.UserMemberViewModel
import belmevo.app.uikit.binding.ActionItemBinding
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubHostBinding
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.databinding.ext.getToolbarBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.widget.recycler.setupRecyclerView

/**
 * 用户会员页面
 */
class MemberListBinding : ViewBinder<UserMemberViewModel, StubHostBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserMemberViewModel, vb: StubHostBinding) {
        vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.appBar).apply {
            setTitle(UserCenterMemberKeys.title.text)
            setClickListener { onBackClick(viewModel, it) }
        }
        // The same item carries the network error label with a refresh action and, through its
        // stub, the RecyclerView.
        val actionItemBinding = vb.leftStub!!.getBinding<ActionItemBinding>(LayoutIds.retryContent)
        actionItemBinding.apply {
            setLabel(GlobalErrorOtherRes.errorMsgNetworkOther.text)
            setDescription(GlobalDialogRes.buttonRefresh.text)
            setClickListener { onRetryClick(viewModel, it) }
        }
        val recyclerViewVb = actionItemBinding.stub!!.getToolbarBinding()
        val recyclerView = recyclerViewVb.list
        // Registers one binder per row layout, and the member detail row gets DetailBinding, which
        // binds its own nested list.
        val adapter = BindingAdapter().apply {
            addBinding(LayoutIds.memberDetail, DetailBinding())
            addBinding(LayoutIds.planBadge, VariableBinder())
            addBinding(LayoutIds.planTitle, VariableBinder())
            addBinding(LayoutIds.memberInstruction, HtmlItemBinder())
        }
        recyclerView.setupRecyclerView(adapter)

        // The member model value is ignored and only makes the lambda run again when it changes.
        // With no request and a null list, retry is enabled. With no request and an empty list,
        // the user is fetched and the page closes. A pending request with a null or empty list
        // only disables retry. Any non-empty list disables retry and builds the rows.
        binder.bindThree(
            viewModel.memberModel
            , viewModel.memberList
            , viewModel.pendingRequest
        ) { _, subscriptions, pendingRequest ->
            actionItemBinding.setVisible(pendingRequest != null)
            if (pendingRequest == null) {
                // No pending request and no list means the load failed, so retry is enabled.
                if (subscriptions == null) {
                    actionItemBinding.setEnabled(true)
                    return@bindThree emptyArray()
                } else {
                    actionItemBinding.setEnabled(false)
                }
                // An empty list with no pending request means the user has no subscription; the user
                // model is refreshed and the page closes.
                if (subscriptions.isEmpty()) {
                    AppContainer.getInstance().viewModelFactory.fetchUser()
                    viewModel.navigationEvent.postNavigation(1)
                    return@bindThree emptyArray()
                }
            }
            // From here either a request is pending or the list is non-empty; retry is disabled in
            // both cases.
            actionItemBinding.setEnabled(false)
            if (subscriptions.isNullOrEmpty()) return@bindThree emptyArray()

            //当前只支持展示一个方式的订阅数据
            val item = subscriptions.first()
            // Only the first subscription is checked, and platform 0 is logged while the current
            // rows stay as they are.
            if (item.platform != 0) {
                adapter.setItems(buildItems(viewModel))
            } else {
                Logger.debug("UserMemberBinding", "未知的订阅：%s", item)
            }
            return@bindThree emptyArray()
        }
    }

    /**
     * Produces the detail row and a senior badge, then rows for each settings key, and ends with
     * an ordinary badge. A two-character key opens a section of ordinary badge, title and senior
     * badge, and resets the instruction counter to 1.
     */
    private fun buildItems(model: UserMemberViewModel): List<BindingItem> {
        val list: MutableList<BindingItem> = ArrayList()
        list.add(BindingItem(LayoutIds.memberDetail, model))
        list.add(PlanBindings.seniorBadge())

        // Counter passed with each instruction row, starting at -1. For example, keys "abc", "xy",
        // "def", "ghi" give (-1, abc), a section for xy, then (1, def) and (2, ghi).
        var index = -1
        for (key in AppContainer.getInstance().settings.getItems(AppUserCenterMemberInstructionRes::class.java)
            .keys) {
            if (key.length == 2) {
                index = 1

                list.add(PlanBindings.ordinaryBadge())
                list.add(
                    BindingItem(
                        LayoutIds.planTitle,
                        PlanBindings.titleBinding(AppUserCenterMemberInstructionRes.key.getTextFor(key))
                    ),
                )

                list.add(PlanBindings.seniorBadge())
                continue
            }

            list.add(
                BindingItem(
                    LayoutIds.memberInstruction,
                    Pair2.of(index++, key),
                ),
            )
        }
        list.add(PlanBindings.ordinaryBadge())
        return list
    }

    companion object {
        private fun onBackClick(viewModel: UserMemberViewModel, view: View) {
            viewModel.navigationEvent.postNavigation(1)
        }

        /**
         * Retry reloads through the view model, and the combined binding then reacts to the new
         * pending request and list.
         */
        private fun onRetryClick(viewModel: UserMemberViewModel, view: View) {
            viewModel.fetchMemberList()
        }
    }
}
