package belmevo.app.ui.track.common.utils

import belmevo.app.fundamental.Tools.tree.NodeCounter
import belmevo.app.trackingdal.TrackingDALRealmManager

/**
 * Counts the numbers in the track list that have news not read yet, for the "Track" node of the
 * unread tree (the badge of the track tab), and counts again whenever the stored numbers change.
 */
class UnreadTrackCounter(
    private val nodeCounter: NodeCounter,
    private val trackingDalRealmManager: TrackingDALRealmManager
) {

    init {
        // Counting first sets up the live results whose changes are observed below.
        update()
        trackingDalRealmManager.changes.addObserver { update() }
    }

    /**
     * A number is unread once a new latest event has come in and until its result page is opened.
     */
    private fun countUnread(): Int {
        var count = 0
        for (model in trackingDalRealmManager.unarchivedModels) {
            if (model.hadRead == false) {
                count++
            }
        }
        return count
    }

    private fun update() {
        nodeCounter.setValue(NODE_NAME, OWNER, countUnread()) { countUnread() }
    }

    private companion object {
        const val NODE_NAME = "Track"
        const val OWNER = "未读单号"
    }
}
