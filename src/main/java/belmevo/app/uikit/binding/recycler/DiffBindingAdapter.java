/*
 * BindingAdapter whose setItems dispatches fine-grained updates, using a DiffUtil result from
 * BindingDiffCallback over a snapshot of the registered binders.
 */
package belmevo.app.uikit.binding.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import belmevo.app.uikit.binding.recycler.diff.BindingDiffCallback;

public class DiffBindingAdapter extends BindingAdapter {
    @Override
    protected DiffUtil.DiffResult calculateDiff(List<BindingItem> oldItems, List<BindingItem> newItems) {
        return DiffUtil.calculateDiff(new BindingDiffCallback(oldItems, newItems, getBindings()));
    }
}
