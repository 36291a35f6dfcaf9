/*
 * Binds a row with an image, a subtitle view, a date view and a text-based icon, using six
 * variables kept in TrackImageBinding's fields. The setters set bits 0x1 subtitle, 0x2 left
 * listener, 0x4 title, 0x8 status, 0x10 date and 0x20 right listener, and invalidateAll sets 0x40.
 * executeBindings first derives the values that depend on the date, then writes each view whose
 * inputs changed. The date decides the date view's text, colour and icon text, and whether the
 * status is shown.
 */
package belmevo.app.ui.track.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.image.ImageLoader;
import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;

public class ImageTextTrackBinding extends TrackImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, mapBindings finds all five views by their binding tags.
    sViewsWithIds = null;
  }

  private final ConstraintLayout rootLayout;

  private final TextView subtitleView;

  private final TextView dateView;

  private final TextView iconView;

  private long dirtyFlags = -1;

  public ImageTextTrackBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ImageTextTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1]);
    // imageView was assigned by the TrackImageBinding constructor from bindings[1]; its tag is
    // cleared here like the others.
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    this.dateView = (TextView) bindings[3];
    this.dateView.setTag(null);
    this.iconView = (TextView) bindings[4];
    this.iconView.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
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
    synchronized (this) {
      // 0x40 is part of every mask in executeBindings, so the first bind writes every view.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (TrackIntegers.subtitleText == variableId) {
      setSubtitleText((String) variable);
    } else if (TrackIntegers.leftClickListener == variableId) {
      setLeftClickListener((android.view.View.OnClickListener) variable);
    } else if (TrackIntegers.titleText == variableId) {
      setTitleText((String) variable);
    } else if (TrackIntegers.statusText == variableId) {
      setStatusText((String) variable);
    } else if (TrackIntegers.dateText == variableId) {
      setDateText((String) variable);
    } else if (TrackIntegers.rightClickListener == variableId) {
      setRightClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSubtitleText(String SubtitleText) {
    this.mSubtitleText = SubtitleText;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(TrackIntegers.subtitleText);
    super.requestRebind();
  }

  public void setLeftClickListener(
      android.view.View.OnClickListener LeftClickListener) {
    this.mLeftClickListener = LeftClickListener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(TrackIntegers.leftClickListener);
    super.requestRebind();
  }

  public void setTitleText(String TitleText) {
    this.mTitleText = TitleText;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(TrackIntegers.titleText);
    super.requestRebind();
  }

  public void setStatusText(String StatusText) {
    this.mStatusText = StatusText;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(TrackIntegers.statusText);
    super.requestRebind();
  }

  public void setDateText(String DateText) {
    this.mDateText = DateText;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(TrackIntegers.dateText);
    super.requestRebind();
  }

  public void setRightClickListener(
      android.view.View.OnClickListener RightClickListener) {
    this.mRightClickListener = RightClickListener;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(TrackIntegers.rightClickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String subtitleText = this.mSubtitleText;
    android.view.View.OnClickListener leftClickListener = this.mLeftClickListener;
    java.lang.String titleText = this.mTitleText;
    java.lang.String statusText = this.mStatusText;
    java.lang.String dateText = this.mDateText;
    android.view.View.OnClickListener rightClickListener = this.mRightClickListener;
    boolean dateTextNull = false;
    boolean dateTextEmpty = false;
    int dateViewTextColor = 0;
    java.lang.String iconText = null;

    // 0x59 is the union of 0x51 and 0x58 (subtitle, status, date and full refresh); a title or
    // listener change alone skips all date derivations.
    if ((dirtyFlags & 0x59L) != 0) {
      if ((dirtyFlags & 0x51L) != 0) {
        // read dateText == null
        dateTextNull = dateText == null;
        if ((dirtyFlags & 0x51L) != 0) {
          if (dateTextNull) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
      }
      if ((dirtyFlags & 0x58L) != 0) {
        // read TextUtils.isEmpty(dateText)
        dateTextEmpty = TextUtils.isEmpty(dateText);
        if ((dirtyFlags & 0x50L) != 0) {
          if (dateTextEmpty) {
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x800L;
          }
        }
        if ((dirtyFlags & 0x58L) != 0) {
          if (dateTextEmpty) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }
        if ((dirtyFlags & 0x50L) != 0) {
          boolean dateTextPresent = !dateTextEmpty;
          // Example: with dateText "", the colour is the empty-value one and dateTextNull is
          // false, so the date view shows "" rather than the subtitle; with null, the colour is
          // also the empty one but the subtitle becomes the text.
          dateViewTextColor = dateTextEmpty
              ? ViewDataBinding.getColorFromResource(dateView, TrackColors.emptyValueTextColor)
              : ViewDataBinding.getColorFromResource(dateView, TrackColors.valueTextColor);
          if ((dirtyFlags & 0x50L) != 0) {
            if (dateTextPresent) {
              dirtyFlags |= 0x100L;
            } else {
              dirtyFlags |= 0x80L;
            }
          }
          // The icon view is a TextView; the code string chosen here is handed to setFontText
          // below.
          iconText = dateTextPresent ? "f00e" : "f605";
        }
      }
    }

    // the date view falls back to the subtitle while no date is set
    java.lang.String dateViewText = null;
    if ((dirtyFlags & 0x51L) != 0) {
      // Example: dateText null and subtitleText "Pending" makes the date view show "Pending"; any
      // non-null date, even "", is shown as is.
      dateViewText = dateTextNull ? subtitleText : dateText;
    }
    // the status is only shown next to a non-empty date
    java.lang.String subtitleViewText = null;
    // When the date is empty, subtitleViewText stays null and that null is written, clearing the
    // subtitle view.
    if ((dirtyFlags & 0x58L) != 0 && !dateTextEmpty) {
      subtitleViewText = statusText;
    }

    if ((dirtyFlags & 0x44L) != 0) {
      // Mask 0x44 is the title bit or full refresh; titleText is the source passed to ImageLoader.
      ImageLoader.loadImage(this.imageView, titleText, null);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // The right listener goes on the whole row, while the left one goes on the icon view further
      // down.
      this.rootLayout.setOnClickListener(rightClickListener);
    }
    if ((dirtyFlags & 0x58L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitleViewText);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      TextViewBindingAdapter.setText(this.dateView, dateViewText);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // Colour and icon text depend only on the date, so mask 0x50 leaves out subtitle and status
      // changes.
      this.dateView.setTextColor(dateViewTextColor);
      TextViewBindingAdapters.setFontText(this.iconView, iconText);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.iconView.setOnClickListener(leftClickListener);
    }
  }
}
