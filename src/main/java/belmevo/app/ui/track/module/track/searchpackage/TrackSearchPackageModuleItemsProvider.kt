/*
 * Builds the rows of the search package module from its view model's state: a header, then either
 * one row per result or an add-number tip, then a spacer. Each result row pairs its element with a
 * flag that TrackSearchPackageItemBinder turns into the checked state. getBindings routes each row
 * id to its binder. Header, tip and spacer use plain VariableBinder instances rather than
 * comparators.
 */
package belmevo.app.ui.track.module.track.searchpackage

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.module.track.viewmodel.TrackSearchPackageModuleViewModel
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.framework.module.ModuleSpec
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.BindingIds
import belmevo.app.ui.track.TrackDimens
import belmevo.app.uikit.databinding.ext.VariableBinder

class TrackSearchPackageModuleItemsProvider : ModuleSpec<TrackSearchPackageModuleViewModel> {
    /**
     * The tip's text gets the number in place of {0}, and its button posts that number when
     * clicked.
     */
    private fun createAddTrackNoItem(vm: TrackSearchPackageModuleViewModel, trackNo: String) =
        BindingItem(
            TrackResourceIds.searchPackageAddTip, arrayOf(
                Pair2.of(BindingIds.text, V6AppKeys.tipsAddTrackNo.text.replace("{0}", trackNo)),
                Pair2.of(BindingIds.buttonText, GlobalWords.otherAdd.text),
                Pair2.of(BindingIds.onButtonClick, View.OnClickListener {
                    // Navigation request 20002 carries the number to add
                    vm.navigationEvent.postNavigationWithObject(20002, mapOf("trackNo" to trackNo))
                })
            )
        )

    override fun getBindings(): Map<Int, ViewBinder<*, *>> = mapOf(
            TrackResourceIds.searchPackageHeader to VariableBinder(),
            TrackResourceIds.searchPackageItem to TrackSearchPackageItemBinder(),
            TrackResourceIds.searchPackageAddTip to VariableBinder(),
            TrackResourceIds.searchPackageSpace to VariableBinder()
        )

    override fun createItems(viewmodel: TrackSearchPackageModuleViewModel): List<BindingItem> {
        // Without state the module shows no rows at all, not even header or spacer.
        val (trackNo, list) = viewmodel.state.get() ?: return arrayListOf()
        return ArrayList<BindingItem>().apply {
            add(
                BindingItem(
                    TrackResourceIds.searchPackageHeader,
                    listOfNotNull(
                        Pair2.of(BindingIds.title, GlobalWords.stateFor17Number.text),
                        // The message only shows when there are neither results nor a number
                        Pair2.of(BindingIds.message, GlobalWords.otherMsgNotFound.text)
                            .takeIf { list.isNullOrEmpty() && trackNo.isNullOrEmpty() }
                    ).toTypedArray()
                )
            )
            // A non-empty result list wins over the tip. With neither results nor a number, only
            // the header (now carrying its not-found message) and the spacer are shown.
            when {
                !list.isNullOrEmpty() -> {
                    // The flag is true for all but the last row: with three results, indices 0 and
                    // 1 get true and index 2 gets false.
                    list.forEachIndexed { index, it ->
                        add(
                            BindingItem(
                                TrackResourceIds.searchPackageItem,
                                Pair2.of(it, index < list.size - 1)
                            )
                        )
                    }
                }

                trackNo.isNullOrEmpty() -> {

                }
                else -> {
                    add(createAddTrackNoItem(viewmodel, trackNo))
                }
            }
            // The spacer closes the list in every case, with its height read from the spacer
            // dimension.
            add(
                BindingItem(
                    TrackResourceIds.searchPackageSpace,
                    arrayOf(Pair2.of(BindingIds.height, UITools.getDimen(TrackDimens.spaceHeight)))
                )
            )
        }
    }
}
