package belmevo.app.uikit;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
import belmevo.app.resource.ResourceManagerProvider;
import belmevo.app.uikit.di.UiEnvironmentComponent;
import belmevo.app.uikit.di.UiEnvironmentFactory;
import belmevo.app.uikit.preferences.SearchHistoryStore;
import belmevo.app.uikit.utils.toast.ActivityWindowProvider;

/** What the application sets up for uikit before its first screen: context, texts, UI environment. */
final class UikitTestEnvironment {
    private UikitTestEnvironment() {
    }

    static Application install() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.init(app, "1.0", 1, "abroad");
        ResourceManagerProvider.createManager().setLocale("EN");
        ApplicationComponentHolder.setComponent((UiEnvironmentComponent) () -> UiEnvironmentFactory.provideUiEnvironment(app,
                new SearchHistoryStore(app.getSharedPreferences("uikit", Context.MODE_PRIVATE)),
                new ActivityWindowProvider(app)));
        return app;
    }
}
