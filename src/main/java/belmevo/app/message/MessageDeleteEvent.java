package belmevo.app.message;

/**
 * Outcome of deleting one site message (or of opening one that no longer exists): code 0 on
 * success, -10000 when the request failed, otherwise the server's code and message.
 */
public class MessageDeleteEvent {
    private final int code;
    private final String message;
    private final String messageId;

    /**
     * Immutable. The message id tells receivers which message the code belongs to.
     */
    public MessageDeleteEvent(int code, String message, String messageId) {
        this.code = code;
        this.message = message;
        this.messageId = messageId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }
}
