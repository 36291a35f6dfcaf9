package belmevo.app.message;

/**
 * Outcome of loading one site message's detail: code 0 with its content, -10000 when the request
 * failed, otherwise the server's code and message; content is null unless it was loaded.
 */
public class MessageEditEvent {
    private final int code;
    private final String message;
    private final String messageId;
    private final String content;

    /**
     * Immutable. Content is null unless the code is 0, so receivers check the code before reading
     * the content.
     */
    public MessageEditEvent(int code, String message, String messageId, String content) {
        this.code = code;
        this.message = message;
        this.messageId = messageId;
        this.content = content;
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

    public String getContent() {
        return content;
    }
}
