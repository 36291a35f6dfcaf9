/*
 * Callback that receives the name of a tree node whose count changed.
 */
package belmevo.app.fundamental.Tools.tree;

public interface Listener {
    void onNodeChanged(String nodeName);
}
