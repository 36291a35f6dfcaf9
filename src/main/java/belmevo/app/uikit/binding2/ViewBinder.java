/*
 * Base for binders that connect a model to a data-binding layout. It creates one ObservableBinding
 * per bind and tracks it until that binding is disposed.
 */
package belmevo.app.uikit.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.HashSet;

import belmevo.app.uikit.utils.ViewTagUtils;

public abstract class ViewBinder<VM, VB extends ViewDataBinding> {
    private HashSet<ObservableBinding> activeBindings = new HashSet<>();

    public ObservableBinding bind(VM model, VB data) {
        View rootView = data.getRoot();
        // onViewBound runs only when the root view has no mark tag yet, and the tag is set just
        // before it. Per-view setup therefore happens on the first bind, while onBind runs on
        // every bind.
        if (!ViewTagUtils.hasMarkTag(rootView)) {
            ViewTagUtils.setMarkTag(rootView, getClass().getName());
            onViewBound(data);
        }
        ObservableBinding binding = new ObservableBinding(this);
        this.onBind(binding, model, data);
        // The binding stays in this set until its dispose calls unregister.
        this.activeBindings.add(binding);
        return binding;
    }

    void unregister(ObservableBinding observableBinding) {
        this.activeBindings.remove(observableBinding);
    }


    protected abstract void onBind(ObservableBinding binding, VM data, VB view);

    protected void onViewBound(VB view) {
    }
}
