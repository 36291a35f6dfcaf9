/*
 * Backs an AdapterView with BindingItem rows. Each row's data-binding layout is inflated, and its
 * payload is bound through the ViewBinder registered for the item's viewType. Binders must be
 * registered with addBinding before items of that type are shown, because getItemViewType and
 * getViewTypeCount both come from that registration order. Each row binding maps to the
 * ObservableBinding last returned for it, so a reused row disposes the old one before it binds the
 * new item.
 */
package belmevo.app.uikit.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.recycler.BindingItem;

public class BindingListAdapter extends BaseAdapter {
    private final List<BindingItem> items = new ArrayList<>();
    /**
     * The viewType key also serves as the layout resource id that getView passes to
     * DataBindingUtil.inflate.
     */
    private final Map<Integer, ViewBinder> bindings = new HashMap<>();
    /**
     * Keeps the order in which view types were registered; getItemViewType reports a type's index
     * in this list.
     */
    private final List<Integer> bindingTypes = new ArrayList<>();
    /**
     * Keyed by row binding, so there is one entry per inflated row, and each rebind replaces it.
     */
    private final Map<ViewDataBinding, ObservableBinding> bindingHosts = new HashMap<>();

    public void addBinding(int viewType, ViewBinder viewBinder) {
        if (Logger.isDebug()) {
            if (this.bindings.get(viewType) != null && this.bindings.get(viewType) != viewBinder) {
                // This check runs only in debug builds. Registering a different binder for an
                // existing type fails at once, while registering the same instance again passes.
                throw new AssertionError("不允许对已存在viewBinding的layout重新覆盖新的viewBinding");
            }
        }
        this.bindings.put(viewType, viewBinder);
        this.bindingTypes.add(viewType);
    }

    public List<? extends BindingItem> getItems() {
        return items;
    }

    public void setItems(List<? extends BindingItem> items) {
        this.items.clear();
        // The caller's list is copied, so later changes to it are not seen until setItems runs
        // again. getItems returns this internal list.
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        // 由源码，这里转化为从0开始编号
        int typeId = items.get(position).viewType;
        // For example, if type A and then type B are registered, an item of type B yields index 1
        // and getViewTypeCount returns 2.
        return bindingTypes.indexOf(typeId);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id follows the position rather than the item.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BindingItem bindingItem = items.get(position);
        ViewDataBinding dataBinding;

        if (convertView != null) {
            // A recycled row already carries its binding, and AdapterView hands back a convertView
            // of the same view type, so the layout matches this item.
            dataBinding = DataBindingUtil.getBinding(convertView);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            dataBinding = DataBindingUtil.inflate(layoutInflater, (bindingItem.viewType), parent, false);
        }
        ViewBinder viewBinder = this.bindings.get(bindingItem.viewType);
        ObservableBinding bindingHost = bindingHosts.get(dataBinding);
        // Disposed before rebinding, so a reused row does not keep updating from its previous
        // item's fields.
        if (bindingHost != null) {
            bindingHost.dispose();
        }
        // A binder must be registered for the item's viewType. The new host replaces this row's
        // old entry in bindingHosts.
        bindingHosts.put(dataBinding, viewBinder.bind(bindingItem.getPayload(), dataBinding));
        return dataBinding.getRoot();
    }

    @Override
    public int getViewTypeCount() {
        return bindingTypes.size();
    }

}
