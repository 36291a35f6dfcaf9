/*
 * Binds a list of module view models into one RecyclerView. The constructor merges each spec's
 * view-ID-to-binder map into one table that every adapter it creates shares. onBind watches every
 * model's state field, and it rebuilds the adapter's whole item list from all models whenever the
 * binding resolves those sources. Each model's items come from the spec registered for its exact
 * class, and they are placed in the order of the models.
 */
package belmevo.app.uikit.framework.module;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.recycler.BindingItem;

public class ModuleBinder<VB extends ViewDataBinding> extends ViewBinder<List<ModuleViewModel>, VB> {
    public static final String TAG = "belmevo.app.uikit.framework.module.c";

    private final boolean noAnimation;
    private final Map<Class<? extends ModuleViewModel>, ModuleSpec> specsByClass;
    private final Map<Integer, ViewBinder> bindings;

    public ModuleBinder(Map<Class<? extends ModuleViewModel>, ModuleSpec> specsByClass, boolean noAnimation) {
        this.noAnimation = noAnimation;
        this.specsByClass = specsByClass;
        // When two specs use the same view ID, the first entry met keeps it and later ones are
        // only logged. Which entry comes first depends on the iteration order of the given map.
        Map<Integer, ViewBinder> bindings = new HashMap<>();
        for (ModuleSpec<?> spec : specsByClass.values()) {
            for (Map.Entry<Integer, ViewBinder> entry : spec.getBindings().entrySet()) {
                Integer viewId = entry.getKey();
                ViewBinder binder = entry.getValue();
                if (bindings.containsKey(viewId)) {
                    Logger.debug(TAG, "出现重复的View ID" + viewId);
                    continue;
                }
                bindings.put(viewId, binder);
            }
        }
        this.bindings = bindings;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBind(ObservableBinding observableBinding, final List<ModuleViewModel> models, VB binding) {
        RecyclerView recyclerView = getRecyclerView(binding);
        final ModuleAdapter adapter = new ModuleAdapter(bindings);
        // With animations off, items are diffed instead and the item animator is removed.
        if (noAnimation) {
            adapter.setDiffEnabled(true);
            recyclerView.setItemAnimator(null);
        }
        recyclerView.setAdapter(adapter);
        // Only the state fields are observed, so a change to any model's state is what makes the
        // item list rebuild.
        observableBinding.bindList(CollectionUtils2.map(
                models, new CollectionUtils2.Converter<ModuleViewModel, ObservableField>() {
                    @Override
                    public ObservableField<?> convert(ModuleViewModel s) {
                        return s.state;
                    }
                }
        ), new ObservableBinding.ListSourceResolver() {
            @Override
            public ObservableBinding[] resolve(List<Object> sources) {
                List<BindingItem> items = new ArrayList<>();
                // A null source list clears the adapter, so no stale items stay on screen.
                if (sources == null) {
                    adapter.setItems(items);
                    return new ObservableBinding[0];
                }
                // Items are concatenated in model order. For example, if the first model's spec
                // yields 2 items and the second yields 3, the adapter gets 5 items with the first
                // model's 2 at the top.
                for (ModuleViewModel model : models) {
                    ModuleSpec spec = specsByClass.get(model.getClass());
                    // A model with no spec for its exact class throws in debug builds. Otherwise
                    // it is skipped and adds no rows.
                    if (spec == null) {
                        if (Logger.isDebug()) {
                            throw new RuntimeException("存在不对应关系");
                        }
                    } else {
                        items.addAll(spec.createItems(model));
                    }
                }
                adapter.setItems(items);
                return new ObservableBinding[0];
            }
        });
    }

    /**
     * Overridable lookup of the list view. By default the root layout must contain
     * ViewIds.recycler_view, or binding fails on a null view.
     */
    protected RecyclerView getRecyclerView(VB binding) {
        return binding.getRoot().findViewById(ViewIds.recycler_view);
    }
}
