/*
 * Carries no data; the event's type alone is the signal.
 */
package belmevo.app.message;

public class MessageChangedEvent {
    public MessageChangedEvent(){

    }
}
