/*
 * DiffUtil callback that compares two BindingItem lists by delegating to the ViewBinder registered
 * for each item's viewType. Items of different view types never match. Only binders that implement
 * ItemComparator can declare two payloads to be the same item or to have the same content.
 */
package belmevo.app.uikit.binding.recycler.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Map;

import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.recycler.BindingItem;

public class BindingDiffCallback extends DiffUtil.Callback {
    private List<BindingItem> oldItems, newItems;
    private final Map<Integer, ViewBinder> bindings;

    public BindingDiffCallback(List<BindingItem> oldItems, List<BindingItem> newItems, Map<Integer, ViewBinder> bindings) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.bindings = bindings;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BindingItem od = this.oldItems.get(oldItemPosition);
        BindingItem nd = this.newItems.get(newItemPosition);
        if (od.viewType != nd.viewType) {
            return false;
        }
        ViewBinder viewBinder = this.bindings.get(od.viewType);
        if (viewBinder instanceof ItemComparator) {
            // DiffUtil asks this only for pairs that areItemsTheSame accepted.
            return ((ItemComparator) viewBinder).areContentsTheSame(od.getPayload(), nd.getPayload());
        }
        // Returning false makes DiffUtil report the row as changed, so it is rebound.
        return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        BindingItem od = this.oldItems.get(oldItemPosition);
        BindingItem nd = this.newItems.get(newItemPosition);
        if (od.viewType != nd.viewType) {
            return false;
        }
        ViewBinder viewBinder = this.bindings.get(od.viewType);
        // Without an ItemComparator two items never count as the same, so DiffUtil treats each
        // such row as removed and inserted.
        if (viewBinder instanceof ItemComparator) {
            return ((ItemComparator) viewBinder).areItemsTheSame(od.getPayload(), nd.getPayload());
        }
        return false;
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
