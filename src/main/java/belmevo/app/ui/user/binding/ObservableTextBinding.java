/*
 * Base binding for a layout with one TextView, valueText, and a nullable MessageContentItem model
 * that a subclass binds into it.
 */
package belmevo.app.ui.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.msg.item.MessageContentItem;

public abstract class ObservableTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView valueText;

    @Nullable
    protected MessageContentItem model;

    protected ObservableTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
    }
}
