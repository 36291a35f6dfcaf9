/*
 * Persists integer codes for the deals main entry and for four entrance kinds in a private
 * preferences file. Reads and writes pick the key from the entrance's runtime type, so each of the
 * four types has its own stored code. Any other EntranceItem always reads 0, and its writes are
 * ignored.
 */
package belmevo.app.commonbusinesslayer.service

import android.content.Context
import belmevo.app.commonbusinesslayer.deals.EntranceItem
import belmevo.app.commonbusinesslayer.deals.ReservedCodeGroupAltError
import belmevo.app.commonbusinesslayer.deals.ReservedCodeGroupError
import belmevo.app.commonbusinesslayer.deals.ReservedCodeMinusOneAltError
import belmevo.app.commonbusinesslayer.deals.ReservedCodeMinusOneError
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.fundamental.preferences.BasePreferences

class CampaignPreferences : BasePreferences(
        AppContext2.context.getSharedPreferences("belmevo.app.campaign", Context.MODE_PRIVATE)) {

    companion object {
        private const val SHARE_PREFERENCES_DEALS_MAIN_CODE = "SHARE_PREFERENCES_DEALS_MAIN_CODE"
        private const val SHARE_PREFERENCES_TRACK_ENTRANCE_CODE = "SHARE_PREFERENCES_TRACK_ENTRANCE_CODE"
        private const val SHARE_PREFERENCES_TRACK_BANNER_ENTRANCE_CODE = "SHARE_PREFERENCES_TRACK_BANNER_ENTRANCE_CODE"
        private const val SHARE_PREFERENCES_DEALS_POPUP_ENTRANCE_CODE = "SHARE_PREFERENCES_DEALS_POPUP_ENTRANCE_CODE"
        private const val SHARE_PREFERENCES_DEALS_FLOATING_ENTRANCE_CODE = "SHARE_PREFERENCES_DEALS_FLOATING_ENTRANCE_CODE"
    }

    /**
     * Returns 0 until a value is stored; this class has no matching setter.
     */
    fun getDealsMainCode(): Int = getInt(SHARE_PREFERENCES_DEALS_MAIN_CODE, 0)

    /**
     * Branches are tried in order and the first type match wins, so reordering them matters if one
     * of these types extends another.
     */
    fun getEntranceCode(entrance: EntranceItem): Int = when (entrance) {
        is ReservedCodeMinusOneAltError -> getInt(SHARE_PREFERENCES_TRACK_ENTRANCE_CODE, 0)
        is ReservedCodeGroupAltError -> getInt(SHARE_PREFERENCES_TRACK_BANNER_ENTRANCE_CODE, 0)
        is ReservedCodeMinusOneError -> getInt(SHARE_PREFERENCES_DEALS_POPUP_ENTRANCE_CODE, 0)
        is ReservedCodeGroupError -> getInt(SHARE_PREFERENCES_DEALS_FLOATING_ENTRANCE_CODE, 0)
        else -> 0
    }

    /**
     * An entrance of an unlisted type matches no branch, so nothing is written and its code keeps
     * reading 0.
     */
    fun setEntranceCode(entrance: EntranceItem, code: Int) {
        when (entrance) {
            is ReservedCodeMinusOneAltError -> putInt(SHARE_PREFERENCES_TRACK_ENTRANCE_CODE, code)
            is ReservedCodeGroupAltError -> putInt(SHARE_PREFERENCES_TRACK_BANNER_ENTRANCE_CODE, code)
            is ReservedCodeMinusOneError -> putInt(SHARE_PREFERENCES_DEALS_POPUP_ENTRANCE_CODE, code)
            is ReservedCodeGroupError -> putInt(SHARE_PREFERENCES_DEALS_FLOATING_ENTRANCE_CODE, code)
        }
    }
}
