/*
 * Tells DiffUtil how two lists of BindingItem differ, looking only at payloads that are
 * CategoryKey. A key's identity is its code and its content is the highlighted flag, so a key
 * whose highlight changed counts as the same item with new contents.
 */
package belmevo.app.ui.track.selectcategory.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import belmevo.app.uikit.binding.recycler.BindingItem;

public class CategoryDiffCallback extends DiffUtil.Callback {
	private List<BindingItem> oldItems;
	private List<BindingItem> newItems;

	public CategoryDiffCallback(List<BindingItem> oldItems, List<BindingItem> newItems) {
		this.oldItems = oldItems;
		this.newItems = newItems;
	}

	@Override
	public int getOldListSize() {
		return oldItems.size();
	}

	@Override
	public int getNewListSize() {
		return newItems.size();
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		Object oldPayload = oldItems.get(oldItemPosition).getPayload();
		Object newPayload = newItems.get(newItemPosition).getPayload();
		// Payloads that are not CategoryKey report equal contents; DiffUtil never asks for them
		// anyway, because areItemsTheSame returns false for them.
		if (oldPayload instanceof CategoryKey && newPayload instanceof CategoryKey) {
			return ((CategoryKey) oldPayload).isHighlighted() == ((CategoryKey) newPayload).isHighlighted();
		}
		return true;
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		Object oldPayload = oldItems.get(oldItemPosition).getPayload();
		Object newPayload = newItems.get(newItemPosition).getPayload();
		if (oldPayload instanceof CategoryKey && newPayload instanceof CategoryKey) {
			// Example: old ("5", highlighted) against new ("5", not highlighted) is the same item,
			// and areContentsTheSame then reports a change.
			return ((CategoryKey) oldPayload).getCode().equals(((CategoryKey) newPayload).getCode());
		}
		return false;
	}


}
