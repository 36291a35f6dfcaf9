/*
 * Holds one inflated data-binding view together with the binding handle, list position and
 * generation that BasePagerAdapter stamps on it when binding. The view type equals the layout id
 * and is the key under which the holder is pooled after release, so a pooled holder is only reused
 * for items of the same layout.
 */
package belmevo.app.uikit.pager;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.databinding.ext.BindingInflater;

class PageHolder {

    private final int viewType;
    private int generation, position;
    private final ViewDataBinding binding;
    private ObservableBinding controller;

    public PageHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @LayoutRes int layoutId) {
        // Inflated without attaching; instantiateItem adds the root to the container itself.
        this(BindingInflater.inflate(inflater, layoutId, container, false), layoutId);
    }


    public ObservableBinding getController() {
        return controller;
    }

    /**
     * Unchecked cast to whatever binding type the caller asks for.
     */
    public <VB extends ViewDataBinding> VB getBinding() {
        return (VB) binding;
    }

    public int getPosition() {
        return position;
    }

    public int getViewType() {
        return viewType;
    }

    public int getGeneration() {
        return generation;
    }


    public void setController(ObservableBinding controller) {
        this.controller = controller;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setGeneration(int generation) {
        this.generation = generation;
    }


    /**
     * Nulling after dispose makes a second release do nothing and makes getItemPosition report the
     * holder as gone.
     */
    public void release() {
        if (null != controller) {
            controller.dispose();
            controller = null;
        }
    }


    private PageHolder(ViewDataBinding b, @LayoutRes int layoutId) {
        binding = b;
        viewType = layoutId;
    }
}
