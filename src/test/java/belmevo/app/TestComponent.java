package belmevo.app;

import android.app.Application;
import android.content.Context;

import java.util.function.Supplier;

import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
import belmevo.app.holder.ContextHolder;
import belmevo.app.holder.ContextHolderProvider;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.di.TrackDependenciesHost;
import belmevo.app.ui.cooperate.di.component.CooperateComponentProvider;
import belmevo.app.ui.cooperate.di.component.CooperateDeps;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.ui.user.component.ContainerProvider;
import belmevo.app.uikit.di.UiEnvironment;
import belmevo.app.uikit.di.UiEnvironmentComponent;
import belmevo.app.uikit.di.UiEnvironmentFactory;
import belmevo.app.uikit.preferences.SearchHistoryStore;
import belmevo.app.uikit.utils.toast.ActivityWindowProvider;

/**
 * Test support: the parts of the app component a test wires by hand; the track dependencies and
 * the context holder stay those of the component YQApplication built. Each part is made when first
 * asked (the holders read it once, in their static initialisers), from the supplier the test sets.
 */
public final class TestComponent implements UiEnvironmentComponent, CooperateComponentProvider, ContainerProvider,
        TrackDependenciesHost, ContextHolderProvider {
    public final Application app;
    public final SearchHistoryStore uiSettings;
    public Supplier<CooperateDeps> cooperate;
    public Supplier<AppContainer> container;
    /** The application's own component (YQApplication's), which gives the parts no test sets. */
    private final Object appComponent = ApplicationComponentHolder.getComponent();

    private TestComponent(Application app) {
        this.app = app;
        uiSettings = new SearchHistoryStore(app.getSharedPreferences("appConfig", Context.MODE_PRIVATE));
    }

    /** A component registered as the application's. */
    public static TestComponent register(Application app) {
        TestComponent component = new TestComponent(app);
        ApplicationComponentHolder.setComponent(component);
        return component;
    }

    @Override
    public UiEnvironment getEnvironment() {
        return UiEnvironmentFactory.provideUiEnvironment(app, uiSettings, new ActivityWindowProvider(app));
    }

    @Override
    public CooperateDeps provideComponent() {
        return cooperate.get();
    }

    @Override
    public AppContainer get() {
        return container.get();
    }

    @Override
    public TrackDependencies getDependencies() {
        return ((TrackDependenciesHost) appComponent).getDependencies();
    }

    @Override
    public ContextHolder getHolder() {
        return ((ContextHolderProvider) appComponent).getHolder();
    }
}
