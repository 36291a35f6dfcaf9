package belmevo.app.ui.track.display

import android.graphics.Bitmap
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.resource.IconFormat
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.uikit.utils.UITools

/**
 * Static entry points to the number's display values for Java callers (widgets, app indexing).
 */
object TrackItemUtils {
    @JvmStatic
    fun parseLatestEvent(model: TrackingDALModel): TrackResult.TrackEvent? = model.parseLatestEvent()

    @JvmStatic
    fun getStatusText(model: TrackingDALModel): String = model.getStatusText()

    /**
     * The package state badge as a bitmap, for views that take no drawable (RemoteViews).
     */
    @JvmStatic
    fun createPackageIcon(model: TrackingDALModel): Bitmap =
        UITools.createIconBitmap(
            backgroundColor = IconFormat.getStatusColorByIndex(model.packageState),
            text = model.packageStateText
        )
}
