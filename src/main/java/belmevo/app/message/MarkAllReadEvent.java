/*
 * Carries a mark-all-read result code and server message; -10000 with a null message means a
 * transport error.
 */
package belmevo.app.message;

public class MarkAllReadEvent {
    private int code;
    private String message;

    public MarkAllReadEvent(int code, String message){
        this.code=code;
        this.message=message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
