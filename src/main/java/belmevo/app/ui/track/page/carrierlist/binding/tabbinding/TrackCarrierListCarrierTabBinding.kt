/*
 * Builds the all-carriers sticky list. It walks every country code from the carrier provider,
 * expands each code into its keys and each key into its carriers, and wraps each carrier as a
 * section item. The section header text is the country name looked up from the carrier's formatted
 * key. onBind styles the ListView with fast scroll and a divider, then passes these items to a
 * SectionedAdapter that draws rows with CarrierItemBinding.
 */
package belmevo.app.ui.track.page.carrierlist.binding.tabbinding

import belmevo.app.commonbusinesslayer.carrier.getFormattedKey
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalCountryRes
import belmevo.app.ui.track.TrackColors
import belmevo.app.ui.track.TrackDrawables
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.carrierlist.binding.item.CarrierItemBinding
import belmevo.app.uikit.binding.BaseStickyListBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.section.SectionItem
import belmevo.app.uikit.widget.section.SectionedAdapter

class TrackCarrierListCarrierTabBinding :
    ViewBinder<MVVMViewModel, BaseStickyListBinding>() {

    private fun buildItems(viewModel: MVVMViewModel): List<SectionItem> {
        val sorter = TrackDependencies.getInstance().getCarrierProvider()
        val carrierList = ArrayList<SectionItem>()

        // 按名称分组展开为运输商条目，以国家作为分组标题
        val carrierSections =
            sorter.getCountryCodes().asSequence().flatMap {
                sorter.getKeysByCountry(it)
            }.flatMap {
                sorter.getCarriersByKey(it)
            }.map {
                SectionItem(
                    TrackResourceIds.carrierItemType,
                    Pair2.of(viewModel, it),
                    GlobalCountryRes.name.getTextFor(it.getFormattedKey())
                        .toString()
                )
            }.toList()

        carrierList.addAll(carrierSections)

        return carrierList
    }


    override fun onBind(binder: ObservableBinding, viewModel: MVVMViewModel, vb: BaseStickyListBinding) {

        val listView = vb.listView

        val context = vb.root.context
        listView.setBackgroundColor(UITools.getColor(context, TrackColors.background))

        listView.setFastScrollEnabled(true)

        listView.divider = UITools.getDrawable(listView.context, TrackDrawables.divider)

        val carrierAdapter = SectionedAdapter()
        carrierAdapter.addBinding(
            TrackResourceIds.carrierItemType,
            CarrierItemBinding()
        )
        // buildItems runs on every bind, so the list is rebuilt from the provider each time.
        carrierAdapter.setItems2(buildItems(viewModel))
        listView.adapter = carrierAdapter
    }
}
