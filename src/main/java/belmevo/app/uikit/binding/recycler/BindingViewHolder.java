/*
 * RecyclerView holder that owns one inflated data binding for its item view. It also remembers the
 * ObservableBinding from its latest bind so the adapter can dispose it.
 */
package belmevo.app.uikit.binding.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.databinding.ext.BindingInflater;

class BindingViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding dataBinding;
    private ObservableBinding bindingHost;

    public BindingViewHolder(LayoutInflater from, ViewGroup parent, int layoutId) {
        // Inflates the layout through BindingInflater, then chains to the private constructor so
        // the same binding supplies both the item view and the field.
        this(BindingInflater.inflate(from, layoutId, parent, false));
    }

    public ObservableBinding getBindingHost() {
        return bindingHost;
    }

    public <VB extends ViewDataBinding> VB getDataBinding() {
        return (VB) dataBinding;
    }

    public void setBindingHost(ObservableBinding bindingHost) {
        this.bindingHost = bindingHost;
    }

    private BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        dataBinding = binding;
    }
}
