/*
 * Binds the normal state of the carrier preview: a list of result cells, a header coloured by
 * package state, and toolbar buttons. The adapter and its cell types are registered once in
 * onViewBound. onBind then subscribes to trackingModel for the header and buttons, and to
 * trackingModel with trackCache for the list. TrackPreviewContentParser builds the list from the
 * view model. Click handlers call view model methods or post navigation target 20002.
 */
package belmevo.app.ui.track.page.trackpreview.binding

import android.graphics.Color
import android.view.View
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.resource.IconFormat
import belmevo.app.h.resource.AppTrackPreviewRes
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.TrackLayoutIds
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.ListPageBinding
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.display.packageStateText
import belmevo.app.ui.track.page.trackpreview.viewmodel.TrackCarrierPreviewViewModel
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.EventListBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.HelpCenterCellBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.TrackResultLocationsCellBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.TrackStatusCellBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.utils.UITools
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.uikit.widget.recycler.SpaceItemDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

/**
 * 运输商查询正常状态视图绑定器：展示运输商信息和添加按钮。
 */
class TrackCarrierNormalBinding : ViewBinder<TrackCarrierPreviewViewModel, ListPageBinding>() {

    /**
     * The adapter is installed here, before onBind runs; updateCarrierList finds it through
     * recyclerView.adapter and does nothing if it is absent.
     */
    override fun onViewBound(vb: ListPageBinding) {
        super.onViewBound(vb)
        setupRecycler(vb)
    }

    override fun onBind(binder: ObservableBinding, viewModel: TrackCarrierPreviewViewModel, vb: ListPageBinding) {
        // 绑定运单显示内容（图标、文字）
        binder.bindSingle(viewModel.trackingModel) { t ->
            bindPackageContent(vb, viewModel, t)
        }

        // 监听数据变化来更新列表内容
        binder.bindPair(viewModel.trackingModel, viewModel.trackCache) { t, v ->
            updateCarrierList(vb, viewModel, t, v)
        }
    }

    /**
     * 创建并配置 RecyclerView 的 Adapter。
     */
    private fun setupRecycler(vb: ListPageBinding) {
        // Each resource id maps one cell type to its binding; the two variable cell ids get
        // separate VariableBinder instances.
        val adapter = BindingAdapter()
        adapter.addBinding(TrackResourceIds.helpCenterCell, HelpCenterCellBinding())
        adapter.addBinding(TrackResourceIds.trackStatusCell, TrackStatusCellBinding())
        adapter.addBinding(TrackResourceIds.variableCell, VariableBinder())
        adapter.addBinding(TrackResourceIds.eventListCell, EventListBinding())
        adapter.addBinding(TrackResourceIds.locationsCell, TrackResultLocationsCellBinding())
        adapter.addBinding(TrackResourceIds.secondaryVariableCell, VariableBinder())

        val recyclerView = vb.recyclerView
        // This dimension is the vertical gap that SpaceItemDecoration places between list items.
        val dp16 = UITools.getDimen(TrackDimens.listSpacing)

        recyclerView.setupRecyclerView(adapter, SpaceItemDecoration(RecyclerView.VERTICAL, dp16))
    }

    /**
     * 设置头部颜色并绑定头部点击。
     */
    private fun bindHeaderAction(
        t: TrackingDALModel,
        viewModel: TrackCarrierPreviewViewModel,
        vb: ListPageBinding
    ) {
        // In light mode, packageState converted to Int indexes the status colour. In dark mode,
        // the colour comes from the theme attribute, whatever the state.
        if (!UITools.isDarkMode(vb.root.context)) {
            // 浅色模式：背景使用不同状态的颜色值
            val color = IconFormat.getStatusColorByIndex(t.packageState.toInt())
            vb.setCount(color)
        } else {
            // 深色模式：背景使用主题色
            vb.setCount(UITools.getThemeColor(vb.root.context, TrackLayoutIds.headerBackground))
        }

        // A header click posts 20002, which the navigation handler turns into removing the dialog.
        vb.setClickListener {
            onDetailClick(viewModel, it)
        }
    }

