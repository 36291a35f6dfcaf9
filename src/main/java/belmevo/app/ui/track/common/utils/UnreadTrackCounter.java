package belmevo.app.ui.track.common.utils;

import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * Counts the numbers in the track list that have news not read yet, for the "Track" node of the
 * unread tree (the badge of the track tab), and counts again whenever the stored numbers change.
 */
public class UnreadTrackCounter {
    private static final String NODE_NAME = "Track";
    private static final String OWNER = "未读单号";

    private final NodeCounter nodeCounter;
    private final TrackingDALRealmManager trackingDalRealmManager;

    public UnreadTrackCounter(NodeCounter nodeCounter, TrackingDALRealmManager trackingDalRealmManager) {
        this.nodeCounter = nodeCounter;
        this.trackingDalRealmManager = trackingDalRealmManager;
        // Counting first sets up the live results whose changes are observed below.
        update();
        trackingDalRealmManager.getChanges().addObserver(changeType -> update());
    }

    /**
     * A number is unread once a new latest event has come in and until its result page is opened.
     */
    private int countUnread() {
        int count = 0;
        for (TrackingDALModel model : trackingDalRealmManager.getUnarchivedModels()) {
            if (Boolean.FALSE.equals(model.getHadRead())) {
                count++;
            }
        }
        return count;
    }

    private void update() {
        nodeCounter.setValue(NODE_NAME, OWNER, countUnread(), this::countUnread);
    }
}
