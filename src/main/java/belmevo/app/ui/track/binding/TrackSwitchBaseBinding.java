/*
 * Base for a switch binding that exposes a nested detail binding as mViewModel and holds a checked
 * flag, which subclasses must bind through setChecked.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackSwitchBaseBinding extends ViewDataBinding {
    public final TrackDetailBaseBinding mViewModel;

    protected TrackSwitchBaseBinding(Object component, View root, int localFieldCount
        ,TrackDetailBaseBinding ViewModel
    ) {
        super(component, root, localFieldCount);
        this.mViewModel = ViewModel;
    }

    protected boolean checked;
    public abstract void setChecked(boolean checked);
}
