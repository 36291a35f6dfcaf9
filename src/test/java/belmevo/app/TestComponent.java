package belmevo.app;

import android.app.Application;
import android.content.Context;

import java.util.function.Supplier;

import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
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
 * Test support: the parts of the app component a test wires by hand (until YQApplication builds
 * the component). Each part is made when first asked (the holders read it once, in their static
 * initialisers), from the supplier the test sets.
 */
public final class TestComponent implements UiEnvironmentComponent, CooperateComponentProvider, ContainerProvider {
    public final Application app;
    public final SearchHistoryStore uiSettings;
    public Supplier<CooperateDeps> cooperate;
    public Supplier<AppContainer> container;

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
}
