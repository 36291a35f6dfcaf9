package belmevo.app.commonbusinesslayer.translate.cache;

/**
 * 翻译事件: what happened to the translation of one number (0 started, 1 one finished, 2 all
 * finished, -1 failed, -2 cancelled), with the translator's message on a failure.
 */
public class TranslateEvent {
    /**
     * Not checked against the five listed codes, so any int passed in is kept as it is.
     */
    private final int eventType;
    private final String trackNo;
    private final String message;

    /**
     * All three values are stored as given, with no null checks.
     */
    public TranslateEvent(int eventType, String trackNo, String message) {
        this.eventType = eventType;
        this.trackNo = trackNo;
        this.message = message;
    }

    public int getEventType() {
        return eventType;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public String getMessage() {
        return message;
    }
}
