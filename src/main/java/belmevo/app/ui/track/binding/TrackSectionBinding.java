/*
 * Declares a section binding that exposes two nested bindings, a header and a content list,
 * assigned once in the constructor; it has no variables of its own.
 */
package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.RecyclerBindingBase;

public abstract class TrackSectionBinding extends ViewDataBinding {

    public final RecyclerBindingBase mHeader;
    public final TrackListBinding7 mContent;

    protected TrackSectionBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerBindingBase mHeader
        , TrackListBinding7 mContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mHeader = mHeader;
        this.mContent = mContent;
    }
}
