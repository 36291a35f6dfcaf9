/*
 * Binds a list row inside a ConstraintLayout that has a checkbox, a title, a subtitle and a footer
 * text, driven by seven variables. Each setter stores its value in an inherited field, ORs in a
 * dirty bit from the flag mapping at the end of the class and requests a rebind. executeBindings
 * takes the flags and refreshes only the views tied to set bits. The check state and the checkbox
 * visibility come from two separate Boolean fields, and the checkbox and the whole row share one
 * click listener.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackViewIds;

public class ConstraintItemBinding extends TrackFilterBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only the Flow helper is found by id, in slot 5; the other slots come from tags in the
		// layout.
		sViewsWithIds.put(TrackViewIds.flow, 5);
	}
	// views
	private final ConstraintLayout rootLayout;
	private long dirtyFlags = -1L;

	public ConstraintItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (CheckBox) bindings[1]
			, (Flow) bindings[5]
			, (TextView) bindings[2]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			);
		this.checkBox.setTag(null);
		this.titleView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleView.setTag(null);
		this.footerView.setTag(null);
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
			// 0x80 is the invalidateAll bit and is present in every mask, so the next pass
			// refreshes all views.
			dirtyFlags = 0x80L;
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
		if (TrackIntegers.selected == variableId) {
			setSelected((java.lang.Boolean) variable);
		}
		else if (TrackIntegers.title == variableId) {
			setTitle((java.lang.String) variable);
		}
		else if (TrackIntegers.icon == variableId) {
			setIcon((android.graphics.drawable.Drawable) variable);
		}
		else if (TrackIntegers.subtitle == variableId) {
			setSubtitle((java.lang.String) variable);
		}
		else if (TrackIntegers.clickListener == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		}
		else if (TrackIntegers.footer == variableId) {
			setFooter((java.lang.String) variable);
		}
		else if (TrackIntegers.checked == variableId) {
			setChecked((java.lang.Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setChecked(@Nullable java.lang.Boolean Checked) {
		this.mChecked = Checked;
		synchronized(this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(TrackIntegers.checked);
		super.requestRebind();
	}

	@Override
	public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
		this.mIcon = Icon;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(TrackIntegers.icon);
		super.requestRebind();
	}

	@Override
	public void setTitle(@Nullable java.lang.String Title) {
		this.mTitle = Title;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(TrackIntegers.title);
		super.requestRebind();
	}

	@Override
	public void setSelected(@Nullable java.lang.Boolean Selected) {
		this.mSelected = Selected;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.selected);
		super.requestRebind();
	}

	@Override
	public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
		this.mClickListener = ClickListener;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(TrackIntegers.clickListener);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(@Nullable java.lang.String Subtitle) {
		this.mSubtitle = Subtitle;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(TrackIntegers.subtitle);
		super.requestRebind();
	}

	@Override
	public void setFooter(@Nullable java.lang.String Footer) {
		this.mFooter = Footer;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(TrackIntegers.footer);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// checkedFlag is taken from mSelected (bit 0x1) and drives the checkbox's checked state;
		// selectedFlag is taken from mChecked (bit 0x40) and drives the checkbox's visibility.
		java.lang.Boolean checkedFlag = this.mSelected;
		java.lang.String title = this.mTitle;
		android.graphics.drawable.Drawable icon = this.mIcon;
		// footer holds mSubtitle and is shown in subtitleView on bit 0x8; subtitle holds mFooter
		// and is shown in footerView on bit 0x20.
		java.lang.String footer = this.mSubtitle;
		android.view.View.OnClickListener clickListener = this.mClickListener;
		java.lang.String subtitle = this.mFooter;
		java.lang.Boolean selectedFlag = this.mChecked;
		boolean checkBoxVisible = false;
		// safeUnbox turns a null Boolean into false, so an unset mSelected leaves the box
		// unchecked.
		boolean checkedFlagBoolean = (dirtyFlags & 0x81L) != 0 ? ViewDataBinding.safeUnbox(checkedFlag) : false;
		boolean selectedFlagBoolean;
		// Bits 0x100 and 0x200 are ORed only into the local copy and record whether selectedFlag
		// unboxed to false or to true. Example: mChecked = null unboxes to false and sets 0x100;
		// because the value is null, selectedFlagNull is true and checkBoxVisible ends false.
		// Boolean.TRUE also gives false, and Boolean.FALSE gives true.
		if ((dirtyFlags & 0xc0L) != 0) {
			selectedFlagBoolean = ViewDataBinding.safeUnbox(selectedFlag);
			if (selectedFlagBoolean) {
				dirtyFlags |= 0x200L;
			}
			else {
				dirtyFlags |= 0x100L;
			}
		}
		else {
			selectedFlagBoolean = false;
		}
		boolean selectedFlagNull = (dirtyFlags & 0x100L) != 0 && selectedFlag == null;
		if ((dirtyFlags & 0xc0L) != 0) {
			// true only when selectedFlag is set to false
			checkBoxVisible = !(selectedFlagBoolean || selectedFlagNull);
		}
		if ((dirtyFlags & 0x81L) != 0) {
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedFlagBoolean);
		}
		if ((dirtyFlags & 0x90L) != 0) {
			// The same listener goes to the checkbox and to the root row, so a tap on either one
			// calls it.
			this.checkBox.setOnClickListener(clickListener);
			this.rootLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0xc0L) != 0) {
			belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(this.checkBox, null, checkBoxVisible);
		}
		if ((dirtyFlags & 0x84L) != 0) {
			// The icon is applied as the title view's background.
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, icon);
		}
		if ((dirtyFlags & 0x82L) != 0) {
			// The title goes through the app's setFontText adapter, while the subtitle and footer
			// use the plain setText adapter.
			belmevo.app.uikit.bindingadapter.TextViewBindingAdapters.setFontText(this.titleView, title);
		}
		if ((dirtyFlags & 0x88L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, footer);
		}
		if ((dirtyFlags & 0xa0L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, subtitle);
		}
	}
	// flag mapping
		 // flag 0: checkedFlag
		 // flag 1: title
		 // flag 2: icon
		 // flag 3: footer
		 // flag 4: clickListener
		 // flag 5: subtitle
		 // flag 6: selectedFlag
		 // flag 7: invalidateAll
		 // flag 8: selectedFlag false
		 // flag 9: selectedFlag true
	// end flag mapping
}
