/*
 * Pairs a view type, which the adapters use as a layout id, with a payload that getPayload returns
 * unchecked-cast to whatever type the caller expects.
 */
package belmevo.app.uikit.binding.recycler;

public class BindingItem {
    public final int viewType;
    private Object payload;

    public BindingItem(int viewType, Object payload) {
        this.viewType = viewType;
        this.payload = payload;
    }

    public <O> O getPayload() {
        return (O) payload;
    }
}
