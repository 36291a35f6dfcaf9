/*
 * List adapter that groups items into sections by key for both sticky headers and the fast-scroll
 * index. setItems2 records the start position and title of each run of equal keys, then passes the
 * items to the base adapter. getSectionForPosition maps a position back to its run, and that index
 * also serves as the header id, so items in one run share one header. Header views are data-bound
 * from a layout id, and an item with an empty key gets a blank view.
 */
package belmevo.app.uikit.widget.section;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.list.BindingListAdapter;

public class SectionedAdapter extends BindingListAdapter implements StickyListHeadersAdapter, SectionIndexer {
	private final int itemLayoutId;
	private final List<Integer> sectionPositions = new ArrayList<>();
	private final List<String> sectionTitles = new ArrayList<>();

	public SectionedAdapter() {
		this(LayoutIds.item_section_header);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// Every item is cast to SectionItem. A null or empty key returns a fresh empty view with
		// no title.
		SectionItem currentItem = ((SectionItem) getItems().get(position));
		if (TextUtils.isEmpty(currentItem.sectionKey)) {
			return new View(parent.getContext());
		}
		ViewDataBinding binding = null;
		if (convertView != null) {
			binding = DataBindingUtil.getBinding(convertView);
		}

		// convertView is reused only if it carries a binding. Otherwise a new header is inflated
		// from itemLayoutId.
		if (convertView == null || binding == null) {
			final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			binding = DataBindingUtil.inflate(inflater, itemLayoutId, parent, false);
		}

		binding.setVariable(BindingIds.title, currentItem.sectionKey);
		return binding.getRoot();
	}

	@Override
	public long getHeaderId(int position) {
		// Positions in the same run get equal ids, so the sticky list draws a single header for
		// them.
		return getSectionForPosition(position);
	}

	/**
	 * Section starts are built before the items reach the base adapter. Only adjacent equal keys
	 * share a section, so keys A,A,B,A give positions 0,2,3 and titles A,B,A. An empty list clears
	 * the sections and the items.
	 */
	public void setItems2(List<? extends SectionItem> items) {
		sectionPositions.clear();
		sectionTitles.clear();

		if (items.size() == 0) {
			super.setItems(items);
			return;
		}

		String lastSection = items.get(0).sectionKey;

		sectionPositions.add(0);
		sectionTitles.add(lastSection);

		for (int i = 0; i < items.size(); i++) {
			SectionItem currentItem;
			currentItem = items.get(i);

			if (!TextUtils.equals(lastSection, currentItem.sectionKey)) {
				lastSection = currentItem.sectionKey;
				sectionPositions.add(i);
				sectionTitles.add(lastSection);
			}
		}
		super.setItems(items);
	}

	@Override
	public int getPositionForSection(int section) {
		// A section index outside the recorded starts throws from the list.
		return sectionPositions.get(section);
	}

	@Override
	public int getSectionForPosition(int target) {
		// Returns the section before the first start that is greater than target. With starts
		// 0,2,3, position 1 gives 0 and position 2 gives 1.
		for (int i = 0; i < sectionPositions.size(); i++) {
			if (target < sectionPositions.get(i)) {
				return i - 1;
			}
		}
		// 位于最后一个分组
		return Math.max(0, sectionPositions.size() - 1);
	}

	@Override
	public Object[] getSections() {
		// Titles line up index for index with sectionPositions.
		return sectionTitles.toArray();
	}

	/**
	 * The header layout receives the section key through its title binding variable.
	 */
	public SectionedAdapter(int itemLayoutId) {
		this.itemLayoutId = itemLayoutId;
	}
}
