package belmevo.app.trackrecorddal;

/**
 * 仅仅占位
 */
public class TrackRecordDALEmpty {
}
