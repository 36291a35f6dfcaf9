/*
 * Implements the stubHost binding. It has no bindable variables of its own. It wraps the two
 * ViewStubs found by id in proxies and links each proxy back to this binding. Each executeBindings
 * pass clears the flags and then forwards to whichever stub has already been inflated with a
 * binding, so child bindings refresh together with the host.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.uikit.ViewIds;

public class StubHostBindingImpl extends StubHostBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The right stub sits in slot 1 and the left stub in slot 2; the constructor reads them in
    // that crossed order.
    sViewsWithIds.put(ViewIds.rightStub, 1);
    sViewsWithIds.put(ViewIds.leftStub, 2);
  }

  @NonNull
  private final LinearLayout root;

  /**
   * Starts with every bit set, so the binding reports pending work until the first pass.
   */
  private long dirtyFlags = -1L;

  public StubHostBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Uses three slots: slot 0 is the root LinearLayout and slots 1 and 2 are the stubs.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because no view here depends on a variable.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int BR, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags makes hasPendingBindings turn false after this pass; the copied value
    // selects nothing.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // getBinding is null until the stub is inflated. Once it is set, executeBindingsOn runs the
    // child's pending bindings now instead of waiting for the child's own scheduled pass.
    if (this.leftStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.leftStub.getBinding());
    }
    if (this.rightStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.rightStub.getBinding());
    }
  }

  private StubHostBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The first proxy wraps slot 2, so it becomes leftStub; the second wraps slot 1 and becomes
    // rightStub.
    super(_bindingComponent, _root, 0
        , new ViewStubProxy((ViewStub) bindings[2])
        , new ViewStubProxy((ViewStub) bindings[1])
        );
    // Registers this binding as the owner of the proxy so the stub's later inflation is tied to
    // it.
    this.leftStub.setContainingBinding(this);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.rightStub.setContainingBinding(this);
    // Links this binding to the root view so it can be looked up from the view.
    setRootTag(_root);
    // Schedules the first pass, which at this point only clears the flags, because neither stub is
    // inflated yet.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int _id, Object object, int fieldId) {
    // With zero local fields there is nothing observed, so this always returns false.
    return false;
  }
}
