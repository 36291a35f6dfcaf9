/*
 * Abstract binding for an edit-text layout that exposes an icon, a relative-layout container and a
 * custom edit text. It also holds a bindable text value that subclasses set through setText and
 * callers read through getText. The inflate overloads build it from LayoutIds.EDIT_TEXT_2 and can
 * attach it to a parent.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.uikit.widget.YQEditText;

public abstract class EditTextBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final YQEditText editText;
    // variables
    @Bindable
    protected String text;

    protected EditTextBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView, RelativeLayout container, YQEditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.editText = editText;
    }

    @NonNull
    public static EditTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given and attachToRoot is false, root only supplies layout parameters. The
        // cast depends on the layout id mapping to an EditTextBinding2 subclass.
        return (EditTextBinding2) inflateInternal(inflater, LayoutIds.EDIT_TEXT_2, root, attachToRoot, bindingComponent);
    }

    public abstract void setText(@Nullable String Text);

    /**
     * Returns the text field as it is held, which is null until a value has been assigned.
     */
    public String getText() {
        return text;
    }
}
