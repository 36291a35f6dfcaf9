/*
 * Background worker that pushes every unarchived tracking record into the Firebase App Index in
 * one batch. onHandleIntent reads the records from the Realm-backed manager taken from the
 * application component. It turns each record into a note document through buildIndexable and
 * submits them together, with buildText and buildUrl supplying the body and the deep link.
 * Failures to obtain the index or to update it are logged and swallowed.
 */
package belmevo.app.businesslayer.appindexing;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import belmevo.app.application.YQApplication;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.display.CarrierNameFormatter;
import belmevo.app.ui.track.display.TrackItemUtils;

public class AppIndexingService extends IntentService {
    public static final String TAG = AppIndexingService.class.getName();

    public AppIndexingService() {
        super("AppIndexingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<Indexable> indexableList = new ArrayList<>();
        TrackingDALRealmManager realmRepository = YQApplication.getAppComponent().trackingDalRealmManager();
        List<TrackingDALModel> noticedTrackingModels = realmRepository.getUnarchivedModels();

        for (TrackingDALModel eachModel : noticedTrackingModels) {
            indexableList.add(buildIndexable(eachModel));
        }
        // With no unarchived records nothing is sent, and entries already in the index are left
        // untouched.
        if (indexableList.size() > 0) {
            Indexable[] iArray = indexableList.toArray(new Indexable[indexableList.size()]);
            FirebaseAppIndex mAppIndex=null;
            // Getting the instance and the update share one try block. An exception from either
            // ends in the same log line, and the service still finishes normally.
            try {
                mAppIndex = FirebaseAppIndex.getInstance(this);
                mAppIndex.update(iArray);
            } catch (Exception e) {
                Logger.info(TAG, "构造FirebaseAppIndex失败");
            }

            // Logged whether or not the update above succeeded.
            Logger.info(TAG, "添加索引 单号：%s", noticedTrackingModels);
        }
    }

    private Indexable buildIndexable(TrackingDALModel model) {
        String trackNo = model.getTrackNo();
        // A set alias is prefixed to the name, so alias "Shoes" and number "AB123" give "Shoes
        // AB123". The URL still uses the bare number.
        if (!TextUtils.isEmpty(model.getTrackNoAlias())) {
            trackNo = String.format(Locale.ENGLISH, "%s %s", model.getTrackNoAlias(), trackNo);
        }

        String text = buildText(model);
        String url = buildUrl(model);

        return Indexables.noteDigitalDocumentBuilder().setName(trackNo).setText(text).setUrl(url).build();
    }

    private String buildUrl(TrackingDALModel model) {
        // The deep link is the fixed result prefix plus the raw track number. IndexingManager
        // builds the same string, so entries written here can be removed there by URL.
        return String.format(Locale.ENGLISH, "%s%s", "belmevo://m.parcels.example/result?nums=", model.getTrackNo());
    }

    private String buildText(TrackingDALModel model) {
        TrackResult.TrackEvent trackEvent = TrackItemUtils.parseLatestEvent(model);
        // Prefers the latest parsed event, formatted by CarrierNameFormatter, and falls back to
        // the model's status text when there is no event.
        if (trackEvent != null) {
            return CarrierNameFormatter.format(trackEvent, null);
        }
        return TrackItemUtils.getStatusText(model);
    }

}
