/*
 * Binds a row made of a root LinearLayout and two TextViews. Each setter stores its value, sets
 * one bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings later reads
 * and clears the bits and touches only the views whose inputs changed. The selected state picks
 * the root's tint colour, and each text view gets its text plus an emptiness flag. Bit 0x1 is
 * selected, 0x2 subtitle, 0x4 title, and 0x8 is a full invalidate that every mask includes.
 */
package belmevo.app.ui.track.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackItemBindingImpl2 extends TrackItemBinding3 {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final LinearLayout rootLayout;
	private final TextView titleView;
	private final TextView subtitleView;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
	 * any binding runs.
	 */
	private long mDirtyFlags = -1L;

	public TrackItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings collects the layout's 3 tagged views into an array by binding index, and the
		// private constructor unpacks that array.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
			// Assigns instead of ORing, because 0x8 alone is enough: every mask in executeBindings
			// includes it.
			mDirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// An unknown id returns false, so the caller knows this layout has no such variable. A
		// null Boolean for selected throws when it is unboxed.
		if (TrackIntegers.selected == variableId) {
			setSelected((Boolean)variable);
		} else if (TrackIntegers.subtitle == variableId) {
			setSubtitle((String)variable);
		} else if (TrackIntegers.title == variableId) {
			setTitle((String)variable);
		} else {
			return false;
		}
		return true;
	}

	public void setSubtitle(String variable) {
		this.subtitle = variable;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(TrackIntegers.subtitle);
		super.requestRebind();
	}

	public void setTitle(String variable) {
		this.title = variable;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(TrackIntegers.title);
		super.requestRebind();
	}

	public void setSelected(boolean variable) {
		this.selected = variable;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.selected);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Reading and clearing under the lock means a setter that runs during a bind keeps its
			// bit for the next pass.
			mDirtyFlags = 0L;
		}
		final boolean selected = this.selected;
		final String subtitle = this.subtitle;
		final String title = this.title;
		long dirtyFlagsOrSignal = dirtyFlags & 0x9L;
		int rootLayoutAndroidColorTransparentRootLayoutBelmevoAppUiTrackTrackColorsRead = 0;
		if (dirtyFlagsOrSignal != 0L) {
			if (dirtyFlagsOrSignal != 0L) {
				dirtyFlags |= selected ? 0x20L : 0x10L;
			}
			// Runs only when bit 0x1 or 0x8 is set. For example, with selected false the colour
			// comes from TrackColors.unselectedBackground, resolved through rootLayout.
			rootLayoutAndroidColorTransparentRootLayoutBelmevoAppUiTrackTrackColorsRead = selected ? ViewDataBinding.getColorFromResource(this.rootLayout, android.R.color.transparent) : ViewDataBinding.getColorFromResource(this.rootLayout, TrackColors.unselectedBackground);
		}
		dirtyFlagsOrSignal = dirtyFlags & 0xaL;
		// TextUtils.isEmpty is true for both null and "", so a null subtitle counts as empty. The
		// check runs only under bit 0x2 or 0x8; otherwise the result stays false and is not used.
		boolean subtitleEmpty = dirtyFlagsOrSignal != 0L ? TextUtils.isEmpty(subtitle) : false;
		long dirtyFlagsOrSignal1 = dirtyFlags & 0xcL;
		boolean titleEmpty = dirtyFlagsOrSignal1 != 0L ? TextUtils.isEmpty(title) : false;
		if ((dirtyFlags & 0x9L) != 0L) {
			ViewBindingAdapters.setTintColor(this.rootLayout, rootLayoutAndroidColorTransparentRootLayoutBelmevoAppUiTrackTrackColorsRead);
		}
		if ((dirtyFlags & 0xcL) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
			ViewBindingAdapters.setVisible(this.titleView, null, titleEmpty);
		}
		if ((dirtyFlags & 0xaL) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
			ViewBindingAdapters.setVisible(this.subtitleView, null, subtitleEmpty);
		}
	}

	private TrackItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		// Clears the tag that mapBindings used to find this view.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[2];
		this.subtitleView.setTag(null);
		// Stores this binding on the root view, then invalidateAll marks every input dirty so that
		// the first executeBindings writes all views.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so there are no observable fields to react to.
		return false;
	}

}
