/*
 * Holds the state of the widget configuration screen: the id of the widget being set up and the
 * track numbers the user can choose. checkLaunchArgs reads the id from the launch intent.
 * setLifecycleOwner fills trackNos, which WidgetConfigBinder observes. confirmTrackNo saves the
 * chosen number under the id and posts target 20001 for WidgetConfigNavigation.
 */
package belmevo.app.ui.track.page.widgetconfig.viewmodel;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.common.utils.TrackListBuilder;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class TrackWidgetConfigViewModel extends MVVMViewModel {

    /**
     * Set only by checkLaunchArgs; confirmTrackNo saves under this id.
     */
    @InstanceUtils.InstanceStateField
    private int widgetId;

    public final ObservableField<List<String>> trackNos = new ObservableField<>();

    private final TrackDependencies app;
    private final TrackingDALRealmManager trackingDal;
    private final TrackListBuilder trackingConfig;

    public TrackWidgetConfigViewModel() {
        app = TrackDependencies.getInstance();
        trackingDal = app.getTrackingDal();
        trackingConfig = app.getCommonUtils();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner parent) {
        super.setLifecycleOwner(parent);
        // The list is loaded whenever an owner is attached. An empty result makes
        // WidgetConfigBinder send the user to the input page.
        trackNos.set(trackingConfig.listActivatedTrackNos(false));
    }

    @Override
    public boolean checkLaunchArgs(Bundle callArgs, Intent intent) {
        if (intent == null) {
            return false;
        }
        widgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // A missing extra yields INVALID_APPWIDGET_ID, and returning false rejects the launch.
        return widgetId != AppWidgetManager.INVALID_APPWIDGET_ID;
    }

    public TrackingDALModel getTrackingModel(String trackNo) {
        return trackingDal.getModelByTrackNo(trackNo);
    }

    public void confirmTrackNo(String trackNo) {
        // The number is saved before the navigation event, so it is already stored when
        // WidgetConfigNavigation refreshes the widget and finishes.
        TrackDependencies.getInstance().getWidgetConfigHelper().saveTrackNo(widgetId, trackNo);
        //通知结果
        this.navigationEvent.postNavigation(20001);
    }
}
