/*
 * A BindingItem that also carries the key used to group adjacent items under one sticky header.
 */
package belmevo.app.uikit.widget.section;

import belmevo.app.uikit.binding.recycler.BindingItem;

public class SectionItem extends BindingItem {
	public final String sectionKey;

	public SectionItem(BindingItem item, String sectionKey) {
		// Copies the view type and payload into a new item and does not keep the original.
		this(item.viewType, item.getPayload(), sectionKey);
	}

	public SectionItem(int viewType, Object payload, String sectionKey) {
		super(viewType, payload);
		this.sectionKey = sectionKey;
	}
}
