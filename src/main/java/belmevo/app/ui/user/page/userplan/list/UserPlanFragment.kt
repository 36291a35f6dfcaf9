/*
 * Shows a list of purchasable plans with a header and a reload panel, driven by the view model's
 * pending request and its plan list. onBind fills in the two stubs of the host layout and builds
 * the recycler adapter. It then subscribes to the view model so that each change in those values
 * updates the panel's visibility and enabled state and replaces the adapter's items. buildItemList
 * turns the plan list into ordered rows. It uses buildPairGroups to merge products that share a
 * key into one row, then appends rows taken from two settings resource groups.
 */
package belmevo.app.ui.user.page.userplan.list

import android.content.Context
import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.backendpay.model.ProductInfo
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.Tools.tuple.Triple
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.h.resource.AppUserCenterMemberInstructionRes
import belmevo.app.h.resource.BuyerPPriceStrings
import belmevo.app.h.resource.BuyerSkuDetailsWords
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.userplan.numbered.NumberedHtmlBinder
import belmevo.app.ui.user.page.userplan.numbered.PlanBindings
import belmevo.app.ui.user.page.userplan.numbered.PlanItemBinder
import belmevo.app.ui.user.page.userplan.spacing.SpacingItemDecoration
import belmevo.app.ui.user.page.userplan.viewmodel.UserPlanViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding.ActionItemBinding
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubHostBinding
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.databinding.ext.getToolbarBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager
import belmevo.app.uikit.widget.recycler.setupRecyclerView

