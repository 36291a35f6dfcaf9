/*
 * Holds the state of the track edit page: the list of track numbers shown, the set the user
 * selected, and the actions applied to that set. Launch arguments decide whether the page edits
 * active or archived tracks. From onResume, every store change reloads the list, trims the
 * selection to numbers that still exist and leaves the page when the list is empty. A result with
 * action type 1 from another screen carries the operation (activate, archive or delete) that is
 * applied to the selection. Each action saves through the tracking store, posts a toast and
 * navigates away.
 */
package belmevo.app.ui.track.page.trackedit.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.h.resource.BuyerErrorCodeStrings
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackedit.binding.TrackEditNavigationUtils
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import java.util.Date

class TrackEditViewModel : MVVMViewModel() {
    /**
     * Kept in instance state so a recreated page edits the same kind of list.
     */
    @InstanceUtils.InstanceStateField
    private var active: Boolean = false
    /**
     * Selection joined with commas, written on each selection change and split again in onCreate
     * to restore it.
     */
    @InstanceUtils.InstanceStateField
    private var savedSelection: String? = null
    /**
     * Observed by every row binder; always replaced with a new set, never changed in place, so
     * each change fires the callbacks.
     */
    val selectedTrackNos: ObservableField<Set<String>> = ObservableField()
    private val trackNos: ObservableField<List<String>> = ObservableField<List<String>>()
    private val appComponent = TrackDependencies.getInstance()
    private val trackingManager = appComponent.trackingDal
    private val displaySorter = appComponent.commonUtils
    /**
     * Store subscriptions taken in onResume; added to here only.
     */
    private val observers = mutableSetOf<LifecycleObservable.Subscription>()

    fun selectAll() {
        val currentTrackNos = trackNos.get() ?: return
        selectedTrackNos.set(HashSet(currentTrackNos))
    }

    fun toggleSelection(trackNo: String?) {
        trackNo ?: return
        // Copies the current set so that set() delivers a new instance; a null selection starts
        // empty.
        val currentTrackNos = HashSet(selectedTrackNos.get() ?: LinkedHashSet())
        if (trackNo in currentTrackNos) {
            currentTrackNos.remove(trackNo)
        } else {
            currentTrackNos.add(trackNo)
        }
        selectedTrackNos.set(currentTrackNos)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Restores, for example, "A1,B2" as the set {A1, B2}.
        savedSelection?.let { selection ->
            selectedTrackNos.set(HashSet(selection.split(",")))
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs each time the tracking store reports a change, tied to this view model's lifecycle.
        val subscription = trackingManager.changes.observeLifecycle(lifecycle, Runnable {
            val tempTrackNos = if (isActive()) displaySorter.listActivatedTrackNos(true) else
                displaySorter.listArchivedTrackNos(true)
            // Posts the same navigation code the actions use after saving.
            if (tempTrackNos.isNullOrEmpty()) {
                // nothing left to edit, leave the page
                navigationEvent.postNavigation(1)
                return@Runnable
            }
            trackNos.set(tempTrackNos)
            // drop selected numbers that no longer exist in the database
            val selections = selectedTrackNos.get()?.let { HashSet(it) }
            // For example, selection {A, B} with list [B, C] becomes {B}; a null selection stays
            // null.
            selections?.retainAll(tempTrackNos)
            selectedTrackNos.set(selections)
        })
        observers.add(subscription)
        // Mirrors every selection change into savedSelection; a null set leaves the saved text
        // unchanged.
        selectedTrackNos.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                selectedTrackNos.get()?.let {
                    val join = TextUtils.join(",", it)
                    savedSelection = join
                }
            }
        })
    }

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        // Without the flag getBoolean yields false, so the page edits archived tracks.
        active = argument.getBoolean("EXTRA_KEY_IS_ACTIVE")
        return super.checkLaunchArgs(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // Missing data or extra becomes -1, which is then ignored.
        val actionType = data?.getIntExtra("ACTION_TYPE", -1) ?: -1
        if (actionType != 1) return
        // A missing bundle gives null, so no operation runs.
        val operation = data?.getBundleExtra("CONTEXT")?.getInt("OPERATION")
        when (operation) {
            TrackEditNavigationUtils.Operation.ACTIVE.value -> activateSelected()
            TrackEditNavigationUtils.Operation.ARCHIVE.value -> archiveSelected()
            TrackEditNavigationUtils.Operation.DELETE.value -> deleteSelected()
        }
    }

    fun activateSelected() {
        // Each action stops quietly if nothing is selected or no stored model matches.
        val selections = selectedTrackNos.get() ?: return
        val selectedModels =
            trackingManager.getModelListByTrackNoList(ArrayList(selections))?.takeIf { it.isNotEmpty() } ?: return
        val unarchivedModels = trackingManager.unarchivedModels
        val unarchivedCount = unarchivedModels.size
        val limit = appComponent.localStore.count
        // Activation would exceed the allowed number of unarchived tracks: with limit 100, 98
        // unarchived and 5 selected, 103 > 100, so nothing changes and the toast reports 98 and 2
        // free slots.
        if (unarchivedCount + selectedModels.size > limit) {
            // Can go negative when already over the limit, hence the clamp to 0 below.
            val availableSlots = limit - unarchivedCount
            // If no text exists for the code, the action ends without a toast.
            val failText = BuyerErrorCodeStrings.desc.getTextFor("-11010106")?.replace("{0}", unarchivedCount.toString())
                ?.replace("{1}", Math.max(0, availableSlots).toString()) ?: return
            toastEvent.send(failText)
            return
        }
        // Gives each model a distinct time one to n milliseconds ahead, in list order, so updated
        // tracks stay ordered among themselves.
        selectedModels.forEachIndexed { i, model ->
            model.latestUpdateTime = Date(System.currentTimeMillis() + i + 1)
            model.archived = false
        }
        trackingManager.updateExisting(*selectedModels.toTypedArray())
        toastEvent.postSecondaryMessage()
        navigationEvent.postNavigation(1)
    }

    fun archiveSelected() {
        val selections = selectedTrackNos.get() ?: return
        val selectedModels =
            trackingManager.getModelListByTrackNoList(ArrayList(selections))?.takeIf { it.isNotEmpty() } ?: return
        selectedModels.forEachIndexed { i, model ->
            model.latestUpdateTime = Date(System.currentTimeMillis() + i + 1)
            model.archived = true
            model.hadRead = true
            // Archived tracks are also marked read and lose their pinning timestamp.
            model.toptimestamp = 0L
        }
        trackingManager.updateExisting(*selectedModels.toTypedArray())
        // Resets a navigator flag each time tracks are archived.
        appComponent.navigator.setV6FirstArchived(false)
        toastEvent.postSecondaryMessage()
        navigationEvent.postNavigation(1)
    }

    fun clearSelection() {
        selectedTrackNos.set(LinkedHashSet())
    }

    fun deleteSelected() {
        val selections = selectedTrackNos.get() ?: return
        val selectedModels =
            trackingManager.getModelListByTrackNoList(ArrayList(selections))?.takeIf { it.isNotEmpty() } ?: return
        trackingManager.delete(*selectedModels.toTypedArray())
        toastEvent.postSecondaryMessage()
        navigationEvent.postNavigation(1)
    }

    /**
     * A null number yields null without querying the store.
     */
    fun findTrackModel(trackNo: String?): TrackingDALModel? = trackNo?.let { trackingManager.getModelByTrackNo(it) }

    fun getTrackNos(): ObservableField<List<String>> = trackNos

    fun isActive(): Boolean = active
}
