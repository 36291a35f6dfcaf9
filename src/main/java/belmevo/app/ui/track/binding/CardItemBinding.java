/*
 * Binds a card row made of a container, an icon, a title, a subtitle and an action label, using
 * six variables held in the inherited fields. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * updates only the views whose inputs changed. The subtitle drives several views at once: the
 * subtitle text and color, the action string, and whether the hint reaches the title. Bit 64 marks
 * a full rebind and is part of every mask.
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

import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.ui.track.TrackColors;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class CardItemBinding extends ActionIconBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	private final ConstraintLayout container;
	private final TextView titleView;
	private final TextView subtitleView;
	private final TextView actionView;
	/**
	 * Pending-change bits are 1 for text, 2 for the action listener, 4 for the icon, 8 for the
	 * hint, 16 for the subtitle, 32 for the container listener and 64 for everything; they are
	 * read and written only under synchronized(this).
	 */
	private long mDirtyFlags;
	public CardItemBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings gathers the layout's five bound views into an array by slot, which the
		// private constructor unpacks as 0 container, 1 icon, 2 title, 3 subtitle and 4 action
		// view.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]);
		this.mDirtyFlags = -1L;
		super.iconView.setTag(null);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.titleView = (TextView) bindings[2];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[3];
		this.subtitleView.setTag(null);
		this.actionView = (TextView) bindings[4];
		this.actionView.setTag(null);
		setRootTag(root);
		// invalidateAll replaces the initial -1 with 64, which every mask in executeBindings
		// contains, so the first pass sets every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				mDirtyFlags = 64;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Unknown ids return false so the caller can tell the variable is not part of this layout;
		// a value of the wrong type throws ClassCastException from the cast.
		boolean variableSet = true;
		if (TrackIntegers.cardText == variableId) {
			setText((java.lang.String) variable);
		}
		else if (TrackIntegers.actionClickListener == variableId) {
			setActionClickListener((android.view.View.OnClickListener) variable);
		}
		else if (TrackIntegers.cardIcon == variableId) {
			setIcon((android.graphics.drawable.Drawable) variable);
		}
		else if (TrackIntegers.cardHint == variableId) {
			setHint((java.lang.String) variable);
		}
		else if (TrackIntegers.cardSubtitle == variableId) {
			setSubtitle((java.lang.String) variable);
		}
		else if (TrackIntegers.containerClickListener == variableId) {
			setContainerClickListener((android.view.View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setSubtitle(String Subtitle) {
		this.subtitle = Subtitle;
		synchronized(this) {
			mDirtyFlags |= 16;
		}
		notifyPropertyChanged(TrackIntegers.cardSubtitle);
		super.requestRebind();
	}
	public void setText(String Text) {
		this.text = Text;
		synchronized(this) {
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(TrackIntegers.cardText);
		super.requestRebind();
	}
	public void setHint(String Hint) {
		this.hint = Hint;
		synchronized(this) {
			mDirtyFlags |= 8;
		}
		notifyPropertyChanged(TrackIntegers.cardHint);
		super.requestRebind();
	}
	public void setIcon(Drawable Icon) {
		this.icon = Icon;
		synchronized(this) {
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged(TrackIntegers.cardIcon);
		super.requestRebind();
	}
	public void setContainerClickListener(android.view.View.OnClickListener ContainerClickListener) {
		// The container listener goes into the inherited secondaryClickListener and the action
		// listener into clickListener; executeBindings attaches them to the container and to the
		// action view respectively.
		this.secondaryClickListener = ContainerClickListener;
		synchronized(this) {
			mDirtyFlags |= 32;
		}
		notifyPropertyChanged(TrackIntegers.containerClickListener);
		super.requestRebind();
	}
	public void setActionClickListener(android.view.View.OnClickListener ActionClickListener) {
		this.clickListener = ActionClickListener;
		synchronized(this) {
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(TrackIntegers.actionClickListener);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshotting and zeroing under the lock means a setter called during the pass sets
			// fresh bits for another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String Text = this.text;
		android.view.View.OnClickListener ActionClickListener = this.clickListener;
		Drawable Icon = this.icon;
		java.lang.String Hint = this.hint;
		java.lang.String Subtitle = this.subtitle;
		android.view.View.OnClickListener ContainerClickListener = this.secondaryClickListener;
		boolean SubtitleNull = false;
		boolean SubtitleEmpty = false;
		int Color = 0;
		java.lang.String SubtitleText = null;

		// Mask 89 means text, hint, subtitle or full rebind; the inner masks narrow it to 81 for
		// text or subtitle, 88 for hint or subtitle, and 80 for subtitle alone.
		if ((dirtyFlags & 89) != 0) {
				if ((dirtyFlags & 81) != 0) {
						SubtitleNull = Subtitle == null;
					if ((dirtyFlags & 81) != 0) {
						if (SubtitleNull) {
								dirtyFlags |= 1024;
						}
						else {
								dirtyFlags |= 512;
						}
					}
				}
			if ((dirtyFlags & 88) != 0) {
					// TextUtils.isEmpty is true for both null and "", while SubtitleNull is true
					// only for null, so an empty string blanks the subtitle view whereas null
					// falls back to the text.
					SubtitleEmpty = TextUtils.isEmpty(Subtitle);

					if ((dirtyFlags & 80) != 0) {
						if (SubtitleEmpty) {
								dirtyFlags |= 4096;
						}
						else {
								dirtyFlags |= 2048;
						}
					}
					if ((dirtyFlags & 88) != 0) {
						if (SubtitleEmpty) {
								dirtyFlags |= 16384;
						}
						else {
								dirtyFlags |= 8192;
						}
					}
				if ((dirtyFlags & 80) != 0) {
						boolean SubtitleNotEmpty = !SubtitleEmpty;
						Color = SubtitleEmpty ? ViewDataBinding.getColorFromResource(this.subtitleView, TrackColors.dark_gray) : ViewDataBinding.getColorFromResource(this.subtitleView, TrackColors.darker_gray);
					if ((dirtyFlags & 80) != 0) {
						if (SubtitleNotEmpty) {
								dirtyFlags |= 256;
						}
						else {
								dirtyFlags |= 128;
						}
					}
						// icon-font code point shown on the action view
						SubtitleText = SubtitleNotEmpty ? "f00e" : "f605";
				}
			}
		}
		long dirtyFlagsAndBatchOne = dirtyFlags & 96;
		long dirtyFlagsAndBatchTwo = dirtyFlags & 81;
		java.lang.String Label = null;
		if (dirtyFlagsAndBatchTwo != 0) {
				// the subtitle falls back to the text while no subtitle is set
				Label = SubtitleNull ? Text : Subtitle;
		}
		long dirtyFlagsAndBatchThree = dirtyFlags & 88;
		// The hint reaches the title only when a non-empty subtitle is set. For example, text "A",
		// subtitle null and hint "H" give a null title, "A" in the subtitle view, the dark_gray
		// color and "f605" on the action view.
		if (dirtyFlagsAndBatchThree == 0 || SubtitleEmpty) {
				Hint = null;
		}
		if ((dirtyFlags & 68) != 0) {
			// The icon is applied as the image view's background, not its image source, and only
			// bits 4 or 64 trigger it.
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(super.iconView, Icon);
		}
		if (dirtyFlagsAndBatchOne != 0) {
			container.setOnClickListener(ContainerClickListener);
		}
		if (dirtyFlagsAndBatchThree != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, Hint);
		}
		if (dirtyFlagsAndBatchTwo != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, Label);
		}
		if ((dirtyFlags & 80) != 0) {
				subtitleView.setTextColor(Color);
			TextViewBindingAdapters.setFontText(this.actionView, SubtitleText);
		}
		if ((dirtyFlags & 66) != 0) {
			actionView.setOnClickListener(ActionClickListener);
		}
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
