/*
 * Binds a filter tip row from the page view model and a JSON string describing track metadata.
 * Each bind parses the JSON with Gson into TrackMetaInfo and builds the subtitle from its type
 * through the filter type word resources. It also wires two clicks: the primary one clears the
 * filter on the view model obtained from TrackDependencies, and the secondary one posts a
 * navigation request carrying the type. Row identity is the JSON string itself.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.view.View
import com.google.gson.Gson
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.resource.ResourceItem
import belmevo.app.h.resource.FilterTypeWords
import belmevo.app.h.resource.AppTrackMainRes
import belmevo.app.ui.track.binding.IconRowBaseBinding
import belmevo.app.ui.track.dto.TrackMetaInfo
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.diff.ItemComparator
import android.text.TextUtils

class TrackMainTipBinding : ViewBinder<Pair2<TrackMainViewModel, String>, IconRowBaseBinding>(),
    ItemComparator<Pair2<TrackMainViewModel, String>> {

    override fun areItemsTheSame(
        oldItem: Pair2<TrackMainViewModel, String>,
        newItem: Pair2<TrackMainViewModel, String>
    ): Boolean = TextUtils.equals(oldItem.second, newItem.second)

    /**
     * Contents always match, so only a different JSON string is seen as a change.
     */
    override fun areContentsTheSame(
        oldItem: Pair2<TrackMainViewModel, String>,
        newItem: Pair2<TrackMainViewModel, String>
    ): Boolean = true

    override fun onBind(
        binder: ObservableBinding,
        t2: Pair2<TrackMainViewModel, String>,
        vb: IconRowBaseBinding
    ) {
        val viewModel = t2.first
        val metaJson = t2.second

        // A new Gson instance parses on every bind. A null result leaves trackType null, which
        // gives no subtitle and a navigation type of 0.
        val meta = Gson().fromJson(metaJson, TrackMetaInfo::class.java)
        val trackType = meta?.type

        vb.content.setTitle(AppTrackMainRes.actionCancel.text)
        vb.content.setPrimaryClickListener(View.OnClickListener { view ->
            onSettingsClick(view)
        })
        vb.content.setSubtitle(buildTipText(trackType))

        vb.content.setSecondaryClickListener(View.OnClickListener { view ->
            onTipActionClick(viewModel, trackType, view)
        })
    }

    private fun onSettingsClick(view: View) {
        // The filter is cleared through the TrackDependencies instance rather than through the
        // item's view model.
        TrackDependencies.getInstance().trackMainViewModel.updateFilter(null)
    }

    private fun onTipActionClick(viewModel: TrackMainViewModel, trackType: Int?, view: View) {
        viewModel.navigationEvent.postNavigationWithObject(
            20008,
            trackType ?: 0
        )
    }

    /**
     * Returns null when there is no type. For type 3, the text for key "3" is used; if that text
     * exists and the resource has a param field for the key, every {0} in it is replaced with the
     * param text. The result is the filter label, then " : ", then that text.
     */
    private fun buildTipText(trackType: Int?): String? {
        val typeId = trackType ?: return null
        val translatedType = ResourceItem.getManager().getItems(FilterTypeWords::class.java)
        val typeKey = typeId.toString()
        val typeName = FilterTypeWords.text.getTextFor(typeKey)
        val paramName = if (typeName != null && translatedType.hasField(typeKey, FilterTypeWords.param.key)) {
            FilterTypeWords.param.getTextFor(typeKey)
        } else {
            null
        }
        val text = paramName?.let { typeName?.replace("{0}", it, false) } ?: typeName
        return AppTrackMainRes.listFieldFilter.text + " : " + text
    }
}
