/*
 * Implements the content_detail binding. Each setter stores its value in the inherited field, ORs
 * one bit into mDirtyFlags, notifies the matching binding id and requests a rebind;
 * executeBindings later writes only the dirtied values onto the views. mDirtyFlags is read and
 * cleared under the object's monitor, so a setter that runs during a pass marks work for the next
 * pass. Bit 0x800 stands for a full rebind and is set by invalidateAll, which the constructor
 * calls, so the first pass writes every view. The edit box is two-way: a text watcher installed on
 * the full pass feeds typed text back into setEditableText.
 */
package belmevo.app.uikit.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.bindingadapter.EditTextBindingAdapters;
import belmevo.app.uikit.bindingadapter.ImageViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.TextViewBindingAdapters;
import belmevo.app.uikit.bindingadapter.ViewBindingAdapters;

public class ContentDetailBindingImpl extends ContentDetailBinding {

    /**
     * Both are null, so mapBindings locates views only through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout trailingFrame;
    @NonNull
    private final TextView helperView;
    // Inverse Binding Event Handlers
    private InverseBindingListener editableTextAttrChanged = new InverseBindingListener() {
        // Fires on text changes once the watcher is installed. It reads editText's current text
        // through the adapter and routes it through setEditableText, which sets bit 0x10. The next
        // pass then updates the trailing frame, helper text visibility and the leading icon's
        // content description.
        @Override
        public void onChange() {
            // Inverse of editableText
            //         is EditTextBindingAdapters.getText(editText)
            String editableTextValue = EditTextBindingAdapters.getText(editText);
            // localize variables for thread safety
            // editableText
            String editableText = ContentDetailBindingImpl.this.editableText;
            // binding != null
            boolean bindingNotNull = false;

            bindingNotNull = (ContentDetailBindingImpl.this) != (null);
            if (bindingNotNull) {

                ContentDetailBindingImpl.this.setEditableText(editableTextValue);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x800
     * alone.
     */
    private long mDirtyFlags = -1L;

