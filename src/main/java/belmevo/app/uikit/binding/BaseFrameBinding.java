/*
 * Data-binding base holding two int slots, pageIndex and pageCount, which a subclass fills from
 * its setters and reads when it binds.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
    protected int pageIndex;
    protected int pageCount;



    protected BaseFrameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
