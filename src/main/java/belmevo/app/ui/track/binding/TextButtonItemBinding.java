/*
 * Binds a row with a title text and a button: the text variable fills the title and the
 * click-listener variable is attached to the button. Setters store into TextButtonBinding's
 * fields, OR in dirty bit 0x1 (text) or 0x2 (listener) and request a rebind. executeBindings
 * snapshots and clears the flags and refreshes only the matching views. The button gets a fixed
 * font-text string on a full invalidation only.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.track.TrackIntegers;

public class TextButtonItemBinding extends TextButtonBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * No views are found by id; slots 0 to 2 (root, title, button) all come from layout tags.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final LinearLayout rootLayout;
	private final TextView titleView;
	private final AppCompatButton actionButton;
	private long dirtyFlags = -1L;

	public TextButtonItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private TextButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.actionButton = (AppCompatButton) bindings[2];
		this.actionButton.setTag(null);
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
			// 0x4 is the invalidateAll bit and appears in every mask below, so all three updates
			// run on the next pass.
			dirtyFlags = 0x4L;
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
		// text maps to setText and buttonClickListener maps to setClickListener; any other id
		// returns false.
		if (TrackIntegers.text == variableId) {
			setText((java.lang.String) variable);
		}
		else if (TrackIntegers.buttonClickListener == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
		this.clickListener = ClickListener;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(TrackIntegers.buttonClickListener);
		super.requestRebind();
	}

	public void setText(@Nullable java.lang.String Text) {
		this.text = Text;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.text);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Example: setText alone leaves the flags at 0x1, which matches 0x5 but not 0x6 or 0x4, so
		// only the title text changes.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String text = this.text;
		android.view.View.OnClickListener clickListener = this.clickListener;
		if ((dirtyFlags & 0x5L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.actionButton.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Only bit 0x4 gates this step, so the button's font text is set at construction and
			// after invalidateAll, never by a setter call.
			belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.actionButton, "f302");
		}
	}
	// flag mapping
		 // flag 0: text
		 // flag 1: clickListener
		 // flag 2: invalidateAll
	// end flag mapping
}
