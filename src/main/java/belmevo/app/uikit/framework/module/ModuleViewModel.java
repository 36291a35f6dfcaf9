/*
 * Base for module view models, whose state field is what ModuleBinder observes for list rebuilds.
 */
package belmevo.app.uikit.framework.module;

import androidx.databinding.ObservableField;

import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public abstract class ModuleViewModel<T> extends MVVMViewModel {
    public final ObservableField<T> state = new ObservableField<>();
}
