/*
 * Binds a FrameLayout that holds two ImageViews. The left image loads from a string source and has
 * its own click listener and visibility; the right image has only a click listener and visibility.
 * Setters store into inherited fields, OR in their dirty bit and request a rebind. executeBindings
 * snapshots and clears the flags and updates each image only for the bits it depends on, passing
 * the negated enabled flag to setVisible.
 */
package belmevo.app.ui.track.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.track.TrackIntegers;

public class ImagePairBinding extends TrackClickBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Both lookup tables are null: there are no includes and no views found by id, so all three
	 * slots come from layout tags.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final FrameLayout frameLayout;
	private final ImageView leftImage;
	private final ImageView rightImage;
	private long dirtyFlags = -1L;

	public ImagePairBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ImagePairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			);
		this.frameLayout = (FrameLayout) bindings[0];
		this.frameLayout.setTag(null);
		this.leftImage = (ImageView) bindings[1];
		this.leftImage.setTag(null);
		this.rightImage = (ImageView) bindings[2];
		this.rightImage.setTag(null);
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
			// 0x40 is the invalidateAll bit and appears in every mask in executeBindings.
			dirtyFlags = 0x40L;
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
		// For either enabled id, a null value throws NullPointerException because the Boolean is
		// unboxed into a boolean parameter.
		if (TrackIntegers.secondaryClickListener == variableId) {
			setSecondaryClickListener((android.view.View.OnClickListener) variable);
		}
		else if (TrackIntegers.imageDrawable == variableId) {
			setIcon((android.graphics.drawable.Drawable) variable);
		}
		else if (TrackIntegers.imageSource == variableId) {
			// imageSource is stored through setLabel and later passed to loadImage for the left
			// image.
			setLabel((java.lang.String) variable);
		}
		else if (TrackIntegers.secondaryEnabled == variableId) {
			setSecondaryEnabled((java.lang.Boolean) variable);
		}
		else if (TrackIntegers.primaryEnabled == variableId) {
			setPrimaryEnabled((java.lang.Boolean) variable);
		}
		else if (TrackIntegers.primaryClickListener == variableId) {
			setPrimaryClickListener((android.view.View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPrimaryEnabled(boolean SecondaryEnabled) {
		// Writes mSecondaryEnabled and bit 0x10, which executeBindings uses for the right image's
		// visibility.
		this.mSecondaryEnabled = SecondaryEnabled;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(TrackIntegers.primaryEnabled);
		super.requestRebind();
	}

	@Override
	public void setLabel(@Nullable java.lang.String Label) {
		this.mLabel = Label;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(TrackIntegers.imageSource);
		super.requestRebind();
	}

	@Override
	public void setSecondaryEnabled(boolean PrimaryEnabled) {
		// Writes mPrimaryEnabled and bit 0x8, which executeBindings uses for the left image's
		// visibility.
		this.mPrimaryEnabled = PrimaryEnabled;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(TrackIntegers.secondaryEnabled);
		super.requestRebind();
	}

	@Override
	public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
		this.mPrimaryClickListener = PrimaryClickListener;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(TrackIntegers.primaryClickListener);
		super.requestRebind();
	}

	@Override
	public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
		this.mSecondaryClickListener = SecondaryClickListener;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.secondaryClickListener);
		super.requestRebind();
	}

	public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
		this.mIcon = Icon;
	}

	@Override
	protected void executeBindings() {
		// Example: setLabel sets 0x4, which only the 0x44 mask matches, so loadImage for the left
		// image is the only work on that pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener secondaryClickListener = this.mSecondaryClickListener;
		java.lang.String label = this.mLabel;
		boolean primaryEnabled = this.mPrimaryEnabled;
		boolean secondaryEnabled = this.mSecondaryEnabled;
		android.view.View.OnClickListener primaryClickListener = this.mPrimaryClickListener;
		boolean androidDatabindingDerivedIsPrimaryVisibleBoolean = false;
		boolean androidDatabindingDerivedIsSecondVisibleBoolean = false;
		// Each derived visibility is computed only when its bit is set and otherwise stays false,
		// unused. Example: mPrimaryEnabled true with bit 0x8 set passes false to setVisible for
		// the left image.
		if ((dirtyFlags & 0x48L) != 0) {
			androidDatabindingDerivedIsPrimaryVisibleBoolean = !primaryEnabled;
		}
		if ((dirtyFlags & 0x50L) != 0) {
			androidDatabindingDerivedIsSecondVisibleBoolean = !secondaryEnabled;
		}
		if ((dirtyFlags & 0x60L) != 0) {
			this.leftImage.setOnClickListener(primaryClickListener);
		}
		if ((dirtyFlags & 0x44L) != 0) {
			// Only the source string is given; the other five loadImage arguments are null.
			belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters.loadImage(this.leftImage, label, null, null, null, null, null);
		}
		if ((dirtyFlags & 0x48L) != 0) {
			belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(this.leftImage, null, androidDatabindingDerivedIsPrimaryVisibleBoolean);
		}
		// The right image's listener is reapplied on bit 0x1 (setSecondaryClickListener) or on a
		// full invalidation.
		if ((dirtyFlags & 0x41L) != 0) {
			this.rightImage.setOnClickListener(secondaryClickListener);
		}
		if ((dirtyFlags & 0x50L) != 0) {
			belmevo.app.uikit.bindingadapter.ViewBindingAdapters.setVisible(this.rightImage, null, androidDatabindingDerivedIsSecondVisibleBoolean);
		}
	}
	// flag mapping
		 // flag 0: secondaryClickListener
		 // flag 2: label
		 // flag 3: primaryEnabled
		 // flag 4: secondaryEnabled
		 // flag 5: primaryClickListener
		 // flag 6: invalidateAll
	// end flag mapping
}
