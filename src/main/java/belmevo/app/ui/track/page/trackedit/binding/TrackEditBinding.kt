/*
 * Binds the track editing screen to its view model. The stub layout's right side holds an app bar
 * with a select-all toggle and a "selected/total" title. The left side holds the track number list
 * with activate, archive, delete and copy actions. onBind wires these views once; after that, the
 * view model's selectedTrackNos and getTrackNos() observables drive the title, the collapsed state
 * and the list rows through the binder. For activate, archive and delete, more than one selected
 * item posts a confirmation request, while zero or one calls the view model directly. Copy writes
 * the selection to the clipboard.
 */
package belmevo.app.ui.track.page.trackedit.binding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.databinding.DataBindingUtil

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.track.TrackDrawables
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.TrackListBinding5
import belmevo.app.ui.track.page.trackedit.binding.rows.TrackEditRowBinder
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.binding.TextFrameBinding2
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding.recycler.DiffBindingAdapter
import belmevo.app.uikit.widget.recycler.setupRecyclerView
import belmevo.app.uikit.widget.toolbar.createItem
import belmevo.app.uikit.widget.toolbar.setItems

class TrackEditBinding : ViewBinder<TrackEditViewModel, StubLayoutBinding>() {

    /**
     * Sets the text on the first child of the first toolbar menu item's action view, through that
     * child's data binding. Each lookup is wrapped in runCatching, so a missing item, an action
     * view that isn't a ViewGroup, or an empty group leaves the text unchanged.
     */
    private fun setActionViewText(toolbar: Toolbar, text: String) {
        runCatching {
            toolbar.menu.getItem(0)
        }.getOrNull()?.let { menu ->
            runCatching {
                (menu.actionView as ViewGroup)[0]
            }.getOrNull()?.let {
                DataBindingUtil.getBinding<TextFrameBinding2>(it)?.setText(text)
            }
        }
    }

    private fun setupToolbar(rightVb: AppBarBinding, viewModel: TrackEditViewModel) {
        // The clicked view's tag is the only record of the toggle state. A null tag means the tap
        // selects all; a non-null tag means it clears. The label is switched to name what the next
        // tap will do.
        fun selectAll(view: View) {
            if (view.tag != null) {
                //全不选
                viewModel.clearSelection()
                setActionViewText(
                        rightVb.surfaceToolbar.toolbar,
                        GlobalWords.otherSelectAll.text
                )
                view.tag = null
            } else {
                //全选
                viewModel.selectAll()
                setActionViewText(
                        rightVb.surfaceToolbar.toolbar,
                        GlobalWords.otherSelectNone.text
                )
                view.tag = "all"
            }
        }

        val toolbar = rightVb.surfaceToolbar.toolbar
        toolbar.setNavigationIcon(TrackDrawables.navigationIcon)
        // Back navigation is posted through the view model's navigation event instead of being
        // handled in the binding.
        rightVb.setClickListener {
            onNavigateBackClicked(viewModel, it)
        }

        //右侧创建全选按钮
        toolbar.setItems(
                createItem(GlobalWords.otherSelectAll.text) { view ->
                    selectAll(view)
                }
        )
    }

    /**
     * Appends one line per non-empty item in the set's iteration order, then a separator line and
     * a fixed footer. The result goes to the clipboard as plain text and a toast is sent. For
     * example, {"A1", "", "B2"} yields "A1" and "B2" lines, then the separator and footer.
     */
    private fun copySelectedItems(context: Context, items: Set<String>, viewModel: TrackEditViewModel) {
        // "clipboard" is the platform clipboard service name, so the cast to ClipboardManager
        // holds.
        val clipboardManager = context.getSystemService("clipboard") as ClipboardManager
        val builder = StringBuilder()
        items.forEach {
            if (TextUtils.isEmpty(it)) return@forEach
            builder.appendLine(it)
        }
        builder.appendLine("======================================")
                .append("Powered by www.shipment-portal.example")
        clipboardManager.setPrimaryClip(
                ClipData.newPlainText("label", builder.toString())
        )
        viewModel.toastEvent.send(GlobalWords.otherMsgOperationDone.text)
    }

    override fun onBind(binder: ObservableBinding, viewModel: TrackEditViewModel, vb: StubLayoutBinding) {
        // Both stubs must exist in the inflated layout; the !! on each throws otherwise.
        val rightVb =
                vb.rightStub!!.getBinding<AppBarBinding>(TrackResourceIds.appBarLayout)
        setupToolbar(rightVb, viewModel)
        val leftVb =
                vb.leftStub!!.getBinding<TrackListBinding5>(TrackResourceIds.trackListLayout)

        //设置跟踪列表
        leftVb.setTitle(GlobalWords.otherActivated.text)
        leftVb.setTitleClickListener {
            onActivateClicked(viewModel, it)
        }
        leftVb.setSubtitle(GlobalWords.otherArchived.text)
        leftVb.setSubtitleClickListener {
            onArchiveClicked(viewModel, it)
        }
        leftVb.setFooter(GlobalWords.otherDelete.text)
        leftVb.setFooterClickListener {
            onDeleteClicked(viewModel, it)
        }
        leftVb.setDetail(GlobalWords.otherCopy.text)
        leftVb.setDetailClickListener {
            onCopyClicked(viewModel, this, leftVb, it)
        }
        val recycler = leftVb.list
        // Rows are registered under the trackItem id, and updateItemList creates its items with
        // that same id, so every row is bound by TrackEditRowBinder.
        val bindingAdapter = DiffBindingAdapter().also {
            it.putBinding(TrackResourceIds.trackItem, TrackEditRowBinder())
        }
        recycler.setupRecyclerView(bindingAdapter)
        // The initial expanded state is the inverse of isActive(); updateSelectionState then sets
        // the collapsed state whenever both lists are delivered.
        leftVb.setExpanded(!viewModel.isActive())

        //设置"已选择/总数"
        binder.bindPair(
                viewModel.selectedTrackNos,
                viewModel.getTrackNos()
        ) { selectedTracks, tracks ->
            updateSelectionState(rightVb, leftVb, selectedTracks, tracks)
        }
        //设置跟踪列表
        binder.bindSingle(viewModel.getTrackNos()) {
            updateItemList(leftVb, viewModel, it)
        }
    }

