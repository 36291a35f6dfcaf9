/*
 * Base binding for the edit-text row layout. It exposes the mapped editText and icon views, holds
 * the drawable, text and click-listener values that subclasses fill in, and inflates the layout
 * through ViewDataBinding.inflateInternal. Subclasses implement setText, and getText returns
 * whatever setText last stored.
 */
package belmevo.app.ui.user.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.uikit.widget.YQEditText;

public abstract class EditTextItemBinding extends ViewDataBinding {

    public final YQEditText editText;

    public final ImageView icon;

    protected Drawable drawable;

    protected String text;

    protected View.OnClickListener clickListener;

    protected EditTextItemBinding(Object bindingComponent, View root, int localFieldCount,
        YQEditText editText, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.icon = icon;
    }

    public static EditTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Uses DataBindingUtil's default component, so callers that pass none get the app-wide
        // one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates LayoutIds.edit_text_item and returns the binding created for
        // it; the cast assumes that layout maps to an EditTextItemBinding subclass.
        return (EditTextItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.edit_text_item, parent, attachToParent, bindingComponent);
    }

    public abstract void setText(String text);
    public String getText() {
        return text;
    }
}
