/*
 * Carries the unread flag posted after each unread check, list load or session change.
 */
package belmevo.app.message;

public class UnreadStatusEvent {
    private boolean unread;
    public UnreadStatusEvent(boolean unread){
        this.unread=unread;
    }

    public boolean isUnread() {
        return unread;
    }
}
