/*
 * Abstract base for a page that owns a ViewStub and an included web view layout. It keeps two
 * strings, four booleans and a click listener for subclasses. It sets stubProxy and
 * includedBinding as public finals in the constructor, so both exist before any subclass
 * constructor code runs. Only setTitle and setSubtitle are declared abstract here.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class WebViewGroupBinding extends ViewDataBinding {
    
    @Nullable
     protected java.lang.String title;
    
    @Nullable
     protected java.lang.String subtitle;
    
    protected boolean editable;
    
    protected boolean focused;
    
    protected boolean checked;
    
    @Nullable
     protected android.view.View.OnClickListener clickListener;
    
    protected boolean readOnly;
    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY)
     protected WebViewGroupBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, ViewStubProxy binding, BaseWebViewBinding binding2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stubProxy = binding;
        this.includedBinding = binding2;
    }
    public final ViewStubProxy stubProxy;
    public final BaseWebViewBinding includedBinding;
    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);
    public abstract void setTitle(@Nullable java.lang.String Title);
}
