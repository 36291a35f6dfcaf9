/*
 * Binds the remark header of a result item. The icon and title come from the model's tag type and
 * are both cleared when there is none. The subtitle is the edit-remark prompt, and a click calls
 * openDetail with a source label.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import android.view.View
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.ProductCategoryWords
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.binding.TrackHeaderBinding2
import belmevo.app.ui.track.display.tagDrawable
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class RemarkCellBinding : ViewBinder<TrackResultItemViewModel, TrackHeaderBinding2>() {
    override fun onBind(it: ObservableBinding, t: TrackResultItemViewModel, vb: TrackHeaderBinding2) {
        // With no model the binding returns before setting anything.
        val trackingModel = t.trackingModel.get() as TrackingDALModel? ?: return
        val productCategory = trackingModel.tagType
        val iconDrawable = if (productCategory == null) null else trackingModel.tagDrawable

        vb.setIcon(iconDrawable)

        // The title is looked up by the tag type's string form.
        vb.setTitle(if (productCategory == null) null else ProductCategoryWords.name.getTextFor(productCategory.toString()))

        vb.setSubtitle(GlobalWords.otherEditRemark.text)

        vb.setClickHandler(View.OnClickListener {
            t.openDetail("结果页-备注区域")
        })
    }
}
