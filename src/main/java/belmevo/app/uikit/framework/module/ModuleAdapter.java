/*
 * RecyclerView adapter for module items. It builds a DiffUtil result between old and new item
 * lists only when diffing has been switched on, and otherwise returns null. The constructor is
 * package-private, so only classes in this package can create it.
 */
package belmevo.app.uikit.framework.module;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Map;

import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.recycler.BindingAdapter;
import belmevo.app.uikit.binding.recycler.BindingItem;
import belmevo.app.uikit.binding.recycler.diff.BindingDiffCallback;

public class ModuleAdapter extends BindingAdapter {
    private boolean diffEnabled = false;

    ModuleAdapter(Map<Integer, ViewBinder> bindings) {
        super(bindings);
    }

    @Override
    protected void initBindings(Map<Integer, ViewBinder> bindings) {
    }

    @Override
    protected DiffUtil.DiffResult calculateDiff(List<BindingItem> oldItems, List<BindingItem> newItems) {
        // The flag stays false unless setDiffEnabled is called. ModuleBinder turns it on only for
        // lists that have item animations disabled.
        if (diffEnabled) {
            return DiffUtil.calculateDiff(
                    new BindingDiffCallback(oldItems, newItems, getBindings())
            );
        } else {
            return null;
        }
    }

    public void setDiffEnabled(boolean enabled) {
        this.diffEnabled = enabled;
    }
}
