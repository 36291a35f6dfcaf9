/*
 * Binds a LinearLayout root that holds a ViewStub and an included view_common_webview_group layout
 * whose binding is a BaseWebViewBinding. Its own setters mark bits (included change 0x1,
 * visibleFlag 0x2, title 0x4, highlighted 0x8, checked 0x10, onClick 0x20, readOnly 0x40, subtitle
 * 0x80, full refresh 0x100). executeBindings forwards the changed values into the children: five
 * go to the included binding's setters, and two go by setVariable to the stub's binding once it is
 * inflated. It then runs both child bindings in the same pass. Pending and invalidation state is
 * shared with the included binding.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.ViewIds;

public class WebViewPageBinding extends WebViewGroupBinding {

    /**
     * There are three binding slots: 0 the root, 1 the stub and 2 the included layout. setIncludes
     * records that the root view at index 0 includes view_common_webview_group, whose binding goes
     * to slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"view_common_webview_group"}, new int[] {2}, new int[] {LayoutIds.view_common_webview_group});
        sViewsWithIds = new SparseIntArray();
        // The stub has an id but no binding expressions of its own, so it is mapped by id to slot
        // 1.
        sViewsWithIds.put(ViewIds.viewStub, 1);
    }
    // views
    private final LinearLayout root;

    private long dirtyFlags = -1L;

    public WebViewPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, WebViewPageBinding.sIncludes, WebViewPageBinding.sViewsWithIds));
    }
    /**
     * Only a change reported for the whole included binding (_all) marks bit 0x1 and returns true;
     * a change to a single property returns false.
     */
    private boolean onChangeIncluded(BaseWebViewBinding Included, int fieldId) {
                if (fieldId == BindingIds._all) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                        }
                    return true;
                }
                return false;
            }
    @Override
    public boolean hasPendingBindings()
            {
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        return true;
                    }
                }
                // This binding is also pending if the included binding still has work, since this
                // binding's pass updates the included views.
                if (this.includedBinding.hasPendingBindings()) {
                    return true;
                }
                return false;
            }
    @Override
    public void invalidateAll()
            {
                synchronized (this) {
                    this.dirtyFlags = 256L;
                }
                // Invalidating the included binding too makes its next executeBindingsOn apply
                // every value, not just those this pass forwards.
                this.includedBinding.invalidateAll();
                requestRebind();
            }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // Local field 0 is the single slot reserved by the count of 1 in the constructor;
                // any other slot is ignored.
                switch (localFieldId) {
                    case 0 :
                        return onChangeIncluded((BaseWebViewBinding) object, fieldId);
                }
                return false;
            }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
            {
                boolean isSuccessful = true;
                // Several setters write fields whose names differ from theirs: visibleFlag stores
                // focused and highlighted stores editable. showLoading goes to setChecked,
                // retryListener to setOnClick and showError to setReadOnly, and other ids return
                // false. A null or non-Boolean value for a flag id throws on the boolean cast.
                if (BindingIds.visibleFlag == variableId) {
                    setVisibleFlag((boolean) variable); 
                }
                else if (BindingIds.title == variableId) {
                    setTitle((String)variable); 
                }
                else if (BindingIds.highlighted == variableId) {
                    setHighlighted((boolean) variable); 
                }
                else if (BindingIds.showLoading == variableId) {
                    setChecked((boolean) variable); 
                }
                else if (BindingIds.retryListener == variableId) {
                    setOnClick((View.OnClickListener) variable); 
                }
                else if (BindingIds.showError == variableId) {
                    setReadOnly((boolean) variable); 
                }
                else if (BindingIds.subtitle == variableId) {
                    setSubtitle((String)variable); 
                }
                else { 
                    isSuccessful = false; 
                } 
                return isSuccessful;
            }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
                this.subtitle = Subtitle;
                synchronized(this) {
                    this.dirtyFlags |= 0x80L;
                }
                notifyPropertyChanged(BindingIds.subtitle);
                super.requestRebind();
            }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
                this.title = Title;
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(BindingIds.title);
                super.requestRebind();
            }
    public void setHighlighted(boolean Highlighted) {
                this.editable = Highlighted;
                synchronized(this) {
                    this.dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(BindingIds.highlighted);
                super.requestRebind();
            }
    public void setVisibleFlag(boolean VisibleFlag) {
                this.focused = VisibleFlag;
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(BindingIds.visibleFlag);
                super.requestRebind();
            }
    public void setChecked(boolean Checked) {
                this.checked = Checked;
                synchronized(this) {
                    this.dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(BindingIds.showLoading);
                super.requestRebind();
            }
    public void setReadOnly(boolean ReadOnly) {
                this.readOnly = ReadOnly;
                synchronized(this) {
                    this.dirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(BindingIds.showError);
                super.requestRebind();
            }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
                this.clickListener = OnClick;
                synchronized(this) {
                    this.dirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(BindingIds.retryListener);
                super.requestRebind();
            }
    @Override
    protected void executeBindings()
            {
                long dirtyFlags = 0;
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                boolean VisibleFlag = this.focused;
                java.lang.String Title = this.title;
                boolean Highlighted = this.editable;
                boolean Checked = this.checked;
                android.view.View.OnClickListener OnClick = this.clickListener;
                boolean ReadOnly = this.readOnly;
                java.lang.String Subtitle = this.subtitle;
                // Mask 0x108 is highlighted plus full refresh. The value is forwarded only when
                // the stub is already inflated, because before that the proxy has no binding to
                // receive it.
                if ((dirtyFlags & 0x108L) != 0 && this.stubProxy.isInflated()) {
                    this.stubProxy.getBinding().setVariable(BindingIds.highlighted, Highlighted);
                }
                if ((dirtyFlags & 0x102L) != 0 && this.stubProxy.isInflated()) {
                    this.stubProxy.getBinding().setVariable(BindingIds.visibleFlag, VisibleFlag);
                }
                // Values cross over here: subtitle goes to the included setTitle, and further down
                // title goes to setSubtitle. checked feeds setFlagOne and readOnly feeds
                // setFlagTwo.
                if ((dirtyFlags & 0x180L) != 0) {
                    this.includedBinding.setTitle(Subtitle);
                }
                if ((dirtyFlags & 0x110L) != 0) {
                    this.includedBinding.setFlagOne(Checked);
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    this.includedBinding.setFlagTwo(ReadOnly);
                }
                if ((dirtyFlags & 0x120L) != 0) {
                    this.includedBinding.setClickListener(OnClick);
                }
                if ((dirtyFlags & 0x104L) != 0) {
                    this.includedBinding.setSubtitle(Title);
                }
                // Runs the included binding's pending work now, so its views change in the same
                // pass as this one.
                ViewDataBinding.executeBindingsOn(this.includedBinding);
                // getBinding stays null until the stub is inflated.
                if (this.stubProxy.getBinding() != null) {
                    ViewDataBinding.executeBindingsOn(this.stubProxy.getBinding());
                }
            }
    /**
     * Passes 1 as the local field count for the included binding's slot, wraps bindings[1] in a
     * ViewStubProxy and casts bindings[2] to the included binding. setContainingBinding gives the
     * proxy this binding as its parent, and setContainedBinding makes the included binding a child
     * of this one. invalidateAll runs last, once every field is set.
     */
    private WebViewPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , new ViewStubProxy((android.view.ViewStub) bindings[1])
            , (BaseWebViewBinding) bindings[2]
            );
        this.stubProxy.setContainingBinding(this);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }
}
