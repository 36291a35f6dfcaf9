/*
 * Checks that the backend tracking proxy queries only numbers stored in the tracking database and
 * writes the answer back into the stored row. The stub server is seeded with one number, carrier
 * 1021, state 10 and two events, and that number is inserted through TrackingDALRealmManager. The
 * manager and its updater are built on that same dal, two entries are queued, and an observer
 * records each response type. The test polls until the query state reaches 999, then reads the row
 * and decodes the TrackResult JSON stored in it.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackResponse;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingEntry;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingUpdater;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfiguration;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

@RunWith(RobolectricTestRunner.class)
public class BackendTrackProxyManagerTest {
    @Test
    public void addedNumberIsQueriedAndStoredWithItsEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.init(app, "1.0", 1, "abroad");
        // The events are given newest first, and the assertions below expect that order to be kept
        // in the stored first-carrier events.
        StubServer.ensureStarted().tracking().put("RR123456785CN", 1021, 10,
                new TrackServer.Event("2024-05-02 08:30", "Frankfurt", "Arrived at the sorting centre"),
                new TrackServer.Event("2024-05-01 10:00", "Shanghai", "Accepted"));

        TrackingDALRealmManager dal = new TrackingDALRealmManager();
        TrackingDALModel added = new TrackingDALModel();
        added.setTrackNo("RR123456785CN");
        // The number must be in the dal before queryItem, since a number that is not stored is not
        // queried.
        dal.insert(dal.resetModel(added));

        // The updater and the manager share this dal, so the row read back below is the one the
        // query wrote.
        BackendTrackProxyManager manager = new BackendTrackProxyManager(new NetworkClient(new NetworkConfig(), app),
                dal, new TrackingUpdater(dal, null), new BackendTrackConfiguration());
        List<Integer> types = new ArrayList<>();
        // Every response passes through this observer, so the types list keeps them in arrival
        // order; the expected list is [0, 2].
        manager.getObservable().addObserver(response -> types.add(response.getType()));
        // not stored and not a preview: not queried
        manager.queryItem(new TrackingEntry("XX000000001", 0, 0));
        manager.queryItem(new TrackingEntry("RR123456785CN", 0, 0));

        // The loop ends when getQueryState returns 999, or after 300 rounds of a 20 ms sleep plus
        // 100 ms of looper time, about 6 s of real waiting.
        for (int i = 0; i < 300 && manager.getQueryState() != 999; i++) {
            Thread.sleep(20);
            // idleFor moves the paused main looper's clock on, so delayed posts from the manager
            // run; sleeping alone would leave them queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("[0, 2]", types.toString());
        TrackingDALModel stored = dal.getModelByTrackNo("RR123456785CN");
        // The package state 10 and the first carrier 1021 are the values the stub server was
        // seeded with above.
        assertEquals(Integer.valueOf(1), stored.getTrackRet());
        assertEquals(Integer.valueOf(10), stored.getPackageState());
        assertEquals(1021, stored.getFirstCarrier());
        TrackResult result = new Gson().fromJson(stored.getTrackResult(), TrackResult.class);
        assertEquals(2, result.getFirstCarrierEvents().size());
        assertEquals("Arrived at the sorting centre", result.getFirstCarrierEvents().get(0).getDetail());
        // The unstored number was neither queried nor inserted by the query.
        assertNull(dal.getModelByTrackNo("XX000000001"));
    }
}
