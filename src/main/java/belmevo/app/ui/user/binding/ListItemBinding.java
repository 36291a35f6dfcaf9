/*
 * Base binding for a row made of an EditBindingBase container and a RecyclerView. It keeps five
 * variables whose abstract setters a subclass implements. Only getEnabled is concrete: it returns
 * the stored enabled field, which stays false until something assigns it.
 */
package belmevo.app.ui.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final EditBindingBase container;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected String hint;
    @Nullable
    protected String title;
    protected boolean selectable;
    protected boolean enabled;
    @Nullable
    protected String subtitle;

    protected ListItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, EditBindingBase container, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }
    public abstract void setSubtitle(String subtitle) ;
    public abstract void setEnabled(boolean enabled) ;
    public abstract void setSelectable(boolean enabled);
    public abstract void setTitle(String item) ;
    public abstract void setHint(String newText) ;

    public boolean getEnabled() {
        return this.enabled;
    }
}
