/*
 * An empty marker type: it has no fields, so a receiver learns only that an update notice was
 * posted.
 */
package belmevo.app.trackrecorddal;

public class TrackRecordUpdateEvent {
}
