/*
 * Wraps an inflated ContentDetailBinding in a FrameLayout and exposes setters that push each value
 * into the binding as a variable, so the layout's expressions draw the title, hint, text, leading
 * image and listeners. Text moves both ways: setEditableText writes into the binding only when the
 * value differs, and the property callback registered in the constructor turns the binding's
 * editableText change into a call on the listener given to setEditableTextAttrChanged.
 * setMaxLength also puts a length filter straight on the edit text.
 */
package belmevo.app.uikit.widget.editable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.binding.ContentDetailBinding;

/**
 * Outlined input box: a title above a box with a leading image, the edit text, a clear button and
 * an action icon. It wraps the content_detail layout and hands each value to its binding under
 * the variable of the same name.
 */
public class OutlinedBoxTextInputLayout extends FrameLayout {

    /**
     * Inflated and attached to this view in the three-argument constructor, which the other two
     * constructors chain to, so every setter finds it set.
     */
    private ContentDetailBinding binding;

    /**
     * Listener for two-way binding of editableText; while it is null the property callback ignores
     * text changes.
     */
    private InverseBindingListener editableTextAttrChanged;

    public OutlinedBoxTextInputLayout(Context context) {
        this(context, null);
    }

    public OutlinedBoxTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlinedBoxTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ContentDetailBinding.inflate(LayoutInflater.from(context), this, true);
        // The binding reports typed text as a change of editableText; the two-way listener hears of it.
        binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == BindingIds.editableText && editableTextAttrChanged != null) {
                    editableTextAttrChanged.onChange();
                }
            }
        });
    }

    public EditText getEditTextView() {
        return binding.editText;
    }

    public void setTitle(String title) {
        binding.setVariable(BindingIds.title, title);
    }

    public void setInputHint(String inputHint) {
        binding.setVariable(BindingIds.inputHint, inputHint);
    }

    public String getEditableText() {
        return binding.getEditableText();
    }

    public void setEditableText(String editableText) {
        // Skipping equal text breaks the two-way cycle: writing the variable fires the
        // editableText change, which calls the inverse listener, and the same text coming back
        // here is not written again. TextUtils.equals also treats two nulls as equal.
        if (!TextUtils.equals(binding.getEditableText(), editableText)) {
            binding.setVariable(BindingIds.editableText, editableText);
        }
    }

    public void setEditableTextAttrChanged(InverseBindingListener listener) {
        this.editableTextAttrChanged = listener;
    }

    public void setEditable(Boolean editable) {
        binding.setVariable(BindingIds.editable, editable);
    }

    public void setLeadingImg(Drawable leadingImg) {
        binding.setVariable(BindingIds.leadingImg, leadingImg);
    }

    public void setLeadingSize(int leadingSize) {
        binding.setVariable(BindingIds.leadingSize, leadingSize);
    }

    /**
     * setFilters replaces every filter the edit text had, so a later call drops an earlier limit;
     * any value of 0 or below sets none, e.g. 20 keeps typed text to 20 characters, -1 allows any
     * length.
     */
    public void setMaxLength(int maxLength) {
        // 0 (a box given no length) sets no limit
        binding.editText.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
        binding.setVariable(BindingIds.maxLength, maxLength);
    }

    public void setActionIconFont(String actionIconFont) {
        binding.setVariable(BindingIds.actionIconFont, actionIconFont);
    }

    public void setOnOutlinedBoxClick(View.OnClickListener listener) {
        binding.setVariable(BindingIds.onOutlinedBoxClick, listener);
    }

    public void setOnActionIconClick(View.OnClickListener listener) {
        binding.setVariable(BindingIds.onActionIconClick, listener);
    }

    public void setOnClearClick(View.OnClickListener listener) {
        binding.setVariable(BindingIds.onClearClick, listener);
    }
}
