package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;

import belmevo.app.h.resource.GlobalTrackKeys;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.trackinput.TrackInputViewModel;
import belmevo.app.uikit.framework.toolbox.ViewModelHost;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding numbers: refused input, one number with carrier, category and memo, a batch. */
@RunWith(RobolectricTestRunner.class)
public class TrackInputViewModelTest {

    private static TrackInputViewModel page(boolean batch) {
        TrackInputViewModel viewModel = new TrackInputViewModel();
        viewModel.checkLaunchArgs(new Bundle(), new Intent());
        ViewModelHost.start(viewModel);
        viewModel.getAutoAdd().set(batch);
        return viewModel;
    }

    @Test
    public void emptyAndMalformedInputIsRefusedOneNumberKeepsItsDetailsAndABatchIsAdded() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();

        TrackInputViewModel single = page(false);
        single.searchTrackNos();
        assertEquals(GlobalTrackKeys.inputMsgNull.getText(), single.toastEvent.get());
        single.getTrackNoText().set("AB#1234567");
        single.searchTrackNos();
        assertEquals(GlobalTrackKeys.inputMsgIllegal.getText(), single.toastEvent.get());
        assertNull(dal.getModelByTrackNo("AB1234567"));

        StubServer.ensureStarted().tracking().put("INPUT0001SG", 1021, 10,
                new TrackServer.Event("2024-05-01 10:00", "Singapore", "Accepted"));
        single.getTrackNoText().set("input0001sg");
        single.getCarrierId().set(1021);
        single.getTagType().set(3);
        single.getAliasText().set("gift");
        single.searchTrackNos();
        TrackTestEnvironment.idle();
        TrackingDALModel added = dal.getModelByTrackNo("INPUT0001SG");
        assertEquals("gift", added.getTrackNoAlias());
        assertEquals(Integer.valueOf(3), added.getTagType());
        assertEquals(20004, single.navigationEvent.get().target);
        assertEquals(Collections.singletonList("INPUT0001SG"), single.navigationEvent.get().getObject());
        TrackTestEnvironment.await(() -> Integer.valueOf(1).equals(dal.getModelByTrackNo("INPUT0001SG").getTrackRet()));
        assertEquals(1021, dal.getModelByTrackNo("INPUT0001SG").getFirstCarrier());

        TrackInputViewModel batch = page(true);
        batch.getTrackNoText().set("INPUTB0001\nINPUTB0002\n");
        batch.searchTrackNos();
        TrackTestEnvironment.idle();
        assertNotNull(dal.getModelByTrackNo("INPUTB0001"));
        assertNotNull(dal.getModelByTrackNo("INPUTB0002"));
        assertEquals(1, batch.navigationEvent.get().target);
    }
}
