/*
 * Callback that supplies an owner's current count when values are replayed.
 */
package belmevo.app.fundamental.Tools.tree;

public interface ValueProvider {
    int getValue();
}
