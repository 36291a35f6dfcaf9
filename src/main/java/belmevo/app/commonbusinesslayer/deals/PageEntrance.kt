/*
 * Gson model of per-page entrance items, one optional item per placement. EntranceManager reads
 * only the two track-result items, through getTrackResultBanner and getTrackResultFloating.
 */
package belmevo.app.commonbusinesslayer.deals

import com.google.gson.annotations.SerializedName

data class PageEntrance(
        @SerializedName("track_result_floating") val trackResultFloatingEntrance: ReservedCodeMinusOneAltError?,
        @SerializedName("track_result_banner") val trackResultBannerEntrance: ReservedCodeGroupAltError?,
        @SerializedName("deals_main_floating") val dealsMainFloatingEntrance: ReservedCodeGroupError?,
        @SerializedName("deals_main_popup") val dealsMainPopupEntrance: ReservedCodeMinusOneError?,
)
