package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;

/**
 * Binds a layout whose root is itself a single TextView. setText, reached through variable id
 * title, stores the string, sets bit 0x1, notifies observers and requests a rebind.
 * executeBindings writes the string under that bit or the full-invalidate bit 0x2.
 */
public class TrackTitleBindingImpl extends TrackTitleBinding3 {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final TextView textView;
	private long mDirtyFlags = -1L;

	public TrackTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Only one view is collected, the root TextView at index 0.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The variable id for this binding's text is TrackIntegers.title, not text.
		if (TrackIntegers.title == variableId) {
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
		notifyPropertyChanged(TrackIntegers.title);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock keeps a concurrent setText bit for the next pass.
			mDirtyFlags = 0L;
		}
		final String text = this.text;
		if ((dirtyFlags & 0x3L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
		}
	}

	private TrackTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		// The root TextView is both the layout root and the text target.
		this.textView = (TextView) bindings[0];
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
