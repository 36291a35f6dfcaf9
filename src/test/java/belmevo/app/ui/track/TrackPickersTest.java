/*
 * Drives the track module's view models directly, without pages, against the dependencies
 * TrackTestEnvironment installs. Launch arguments go in through checkLaunchArgs, and picker
 * answers go in through onActivityResult. The list, filter and search state is then read back from
 * observable fields. Stored numbers go through the shared TrackingDALRealmManager, so a filter's
 * effect shows in TrackMainViewModel's number list only after TrackTestEnvironment.idle runs the
 * main looper's change notifications. The preview and search checks wait with
 * TrackTestEnvironment.await, because answers from StubServer arrive on other threads.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import belmevo.app.commonbusinesslayer.carrier.CarrierResModel;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.module.track.TrackSearchItemViewModel;
import belmevo.app.ui.track.module.track.viewmodel.TrackSearchPackageModuleViewModel;
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel;
import belmevo.app.ui.track.page.problemtype.viewmodel.TrackProblemTypeViewModel;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.ui.track.page.trackpreview.viewmodel.TrackCarrierPreviewViewModel;
import belmevo.app.uikit.framework.toolbox.ViewModelHost;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pickers and filters (carrier, problem type, quick and advanced filter), the carrier preview
 * and the number search module.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackPickersTest {

    /**
     * Reduces carriers to their keys in the list's own order, so an assertion can compare order as
     * well as membership; an empty list gives an empty list.
     */
    private static List<Integer> keys(List<CarrierResModel> carriers) {
        List<Integer> keys = new ArrayList<>();
        for (CarrierResModel carrier : carriers) {
            keys.add(carrier.getKey());
        }
        return keys;
    }

    @Test
    public void pickersOfferTheirChoicesAndTheFiltersApplyToTheList() {
        // The store is not cleared here, so numbers left by earlier tests in the same process can
        // still be in it.
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();

        // carrier picker: the carriers the result page recommends, else the default ones
        TrackCarrierSelectViewModel recommended = new TrackCarrierSelectViewModel();
        // The recommended keys must come back in the order passed, 1011 then 1021, and with
        // nothing else, as the equality on the next line requires.
        recommended.checkLaunchArgs(new Bundle(), new Intent().putExtra("EXTRA_KEY_RECOMMEND_CARRIERS", new int[]{1011, 1021}));
        assertEquals(Arrays.asList(1011, 1021), keys(recommended.getCarriers()));
        TrackCarrierSelectViewModel plain = new TrackCarrierSelectViewModel();
        // With no recommendation extra the picker falls back to its default set, of which the test
        // only requires that key 100001 is part.
        plain.checkLaunchArgs(new Bundle(), new Intent());
        assertTrue(keys(plain.getCarriers()).contains(100001));

        // problem type: nothing is picked when the picker opens
        TrackProblemTypeViewModel problems = new TrackProblemTypeViewModel();
        problems.checkLaunchArgs(new Bundle(), new Intent());
        // The parent type names hold null, not an empty value, until a type is picked.
        assertNull(problems.getParentTypeNames().get());

        // quick filter "unread" and the advanced filter (carrier picked on its page)
        TrackingDALModel read = dal.resetModel(new TrackingDALModel());
        read.setTrackNo("FILTER0001");
        read.setHadRead(true);
        // Only the read number gets carrier 1021, which is what lets the advanced filter below
        // keep FILTER0001 and drop FILTER0002.
        read.setFirstCarrier(1021);
        read.setLatestUpdateTime(new Date());
        TrackingDALModel unread = dal.resetModel(new TrackingDALModel());
        unread.setTrackNo("FILTER0002");
        unread.setHadRead(false);
        unread.setLatestUpdateTime(new Date());
        // Both models are written with a single insertOrUpdate call.
        dal.insertOrUpdate(read, unread);
        TrackMainViewModel list = new TrackMainViewModel();
        // The list view model is started through ViewModelHost before it receives any result.
        ViewModelHost.start(list);
        Bundle choice = new Bundle();
        choice.putInt("RESULT", 1);
        // Request code 20008 with ACTION_TYPE 1 and RESULT 1 in the EXTRA bundle is the quick
        // filter's answer; after idle the list must hold FILTER0002 and not FILTER0001.
        list.onActivityResult(20008, Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", 1).putExtra("EXTRA", choice));
        TrackTestEnvironment.idle();
        assertTrue(list.getTrackNoList().get().contains("FILTER0002"));
        assertFalse(list.getTrackNoList().get().contains("FILTER0001"));

        TrackAdvancedFilterViewModel advanced = new TrackAdvancedFilterViewModel();
        // Request code 10002 brings the carrier chosen on the carrier page back into the advanced
        // filter's carrierFilter.
        advanced.onActivityResult(10002, Activity.RESULT_OK, new Intent().putExtra("KEY_CARRIER_ID", 1021));
        assertEquals(Integer.valueOf(1021), advanced.getCarrierFilter().get());
        // The saved filter names the same carrier key 1021 and must be in place before the list
        // gets request code 20009; after that the list holds exactly FILTER0001.
        deps.getNavigator().saveAdvancedFilter("{\"type\":4,\"carrier\":1021}");
        list.onActivityResult(20009, Activity.RESULT_OK, new Intent());
        TrackTestEnvironment.idle();
        assertEquals(Arrays.asList("FILTER0001"), list.getTrackNoList().get());
        // The main view model belongs to the dependencies, which outlive this test, so its filter
        // is set back to null.
        deps.getTrackMainViewModel().updateFilter(null);
    }

    @Test
    public void previewQueriesAnUnsavedNumberAndTheSearchModuleFindsStoredNumbers() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();

        // Registers exactly one event for PREVIEW0001 under carrier 3011, which is why the cache
        // below must hold one first-carrier event.
        StubServer.ensureStarted().tracking().put("PREVIEW0001", 3011, 40,
                new TrackServer.Event("2024-05-04 12:00", "Berlin", "Delivered"));
        TrackCarrierPreviewViewModel preview = new TrackCarrierPreviewViewModel();
        Bundle launch = new Bundle();
        launch.putString("trackNo", "PREVIEW0001");
        launch.putInt("KEY_CARRIER_ID", 3011);
        // The number and carrier are read from the Bundle while the Intent is empty, and
        // checkLaunchArgs must return true to accept them.
        assertTrue(preview.checkLaunchArgs(launch, new Intent()));
        ViewModelHost.start(preview);
        // Waits for both a non-null tracking model and a track result code of 1, since the answer
        // comes in on another thread.
        TrackTestEnvironment.await(() -> preview.trackingModel.get() != null
                && Integer.valueOf(1).equals(preview.trackingModel.get().getTrackRet()));
        assertEquals(1, preview.trackCache.get().getFirstCarrierEvents().size());
        // The preview queries without storing: the number is still absent from the store after the
        // answer arrives.
        assertNull(dal.getModelByTrackNo("PREVIEW0001"));

        // store also idles the looper, so the stored number is in place before the search runs.
        TrackTestEnvironment.store(dal, "SEARCHME01");
        TrackSearchPackageModuleViewModel search = new TrackSearchPackageModuleViewModel();
        ViewModelHost.start(search);
        // The query is lower-case and only part of the number, yet it must find SEARCHME01.
        search.onSearch("searchme");
        TrackTestEnvironment.await(() -> search.state.get() != null);
        // state holds a pair whose second member is the list of found rows; the first row must be
        // the stored number.
        List<? extends TrackSearchItemViewModel> found = search.state.get().second;
        assertNotNull(found);
        assertEquals("SEARCHME01", found.get(0).getDalModel().getTrackNo());
    }
}
