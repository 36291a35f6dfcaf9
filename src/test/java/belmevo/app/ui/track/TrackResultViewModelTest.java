/*
 * Drives TrackResultViewModel from two entry points: a VIEW intent that carries the app's link,
 * and a Bundle that holds the input page's number list. One number is then followed through query,
 * carrier change, share text, translation and delete. Each step changes state in the shared
 * TrackingDALRealmManager or in StubServer's tracking answers. The checks read that state back
 * after TrackTestEnvironment.await or idle has run the main looper. The steps depend on their
 * order: the number must be stored and queried before its carrier changes, and the share text is
 * built after the change so that it sees the later event.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.trackinput.binding.TrackInputNavigationUtils;
import belmevo.app.ui.track.page.trackresult.pager.helper.TrackResultItemExtKtKt;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import belmevo.app.uikit.framework.toolbox.ViewModelHost;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The result page: opened from the list widget's link and from the input page's number list,
 * events from the server, carrier change, translation, share text, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackResultViewModelTest {

    @Test
    public void widgetLinkOpensTheNumberWhoseEventsCarrierTranslationShareAndDeleteWork() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        // The answers for RESULT0001 are registered before anything opens the number.
        TrackServer server = StubServer.ensureStarted().tracking();
        server.put("RESULT0001", 1021, 10, new TrackServer.Event("2024-05-01 10:00", "Shanghai", "Accepted"));
        TrackingDALModel unread = dal.resetModel(new TrackingDALModel());
        unread.setTrackNo("RESULT0001");
        unread.setHadRead(false);
        unread.setLatestUpdateTime(new Date());
        // Stored as unread and without a result, which is the state the query on showing depends
        // on.
        dal.insertOrUpdate(unread);

        TrackResultViewModel viewModel = new TrackResultViewModel();
        ViewModelHost.start(viewModel);
        // The number comes from the nums query parameter of the link, while the launch Bundle is
        // empty.
        assertTrue(viewModel.checkLaunchArgs(new Bundle(),
                new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/result?nums=RESULT0001"))));
        assertEquals("RESULT0001", viewModel.getCurrentTrackNo().get());
        // the input page opens the result page of the numbers it added by their list
        Bundle fromInput = new Bundle();
        // The key comes from TrackInputNavigationUtils so that it matches what the input page
        // writes; the Intent passed with it is null.
        fromInput.putStringArrayList(TrackInputNavigationUtils.NavigationKeys.Companion.getTrackNosKey(),
                new ArrayList<>(Collections.singletonList("RESULT0001")));
        TrackResultViewModel added = new TrackResultViewModel();
        ViewModelHost.start(added);
        assertTrue(added.checkLaunchArgs(fromInput, null));
        // an unread number is queried when it is shown
        TrackTestEnvironment.await(() -> Integer.valueOf(1).equals(dal.getModelByTrackNo("RESULT0001").getTrackRet()));
        assertTrue(dal.getModelByTrackNo("RESULT0001").getHadRead());

        // New answer under carrier 3011 with two events, the newer Hamburg one listed first.
        server.put("RESULT0001", 3011, 20, new TrackServer.Event("2024-05-03 09:00", "Hamburg", "In transit"),
                new TrackServer.Event("2024-05-01 10:00", "Shanghai", "Accepted"));
        // The change is confirmed through the store: the wait ends once the stored first carrier
        // is 3011.
        viewModel.changeCarrier("RESULT0001", 3011, true, 1);
        TrackTestEnvironment.await(() -> dal.getModelByTrackNo("RESULT0001").getFirstCarrier() == 3011);

        // The item view model is created after the carrier change, so its share text must include
        // the Hamburg event.
        TrackResultItemViewModel item = viewModel.createItemViewModel("RESULT0001");
        String share = TrackResultItemExtKtKt.buildShareText(item);
        // share doubles as the failure message, so a mismatch prints the whole text.
        assertTrue(share, share.contains("RESULT0001") && share.contains("Hamburg, In transit"));

        TrackingDALModel german = dal.resetModel(new TrackingDALModel());
        german.setTrackNo("RESULTDE01");
        german.setHadRead(true);
        german.setTrackRet(1);
        // Already read with result code 1, and the ln1 field of the stored result is de.
        german.setTrackResult("{\"ln1\":\"de\",\"z1\":[{\"a\":\"2024-05-02 08:30\",\"c\":\"Berlin\",\"z\":\"Zugestellt\"}]}");
        dal.insertOrUpdate(german);
        TrackTestEnvironment.idle();
        // The translate code is set to en before the number is selected and checked; the wait ends
        // when the stored model is marked to show its translated result.
        deps.getAppEnv().setTranslateCode("en");
        viewModel.selectTrackNo("RESULTDE01");
        viewModel.checkCurrentTrack();
        TrackTestEnvironment.await(() -> dal.getModelByTrackNo("RESULTDE01").getShowTranslateResult());

        // deleteTrack on the RESULT0001 item removes it from the store once the looper has run.
        item.deleteTrack();
        TrackTestEnvironment.idle();
        assertNull(dal.getModelByTrackNo("RESULT0001"));
    }
}
