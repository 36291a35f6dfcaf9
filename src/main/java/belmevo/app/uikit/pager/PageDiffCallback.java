/*
 * Compares two PageItem lists for DiffUtil by asking the ViewBinder registered for each item's
 * layout id. Items with different layout ids never match. A binder that does not implement
 * ItemComparator makes every pair of its items differ, so those pages get no new position.
 */
package belmevo.app.uikit.pager;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Map;

import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.recycler.diff.ItemComparator;

public class PageDiffCallback extends DiffUtil.Callback {

    private final Map<Integer, ViewBinder> controllers;
    private List<PageItem> oldItems, newItems;

    public PageDiffCallback(List<PageItem> oldItems, List<PageItem> newItems, Map<Integer, ViewBinder> controllers) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.controllers = controllers;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        PageItem oldItem = oldItems.get(oldItemPosition);
        PageItem newItem = newItems.get(newItemPosition);
        if (oldItem.layoutId != newItem.layoutId) {
            return false;
        }
        ViewBinder c = controllers.get(oldItem.layoutId);
        return c instanceof ItemComparator && ((ItemComparator) c).areContentsTheSame(oldItem.getData(), newItem.getData());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        PageItem oldItem = oldItems.get(oldItemPosition);
        PageItem newItem = newItems.get(newItemPosition);
        if (oldItem.layoutId != newItem.layoutId) {
            return false;
        }
        ViewBinder c = controllers.get(oldItem.layoutId);
        // Only this answer decides whether BasePagerAdapter keeps a page, since the adapter reads
        // just the old-to-new position mapping.
        return c instanceof ItemComparator && ((ItemComparator) c).areItemsTheSame(oldItem.getData(), newItem.getData());
    }


    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
