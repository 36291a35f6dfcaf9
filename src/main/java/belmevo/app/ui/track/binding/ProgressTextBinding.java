/*
 * Binds a row with a title text, a value text and a progress bar, and the only variable, label,
 * drives the value text. setLabel ORs in bit 0x1 and requests a rebind. executeBindings writes the
 * label to the value view whenever that bit or the invalidateAll bit 0x2 is set. The title gets a
 * fixed font-text string only on a full invalidation.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;

public class ProgressTextBinding extends ProgressBarBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The progress bar is found by id, fills slot 3 and is handed to the superclass; slots 0
		// to 2 are the root and the two texts.
		sViewsWithIds.put(TrackViewIds.progressBar, 3);
	}
	// views
	private final LinearLayout rootLayout;
	private final AppCompatTextView titleView;
	private final AppCompatTextView valueView;
	private long dirtyFlags = -1L;

	public ProgressTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ProgressTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ProgressBar) bindings[3]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (AppCompatTextView) bindings[1];
		this.titleView.setTag(null);
		this.valueView = (AppCompatTextView) bindings[2];
		this.valueView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 refreshes both views, while setLabel's 0x1 on its own refreshes only the value
			// view.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Any other variable id is rejected with false.
		if (TrackIntegers.label == variableId) {
			setLabel((java.lang.String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setLabel(@Nullable java.lang.String Label) {
		this.mLabel = Label;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.label);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String label = this.mLabel;
		if ((dirtyFlags & 0x2L) != 0) {
			// Runs only on a full invalidation (bit 0x2), so the title is set at construction and
			// after invalidateAll, not on each label change.
			belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.titleView, "f03b");
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Mask 0x3 matches either the label bit or the invalidateAll bit.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, label);
		}
	}
	// flag mapping
		 // flag 0: label
		 // flag 1: invalidateAll
	// end flag mapping
}
