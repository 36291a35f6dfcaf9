/*
 * Describes a module: how one view model becomes list items, and which binders handle each item
 * view ID.
 */
package belmevo.app.uikit.framework.module;

import java.util.List;
import java.util.Map;

import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.recycler.BindingItem;

public interface ModuleSpec<VM extends ModuleViewModel> {
    List<BindingItem> createItems(VM viewModel);

    Map<Integer, ViewBinder> getBindings();
}
