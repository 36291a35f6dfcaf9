/*
 * Abstract data-binding base for a labelled switch row: it exposes the SwitchCompat and stores a
 * label, a click listener and an observable checked state that the concrete binding applies.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableBoolean;

/**
 * 开关输入框
 */
public abstract class SwitchBinding extends ViewDataBinding {

    protected String label;
    protected View.OnClickListener clickListener;
    protected YQObservableBoolean checkedState;

    public final SwitchCompat switchView;

    protected SwitchBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat switchView) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
    }


    public abstract void setCheckedState(@Nullable YQObservableBoolean checkedState);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLabel(@Nullable String label);

    /**
     * The values last set, read back by the Kotlin screens that set them as properties.
     */
    public String getLabel() {
        // Returns whatever setLabel last stored, null until then; SwitchRowBinding stores it
        // before marking the label dirty, so it is current even before the rebind runs.
        return label;
    }
}
