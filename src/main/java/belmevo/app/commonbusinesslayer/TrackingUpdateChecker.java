/*
 * Decides whether a tracking update supersedes the current record's latest change. The result is
 * true only when all of these hold: backend state and sub-state match, both change dates and
 * non-zero change ids are present, the ids differ, the update is strictly later, and the update
 * does not clear a timezone-check or foreign-carrier flag that the current record has set. Any
 * other case, including a change of state, returns false.
 */
package belmevo.app.commonbusinesslayer;

import java.util.Date;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;

public class TrackingUpdateChecker {

    /**
     * Null and empty lists both count as having no events.
     */
    public static boolean hasItems(List<TrackResult.TrackEvent> events) {
        return !(events == null || events.size() == 0);
    }

    public static boolean isNewerChange(
            Integer cur_lastChangeId,
            Date cur_lastChangeDate,
            int cur_backendState,
            int cur_backendSubState,
            boolean cur_shouldCheckCarrierTimezone,
            boolean cur_isForeignCarrier,
            Integer update_lastChangeId,
            Date update_lastChangeDate,
            int update_backendState,
            int update_backendSubState,
            boolean update_shouldCheckCarrierTimezone,
            boolean update_isForeignCarrier) {

        if (cur_backendState == update_backendState &&
                cur_backendSubState == update_backendSubState &&
                cur_lastChangeDate != null &&
                update_lastChangeDate != null &&
                (cur_lastChangeId != null && cur_lastChangeId != 0) &&
                (update_lastChangeId != null && update_lastChangeId != 0)) {

            // Example: current id 5 at 1000 ms and update id 6 at 2000 ms, with equal states and
            // flags, gives true; the same update at 1000 ms gives false.
            if (cur_lastChangeId.equals(update_lastChangeId)) {
                return false;
            } else if (
                    (update_lastChangeDate.getTime() <= cur_lastChangeDate.getTime())) {
                return false;
            } else if (
                    (cur_shouldCheckCarrierTimezone && !update_shouldCheckCarrierTimezone) ||
                            (cur_isForeignCarrier && !update_isForeignCarrier)) {
                return false;
            }
        } else {
            return false;
        }


        return true;
    }
}