internal class UserPlanFragment : ViewBinder<UserPlanViewModel, StubHostBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserPlanViewModel, vb: StubHostBinding) {
        // The stub must be non-null and takes the toolbar layout. A click posts navigation target
        // 1 through the view model's navigation event.
        val rightBinding = vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.toolbarLayout)
        rightBinding.setTitle(BuyerPPriceStrings.pMainTitle.text)
        rightBinding.setClickListener {
            viewModel.navigationEvent.postNavigation(1)
        }
        // The left stub holds the action panel, and its click reloads plans. The recycler sits
        // inside this panel's own stub.
        val leftBinding = vb.leftStub!!.getBinding<ActionItemBinding>(LayoutIds.contentPage)
        leftBinding.setLabel(GlobalErrorOtherRes.errorMsgNetworkOther.text)
        leftBinding.setDescription(GlobalDialogRes.buttonRefresh.text)
        leftBinding.setClickListener {
            viewModel.loadPlans()
        }

        val listPageBinding = leftBinding.stub!!.getToolbarBinding()
        // buildItemList emits rows with the planItem, contentItem, titleItem and numberedItem ids,
        // so each of those must have a binder registered here.
        val adapter = BindingAdapter().apply {
            addBinding(LayoutIds.planItem, PlanItemBinder())
            addBinding(LayoutIds.spaceItem, VariableBinder())
            addBinding(LayoutIds.contentItem, VariableBinder())
            addBinding(LayoutIds.titleItem, VariableBinder())
            addBinding(LayoutIds.lineItem, VariableBinder())
            addBinding(LayoutIds.numberedItem, NumberedHtmlBinder())
        }
        val context = vb.root.context
        // Tablets get a two-column grid and phones get a single-column linear list. Both use the
        // same spacing decoration.
        listPageBinding.list.setupRecyclerView(adapter, SpacingItemDecoration(), if (AppContext2.isTablet()) {
            YQGridLayoutManager(context, 2).also {
                it.setMode(0)
            }
        } else LinearLayoutManager(context))

        binder.bindSingle(viewModel.pendingRequest) {
            // setVisible shows the progress bar while a request is pending.
            leftBinding.setVisible(it != null)
            arrayOf()
        }
        binder.bindPair(viewModel.pendingRequest, viewModel.plans) { pendingRequest: JsonRequest<*>?, plans: List<ProductInfo>? ->
            leftBinding.setEnabled(pendingRequest == null && plans == null)
            arrayOf()
        }

        binder.bindSingle(viewModel.plans) {
            // Every emission rebuilds and replaces the whole item list. A null or empty plan list
            // clears the adapter.
            adapter.setItems(buildItemList(context = context, model = viewModel, plans = it))
            arrayOf()
        }
    }

    /**
     * Builds the rows in this order: grouped plan rows, a badge, a content and senior-badge pair
     * per SKU-details key, then the instruction sections and a closing badge. Returns an empty
     * list when there are no plans, so none of the resource rows appear either.
     */
    private fun buildItemList(context: Context, model: UserPlanViewModel, plans: List<ProductInfo>?): List<BindingItem> {
        if (plans.isNullOrEmpty()) {
            return emptyList()
        }
        val result = mutableListOf<BindingItem>()
        // Each grouped key becomes one planItem row. Its payload is the Triple of the view model,
        // the in-app product and the subscription product.
        buildPairGroups(model, plans).forEach {
            result.add(BindingItem(LayoutIds.planItem, it))
        }

        result.add(PlanBindings.ordinaryBadge())

        val resourceProvider = AppContainer.getInstance().settings
        // Keys are visited in the order of the map that getItems returns. Each key's text is
        // looked up and wrapped as a content row.
        resourceProvider.getItems(BuyerSkuDetailsWords::class.java).keys.forEach {
            result.add(BindingItem(LayoutIds.contentItem, PlanBindings.contentBinding(BuyerSkuDetailsWords.text.getTextFor(it))))
            result.add(PlanBindings.seniorBadge())
        }

        // A two-character key starts a titled section and restarts the numbering at 1
        var index = -1
        resourceProvider.getItems(AppUserCenterMemberInstructionRes::class.java).keys.forEach {
            if (it.length == 2) {
                result.add(PlanBindings.ordinaryBadge())
                result.add(BindingItem(LayoutIds.titleItem, PlanBindings.titleBinding(AppUserCenterMemberInstructionRes.key.getTextFor(it))))
                result.add(PlanBindings.seniorBadge())
                index = 1
            } else {
                // NumberedHtmlBinder receives the current number paired with the raw key.
                result.add(BindingItem(LayoutIds.numberedItem, Pair2.of(index, it)))
                index++
            }
        }
        result.add(PlanBindings.ordinaryBadge())

        return result
    }

    /**
     * Groups the plans by product key and returns one Triple per key, holding the view model, the
     * in-app product and the subscription product.
     */
    private fun buildPairGroups(model: UserPlanViewModel, plans: List<ProductInfo>): List<Triple<UserPlanViewModel, ProductInfo?, ProductInfo?>> {
        // Products keyed 4000..4999 are grouped by key into an in-app and a subscription variant
        val map = SparseArray<HashSet<Pair2<ProductInfo, Boolean>>>()
        plans.forEach {
            val key = it.key
            // Plans whose key is outside the range are dropped. A list with no keys in range
            // produces no plan rows.
            if (key in 4000..4999) {
                val set = map.get(key) ?: HashSet<Pair2<ProductInfo, Boolean>>().also { created -> map.put(key, created) }
                set.add(Pair2.of(it, it.isSubscription))
            }
        }

        val result = mutableListOf<Triple<UserPlanViewModel, ProductInfo?, ProductInfo?>>()

        // SparseArray keeps its keys sorted, so the rows come out in ascending key order.
        for (i in 0 until map.size()) {
            var inAppModel: ProductInfo? = null
            var subsModel: ProductInfo? = null
            map.valueAt(i).forEach {
                // A slot stays null when the key has no product of that kind. When several
                // products share both a key and a flag, the one iterated last wins, and HashSet
                // order is not defined.
                if (it.second) subsModel = it.first else inAppModel = it.first
            }
            result.add(Triple.of(model, inAppModel, subsModel))
        }
        return result
    }
}
