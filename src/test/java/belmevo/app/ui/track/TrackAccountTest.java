package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import java.util.Date;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackEditMemoViewModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.framework.toolbox.ViewModelHost;
import belmevo.stubserver.StubServer;
import belmevo.app.ui.user.UserPagesApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed in: the numbers sync with the account, the track limit comes from it, order info is kept there. */
@RunWith(RobolectricTestRunner.class)
public class TrackAccountTest {

    private static TrackEditMemoViewModel memoPage(String trackNo) {
        TrackEditMemoViewModel memo = new TrackEditMemoViewModel();
        Bundle launch = new Bundle();
        launch.putString("trackNo", trackNo);
        memo.checkLaunchArgs(launch, new Intent());
        ViewModelHost.start(memo);
        return memo;
    }

    @Test
    public void signingInSyncsTheNumbersAndTheLimitAndOrderInfoIsSavedToTheAccount() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        TrackTestEnvironment.store(dal, "SYNCLOCAL01");

        new UserPagesApp().signedIn("sync.user@track-test.example", "secret12");
        // the stored number goes to the account, which gives it its id there
        TrackTestEnvironment.await(() -> dal.getModelByTrackNo("SYNCLOCAL01").getTrackInfoID() != null);

        // the account's track limit holds: with one active number and room for one, none is unarchived
        StubServer.ensureStarted().accounts().account("sync.user@track-test.example").limit = 1;
        deps.getLocalStore().refreshCount();
        TrackTestEnvironment.await(() -> deps.getLocalStore().getCount() == 1);
        TrackingDALModel archived = dal.resetModel(new TrackingDALModel());
        archived.setTrackNo("SYNCARCH01");
        archived.setArchived(true);
        archived.setLatestUpdateTime(new Date());
        dal.insertOrUpdate(archived);
        TrackMainViewModel list = new TrackMainViewModel();
        ViewModelHost.start(list);
        list.unarchiveTrackNo("SYNCARCH01");
        TrackTestEnvironment.idle();
        assertTrue(dal.getModelByTrackNo("SYNCARCH01").getArchived());

        // the memo page loads the number's order info from the account and saves it there
        TrackEditMemoViewModel memo = memoPage("SYNCLOCAL01");
        TrackTestEnvironment.await(() -> memo.getDetail().get() != null);
        memo.getRemark().set("ORDER-778");
        memo.getDate().set("2024-05-01");
        memo.onSaveClick();
        TrackTestEnvironment.await(() -> memo.navigationEvent.get() != null && memo.navigationEvent.get().target == 1);
        TrackEditMemoViewModel again = memoPage("SYNCLOCAL01");
        TrackTestEnvironment.await(() -> again.getDetail().get() != null);
        assertEquals("ORDER-778", again.getRemark().get());
        assertEquals("2024-05-01", again.getDate().get());
    }
}
