/*
 * Binds a scrolling form that has a title, an action text and two included input-box layouts, and
 * turns four variables into view updates. setVariable routes each variable id to a setter; each
 * setter stores the value, ORs in its own dirty bit and requests a rebind. executeBindings then
 * takes and clears the flags under the lock, updates only the views whose bit is set, and
 * afterwards rebinds both included bindings. The included bindings are also invalidated and polled
 * together with this one, so pending work in either of them keeps the whole form pending.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.OutlinedInputBinding;
import belmevo.app.uikit.binding.OutlinedInputBinding2;

public class ClickTextFormBinding extends ClickTextBinding {

	/**
	 * Six binding slots. Slot 1, the content LinearLayout, hosts the two included layouts, which
	 * mapBindings places in slots 4 and 5.
	 */
	private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes.setIncludes(
			1,
			new String[] { "view_common_clicktext_outlinedbox", "view_common_edittext_outlinedbox" },
			new int[] { 4, 5 },
			new int[] { LayoutIds.view_common_clicktext_outlinedbox, LayoutIds.view_common_edittext_outlinedbox });
		// No view is looked up by id; every slot comes from the tagged layout and the include
		// table.
		sViewsWithIds = null;
	}
	// views
	private final NestedScrollView scrollView;
	private final LinearLayout contentLayout;
	private final TextView titleView;
	private final TextView actionView;
	/**
	 * Bits follow the flag mapping at the end of the class. Starting at -1 marks everything dirty
	 * until the constructor's invalidateAll replaces it with 0x40.
	 */
	private long dirtyFlags = -1L;

	public ClickTextFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ClickTextFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 passed on is the number of observed local fields, which matches the two ids
		// handled in onFieldChange.
		super(bindingComponent, root, 2
			, (OutlinedInputBinding2) bindings[5]
			, (OutlinedInputBinding) bindings[4]
			);
		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.titleView = (TextView) bindings[2];
		this.titleView.setTag(null);
		this.actionView = (TextView) bindings[3];
		this.actionView.setTag(null);
		// Registers both included bindings as contained in this one, so they are rebound through
		// this binding's executeBindingsOn calls.
		setContainedBinding(clickTextBox);
		setContainedBinding(editTextBox);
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
		// This binding's own flags are checked first, under the lock; the included bindings are
		// asked outside it, and pending work in either one makes the form pending.
		if (editTextBox.hasPendingBindings()) {
			return true;
		}
		if (clickTextBox.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x40 is the invalidateAll bit. Every mask in executeBindings includes it, so all
			// four view updates run on the next pass.
			dirtyFlags = 0x40L;
		}
		editTextBox.invalidateAll();
		clickTextBox.invalidateAll();
		requestRebind();
	}

	private boolean onEditBoxChanged(OutlinedInputBinding object, int fieldId) {
		// Only a whole-object change (TrackIntegers._all) marks the included binding dirty; any
		// other field id is ignored and returns false.
		if (fieldId == TrackIntegers._all) {
			synchronized(this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onClickBoxChanged(OutlinedInputBinding2 object, int fieldId) {
		if (fieldId == TrackIntegers._all) {
			synchronized(this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the edit box and local field 1 is the click box; no other ids are
		// observed.
		switch (localFieldId) {
			case 0 :
				return onEditBoxChanged((OutlinedInputBinding) object, fieldId);
			case 1 :
				return onClickBoxChanged((OutlinedInputBinding2) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (TrackIntegers.actionClickListener == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		}
		else if (TrackIntegers.actionText == variableId) {
			setSubtitle((java.lang.String) variable);
		}
		else if (TrackIntegers.header == variableId) {
			setTitle((java.lang.String) variable);
		}
		else if (TrackIntegers.actionEnabled == variableId) {
			// The variable is cast to Boolean and unboxed into setEnabled's boolean parameter, so
			// a null value throws NullPointerException.
			setEnabled((java.lang.Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTitle(@Nullable java.lang.String Title) {
		this.title = Title;
		synchronized(this) {
			// Example: calling setTitle alone leaves dirtyFlags at 0x10, which matches only the
			// 0x50 mask, so only the titleView text changes on the next pass.
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(TrackIntegers.header);
		super.requestRebind();
	}

	@Override
	public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
		this.clickListener = ClickListener;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(TrackIntegers.actionClickListener);
		super.requestRebind();
	}

	@Override
	public void setEnabled(boolean Enabled) {
		this.enabled = Enabled;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(TrackIntegers.actionEnabled);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(@Nullable java.lang.String Subtitle) {
		this.subtitle = Subtitle;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(TrackIntegers.actionText);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Flags are copied and reset inside the lock. A setter that runs during this pass then
		// marks a fresh bit and schedules another rebind instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener clickListener = this.clickListener;
		java.lang.String subtitle = this.subtitle;
		java.lang.String title = this.title;
		boolean enabled = this.enabled;
		if ((dirtyFlags & 0x50L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			this.actionView.setEnabled(enabled);
		}
		if ((dirtyFlags & 0x44L) != 0) {
			this.actionView.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x48L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, subtitle);
		}
		// The included bindings are rebound on every pass, whatever this binding's own flags are.
		executeBindingsOn(editTextBox);
		executeBindingsOn(clickTextBox);
	}
	// flag mapping
		 // flag 0: editTextBox
		 // flag 1: clickTextBox
		 // flag 2: clickListener
		 // flag 3: subtitle
		 // flag 4: title
		 // flag 5: enabled
		 // flag 6: invalidateAll
	// end flag mapping
}
