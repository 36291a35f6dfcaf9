/*
 * RecyclerView adapter that shows a list of BindingItem. It inflates each item's viewType as a
 * data-binding layout and binds the payload through the ViewBinder registered for that type.
 * setItems swaps the list and notifies through a DiffUtil result from calculateDiff, or with a
 * full dataset change when that hook returns null, as it does here. Each holder keeps the
 * ObservableBinding from its last bind, which is disposed before rebinding and when the view is
 * recycled. Subclasses can register binders in initBindings or later through putBinding.
 */
package belmevo.app.uikit.binding.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;

// warning, item不准更改payload, 更新数据集时，构建新的payload对象返回
// 比较策略使用小payload对象(建议), itemsTheSame 中比较id，或者整个payload，contentsTheSame比较payload对象中建议赋值的字段，简单对象可以比较整个引用
public class BindingAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private final List<BindingItem> items = new ArrayList<>();
    private final Map<Integer, ViewBinder> bindings;


    public BindingAdapter() {
        this.bindings = new HashMap<>();
        this.bindings.clear();
        // initBindings runs inside the constructor, before any subclass field initializers, so
        // overrides should only use the map they are given.
        this.initBindings(bindings);
    }

    protected void initBindings(Map<Integer, ViewBinder> map) {

    }

    public void putBinding(int viewType, ViewBinder binding) {
        if (Logger.isDebug()) {
            if (this.bindings.get(viewType) != null && this.bindings.get(viewType) != binding) {
                throw new AssertionError("不允许对已存在viewBinding的layout重新覆盖新的viewBinding");
            }
        }
        this.bindings.put(viewType, binding);
    }

    public ViewBinder getBinding(int viewType) {
        return this.bindings.get(viewType);
    }

    public Map<Integer, ViewBinder> getBindings() {
        // Returns a copy, so callers such as the diff callback get a snapshot that later
        // registrations do not change.
        return new HashMap<>(this.bindings);
    }

    public void addBinding(int viewType, ViewBinder binding) {
        putBinding(viewType, binding);
    }

    public void setItems(List<BindingItem> items) {
        // The old contents are copied before clearing because the diff needs both lists. The diff
        // receives the caller's list as the new one.
        List<BindingItem> oldItems = new ArrayList<>(this.items);
        this.items.clear();
        this.items.addAll(items);
        DiffUtil.DiffResult result = calculateDiff(oldItems, items);
        if (result == null) {
            notifyDataSetChanged();
        } else {
            result.dispatchUpdatesTo(this);
        }
    }

    protected DiffUtil.DiffResult calculateDiff(List<BindingItem> oldItems, List<BindingItem> newItems) {
        // Returning null means no diff, and setItems then falls back to notifyDataSetChanged.
        return null;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Disposes the host from the holder's previous bind, so the reused view stops reacting to
        // the old item's observables.
        ObservableBinding bindingHost = holder.getBindingHost();
        if (bindingHost != null) {
            bindingHost.dispose();
        }
        BindingItem item = this.items.get(position);
        // A binder must be registered for every viewType the items use, because its bind result
        // becomes the holder's new host.
        holder.setBindingHost(this.bindings.get(item.viewType).bind(item.getPayload(), holder.getDataBinding()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).viewType;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on as the layout id, so item view types must be layout resource ids.
        return new BindingViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onViewRecycled(BindingViewHolder holder) {
        ObservableBinding bindingHost = holder.getBindingHost();
        if (bindingHost != null) {
            // Disposing here as well means a view waiting in the recycled pool keeps no listeners
            // on its last item.
            bindingHost.dispose();
        }
    }

    public BindingAdapter(Map<Integer, ViewBinder> viewBinderMap) {
        // The given map is used as is, not copied, so later changes the caller makes to it are
        // visible to the adapter.
        this.bindings = viewBinderMap;
        this.initBindings(viewBinderMap);
    }
}
