/*
 * Builds the carrier search stack the way the app wires it: resource manager, preferences,
 * fetcher, reader, repository and filter. It then checks which carrier ids searchCarrierIds
 * returns from the bundled catalogue for a country query, a two-word name query and a query that
 * only matches a hidden group.
 */
package belmevo.app.commonbusinesslayer.carrier;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.ResourceManagerProvider;

@RunWith(RobolectricTestRunner.class)
public class CarrierFilterTest {
    @Test
    public void bundledCatalogueIsSearchedByCountryAndNameLeavingOutHiddenGroups() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.init(app, "1.0", 1, "abroad");
        ResourceManager resources = ResourceManagerProvider.createManager();
        resources.setLocale("en");
        CarrierResPreferences preferences = new CarrierResPreferences(app);
        // The reader, the repository and the filter all share this one fetcher and these
        // preferences, so they read the same catalogue state.
        CarrierResFetcher fetcher = new CarrierResFetcher(new NetworkClient(new NetworkConfig(), app), preferences, resources);
        CarrierResReader reader = new CarrierResReader(preferences, fetcher);
        CarrierFilter filter = new CarrierFilter(resources, new CarrierResRepository(resources, reader, fetcher), reader, fetcher);

        // Spaces around the query are trimmed before matching, so " china " finds the single id
        // 1021.
        assertEquals(Collections.singletonList(1021), filter.searchCarrierIds(" china "));
        // A query with an inner space still matches, here two ids, returned as 1011 then 100002.
        assertEquals(Arrays.asList(1011, 100002), filter.searchCarrierIds("al p"));
        // group 3 is hidden from selection
        assertEquals(Collections.emptyList(), filter.searchCarrierIds("van lines"));
    }
}