    public ContentDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 9 views indexed by binding tag. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (MaterialTextView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.editText.setTag(null);
        this.leadingIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trailingFrame = (FrameLayout) bindings[6];
        this.trailingFrame.setTag(null);
        this.helperView = (TextView) bindings[7];
        this.helperView.setTag(null);
        this.helperTextView.setTag(null);
        this.endIconView.setTag(null);
        this.bodyTextView.setTag(null);
        this.container.setTag(null);
        // Links the root view to this binding so the framework can find the binding from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every guarded block in executeBindings has 0x800 in
                // its mask, so 0x800 alone makes all of them run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.editable == variableId) {
                setFocusable((Boolean) variable);
            }
            else if (BindingIds.leadingSize == variableId) {
                setIconIndex((Integer) variable);
            }
            else if (BindingIds.onClearClick == variableId) {
                setFrameClickListener((View.OnClickListener) variable);
            }
            else if (BindingIds.leadingImg == variableId) {
                setLeadingImage((Drawable) variable);
            }
            else if (BindingIds.editableText == variableId) {
                setEditableText((String) variable);
            }
            else if (BindingIds.inputHint == variableId) {
                setHint((String) variable);
            }
            else if (BindingIds.onOutlinedBoxClick == variableId) {
                setPrimaryClickListener((View.OnClickListener) variable);
            }
            else if (BindingIds.maxLength == variableId) {
                setLeadingSize((Integer) variable);
            }
            else if (BindingIds.actionIconFont == variableId) {
                setHelperText((String) variable);
            }
            else if (BindingIds.title == variableId) {
                setBodyText((String) variable);
            }
            else if (BindingIds.onActionIconClick == variableId) {
                setSecondaryClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the field, OR its own bit under the lock, notify its
     * paired binding id, then request a rebind. The bit is what lets executeBindings touch only
     * the views that depend on that value.
     */
    @Override
    public void setHelperText(@Nullable String helperText) {
        this.helperText = helperText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.actionIconFont);
        super.requestRebind();
    }
    @Override
    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.editable);
        super.requestRebind();
    }
    @Override
    public void setEditableText(@Nullable String editableText) {
        this.editableText = editableText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.editableText);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.inputHint);
        super.requestRebind();
    }
    @Override
    public void setLeadingImage(@Nullable Drawable leadingImage) {
        this.leadingImage = leadingImage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.leadingImg);
        super.requestRebind();
    }
    @Override
    public void setLeadingSize(int leadingSize) {
        this.leadingSize = leadingSize;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.maxLength);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.onActionIconClick);
        super.requestRebind();
    }
    @Override
    public void setFrameClickListener(@Nullable View.OnClickListener frameClickListener) {
        this.frameClickListener = frameClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.onClearClick);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.onOutlinedBoxClick);
        super.requestRebind();
    }
    @Override
    public void setBodyText(@Nullable String bodyText) {
        this.bodyText = bodyText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    /**
     * Not declared in the abstract base. It is reached through setVariable with
     * BindingIds.leadingSize, or by callers holding the implementation type.
     */
    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.leadingSize);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean focusable = this.focusable;
        int iconIndex = this.iconIndex;
        View.OnClickListener frameClickListener = this.frameClickListener;
        Drawable leadingImage = this.leadingImage;
        String editableText = this.editableText;
        String hint = this.hint;
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        int leadingSize = this.leadingSize;
        String helperText = this.helperText;
        String bodyText = this.bodyText;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;

        // Mask 0x841 covers focusable, primaryClickListener and a full rebind, because
        // boxClickListener depends on both values.
        if ((dirtyFlags & 0x841L) != 0) {
                if (focusable) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        }
        // leadingImage == null
        boolean leadingImageJavaLangObjectNull = false;
        // Mask 0x80a covers iconIndex, leadingImage and a full rebind, since the leading icon's
        // visibility flag depends on both values.
        if ((dirtyFlags & 0x80aL) != 0) {
                leadingImageJavaLangObjectNull = (leadingImage) == (null);
                if (leadingImageJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        // TextUtils.isEmpty(editableText)
        boolean editableTextEmpty = false;
        // !TextUtils.isEmpty(editableText)
        boolean editableTextNotEmpty = false;
        // TextUtils.isEmpty treats both null and "" as empty, and the two flags are always
        // opposite.
        if ((dirtyFlags & 0x810L) != 0) {
                editableTextEmpty = TextUtils.isEmpty(editableText);
                editableTextNotEmpty = !editableTextEmpty;
        }
        // leadingSize > 0
        boolean leadingSizePositive = false;
        // Bit 0x20000 records leadingSize > 0, so the upper-bound test above counts only when the
        // value is positive.
        if ((dirtyFlags & 0x880L) != 0) {
                leadingSizePositive = (leadingSize) > (0);
                if (leadingSizePositive) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
        }
        // secondaryClickListener == null
        boolean secondaryClickListenerJavaLangObjectNull = false;
        // Mask 0xc40 covers both listeners and a full rebind, because the helper text's listener
        // is chosen between them.
        if ((dirtyFlags & 0xc40L) != 0) {
                secondaryClickListenerJavaLangObjectNull = (secondaryClickListener) == (null);
                if (secondaryClickListenerJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }
        // leadingImage == null || iconIndex < 0
        boolean leadingIconGone = (dirtyFlags & 0x1000L) != 0 && iconIndex < 0;
        // leadingSize < Integer.MAX_VALUE
        boolean leadingSizeBelowMax = (dirtyFlags & 0x20000L) != 0 && leadingSize < Integer.MAX_VALUE;
        // The flag starts true only when leadingImage is non-null (bit 0x1000) and iconIndex is
        // negative, and a null image forces it true. For example, with an image set, iconIndex -1
        // gives true and iconIndex 24 gives false; a null image gives true for any iconIndex. When
        // neither input is dirty the flag is reset to false, but the leading icon is then not
        // written either.
        if ((dirtyFlags & 0x80aL) != 0) {
                if (leadingImageJavaLangObjectNull) {
                        leadingIconGone = true;
                }
        }
        else {
                leadingIconGone = false;
        }
        // secondaryClickListener == null ? primaryClickListener : secondaryClickListener
        View.OnClickListener helperClickListener = null;
        // Falls back to primaryClickListener for the helper text when no secondary listener is
        // set.
        if ((dirtyFlags & 0xc40L) != 0) {
                helperClickListener = secondaryClickListenerJavaLangObjectNull ? primaryClickListener : secondaryClickListener;
        }
        // !(leadingSize > 0 && leadingSize < Integer.MAX_VALUE)
        boolean endIconViewGone = false;
        // With leadingSize 5, both tests pass and the flag is false. With 0 or any negative value,
        // bit 0x20000 is absent and the flag is true. With Integer.MAX_VALUE the upper test fails
        // and the flag is true.
        if ((dirtyFlags & 0x880L) != 0) {
                endIconViewGone = !(leadingSizePositive && leadingSizeBelowMax);
        }
        // focusable ? null : primaryClickListener
        View.OnClickListener boxClickListener = null;
        // A non-focusable box gets primaryClickListener. A focusable one gets null, which clears
        // any listener set on an earlier pass.
        if ((dirtyFlags & 0x841L) != 0 && !focusable) {
                boxClickListener = primaryClickListener;
        }
        // batch finished
        if ((dirtyFlags & 0x801L) != 0) {

            // Both focus flags take the same value, so key focus and touch focus stay in step.
            this.editText.setFocusable(focusable);
            this.editText.setFocusableInTouchMode(focusable);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.editText.setHint(hint);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // editText and container share one listener, so both change together.
            this.editText.setOnClickListener(boxClickListener);
            this.container.setOnClickListener(boxClickListener);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            // The trailing frame and the helper text get opposite flags, so for any text they are
            // in opposite visibility states. The leading icon's content description mirrors the
            // text.
            EditTextBindingAdapters.setTextIfChanged(this.editText, editableText);
            ViewBindingAdapters.setVisible(this.trailingFrame, null, editableTextEmpty);
            ViewBindingAdapters.setVisible(this.helperTextView, null, editableTextNotEmpty);
            // Guards the content description call by platform API level.
            if (getBuildSdkInt() >= 4) {

                this.leadingIcon.setContentDescription(editableText);
            }
        }
        // Runs only on a full rebind. It installs the watcher that drives editableTextAttrChanged
        // and sets the helper view's fixed font text.
        if ((dirtyFlags & 0x800L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editableTextAttrChanged);
            TextViewBindingAdapters.setFontText(this.helperView, "f00e");
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // The same value sets width and height, so the leading icon is square.
            ViewBindingAdapters.setWidth(this.leadingIcon, iconIndex);
            ViewBindingAdapters.setHeight(this.leadingIcon, iconIndex);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            // Only the drawable argument is supplied; the loader's other options are passed as
            // null.
            ImageViewBindingAdapters.loadImage(this.leadingIcon, null, leadingImage, null, null, null, null);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            ViewBindingAdapters.setVisible(this.leadingIcon, null, leadingIconGone);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            this.trailingFrame.setOnClickListener(frameClickListener);
        }
        // Mask 0x900 is helperText or a full rebind.
        if ((dirtyFlags & 0x900L) != 0) {

            TextViewBindingAdapters.setFontText(this.helperTextView, helperText);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.helperTextView.setOnClickListener(helperClickListener);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            ViewBindingAdapters.setVisible(this.endIconView, null, endIconViewGone);
        }
        // Mask 0xa00 is bodyText or a full rebind.
        if ((dirtyFlags & 0xa00L) != 0) {

            TextViewBindingAdapter.setText(this.bodyTextView, bodyText);
        }
    }
    /* flag mapping
        0x1L: focusable
        0x2L: iconIndex
        0x4L: frameClickListener
        0x8L: leadingImage
        0x10L: editableText
        0x20L: hint
        0x40L: primaryClickListener
        0x80L: leadingSize
        0x100L: helperText
        0x200L: bodyText
        0x400L: secondaryClickListener
        0x800L: all bindings
        0x1000L: leadingImage != null
        0x2000L: leadingImage == null
        0x4000L: secondaryClickListener != null
        0x8000L: secondaryClickListener == null
        0x10000L: leadingSize <= 0
        0x20000L: leadingSize > 0
        0x40000L: !focusable
        0x80000L: focusable
    flag mapping end*/
}
