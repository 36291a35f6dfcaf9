/*
 * Implements ImageTextBinding for a ConstraintLayout row holding an image and three text views.
 * Each setter stores its value, ORs one bit into dirtyFlags (subtitle 0x1, caption 0x2, title 0x4,
 * long-click listener 0x8, icon 0x10, click listener 0x20) and requests a rebind, while
 * invalidateAll sets 0x40. executeBindings swaps the mask out under the lock and recomputes and
 * applies each group of views only when one of its inputs, or 0x40, is set. The title drives most
 * of the output: it picks the main text, decides whether the caption text is cleared, and chooses
 * a text color and an icon string.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackIntegers;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ImageTextBindingImpl extends ImageTextBinding {
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private final static SparseIntArray sViewsWithIds;

    @Nullable
    private final ConstraintLayout rootLayout;
    @Nullable
    private final TextView titleTextView;
    @Nullable
    private final TextView subtitleTextView;
    /**
     * Any nonzero value means bindings are pending; the -1 start value is replaced by 0x40 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped, at indices 0 to 4 as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Sends a variable id to its typed setter; an unknown id returns false and changes
        // nothing, and a value of the wrong type fails its cast.
        boolean result = true;
        if (TrackIntegers.subtitle == variableId) {

            setSubtitle((String) variable);

        } else if (TrackIntegers.caption == variableId) {

            setCaption((String) variable);

        } else if (TrackIntegers.title == variableId) {

            setTitle((String) variable);

        } else if (TrackIntegers.longClickListener == variableId) {

            setLongClickListener((View.OnClickListener) variable);

        } else if (TrackIntegers.icon == variableId) {

            setIcon((Drawable) variable);

        } else if (TrackIntegers.clickListener == variableId) {

            setClickListener((View.OnClickListener) variable);

        } else {
            result = false;
        }
        return result;
    }


    @Override
    public void setTitle(@Nullable String title) {

        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackIntegers.title);
        super.requestRebind();
    }


    @Override
    public void setSubtitle(@Nullable String subtitle) {

        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackIntegers.subtitle);
        super.requestRebind();
    }


    @Override
    public void setIcon(@Nullable Drawable icon) {

        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackIntegers.icon);
        super.requestRebind();
    }


    @Override
    public void setCaption(@Nullable String caption) {

        this.caption = caption;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackIntegers.caption);
        super.requestRebind();
    }


    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {

        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackIntegers.clickListener);
        super.requestRebind();
    }


    @Override
    public void setLongClickListener(@Nullable View.OnClickListener longClickListener) {

        this.longClickListener = longClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackIntegers.longClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a setter called during this pass marks
        // its change for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String caption = this.caption;
        String title = this.title;
        View.OnClickListener longClickListener = this.longClickListener;
        Drawable icon = this.icon;
        View.OnClickListener clickListener = this.clickListener;
        boolean iconMissing = false;
        boolean titleNull;
        boolean titleEmpty;
        String titleIcon;
        int textColor;

        // 0x47 covers subtitle, caption, title and full rebind, the only inputs of the
        // title-derived values; in any other pass they all keep their defaults.
        if ((dirtyFlags & 0x47L) != 0) {

            // 0x45 is subtitle, title or full rebind, the cases where the main text is recomputed,
            // which needs to know whether title is null.
            if ((dirtyFlags & 0x45L) != 0) {
                titleNull = title == null;
                if (titleNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            } else {
                titleNull = false;
            }
            if ((dirtyFlags & 0x46L) != 0) {

                // TextUtils.isEmpty treats null and the empty string alike, so a null title counts
                // as empty here, while titleNull still separates the two cases.
                titleEmpty = TextUtils.isEmpty(title);
                if ((dirtyFlags & 0x44L) != 0) {
                    if (titleEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x46L) != 0) {
                    if (titleEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Only a title change or full rebind (0x44) redoes the color and icon string: an
                // empty title picks emptyValueTextColor and the second string, a non-empty title
                // valueTextColor and the first.
                if ((dirtyFlags & 0x44L) != 0) {
                    textColor = ViewDataBinding.getColorFromResource(this.textView, titleEmpty ? TrackColors.emptyValueTextColor : TrackColors.valueTextColor);
                    boolean titleNotEmpty = !titleEmpty;
                    if (titleNotEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                    titleIcon = titleNotEmpty ? "f00e" : "f605";
                } else {
                    titleIcon = null;
                    textColor = 0;
                }
            } else {
                titleEmpty = false;
                titleIcon = null;
                textColor = 0;
            }
        } else {
            titleNull = false;
            titleEmpty = false;
            titleIcon = null;
            textColor = 0;
        }

        // iconMissing is true only in a pass where the icon or full-rebind bit is set and icon is
        // null, and it is then handed to setVisible with the image.
        if ((dirtyFlags & 0x50L) != 0 && icon == null) {
            iconMissing = true;
        }
        // the title is shown, falling back to the subtitle when no title is set
        String displayText;
        if ((dirtyFlags & 0x45L) != 0) {
            // For a null title and subtitle "Mile 3" this gives "Mile 3"; a title of "" is kept as
            // "", since only null falls back.
            displayText = titleNull ? subtitle : title;
        } else {
            displayText = null;
        }
        // captionText is the caption only when the caption group (0x46) is dirty and the title is
        // non-empty; a null or "" title gives null, which clears the caption view.
        String captionText = ((dirtyFlags & 0x46L) == 0 || titleEmpty) ? null : caption;

        // Both image calls run only when icon or full rebind is dirty (0x50).
        if ((dirtyFlags & 0x50L) != 0) {

            ImageViewBindingAdapters.loadImage(this.imageView, null, icon, null, null, null, null);
            ViewBindingAdapters.setVisible(this.imageView, null, iconMissing);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The row's click listener is replaced only when clickListener or full rebind is
            // dirty; a null value clears it.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // titleTextView receives captionText, and it is refreshed on a title change too
            // because the title decides whether the caption shows.
            TextViewBindingAdapter.setText(this.titleTextView, captionText);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // longClickListener is installed with setOnClickListener on subtitleTextView, so it
            // fires on an ordinary tap of that view.
            this.subtitleTextView.setOnClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // subtitleTextView gets the icon string and textView the color, both computed in the
            // 0x44 branch above.
            TextViewBindingAdapters.setFontText(this.subtitleTextView, titleIcon);
            this.textView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // textView shows displayText, so a subtitle change alone (0x1) still refreshes it
            // while the title is null.
            TextViewBindingAdapter.setText(this.textView, displayText);
        }
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,

                (ImageView) bindings[1],

                (TextView) bindings[3]

        );
        // Each view's mapping tag is cleared and the root tag set before invalidateAll, so the
        // first pass applies every value; imageView and textView are reached through the
        // superclass fields filled from bindings[1] and bindings[3].
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.subtitleTextView = (TextView) bindings[4];
        this.subtitleTextView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
