/*
 * Binds five variables of a row layout holding a title view, a subtitle view and an action view.
 * It uses the same dirty-bit pattern as TrackDetailBinding3, with 0x20 as the full-rebind bit.
 * Setters store into fields inherited from TrackActionBinding4, mark a bit, notify observers and
 * request a rebind, and executeBindings applies only the masked changes. setVariable routes
 * TrackIntegers ids to the setters, and the constructor takes four views from mapBindings and
 * starts a full pass.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackInfoBinding extends TrackActionBinding4 {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray
		sViewsWithIds = null;

	/**
	 * Taken from bindings[0]; executeBindings applies no binding to it.
	 */
	private final LinearLayout container;
	private final TextView titleView;
	private final TextView subtitleView;
	private final TextView actionView;

	// dirty bit 0x10L
	@Override
	public void setRightClickListener(View.OnClickListener rightClickListener) {
		this.leftClickListener = rightClickListener;
		// The lock pairs with the snapshot-and-clear in executeBindings, so a bit set during a
		// pass survives until the next one.
		synchronized(this){
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(TrackIntegers.rightClickListener);
		super.requestRebind();
	}
	// dirty bit 0x8L
	@Override
	public void setLeftClickListener(View.OnClickListener leftClickListener) {
		this.rightClickListener = leftClickListener;
		synchronized(this){
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(TrackIntegers.leftClickListener);
		super.requestRebind();
	}
	// dirty bit 0x2L
	@Override
	public void setTitle(String title) {
		this.rightText = title;
		synchronized(this){
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(TrackIntegers.title);
		super.requestRebind();
	}
	// dirty bit 0x1L
	@Override
	public void setRightText(String rightText) {
		this.subtitle = rightText;
		synchronized(this){
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.rightText);
		super.requestRebind();
	}
	// dirty bit 0x4L
	@Override
	public void setSubtitle(String subtitle) {
		this.title = subtitle;
		synchronized(this){
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(TrackIntegers.label);
		super.requestRebind();
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		String subtitle = this.subtitle;
		String rightText = this.rightText;
		String title = this.title;
		View.OnClickListener rightClickListener = this.rightClickListener;
		View.OnClickListener leftClickListener = this.leftClickListener;
		// Each mask is a bit from the table below plus 0x20. With dirtyFlags 0x20 all five are
		// nonzero; with 0x8 alone only rightClickFlags is nonzero.
		long subtitleFlags = 0x21L & dirtyFlags;
		boolean rightTextMissing = false;
		long rightTextFlags = 0x22L & dirtyFlags;
		// Only null counts as missing, so an empty string leaves rightTextMissing false; the check
		// runs only when rightText is dirty or a full rebind is pending.
		if (rightTextFlags != 0L && rightText == null) {
			rightTextMissing = true;
		}
		long rightClickFlags = 0x28L & dirtyFlags;
		long leftClickFlags = dirtyFlags & 0x30L;
		// 0x24 is the title bit plus a full rebind.
		if ((dirtyFlags & 0x24L) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, title);
		}
		if (leftClickFlags != 0L) {
			// subtitleView receives both a click listener here and its text just below.
			this.subtitleView.setOnClickListener(leftClickListener);
		}
		if (subtitleFlags != 0L) {
			TextViewBindingAdapter.setText(this.subtitleView, subtitle);
		}
		if (rightClickFlags != 0L) {
			this.actionView.setOnClickListener(rightClickListener);
		}
		if (rightTextFlags != 0L) {
			// actionView's text and visibility are updated together, both gated by rightTextFlags.
			TextViewBindingAdapter.setText(this.actionView, rightText);
			ViewBindingAdapters.setVisible(this.actionView, null, rightTextMissing);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 alone is enough because every mask in executeBindings includes it.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// None of these variables is boolean, so a value of the wrong type fails with
		// ClassCastException, while null passes through to the setter.
		if (TrackIntegers.rightText == variableId) {
			setRightText((String) variable);
		}
		else if (TrackIntegers.title == variableId) {
			setTitle((String) variable);
		}
		else if (TrackIntegers.label == variableId) {
			setSubtitle((String) variable);
		}
		else if (TrackIntegers.leftClickListener == variableId) {
			setLeftClickListener((View.OnClickListener) variable);
		}
		else if (TrackIntegers.rightClickListener == variableId) {
			setRightClickListener((View.OnClickListener) variable);
		}
		else {
			// Unknown ids return false without touching any state.
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed (localFieldCount is 0), so this never marks the binding dirty.
		return false;
	}

	/**
	 * invalidateAll at the end of the constructor replaces this value with 0x20.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;

	/* dirty bits
		0x1L: subtitle
		0x2L: rightText
		0x4L: title
		0x8L: rightClickListener
		0x10L: leftClickListener
		0x20L: invalidate all
	*/

	public TrackInfoBinding(DataBindingComponent bindingComponent, View root) {
		// Four views, at indices 0 to 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private TrackInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// TrackActionBinding4 receives no view arguments, so the views are kept in private fields
		// of this class.
		super(bindingComponent, root, 0
			);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[2];
		this.subtitleView.setTag(null);
		this.actionView = (TextView) bindings[3];
		this.actionView.setTag(null);
		// Tags the root with this binding so it can be retrieved from the view later.
		setRootTag(root);
		invalidateAll();
	}
}
