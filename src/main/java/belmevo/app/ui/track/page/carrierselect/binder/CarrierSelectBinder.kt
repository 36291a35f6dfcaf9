/*
 * Assembles the carrier selection page from two view stubs. The right stub becomes a toolbar with
 * title, back action and a search field bound to the keyword. The left stub becomes a section
 * whose header hosts CarrierListBinder and whose content hosts CarrierSearchBinder. A keyword
 * observer switches which of the two is visible, and both child binders are disposed through this
 * binder's cleanup.
 */
package belmevo.app.ui.track.page.carrierselect.binder

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewStubProxy
import belmevo.app.h.resource.AppTrackCarrierSelectRes
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.ToolbarTrackBinding
import belmevo.app.ui.track.binding.TrackSectionBinding
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * 物流商选择页 ViewBinder
 */
internal class CarrierSelectBinder : ViewBinder<TrackCarrierSelectViewModel, StubLayoutBinding>() {

    /**
     * Both stubs are force-unwrapped, so a layout missing either one throws NullPointerException
     * here.
     */
    override fun onBind(
        binder: ObservableBinding,
        viewModel: TrackCarrierSelectViewModel,
        vb: StubLayoutBinding
    ) {
        // 设置工具栏
        setupToolbar(viewModel, vb.rightStub!!)

        // 创建内容区域
        val content = vb.leftStub!!.getBinding<TrackSectionBinding>(TrackResourceIds.carrier_select_content)

        // 直接初始化需要的 Binder，不需要额外的容器
        val listBinder = CarrierListBinder().bind(viewModel, content.mHeader)
        // Both child binders share the same view model and each observes the keyword on its own,
        // alongside the visibility observer below.
        val searchBinder = CarrierSearchBinder().bind(viewModel, content.mContent)

        // 注册清理逻辑
        binder.addCleanup {
            // Disposing the child binders in cleanup ties their lifetime to this binder's.
            listBinder.dispose()
            searchBinder.dispose()
        }

        // 监听搜索关键词变化，控制显示列表还是搜索结果
        binder.bindSingle(viewModel.keyword) { keyword ->
            updateViewVisibility(viewModel, content, keyword)
        }
    }

    /**
     * 根据搜索关键词控制视图可见性
     */
    private fun updateViewVisibility(
        viewModel: TrackCarrierSelectViewModel,
        content: TrackSectionBinding,
        keyword: String?
    ): Array<ObservableBinding> {
        // Example: keyword "ab" hides the list and shows search results; null or "" with
        // isOnlySearch false shows the list; isOnlySearch always shows search results, matching
        // the empty-list rule in CarrierListBinder.
        val expanded = !keyword.isNullOrEmpty() || viewModel.isOnlySearch
        content.mHeader.root.setVisibility(
            if (expanded) View.GONE else View.VISIBLE
        )
        content.mContent.root.setVisibility(
            if (expanded) View.VISIBLE else View.GONE
        )
        return arrayOf()
    }

    /**
     * 设置工具栏
     */
    private fun setupToolbar(viewModel: TrackCarrierSelectViewModel, toolbar: ViewStubProxy) {
        (toolbar.getBinding<AppBarBinding>(TrackResourceIds.toolbar)).apply {

            this.setTitle(AppTrackCarrierSelectRes.title.text)
            // The back click posts navigation target 1.
            this.setClickListener { onBackClick(viewModel, it) }

            (contentStub.getBinding<ToolbarTrackBinding>(TrackResourceIds.toolbar_search)).apply {
                this.toolbarView.apply {
                    this.setText(AppTrackCarrierSelectRes.searchPlaceholder.text)
                    this.setSearchText(viewModel.keyword)
                    this.setClickListener { onClearClick(viewModel, it) }
                    // In search-only mode the field gets focus and the soft keyboard is requested
                    // right away; if the input service is unavailable, the safe cast leaves only
                    // the focus request.
                    if (viewModel.isOnlySearch) {
                        editText.requestFocus()
                        val context = editText.context
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.showSoftInput(editText, 0)
                    }
                }

            }
        }
    }

    /**
     * 处理返回按钮点击事件
     */
    private fun onBackClick(viewModel: TrackCarrierSelectViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(1)
    }

    /**
     * 处理清除按钮点击事件
     */
    private fun onClearClick(viewModel: TrackCarrierSelectViewModel, view: View) {
        // Setting null makes the keyword observers treat the search as empty, so the default list
        // returns unless the page is search-only.
        viewModel.keyword.set(null)
    }

}
