/*
 * Carries a list request's result code, server message and a copy of the cached messages, in cache
 * order, taken when the event was built.
 */
package belmevo.app.message;

import java.util.List;

import belmevo.app.backend.msg.database.MSGModel;

public class SiteMessageListEvent {
    private int code;
    private String message;
    private List<MSGModel> messages;

    public SiteMessageListEvent(int code, String message, List<MSGModel> msgList) {
        this.code = code;
        this.message = message;
        this.messages = msgList;
    }

    public int getCode() {
        return code;
    }

    public List<MSGModel> getMessages() {
        return messages;
    }

    public String getMessage() {
        return message;
    }
}
