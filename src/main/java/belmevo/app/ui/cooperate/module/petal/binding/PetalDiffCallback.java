/*
 * Treats any two items as the same item with unchanged content, so a diff driven by this
 * comparator never reports a content update; it inherits VariableBinder without adding members.
 */
package belmevo.app.ui.cooperate.module.petal.binding;

import androidx.annotation.NonNull;

import belmevo.app.uikit.binding.recycler.diff.ItemComparator;
import belmevo.app.uikit.databinding.ext.VariableBinder;

final class PetalDiffCallback extends VariableBinder implements ItemComparator<Object> {
    public PetalDiffCallback() {}

    //region implement for ItemComparator
    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull  Object newItem) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull  Object newItem) {
        return true;
    }

    //endregion
}