    /**
     * 配置功能性操作按钮的文本与点击。
     */
    private fun bindActionButtons(
        c: ListPageBinding,
        model: TrackCarrierPreviewViewModel
    ) {
        val binding = c.toolbar
        binding.setSubtitle(AppTrackPreviewRes.title.text)
        binding.setRightText(AppTrackPreviewRes.actionsConfirmCarrier.text)
        binding.setRightClickListener {
            onFollowClick(model, it)
        }

        // The flag is computed once per trackingModel emission and captured by the left click
        // listener. The button text and the click behaviour reflect the carrier present at that
        // emission, not at click time.
        val validNo = model.getFirstCarrierId() != null

        // 按钮文本随是否已有运输商而不同
        binding.setTitle(if (validNo) {
            AppTrackPreviewRes.actionsNextCarrier.text
        } else {
            AppTrackPreviewRes.actionsSelectCarrier.text
        })
        binding.setLeftClickListener {
            onPrimaryClick(validNo, model, it)
        }
    }

    /**
     * 根据当前数据刷新列表内容。
     */
    private fun updateCarrierList(
        vb: ListPageBinding,
        viewModel: TrackCarrierPreviewViewModel,
        model: TrackingDALModel?,
        trackResult: TrackResult?
    ): Array<ObservableBinding> {
        // A null model or a missing BindingAdapter leaves the current list items unchanged.
        if (model == null) return emptyArray()
        val recyclerView = vb.recyclerView
        val adapter = recyclerView.adapter as? BindingAdapter ?: return emptyArray()

        val cells = TrackPreviewContentParser.buildCells(viewModel)
        adapter.setItems(cells)
        return emptyArray()
    }

    /**
     * 绑定运单摘要、操作按钮与配色。
     */
    private fun bindPackageContent(
        vb: ListPageBinding,
        viewModel: TrackCarrierPreviewViewModel,
        t: TrackingDALModel?
    ): Array<ObservableBinding> {
        // A null model leaves the header, toolbar and colours as they were last bound.
        if (t == null) return emptyArray()
        // 1. 配置操作按钮
        bindActionButtons(vb, viewModel)

        // 2. 配置头部颜色与点击
        bindHeaderAction(t, viewModel, vb)

        val packageState = t.packageState
        val statusColor = IconFormat.getStatusColorByIndex(packageState.toInt())
        // 填充运单基本信息到 View 视图
        vb.setHint(t.displayTrackNo)
        vb.setText(t.packageStateText)
        // 配色逻辑：根据深浅色主题自动反转图标和背景颜色
        if (!UITools.isDarkMode(vb.root.context)) {
            vb.setBadge(statusColor)
            vb.setCount(statusColor)
            vb.setIcon(UITools.createGradientDrawable(Color.WHITE, TrackDimens.cornerRadius))
        } else {
            vb.setBadge(Color.WHITE)
            vb.setCount(UITools.getThemeColor(vb.root.context, TrackLayoutIds.headerBackground))
            vb.setIcon(UITools.createGradientDrawable(statusColor, TrackDimens.cornerRadius))
        }
        return emptyArray()
    }

    /**
     * 点击【确认关注】：交给 ViewModel 处理。
     */
    private fun onFollowClick(viewModel: TrackCarrierPreviewViewModel, it: View) {
        viewModel.navigateToCarrier()
    }

    /**
     * 点击左侧按钮：已有运输商时刷新，否则展示选择。
     */
    private fun onPrimaryClick(hasValidCarrier: Boolean, viewModel: TrackCarrierPreviewViewModel, it: View) {
        // A known carrier triggers a refresh of it; without one, the detail view is shown so a
        // carrier can be chosen.
        if (hasValidCarrier) {
            viewModel.refreshCarrier()
        } else {
            viewModel.showDetail()
        }
    }

    /**
     * 点击头部：关闭当前弹窗。
     */
    private fun onDetailClick(viewModel: TrackCarrierPreviewViewModel, it: View) {
        viewModel.navigationEvent.postNavigation(20002)
    }
}
