/*
 * Holds three advanced-filter choices (tag, package status and carrier) as observable ints marked
 * for instance-state saving. They are seeded from the last filter stored as JSON in
 * TrackPreferences and replaced by activity results, chosen by request code. A missing value (-1)
 * or a null Intent sets the matching filter to null, which clears it.
 */
package belmevo.app.ui.track.page.trackfilter.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import belmevo.app.ui.track.dto.TrackMetaInfo;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.preferences.TrackPreferences;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public final class TrackAdvancedFilterViewModel extends MVVMViewModel {

    @InstanceUtils.InstanceStateField
    private YQObservableInt tagFilter = new YQObservableInt();

    @InstanceUtils.InstanceStateField
    private YQObservableInt statusFilter = new YQObservableInt();

    @InstanceUtils.InstanceStateField
    private YQObservableInt carrierFilter = new YQObservableInt();

    private final TrackPreferences filterStore = TrackDependencies.getInstance().getNavigator();

    public TrackAdvancedFilterViewModel() {
        String filterInfo = filterStore.getLatestTrackFilterType();
        // An empty string is treated like no saved filter, so parsing is skipped.
        if(TextUtils.isEmpty(filterInfo)){
            filterInfo = null;
        }
        //加载已保存的Filter
        if (null != filterInfo) {
            // Category, packageStatus and carrier of the stored TrackMetaInfo map onto the tag,
            // status and carrier filters. Malformed JSON makes Gson throw JsonSyntaxException out
            // of this constructor.
            TrackMetaInfo trackMetaInfo = new Gson().fromJson(filterInfo, TrackMetaInfo.class);
            if (trackMetaInfo != null) {
                getTagFilter().set(trackMetaInfo.getCategory());
                getStatusFilter().set(trackMetaInfo.getPackageStatus());
                getCarrierFilter().set(trackMetaInfo.getCarrier());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK leaves every filter unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // -1 is the default when the extra is missing. Like a null Intent, it makes
                    // the next line set null and clear the carrier filter.
                    Integer carrierId = data == null ? null : data.getIntExtra("KEY_CARRIER_ID", -1);
                    getCarrierFilter().set((carrierId != null && carrierId != -1) ? carrierId : null);
                    break;
                case 20001:
                {
                    Integer tag = data == null ? null : data.getIntExtra("tagKey", -1);
                    getTagFilter().set((tag != null && tag != -1) ? tag : null);
                    break;
                }
                case 20002:
                    Integer action = data == null ? null : data.getIntExtra("ACTION_TYPE", -1);
                    // A non-null action means data was non-null, so reading the bundle below
                    // cannot hit a null Intent; any action other than 1 leaves the status filter
                    // as it was.
                    if (action != null && action == 1){
                        Bundle bundle = data.getBundleExtra("EXTRA");
                        // A missing bundle or a missing "RESULT" gives -1, which clears the status
                        // filter; for example, RESULT 3 sets it to 3.
                        int status = bundle == null ? -1: bundle.getInt("RESULT", -1);
                        getStatusFilter().set((status != -1) ? status : null);
                    }
                    break;
            }
        }
    }

    public final YQObservableInt getCarrierFilter() {
        return carrierFilter;
    }

    public final YQObservableInt getTagFilter() {
        return tagFilter;
    }

    public final YQObservableInt getStatusFilter() {
        return statusFilter;
    }
}
