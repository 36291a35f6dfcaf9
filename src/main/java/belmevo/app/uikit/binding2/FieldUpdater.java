/*
 * Shared property-change listener that holds the nested ObservableBindings a resolver derived from
 * the watched observables. It starts from the initial sources. On any change it disposes the
 * current sources, converts every watched observable to its value and resolves a fresh set. The
 * owning binding's cleanup also runs apply, so disposal reaches the nested bindings.
 */
package belmevo.app.uikit.binding2;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import belmevo.app.fundamental.Tools.CollectionUtils2;

class FieldUpdater extends ObservableBinding.BaseCallback {
    final ObservableBinding binding;
    final ObservableBinding[] initialSources;
    final BaseObservable[] fields;
    final CollectionUtils2.Converter converter;
    final ObservableBinding.SourceResolver resolver;
    ObservableBinding[] sources;

    FieldUpdater(ObservableBinding binding,
                    ObservableBinding[] initialSources,
                    BaseObservable[] fields,
                    CollectionUtils2.Converter converter,
                    ObservableBinding.SourceResolver resolver) {
        // BaseCallback is an inner class of ObservableBinding, so its constructor needs an
        // enclosing instance, which this qualified super call supplies.
        binding.super();
        this.binding = binding;
        this.initialSources = initialSources;
        this.fields = fields;
        this.converter = converter;
        this.resolver = resolver;
        this.sources = initialSources;
    }

    // dispose the previous bindings, then resolve new ones from the current values
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        apply();
        // Values are read from all watched observables, not only the sender, in the order they
        // were bound.
        Object[] args = CollectionUtils2.map(fields, converter);
        sources = resolver.resolve(args);
    }

    @Override
    public void apply() {
        // This is null for bindEvent until the first event, because bindEvent passes no initial
        // sources.
        if (sources != null) {
            binding.refreshSources(sources);
        }
    }
}
