/*
 * Groups the listeners and nested bindings created by one bind of a view, so that a single dispose
 * can undo them. Each bindSingle, bindPair, bindThree or bindList call resolves the current values
 * into nested ObservableBindings, while bindEvent waits for the event to fire. The watched
 * observables are then routed to one FieldUpdater, which disposes and re-resolves on every change.
 * Every listener registration adds a cleanup runnable. dispose unregisters from the owning
 * ViewBinder, then runs the cleanups, which detach the listeners and dispose the nested bindings.
 */
package belmevo.app.uikit.binding2;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.Tools.SingleUIEvent;

public class ObservableBinding {

    /**
     * The binder that created this object, or null when the public constructor was used. dispose
     * removes this object from the binder's active set.
     */
    private final ViewBinder owner;
    /**
     * Cleanup actions collected by bindSources and addCleanup. Being a HashSet, it keeps one entry
     * per distinct Runnable.
     */
    private Set<Runnable> runnables = new HashSet<>();

    public ObservableBinding() {
        this(null);
    }

    /**
     * Wraps the typed resolver so the event value, the first converted arg, is cast back to T1.
     */
    private <T1> void bindSingleEvent(final SingleUIEvent<T1> event, SingleSourceResolver<T1> resolver, ObservableBinding[] initialSource) {
        bindEvents(new SourceResolver() {
            @Override
            public ObservableBinding[] resolve(Object[] args) {
                return resolver.resolve((T1) args[0]);
            }
        }, initialSource, event);
    }

    /**
     * Each event is converted through its get(), so the resolver sees the value the event holds
     * when the callback fires.
     */
    private void bindEvents(SourceResolver resolver, ObservableBinding[] initialSource, SingleUIEvent... events) {
        bindSources(resolver, initialSource, new CollectionUtils2.Converter<SingleUIEvent, Object>() {
            @Override
            public Object convert(SingleUIEvent source) {
                return source.get();
            }
        }, events);
    }

    /**
     * One FieldUpdater listens to all sources, so a change on any of them re-resolves from every
     * source's value.
     */
    private void bindSources(final SourceResolver resolver, ObservableBinding[] initialSource, CollectionUtils2.Converter converter, final BaseObservable... sources) {
        final FieldUpdater baseCallback = new FieldUpdater(this, initialSource, sources, converter, resolver);
        for (final BaseObservable source : sources) {
            source.addOnPropertyChangedCallback(baseCallback);
            // One cleanup per source: it detaches the listener and calls apply, which disposes the
            // nested bindings current at that moment.
            addCleanup(new Runnable() {
                @Override
                public void run() {
                    source.removeOnPropertyChangedCallback(baseCallback);
                    baseCallback.apply();
                }
            });
        }
    }

    private void bindFields(final SourceResolver resolver, ObservableBinding[] initialSource, ObservableField... fields) {
        bindSources(resolver, initialSource, new CollectionUtils2.Converter<ObservableField, Object>() {
            @Override
            public Object convert(ObservableField from) {
                return from.get();
            }
        }, fields);
    }

    /**
     * Disposes each nested binding in the given array. FieldUpdater calls this before resolving
     * replacements.
     */
    final void refreshSources(ObservableBinding[] sources) {
        CollectionUtils2.forEach(sources, new CollectionUtils2.Consumer<ObservableBinding>() {
            @Override
            public void accept(ObservableBinding data, int position) {
                data.dispose();
            }
        });
    }

    public void addCleanup(final Runnable runnable) {
        runnables.add(runnable);
    }

    public interface SingleSourceResolver<T> {
        ObservableBinding[] resolve(T p1);
    }

    public <T1, T2, T3> void bindThree(ObservableField<T1> s1,
                                       ObservableField<T2> s2,
                                       ObservableField<T3> s3,
                                       final TripleSourceResolver<T1, T2, T3> resolver) {
        // Resolved from the current values before any listener is added, so the nested bindings
        // exist as soon as bindThree returns.
        ObservableBinding[] initialSource = resolver.resolve(s1.get(), s2.get(), s3.get());
        bindFields(new SourceResolver() {

            @Override
            public ObservableBinding[] resolve(Object[] args) {
                return resolver.resolve((T1) args[0], (T2) args[1], (T3) args[2]);
            }
        }, initialSource, s1, s2, s3);

    }


    public <T1, T2> void bindPair(ObservableField<T1> s1,
                                  ObservableField<T2> s2,
                                  final PairSourceResolver<T1, T2> resolver) {
        ObservableBinding[] initialSource = resolver.resolve(s1.get(), s2.get());
        bindFields(new SourceResolver() {
            @Override
            public ObservableBinding[] resolve(Object[] args) {
                return resolver.resolve((T1) args[0], (T2) args[1]);
            }
        }, initialSource, s1, s2);
    }

    public <T1> void bindSingle(ObservableField<T1> s1, SingleSourceResolver<T1> resolver) {
        ObservableBinding[] initialSource = resolver.resolve(s1.get());
        // CallbackResolver does the same unwrapping as the anonymous resolvers, passing on only
        // the first value.
        bindFields(new CallbackResolver(this, resolver), initialSource, s1);
    }

    public void bindList(List<ObservableField> list, final ListSourceResolver resolver) {
        // Values are gathered in list order. On a change, the converted args come back in that
        // same order through Arrays.asList, so the resolver sees matching positions both times.
        List<Object> initial = new ArrayList<>();
        for (ObservableField s1 : list) {
            initial.add(s1.get());
        }
        ObservableField[] fields = new ObservableField[list.size()];
        list.toArray(fields);
        ObservableBinding[] initialSource = resolver.resolve(initial);
        bindFields(new SourceResolver() {
            @Override
            public ObservableBinding[] resolve(Object[] args) {
                return resolver.resolve(Arrays.asList(args));
            }
        }, initialSource, fields);
    }

    // events are not resolved at bind time, only when they fire
    public <T1> void bindEvent(SingleUIEvent<T1> s1, SingleSourceResolver<T1> resolver) {
        // With null initial sources, the first event disposes nothing; each later event disposes
        // what the previous one resolved.
        bindSingleEvent(s1, resolver, null);
    }


    public interface PairSourceResolver<T1, T2> {
        ObservableBinding[] resolve(T1 d1, T2 d2);
    }

    public interface TripleSourceResolver<T1, T2, T3> {
        ObservableBinding[] resolve(T1 d1, T2 d2, T3 d3);
    }

    public interface ListSourceResolver {
        ObservableBinding[] resolve(List<Object> list);
    }


    /**
     * Receives the converted values in the same order the observables were passed to bindSources.
     */
    interface SourceResolver {
        ObservableBinding[] resolve(Object[] args);
    }

    /**
     * Non-static, so each callback is tied to the ObservableBinding that created it.
     */
    abstract class BaseCallback extends Observable.OnPropertyChangedCallback {
        abstract void apply();
    }

    public void dispose() {
        // Unregisters from the owner before the cleanups run, so the ViewBinder's active set drops
        // this binding.
        if (owner != null) {
            owner.unregister(this);
        }
        // Each cleanup detaches a listener and disposes the nested bindings, which in turn run
        // their own cleanups.
        for (Runnable runnable : this.runnables) {
            runnable.run();
        }
    }


    /**
     * Used by ViewBinder.bind, which passes itself as the owner.
     */
    ObservableBinding(ViewBinder viewBinder) {
        this.owner = viewBinder;
    }
}
