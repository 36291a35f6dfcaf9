/*
 * Fills a result page in onBind: one adapter maps each TrackResourceIds layout id to its cell
 * binder, pull-to-refresh asks the parent view model for a new query, and two observers redraw the
 * page. The app bar follows trackingModel alone, while the cell list follows trackingModel and
 * trackCache together. Actions leave through the parent's navigationEvent as numeric codes, with
 * the number under "trackNo".
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding

import androidx.core.os.bundleOf
import belmevo.app.h.resource.AppTrackResultRes
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.GlobalPsSummaryKeys
import belmevo.app.resource.IconFormat
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.TrackListBinding2
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.display.packageStateText
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.AddCarrierCellBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.DealsBannerCellBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.EventListBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.HelpCenterCellBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.ItemEventsBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.RemarkCellBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.TrackResultLocationsCellBinding
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.TrackStatusCellBinding
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.ui.track.page.widgetconfig.utils.OneTrackWidgetPinHelper
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.widget.recycler.setupRecyclerView
import belmevo.app.uikit.widget.toolbar.createItem
import belmevo.app.uikit.widget.toolbar.setItems

/**
 * The body of one result page once its number has loaded: the cells TrackResultCellBuilder builds
 * for it, rebuilt whenever the stored number or its parsed result changes. Pulling the list down
 * queries the number again. Its app bar shows the number with its package state's glyph and name,
 * back, and the number's menu (QR code, share, delete, and add to home screen where the launcher can pin).
 */
internal class TrackResultNormalItemBinding : ViewBinder<TrackResultItemViewModel, TrackListBinding2>() {
    override fun onBind(binder: ObservableBinding, viewModel: TrackResultItemViewModel, vb: TrackListBinding2) {
        val adapter = BindingAdapter()
        // Ids are paired with binders by registration, not by name: carrierItem cells are filled
        // by RemarkCellBinding, textItem cells by TrackStatusCellBinding, and so on.
        adapter.addBinding(TrackResourceIds.carrierItem, RemarkCellBinding())
        adapter.addBinding(TrackResourceIds.textItem, TrackStatusCellBinding())
        // Error cells use the generic VariableBinder rather than a cell binder of their own.
        adapter.addBinding(TrackResourceIds.errorItem, VariableBinder())
        adapter.addBinding(TrackResourceIds.headerItem, TrackResultLocationsCellBinding())
        adapter.addBinding(TrackResourceIds.footerItem, HelpCenterCellBinding())
        adapter.addBinding(TrackResourceIds.infoItem, ItemEventsBinding())
        adapter.addBinding(TrackResourceIds.statusItem, AddCarrierCellBinding())
        adapter.addBinding(TrackResourceIds.viewModelItem, EventListBinding())
        adapter.addBinding(TrackResourceIds.bannerItem, DealsBannerCellBinding())
        vb.recyclerView.setupRecyclerView(adapter)

        vb.swipeRefresh.setOnRefreshListener {
            // With no model loaded nothing is queried; otherwise the one number is sent as a
            // single-item list.
            viewModel.trackingModel.get()?.let { viewModel.parentViewModel.updateBackendModels(listOf(it)) }
            // The spinner is cleared at once, without waiting for the query to finish.
            vb.swipeRefresh.isRefreshing = false
        }

        // A null model leaves the app bar as it was, and the next non-null model redraws it.
        binder.bindSingle(viewModel.trackingModel) { model ->
            model?.let { bindAppBar(viewModel, vb, it) }
            emptyArray()
        }

        // Both values are ignored because the builder is given the whole view model, and every
        // change rebuilds the whole list.
        binder.bindPair(viewModel.trackingModel, viewModel.trackCache) { _, _ ->
            adapter.setItems(TrackResultCellBuilder.buildCells(viewModel))
            emptyArray()
        }
    }

    private fun bindAppBar(viewModel: TrackResultItemViewModel, vb: TrackListBinding2, model: TrackingDALModel) {
        val navigation = viewModel.parentViewModel.navigationEvent
        // One bundle is shared by all menu actions and holds the number from when the bar was last
        // drawn; a model change redraws the bar and builds a new bundle.
        val args = bundleOf("trackNo" to model.trackNo)
        vb.setHint(model.displayTrackNo)
        vb.setSummary(model.packageStateText)
        // The package state, formatted by IconFormat.formatTwoDigitsCode, is the key into
        // GlobalPsSummaryKeys.name.
        vb.setMessage(GlobalPsSummaryKeys.name.getTextFor(IconFormat.formatTwoDigitsCode(model.packageState)))
        vb.toolbarValue.setTitle(BuyerStrings.gridDetailLabTracking.text)
        vb.toolbarValue.setClickListener { navigation.postNavigation(1) }
        // QR code, share and delete post codes 20004, 20005 and 20006, each with the same bundle.
        val items = mutableListOf(
            createItem(AppTrackResultRes.menuQrcode.text) { navigation.postNavigationWithObject(20004, args) },
            createItem(AppTrackResultRes.menuShare.text) { navigation.postNavigationWithObject(20005, args) },
            createItem(AppTrackResultRes.menuDelete.text) { navigation.postNavigationWithObject(20006, args) },
        )
        // Checked on each redraw, and the pin item always comes last.
        if (OneTrackWidgetPinHelper.isPinSupported()) {
            items += createItem(AppTrackResultRes.menuAddToLunach.text) { OneTrackWidgetPinHelper.requestPinWidget(model.trackNo) }
        }
        vb.toolbarValue.toolbar.setItems(*items.toTypedArray())
    }
}
