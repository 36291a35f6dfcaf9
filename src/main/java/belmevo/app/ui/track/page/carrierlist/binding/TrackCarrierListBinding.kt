/*
 * Fills the carrier list pager screen: title, toolbar click, a search toolbar item, scrollable
 * tabs tied to the view pager, and the page list. The first page is the global postal carrier tab
 * carrying the view model. Next comes one page per express group key from the user session's
 * resources, skipping groups whose hideSelect text reads as true. Each group page carries the view
 * model paired with its group id. BoldTabListener keeps the selected tab's title bold.
 */
package belmevo.app.ui.track.page.carrierlist.binding

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.get
import com.google.android.material.tabs.TabLayout
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalExpressGroupRes
import belmevo.app.h.resource.GlobalNavigationMenuKeys
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.MainPagerBinding
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.carrierlist.binding.tabbinding.CarrierTabRecyclerBinding
import belmevo.app.ui.track.page.carrierlist.binding.tabbinding.TrackCarrierListCarrierTabBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.pager.BasePagerAdapter
import belmevo.app.uikit.pager.PageItem
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.widget.toolbar.createTitledItem
import belmevo.app.uikit.widget.toolbar.setItems

class TrackCarrierListBinding : ViewBinder<MVVMViewModel, MainPagerBinding>() {

    /**
     * The user session is fetched from the TrackDependencies singleton once, when this binder is
     * constructed.
     */
    private val resourceTools = TrackDependencies.getInstance().userSession

    override fun onBind(
        binder: ObservableBinding,
        viewModel: MVVMViewModel,
        vb: MainPagerBinding
    ) {

        // The title is looked up in the navigation menu resources under key "05".
        vb.title = GlobalNavigationMenuKeys.name.getTextFor("05")
        vb.clickListener = View.OnClickListener {
            // A click on the layout's listener posts navigation code 1.
            viewModel.navigationEvent.postNavigation(1)
        }
        vb.toolbar.setItems(
            createTitledItem(
                "f03b",
                GlobalWords.otherSearch.getText()
            ) {
                // The other-search item posts code 10002 with a bundle whose EXTRA_KEY_ONLY_SEARCH
                // flag is true.
                viewModel.navigationEvent.postNavigationWithObject(
                    10002,
                    bundleOf("EXTRA_KEY_ONLY_SEARCH" to true)
                )
            }
        )

        vb.tabs.apply {
            tabMode = TabLayout.MODE_SCROLLABLE
            tabGravity = TabLayout.GRAVITY_FILL
            setupWithViewPager(vb.viewPager)
            addOnTabSelectedListener(BoldTabListener())
        }
        val adapter = BasePagerAdapter()
            .apply {
                // Each page's resource id selects which of these two binders builds it: the
                // carrier tab or the per-group recycler tab.
                registerController(TrackResourceIds.carrierTab, TrackCarrierListCarrierTabBinding())
                registerController(TrackResourceIds.carrierGroupTab, CarrierTabRecyclerBinding())
            }
        vb.viewPager.adapter = adapter
        // The submitted list concatenates the fixed postal page with the group pages, in the order
        // of the resource keys.
        adapter.submitItems(
                listOf(
                    PageItem(
                        TrackResourceIds.carrierTab,
                        viewModel,
                        GlobalWords.otherGlobalPostal.getText()
                    )
                )
                        +
                        resourceTools.getItems(GlobalExpressGroupRes::class.java)
                            .keys
                            .filter { groupId ->
                                !GlobalExpressGroupRes.hideSelect.getTextFor(groupId).toBoolean()
                            }
                            .map {
                                // Each group page gets the shared view model paired with its group
                                // id, and its tab title comes from navTitle for that id.
                                PageItem(
                                    TrackResourceIds.carrierGroupTab,
                                    Pair2.of(viewModel, it),
                                    GlobalExpressGroupRes.navTitle.getTextFor(it)
                                )
                            }
            )
    }

    // Switches the title of a tab between bold and regular; the title TextView is the tab view's second child.
    class BoldTabListener : TabLayout.OnTabSelectedListener {
        /**
         * Reselecting a tab changes nothing, so the title stays bold from the earlier selection.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.view?.let {
                // The check ensures index 1 exists; a tab view with fewer children, or with a
                // non-TextView second child, is left unchanged.
                if (it.childCount > 1) {
                    it
                } else {
                    null
                }
            }?.let { it[1] } as? TextView)?.setTypeface(Typeface.DEFAULT)
        }

        /**
         * This uses the same child lookup as onTabUnselected, so the two methods bold and unbold
         * the same TextView.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.view?.let {
                if (it.childCount > 1) {
                    it
                } else {
                    null
                }
            }?.let { it[1] } as? TextView)?.apply {
                setTypeface(Typeface.DEFAULT_BOLD)
            }
        }

    }
}
