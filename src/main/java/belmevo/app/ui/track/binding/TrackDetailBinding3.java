/*
 * Binds thirteen variables of a card layout to its views through a dirty-bit scheme. Each setter
 * stores its value in a field inherited from TrackCardBinding2, sets its own bit in mDirtyFlags
 * under the instance lock, notifies observers and asks for a rebind. executeBindings later
 * snapshots and clears the bits, then pushes only the changed values to their views. Bit 0x2000
 * stands for a full rebind and is part of every mask, so invalidateAll, which the constructor
 * calls, makes the first pass apply every binding. setVariable maps the generic TrackIntegers ids
 * onto the same setters.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import belmevo.app.ui.track.TrackIds;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class TrackDetailBinding3 extends TrackCardBinding2 {
	/**
	 * Null because this layout pulls in no included binding layouts.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * No view is registered by id here, unlike TrackMainBinding2, which maps its RecyclerView id
	 * to an index.
	 */
	private static final SparseIntArray
		sViewsWithIds = null;

	/**
	 * Taken from bindings[0] in the constructor; only its click listener is bound.
	 */
	private final ConstraintLayout container;

	// dirty bit 0x800L
	public void setTag(String tag) {
		this.tag = tag;
		// The lock pairs with the snapshot-and-clear in executeBindings, so a bit set while a pass
		// runs is kept for the next pass rather than lost.
		synchronized(this){
			mDirtyFlags |= 0x800L;
		}
		notifyPropertyChanged(TrackIntegers.tag);
		// requestRebind schedules executeBindings instead of running it at once, so several
		// setters called in a row share one pass.
		super.requestRebind();
	}
	// dirty bit 0x1000L
	public void setBackgroundDrawable(Drawable backgroundDrawable) {
		this.backgroundDrawable = backgroundDrawable;
		synchronized(this){
			mDirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(TrackIntegers.backgroundDrawable);
		super.requestRebind();
	}
	// dirty bit 0x400L
	public void setLabel(String label) {
		this.label = label;
		synchronized(this){
			mDirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(TrackIntegers.label);
		super.requestRebind();
	}
	// dirty bit 0x200L
	public void setPlaceholder(String placeholder) {
		// The value lands in secondaryText, which executeBindings reads under bit 0x200.
		this.secondaryText = placeholder;
		synchronized(this){
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(TrackIntegers.placeholder);
		super.requestRebind();
	}
	// dirty bit 0x100L
	public void setContainerClickListener(View.OnClickListener containerClickListener) {
		this.containerClickListener = containerClickListener;
		synchronized(this){
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(TrackIntegers.containerClickListener);
		super.requestRebind();
	}
	// dirty bit 0x80L
	public void setFooter(String footer) {
		this.footer = footer;
		synchronized(this){
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(TrackIntegers.footer);
		super.requestRebind();
	}
	// dirty bit 0x1L
	public void setPrimaryText(String primaryText) {
		this.primaryText = primaryText;
		synchronized(this){
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(TrackIntegers.primaryText);
		super.requestRebind();
	}
	// dirty bit 0x4L
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		synchronized(this){
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(TrackIntegers.subtitle);
		super.requestRebind();
	}
	// dirty bit 0x20L
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		synchronized(this){
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(TrackIntegers.expanded);
		super.requestRebind();
	}
	// dirty bit 0x40L
	public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
		this.primaryClickListener = primaryClickListener;
		synchronized(this){
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(TrackIntegers.primaryClickListener);
		super.requestRebind();
	}
	// dirty bit 0x2L
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		synchronized(this){
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(TrackIntegers.hidden);
		super.requestRebind();
	}
	// dirty bit 0x8L
	public void setDescription(String description) {
		this.description = description;
		synchronized(this){
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(TrackIntegers.description);
		super.requestRebind();
	}
	// dirty bit 0x10L
	public void setIcon(Drawable icon) {
		this.icon = icon;
		synchronized(this){
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(TrackIntegers.icon);
		super.requestRebind();
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock; the rest of the pass works on the local copy, so it
		// stays consistent if a setter runs at the same time.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// Each field is read once into a local, so every binding below sees the same value for a
		// variable during this pass.
		String primaryText = this.primaryText;
		boolean hidden = this.hidden;
		String subtitle = this.subtitle;
		String description = this.description;
		Drawable icon = this.icon;
		boolean expanded = this.expanded;
		View.OnClickListener primaryClickListener = this.primaryClickListener;
		String footer = this.footer;
		View.OnClickListener containerClickListener = this.containerClickListener;
		String secondaryText = this.secondaryText;
		String label = this.label;
		String tag = this.tag;
		Drawable backgroundDrawable = this.backgroundDrawable;
		// Each mask is the variable's bit plus 0x2000. For example, after setLabel alone
		// dirtyFlags is 0x400, so labelFlags is 0x400 and every other mask gives 0; after
		// invalidateAll, 0x2000 makes every mask nonzero.
		long primaryTextFlags = dirtyFlags & 0x2001L;
		long hiddenFlags = dirtyFlags & 0x2002L;
		// notHidden is read only when hiddenFlags is nonzero, so its false default never reaches a
		// view.
		boolean notHidden = hiddenFlags != 0L ? !hidden : false;
		long subtitleFlags = dirtyFlags & 0x2004L;
		long descriptionFlags = dirtyFlags & 0x2008L;
		long iconFlags = dirtyFlags & 0x2010L;
		long expandedFlags = dirtyFlags & 0x2020L;
		long primaryClickFlags = dirtyFlags & 0x2040L;
		long footerFlags = dirtyFlags & 0x2080L;
		long containerClickFlags = dirtyFlags & 0x2100L;
		long secondaryTextFlags = dirtyFlags & 0x2200L;
		boolean secondaryTextEmpty;
		boolean secondaryTextPresent;
		// TextUtils.isEmpty treats null and "" alike, so either one gives secondaryTextEmpty true
		// and secondaryTextPresent false.
		if (secondaryTextFlags != 0L) {
			secondaryTextEmpty = TextUtils.isEmpty(secondaryText);
			secondaryTextPresent = !secondaryTextEmpty;
		} else {
			secondaryTextEmpty = false;
			secondaryTextPresent = false;
		}
		long labelFlags = dirtyFlags & 0x2400L;
		long tagFlags = dirtyFlags & 0x2800L;
		// True for a null or empty tag; the result is passed to setVisible for iconView.
		boolean tagEmpty = tagFlags != 0L ? TextUtils.isEmpty(tag) : false;
		// 0x3000 covers backgroundDrawable (0x1000) and a full rebind (0x2000); the drawable goes
		// to loadImage on iconView with every other argument null.
		if ((dirtyFlags & 0x3000L) != 0L) {
			ImageViewBindingAdapters.loadImage(this.iconView, null, backgroundDrawable, null, null, null, null);
		}
		if (tagFlags != 0L) {
			ViewBindingAdapters.setVisible(this.iconView, null, tagEmpty);
		}
		if (primaryClickFlags != 0L) {
			// The primary click listener is attached to iconFontView, not to primaryView.
			this.iconFontView.setOnClickListener(primaryClickListener);
		}
		// bindings without variables, applied only on a full rebind
		if ((dirtyFlags & 0x2000L) != 0L) {
			TextViewBindingAdapters.setFontText(this.iconFontView, "f02c");
			TextView footerText = this.footerView;
			// The line count comes from the integer resource TrackIds.footerInteger, resolved
			// through footerView's own Resources on each full rebind.
			TextViewBindingAdapters.setLineCount(footerText, footerText.getResources().getInteger(TrackIds.footerInteger));
		}
		if (hiddenFlags != 0L) {
			// setVisible receives the negation of hidden, so setHidden(true) passes false.
			ViewBindingAdapters.setVisible(this.iconFontView, null, notHidden);
		}
		if (iconFlags != 0L) {
			// The icon drawable becomes the background of subtitleView, while the subtitle string
			// is set separately through setFontText below.
			ViewBindingAdapter.setBackground(this.subtitleView, icon);
		}
		if (subtitleFlags != 0L) {
			TextViewBindingAdapters.setFontText(this.subtitleView, subtitle);
		}
		// One placeholder change updates four bindings. With null or "", placeholderView and
		// primaryView get true and footerView gets false; with "Text" all three values flip.
		if (secondaryTextFlags != 0L) {
			TextViewBindingAdapter.setText(this.placeholderView, secondaryText);
			ViewBindingAdapters.setVisible(this.placeholderView, null, secondaryTextEmpty);
			ViewBindingAdapters.setVisible(this.primaryView, null, secondaryTextEmpty);
			ViewBindingAdapters.setVisible(this.footerView, null, secondaryTextPresent);
		}
		if (primaryTextFlags != 0L) {
			TextViewBindingAdapter.setText(this.primaryView, primaryText);
		}
		if (containerClickFlags != 0L) {
			// container came from bindings[0] in the constructor.
			this.container.setOnClickListener(containerClickListener);
		}
		if (footerFlags != 0L) {
			TextViewBindingAdapter.setText(this.footerView, footer);
		}
		if (descriptionFlags != 0L) {
			TextViewBindingAdapter.setText(this.descriptionView, description);
		}
		if (labelFlags != 0L) {
			TextViewBindingAdapter.setText(this.labelView, label);
		}
		if (expandedFlags != 0L) {
			// The divider's visibility follows expanded directly.
			ViewBindingAdapters.setVisible(this.divider, null, expanded);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites instead of ORing: the full-rebind bit alone is enough because every mask
			// in executeBindings includes it.
			mDirtyFlags = 0x2000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit, including 0x2000, is still waiting for executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Stays true unless no branch matches, so callers can tell an unknown id from a handled
		// one.
		boolean variableSet = true;
		if (TrackIntegers.tag == variableId) {
			setTag((String) variable);
		}
		else if (TrackIntegers.backgroundDrawable == variableId) {
			setBackgroundDrawable((Drawable) variable);
		}
		else if (TrackIntegers.label == variableId) {
			setLabel((String) variable);
		}
		else if (TrackIntegers.placeholder == variableId) {
			setPlaceholder((String) variable);
		}
		else if (TrackIntegers.containerClickListener == variableId) {
			setContainerClickListener((View.OnClickListener) variable);
		}
		else if (TrackIntegers.footer == variableId) {
			setFooter((String) variable);
		}
		else if (TrackIntegers.primaryText == variableId) {
			setPrimaryText((String) variable);
		}
		else if (TrackIntegers.subtitle == variableId) {
			setSubtitle((String) variable);
		}
		else if (TrackIntegers.expanded == variableId) {
			// The Boolean cast is unboxed for setExpanded, so a null variable throws
			// NullPointerException and a value of another type throws ClassCastException.
			setExpanded((Boolean) variable);
		}
		else if (TrackIntegers.primaryClickListener == variableId) {
			setPrimaryClickListener((View.OnClickListener) variable);
		}
		else if (TrackIntegers.hidden == variableId) {
			// The same unboxing applies here: a null value throws NullPointerException.
			setHidden((Boolean) variable);
		}
		else if (TrackIntegers.description == variableId) {
			setDescription((String) variable);
		}
		else if (TrackIntegers.icon == variableId) {
			setIcon((Drawable) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (localFieldCount is 0), so no field change ever
		// marks this binding dirty.
		return false;
	}

	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000
	 * before any pass.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;

	/* dirty bits
		0x1L: primaryText
		0x2L: hidden
		0x4L: subtitle
		0x8L: description
		0x10L: icon
		0x20L: expanded
		0x40L: primaryClickListener
		0x80L: footer
		0x100L: containerClickListener
		0x200L: placeholder
		0x400L: label
		0x800L: tag
		0x1000L: backgroundDrawable
		0x2000L: invalidate all
	*/

	public TrackDetailBinding3(DataBindingComponent bindingComponent, View root) {
		// mapBindings gathers 10 views, matching indices 0 to 9 read by the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private TrackDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Array order differs from parameter order: iconView is bindings[4], subtitleView is
		// bindings[1], and index 0 is kept here as container.
		super(bindingComponent, root, 0
			, (ImageView) bindings[4]
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			, (TextView) bindings[7]
			, (TextView) bindings[8]
			, (TextView) bindings[9]
			, (TextView) bindings[6]
			, (TextView) bindings[5]
			, (View) bindings[2]
			);
		// Each mapped view's tag is cleared once the view has been captured in a field.
		this.iconView.setTag(null);
		this.iconFontView.setTag(null);
		this.subtitleView.setTag(null);
		this.placeholderView.setTag(null);
		this.primaryView.setTag(null);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.footerView.setTag(null);
		this.descriptionView.setTag(null);
		this.labelView.setTag(null);
		this.divider.setTag(null);
		// Tags the root with this binding so the binding can be retrieved from the view later.
		setRootTag(root);
		// Schedules the first full pass, so every binding reaches its view even if no setter is
		// ever called.
		invalidateAll();
	}
}