    /**
     * Writes the "selected/total" title and collapses the list while anything is selected. For
     * example, 2 selected of 5 tracks gives the title "2/5" and collapsed true. A null or empty
     * track list returns early and leaves both unchanged. A null selection counts as 0.
     */
    private fun updateSelectionState(
        rightVb: AppBarBinding,
        leftVb: TrackListBinding5,
        selectedTracks: Set<String>?,
        tracks: List<String>?
    ): Array<ObservableBinding> {
        if (tracks.isNullOrEmpty()) return emptyArray()
        val selectedCount = selectedTracks?.size ?: 0
        rightVb.setTitle("${selectedCount}/${tracks.size}")
        leftVb.setCollapsed(selectedCount > 0)
        return emptyArray()
    }

    /**
     * Turns each track number into a row item whose payload pairs the view model with that number,
     * so the row binder can reach the view model. A null list, or an adapter that isn't a
     * BindingAdapter, keeps the current rows.
     */
    private fun updateItemList(
        leftVb: TrackListBinding5,
        viewModel: TrackEditViewModel,
        trackList: List<String>?,
    ): Array<ObservableBinding> {
        if (trackList == null) return emptyArray()
        (leftVb.list.adapter as? BindingAdapter)
                ?.setItems(
                        trackList
                                .map {
                                    BindingItem(
                                            TrackResourceIds.trackItem,
                                            Pair2.of(viewModel, it)
                                    )
                                }
                )
        return emptyArray()
    }

    private fun onDeleteClicked(viewModel: TrackEditViewModel, view: View) {
        // A null selection does nothing. The bundle keys "OPERATION" and "MESSAGE" are the ones
        // handleFragmentNav reads. "{0}" in the message becomes the count, so 3 selected gives
        // "3".
        val selectedItems = viewModel.selectedTrackNos.get() ?: return
        if (selectedItems.size > 1) {//多选弹出确认框
            // 20001: confirmation dialog, handled by TrackEditNavigationUtils
            viewModel.navigationEvent.postNavigationWithObject(
                    20001,
                    bundleOf(
                            "OPERATION" to TrackEditNavigationUtils.Operation.DELETE.value,
                            "MESSAGE" to BuyerStrings.gMasterMsgDelete.text.replace("{0}", "${selectedItems.size}")
                    )
            )
        } else {//单选直接操作
            viewModel.deleteSelected()
        }
    }

    private fun onCopyClicked(
        viewModel: TrackEditViewModel,
        vb: TrackEditBinding,
        leftVb: TrackListBinding5,
        view: View
    ) {
        // A null or empty selection does nothing. The vb argument is this binding, passed in so
        // the listener lambda can reach the private copy helper.
        val selectedItems = viewModel.selectedTrackNos.get() ?: return
        if (selectedItems.isEmpty()) return
        vb.copySelectedItems(leftVb.root.context, selectedItems, viewModel)
    }

    /**
     * Same split as delete: above one item, a confirmation request carrying ACTIVE and the
     * activation message; otherwise a direct call.
     */
    private fun onActivateClicked(viewModel: TrackEditViewModel, view: View) {
        val selectedItems = viewModel.selectedTrackNos.get() ?: return
        if (selectedItems.size > 1) {//多选弹出确认框
            viewModel.navigationEvent.postNavigationWithObject(
                    20001,
                    bundleOf(
                            "OPERATION" to TrackEditNavigationUtils.Operation.ACTIVE.value,
                            "MESSAGE" to BuyerStrings.gMasterMsgActivation.text.replace("{0}", "${selectedItems.size}")
                    )
            )
        } else {//单选直接操作
            viewModel.activateSelected()
        }
    }

    /**
     * Same split as delete: above one item, a confirmation request carrying ARCHIVE and the
     * archive message; otherwise a direct call.
     */
    private fun onArchiveClicked(viewModel: TrackEditViewModel, view: View) {
        val selectedItems = viewModel.selectedTrackNos.get() ?: return
        if (selectedItems.size > 1) {//多选弹出确认框
            viewModel.navigationEvent.postNavigationWithObject(
                    20001,
                    bundleOf(
                            "OPERATION" to TrackEditNavigationUtils.Operation.ARCHIVE.value,
                            "MESSAGE" to BuyerStrings.gMasterMsgArchived.text.replace("{0}", "${selectedItems.size}")
                    )
            )
        } else {//单选直接操作
            viewModel.archiveSelected()
        }
    }

    private fun onNavigateBackClicked(viewModel: TrackEditViewModel, it: View) {
        viewModel.navigationEvent.postNavigation(1)
    }
}
