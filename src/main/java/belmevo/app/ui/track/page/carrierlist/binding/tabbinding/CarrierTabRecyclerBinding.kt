/*
 * Fills a RecyclerView with the carriers of one group. The pair supplies the view model and the
 * group text, the carrier provider from TrackDependencies returns the matching carriers, and each
 * carrier becomes a carrier-item row drawn by CarrierItemBinding. A new adapter is built on every
 * bind and registers two item types, though this method only produces carrier items.
 */
package belmevo.app.ui.track.page.carrierlist.binding.tabbinding

import androidx.recyclerview.widget.RecyclerView
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.TrackColors
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.carrierlist.binding.item.CarrierItemBinding
import belmevo.app.uikit.binding.RecyclerBindingBase
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class CarrierTabRecyclerBinding : ViewBinder<Pair2<MVVMViewModel, String>, RecyclerBindingBase>() {

    override fun onBind(
        binder: ObservableBinding,
        vm: Pair2<MVVMViewModel, String>,
        vb: RecyclerBindingBase
    ) {

        val adapter = BindingAdapter().also {
            it.addBinding(
                TrackResourceIds.variableType,
                VariableBinder()
            )
            it.addBinding(
                TrackResourceIds.carrierItemType,
                CarrierItemBinding()
            )
        }

        val listView = vb.recyclerView
        listView.setBackgroundColor(UITools.getColor(listView.context, TrackColors.background))

        // The adapter and a vertical divider sized by TrackDimens.dividerSize are attached before
        // any items are set; the rows appear once setItems runs below.
        listView.setupRecyclerView(
            adapter,
            DividerDecoration(
                listView.context,
                RecyclerView.VERTICAL,
                UITools.getDimen(TrackDimens.dividerSize)
            )
        )

        val viewModel = vm.first
        val text = vm.second

        val items = ArrayList<BindingItem>()

        // Rows keep the order that getCarriersByGroup returns, and each row shares the same view
        // model, so every tap posts through it.
        val infoList =
            TrackDependencies.getInstance().getCarrierProvider().getCarriersByGroup(text).map {
                BindingItem(TrackResourceIds.carrierItemType, Pair2.of(viewModel, it))
            }

        items.addAll(infoList)
        adapter.setItems(items)
    }
}
