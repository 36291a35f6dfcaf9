/*
 * Supplies OneTrackWidgetPrefs for injection. The provider itself is a lazily created singleton,
 * but each get or create call builds a new prefs object over the same preferences file.
 */
package belmevo.app.ui.track.page.widgetconfig.utils;

import javax.inject.Provider;

public final class OneTrackWidgetPrefsProvider implements Provider<OneTrackWidgetPrefs> {
    public static OneTrackWidgetPrefsProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static OneTrackWidgetPrefs create() {
        return new OneTrackWidgetPrefs();
    }

    @Override
    public OneTrackWidgetPrefs get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final OneTrackWidgetPrefsProvider INSTANCE = new OneTrackWidgetPrefsProvider();
    }
}
