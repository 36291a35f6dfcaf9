/*
 * Immutable holder for the integer code that RealmRepository sends with each change notification.
 */
package belmevo.app.fundamental.Tools.realm;

public class ChangeType {
    private final int type;

    ChangeType(int type) {
        this.type = type;
    }


}
