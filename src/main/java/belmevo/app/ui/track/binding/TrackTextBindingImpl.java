/*
 * Binds a LinearLayout that holds one TextView. setText stores the string, sets bit 0x1, notifies
 * observers and requests a rebind. executeBindings then writes the string to the TextView whenever
 * that bit or the full-invalidate bit 0x2 is set.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;

public class TrackTextBindingImpl extends TrackTextBinding3 {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final LinearLayout rootLayout;
	private final TextView textView;
	private long mDirtyFlags = -1L;

	public TrackTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
			// 2 is the full-invalidate bit, and mask 0x3 includes it.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only TrackIntegers.text is accepted; any other id returns false.
		if (TrackIntegers.text == variableId) {
			setText((String)variable);
		} else {
			return false;
		}
		return true;
	}

	public void setText(String variable) {
		this.text = variable;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.text);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock keeps a bit set by a concurrent setText for the next pass.
			mDirtyFlags = 0L;
		}
		final String text = this.text;
		if ((dirtyFlags & 0x3L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
		}
	}

	private TrackTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		// Index 0 is the root layout and index 1 is the text view.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textView = (TextView) bindings[1];
		this.textView.setTag(null);
		setRootTag(root);
		// Ensures the first executeBindings writes the text even if setText is never called.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
