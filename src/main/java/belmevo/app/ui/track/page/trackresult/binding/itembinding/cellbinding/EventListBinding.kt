/*
 * Builds the event timeline of a tracking result as a flat list of recycler cells and hands it to
 * a new BindingAdapter on every bind. The list opens with a plain title in carrier preview mode,
 * or with a TrackItemDetailBinding cell otherwise. Then come second-carrier events, the
 * first-carrier section, an optional initial-carrier section and a closing tag list. Each event
 * cell carries the page state paired with its event, and EventStatusBinding uses that pair to
 * style the row against the same cached result.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.TrackResultWords
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.ListBinding
import belmevo.app.ui.track.preview.ext.TrackPageState
import belmevo.app.ui.track.preview.ext.isCarrierPreviewViewModel
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.BindingIds
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.widget.recycler.setupRecyclerView

// 应用展示事件列表
class EventListBinding : ViewBinder<TrackPageState, ListBinding>() {
    private fun spacerCell(): BindingItem {
        return BindingItem(TrackResourceIds.spacerCell, null)
    }

    private fun titleCell(text: String): BindingItem {
        return BindingItem(
            TrackResourceIds.titleCell,
            arrayOf(Pair2.of(BindingIds.title, text))
        )
    }

    private fun trackItemCell(model: TrackResultItemViewModel): BindingItem {
        return BindingItem(TrackResourceIds.trackItemCell, model)
    }

    override fun onBind(binder: ObservableBinding, viewModel: TrackPageState, vb: ListBinding) {
        // Nothing is set, neither visibility nor adapter, until a cached result exists.
        val resultModel = viewModel.trackCache.get() ?: return
        vb.setVisible(viewModel.isCarrierPreviewViewModel())
        val adapter = BindingAdapter()

        // Every type id placed in the list below needs a binder registered here; title cells get
        // their variable pairs and spacer cells a null payload through VariableBinder.
        adapter.addBinding(TrackResourceIds.titleCell, VariableBinder())
        adapter.addBinding(TrackResourceIds.trackItemCell, TrackItemDetailBinding())
        adapter.addBinding(TrackResourceIds.eventCell, EventStatusBinding())
        adapter.addBinding(TrackResourceIds.tagList, TagListBinding())
        adapter.addBinding(TrackResourceIds.spacerCell, VariableBinder())

        vb.recyclerView.setupRecyclerView(adapter)

        val list = mutableListOf<BindingItem>()
        val itemInCarrierPreviewMode = viewModel.isCarrierPreviewViewModel()
        if (itemInCarrierPreviewMode) {
            list.add(titleCell(TrackResultWords.eventTitleSecondCarrier.text))
        } else {
            // 非 carrier preview，第一个事件为主体
            list.add(trackItemCell(viewModel as TrackResultItemViewModel))
        }

        for (i in resultModel.secondCarrierEvents) {
            list.add(BindingItem(TrackResourceIds.eventCell, Pair2.of(viewModel, i)))
        }
        list.add(spacerCell())
        list.add(titleCell(TrackResultWords.eventTitleFirstCarrier.text))
        for (i in resultModel.firstCarrierEvents) {
            list.add(BindingItem(TrackResourceIds.eventCell, Pair2.of(viewModel, i)))
        }

        // initial carrier
        val initCarrierEvents = resultModel.latestEvents
        // The initial-carrier spacer and title appear only when that list has events, whereas the
        // first-carrier title is always added, even for an empty list.
        if (initCarrierEvents.isNotEmpty()) {
            list.add(spacerCell())
            list.add(titleCell(TrackResultWords.eventTitleInitialCarrier.text))
            for (i in initCarrierEvents) {
                list.add(BindingItem(TrackResourceIds.eventCell, Pair2.of(viewModel, i)))
            }
        }
        // add tagList
        list.add(BindingItem(TrackResourceIds.tagList, viewModel))
        adapter.setItems(list)
    }
}
