/*
 * Declares the binding contract for a layout with a string title and one included
 * TrackCardBinding, which is exposed as the public final carrierSelect field; subclasses implement
 * the title setter.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

public abstract class CarrierSelectBinding extends androidx.databinding.ViewDataBinding {

    // Fields
    public final belmevo.app.ui.track.binding.TrackCardBinding carrierSelect;
    // variables
    protected java.lang.String title;

    protected CarrierSelectBinding(Object bindingComponent, View root, int localFieldCount, belmevo.app.ui.track.binding.TrackCardBinding carrierSelect) {
        super(bindingComponent, root, localFieldCount);
        this.carrierSelect = carrierSelect;
    }

    public abstract void setTitle(String title);

}
