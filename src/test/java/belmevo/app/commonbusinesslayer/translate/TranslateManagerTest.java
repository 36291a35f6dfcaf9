/*
 * Robolectric test of the translation cache. It builds a TranslateManager by hand from the bundled
 * configuration, English preferences, a network client and a store holding one number with German
 * events, then records the type of every event it emits. The first request translates and emits
 * start then completion. The second is served from the cache without a request, and a number
 * deleted while its translation runs ends in a failure event. Event types are appended in order,
 * so each comparison holds the whole history so far.
 */
package belmevo.app.commonbusinesslayer.translate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import belmevo.stubserver.StubServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfig;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.configuration.ConfigurationLoader;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

@RunWith(RobolectricTestRunner.class)
public class TranslateManagerTest {
    @Test
    public void eventsAreTranslatedOnceAndThenServedFromTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app context must be set up before the server, the configuration loader and the
        // network client are created.
        AppContext2.init(app, "1.0", 1, "abroad");
        StubServer.ensureStarted();
        TranslateConfig config = new ConfigurationLoader(app, "SystemConfiguration.xml",
                Collections.singletonMap("TranslateConfig", TranslateConfig.class), null).getConfig().get(TranslateConfig.class);
        AppPreferences preferences = new AppPreferences(app.getSharedPreferences("appConfig", Context.MODE_PRIVATE));
        preferences.setLanguage("en");
        preferences.setTranslateCode("en");
        NetworkConfig networkConfig = new NetworkConfig();
        NetworkClient client = new NetworkClient(networkConfig, app);
        TrackingDALRealmManager dal = new TrackingDALRealmManager();
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo("LX123456789DE");
        // The stored result holds the source language under ln1 and two events, each with a
        // location and a status.
        model.setTrackResult("{\"ln1\":\"de\",\"z1\":[{\"a\":\"2024-05-02 08:30\",\"c\":\"Berlin\",\"z\":\"Zugestellt\"},"
                + "{\"a\":\"2024-05-01 10:00\",\"c\":\"Leipzig\",\"z\":\"Eingeliefert\"}]}");
        dal.insert(model);

        TranslateManager translations = new TranslateManager(app, dal, preferences, client, networkConfig, config,
                new VersionChecker(client, app.getSharedPreferences("appConfig", Context.MODE_PRIVATE)));
        List<Integer> events = new ArrayList<>();
        // Only each event's type is kept, in the order the observer receives them.
        translations.getEventObservable().addObserver(event -> events.add(event.getEventType()));

        // startTranslate returns 0 when it starts a request; the second call returns 1 once every
        // event is already cached.
        assertEquals(0, translations.startTranslate(model, "en"));
        // Polls up to 300 times. Each round sleeps 20 ms on the test thread and then advances the
        // main looper by 100 ms, so both background work and main-thread callbacks get time, until
        // two events are seen.
        for (int i = 0; i < 300 && events.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Start (0) followed by completion (2) for the first request.
        assertEquals("[0, 2]", events.toString());
        Map<String, String> done = translations.getCompletedTranslation(dal.getModelByTrackNo("LX123456789DE"));
        // Entries are keyed by the event's location and status joined by a comma and space, so
        // Berlin and Zugestellt give "Berlin, Zugestellt".
        assertEquals("[en] Berlin, Zugestellt", done.get("Berlin, Zugestellt"));
        // Two entries, one for each event in the stored result.
        assertEquals(2, done.size());
        // everything is cached now: no second request
        assertEquals(1, translations.startTranslate(model, "en"));

        // a number deleted while its translation runs ends in a failure event
        TrackingDALModel gone = new TrackingDALModel();
        gone.setTrackNo("LX987654321DE");
        gone.setTrackResult("{\"ln1\":\"de\",\"z1\":[{\"a\":\"2024-05-03 09:00\",\"c\":\"Hamburg\",\"z\":\"Abgeholt\"}]}");
        dal.insert(gone);
        assertEquals(0, translations.startTranslate(gone, "en"));
        // Deletes the number right after its request starts, before the answer is applied.
        dal.deleteByKeys("LX987654321DE");
        for (int i = 0; i < 300 && events.size() < 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The second phase appends a start (0) and then -1 for the deleted number after the first
        // phase's two events.
        assertEquals("[0, 2, 0, -1]", events.toString());
    }
}
