/*
 * Binds a root LinearLayout, four TextViews and a RecyclerView. Each of the ten setters stores its
 * value, sets one bit of mDirtyFlags, notifies observers and requests a rebind; executeBindings
 * clears the bits and updates only the views they cover. Going by the code, setDetail and
 * setDetailClickListener feed the first text view, setTitle and setTitleClickListener the second,
 * setSubtitle and setSubtitleClickListener the third, and setFooter and setFooterClickListener the
 * fourth. setCollapsed drives the selected state of all four, and setExpanded drives the
 * visibility of the second and third.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackListBindingImpl extends TrackListBinding5 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps TrackViewIds.recyclerView to binding index 5, so mapBindings places the RecyclerView at
	 * bindings[5] even though no expression binds it.
	 */
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout rootLayout;
	private final TextView titleView;
	private final TextView subtitleView;
	private final TextView detailView;
	private final TextView footerView;
	/**
	 * Bits by setter: 0x1 footer, 0x2 expanded, 0x4 title, 0x8 collapsed, 0x10 subtitle, 0x20
	 * footer listener, 0x40 detail listener, 0x80 detail, 0x100 subtitle listener, 0x200 title
	 * listener, and 0x400 full invalidate.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(TrackViewIds.recyclerView, 5);
	}

	public TrackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 1024 is 0x400, which every mask in executeBindings includes, so a full invalidate
			// rewrites every view.
			mDirtyFlags = 1024L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Matches the id against each known variable in turn and returns false when none matches.
		// A null Boolean for expanded or collapsed throws when it is unboxed.
		if (TrackIntegers.footerText == variableId) {
			setFooter((String)variable);
		} else if (TrackIntegers.expanded == variableId) {
			setExpanded((Boolean)variable);
		} else if (TrackIntegers.titleText == variableId) {
			setTitle((String)variable);
		} else if (TrackIntegers.collapsed == variableId) {
			setCollapsed((Boolean)variable);
		} else if (TrackIntegers.subtitleText == variableId) {
			setSubtitle((String)variable);
		} else if (TrackIntegers.footerClickListener == variableId) {
			setFooterClickListener((View.OnClickListener)variable);
		} else if (TrackIntegers.detailClickListener == variableId) {
			setDetailClickListener((View.OnClickListener)variable);
		} else if (TrackIntegers.detailText == variableId) {
			setDetail((String)variable);
		} else if (TrackIntegers.subtitleClickListener == variableId) {
			setSubtitleClickListener((View.OnClickListener)variable);
		} else if (TrackIntegers.titleClickListener == variableId) {
			setTitleClickListener((View.OnClickListener)variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setTitle(String variable) {
		this.title = variable;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(TrackIntegers.titleText);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(String variable) {
		this.subtitle = variable;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(TrackIntegers.subtitleText);
		super.requestRebind();
	}

	@Override
	public void setDetail(String variable) {
		// Stores into the footer field, which executeBindings writes as the first text view's text
		// under bit 0x80.
		this.footer = variable;
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(TrackIntegers.detailText);
		super.requestRebind();
	}

	@Override
	public void setFooter(String variable) {
		// Stores into the detail field, which executeBindings writes to the fourth text view under
		// bit 0x1.
		this.detail = variable;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.footerText);
		super.requestRebind();
	}

	@Override
	public void setExpanded(boolean variable) {
		// Stores into the collapsed field, which executeBindings reads into its local named
		// expanded under bit 0x2.
		this.collapsed = variable;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(TrackIntegers.expanded);
		super.requestRebind();
	}

	@Override
	public void setTitleClickListener(View.OnClickListener variable) {
		this.titleClick = variable;
		synchronized (this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(TrackIntegers.titleClickListener);
		super.requestRebind();
	}

	@Override
	public void setSubtitleClickListener(View.OnClickListener variable) {
		this.subtitleClick = variable;
		synchronized (this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(TrackIntegers.subtitleClickListener);
		super.requestRebind();
	}

	@Override
	public void setDetailClickListener(View.OnClickListener variable) {
		// Stores into footerClick, which executeBindings sets on the first text view under bit
		// 0x40.
		this.footerClick = variable;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(TrackIntegers.detailClickListener);
		super.requestRebind();
	}

	@Override
	public void setFooterClickListener(View.OnClickListener variable) {
		// Stores into detailClick, which executeBindings sets on the fourth text view under bit
		// 0x20.
		this.detailClick = variable;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(TrackIntegers.footerClickListener);
		super.requestRebind();
	}

	@Override
	public void setCollapsed(boolean variable) {
		// Stores into the expanded field, which executeBindings reads into its local named
		// collapsed under bit 0x8.
		this.expanded = variable;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(TrackIntegers.collapsed);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock keeps any bit set by a concurrent setter for the next pass.
			mDirtyFlags = 0L;
		}
		final String detail = this.detail;
		// The local names swap back: local expanded holds setExpanded's value, and local collapsed
		// holds setCollapsed's value.
		final boolean expanded = this.collapsed;
		final String title = this.title;
		final boolean collapsed = this.expanded;
		final String subtitle = this.subtitle;
		final View.OnClickListener detailClick = this.detailClick;
		final View.OnClickListener footerClick = this.footerClick;
		final String footer = this.footer;
		final View.OnClickListener subtitleClick = this.subtitleClick;
		final View.OnClickListener titleClick = this.titleClick;
		long dirtyFlagsOrSignal1 = dirtyFlags & 0x402L;
		// Computed only under bit 0x2 or 0x400. For example, setExpanded(true) gives flag false,
		// so the second text view's setVisible gets false and the third's gets true.
		boolean flag = dirtyFlagsOrSignal1 != 0L ? !expanded : false;
		if ((dirtyFlags & 0x408L) != 0L) {
			// The same value from setCollapsed goes to all four text views.
			ViewBindingAdapters.setSelectedState(this.titleView, collapsed);
			ViewBindingAdapters.setSelectedState(this.subtitleView, collapsed);
			ViewBindingAdapters.setSelectedState(this.detailView, collapsed);
			ViewBindingAdapters.setSelectedState(this.footerView, collapsed);
		}
		if ((dirtyFlags & 0x440L) != 0L) {
			// The first text view gets the listener from setDetailClickListener; passing null
			// removes its click handler.
			this.titleView.setOnClickListener(footerClick);
		}
		if ((dirtyFlags & 0x480L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, footer);
		}
		if ((dirtyFlags & 0x600L) != 0L) {
			// The second text view gets the listener from setTitleClickListener.
			this.subtitleView.setOnClickListener(titleClick);
		}
		if ((dirtyFlags & 0x404L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
		}
		if ((dirtyFlags & 0x402L) != 0L) {
			// The second and third text views always receive opposite values, because flag is the
			// inverse of expanded.
			ViewBindingAdapters.setVisible(this.subtitleView, null, flag);
			ViewBindingAdapters.setVisible(this.detailView, null, expanded);
		}
		if ((dirtyFlags & 0x500L) != 0L) {
			this.detailView.setOnClickListener(subtitleClick);
		}
		if ((dirtyFlags & 0x410L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, subtitle);
		}
		if ((dirtyFlags & 0x420L) != 0L) {
			this.footerView.setOnClickListener(detailClick);
		}
		if ((dirtyFlags & 0x401L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, detail);
		}
	}

	private TrackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (RecyclerView) bindings[5]
		);
		// Index 0 is the root, indices 1 to 4 are the text views in order, and index 5, already
		// passed to the superclass, is the RecyclerView.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[2];
		this.subtitleView.setTag(null);
		this.detailView = (TextView) bindings[3];
		this.detailView.setTag(null);
		this.footerView = (TextView) bindings[4];
		this.footerView.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first executeBindings fills every view.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (count 0), so nothing is handled here.
		return false;
	}

}
