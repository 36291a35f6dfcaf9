/*
 * Builds the rows of a package search list from the module view model's state, along with the
 * comparators a diffing list uses for those rows. createItems reads a track number and a result
 * list from the state. It then emits rows in a fixed order: a header, then either one row per
 * result or an add-number tip, then a trailing spacer. getBindings maps each row's resource id to
 * the object that binds and compares it, so every id used in createItems needs an entry there.
 */
package belmevo.app.ui.track.module.track.item

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.module.track.viewmodel.TrackSearchPackageModuleViewModel
import belmevo.app.uikit.BindingIds
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding.recycler.diff.ItemComparator
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.framework.module.ModuleSpec
import belmevo.app.uikit.utils.UITools

class TrackSearchPackageListItemsProvider : ModuleSpec<TrackSearchPackageModuleViewModel> {
    /**
     * Fills the tip text by replacing the {0} placeholder with the number, and attaches a button
     * whose click posts that number.
     */
    private fun createAddTrackNoItem(vm: TrackSearchPackageModuleViewModel, trackNo: String) =
        BindingItem(
            TrackResourceIds.searchPackageListAddTip, arrayOf(
                Pair2.of(BindingIds.text, V6AppKeys.tipsAddTrackNo.text.replace("{0}", trackNo)),
                Pair2.of(BindingIds.buttonText, GlobalWords.otherAdd.text),
                Pair2.of(BindingIds.onButtonClick, View.OnClickListener {
                    // Navigation request 20002 carries the number to add
                    vm.navigationEvent.postNavigationWithObject(20002, mapOf("trackNo" to trackNo))
                })
            )
        )

    /**
     * The header, tip and spacer entries are comparators that also extend VariableBinder, so one
     * object both serves as the row's binder and decides whether old and new rows match.
     */
    override fun getBindings(): Map<Int, ViewBinder<*, *>> = mapOf(
            TrackResourceIds.searchPackageListHeader to TrackStatusFieldsComparator(),
            TrackResourceIds.searchPackageListItem to TrackItemBinder(),
            TrackResourceIds.searchPackageListAddTip to TrackNoFieldsComparator(),
            TrackResourceIds.searchPackageSpace to AlwaysEqualItemComparator()
        )

    override fun createItems(vm: TrackSearchPackageModuleViewModel): List<BindingItem> {
        // A null state yields an empty list, so not even the header or spacer appears until state
        // is set.
        val (trackNo, list) = vm.state.get() ?: return arrayListOf()
        return ArrayList<BindingItem>().apply {
            add(
                BindingItem(
                    TrackResourceIds.searchPackageListHeader,
                    listOfNotNull(
                        Pair2.of(BindingIds.title, GlobalWords.stateFor17Number.text),
                        // The message only shows when there are neither results nor a number
                        Pair2.of(BindingIds.message, GlobalWords.otherMsgNotFound.text)
                            .takeIf { list.isNullOrEmpty() && trackNo.isNullOrEmpty() }
                    ).toTypedArray()
                )
            )
            // Results take priority, so with a non-empty list the tip is skipped even when a
            // number exists. With no list and no number, only the header (carrying its not-found
            // message) and the spacer remain.
            when {
                !list.isNullOrEmpty() -> {
                    // Each result element becomes the payload of its own row as it is.
                    addAll(list.map {
                        BindingItem(
                            TrackResourceIds.searchPackageListItem,
                            it
                        )
                    })
                }

                trackNo.isNullOrEmpty() -> {

                }
                else -> {
                    add(createAddTrackNoItem(vm, trackNo))
                }
            }
            // The spacer is added after every branch, so the list always ends with a gap of the
            // spacer dimension's height.
            add(
                BindingItem(
                    TrackResourceIds.searchPackageSpace,
                    arrayOf(Pair2.of(BindingIds.height, UITools.getDimen(TrackDimens.spaceHeight)))
                )
            )
        }
    }

    /**
     * Treats any two spacer rows as the same item with the same content, so the diff never reports
     * a spacer change.
     */
    private class AlwaysEqualItemComparator : VariableBinder(),
        ItemComparator<Any> {
        override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return true
        }
    }

    private class TrackNoFieldsComparator : VariableBinder(),
        ItemComparator<Array<Pair2<*, *>>> {
        override fun areItemsTheSame(
            oldItem: Array<Pair2<*, *>>?,
            newItem: Array<Pair2<*, *>>?
        ): Boolean {
            // Two tips are the same item when their filled-in text matches. Because the text
            // embeds the number, a new number makes a new item, and a text entry missing on both
            // sides compares null to null and counts as equal.
            return oldItem?.firstOrNull { it.first == BindingIds.text }?.second ==
                    newItem?.firstOrNull { it.first == BindingIds.text }?.second
        }

        override fun areContentsTheSame(
            oldItem: Array<Pair2<*, *>>?,
            newItem: Array<Pair2<*, *>>?
        ): Boolean {
            // Content is always reported unchanged, so only a change of text makes the diff treat
            // the tip as different.
            return true
        }
    }

    private class TrackStatusFieldsComparator : VariableBinder(),
        ItemComparator<Array<Pair2<*, *>>> {
        override fun areItemsTheSame(
            oldItem: Array<Pair2<*, *>>?,
            newItem: Array<Pair2<*, *>>?
        ): Boolean {
            // Identity depends on title and message together, so the not-found message appearing
            // or disappearing makes the header a different item.
            return oldItem?.firstOrNull { it.first == BindingIds.title }?.second ==
                    newItem?.firstOrNull { it.first == BindingIds.title }?.second
                    && oldItem?.firstOrNull { it.first == BindingIds.message }?.second ==
                    newItem?.firstOrNull { it.first == BindingIds.message }?.second
        }

        override fun areContentsTheSame(
            oldItem: Array<Pair2<*, *>>?,
            newItem: Array<Pair2<*, *>>?
        ): Boolean {
            return true
        }
    }
}
