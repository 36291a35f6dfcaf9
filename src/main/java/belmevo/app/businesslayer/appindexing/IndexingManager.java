/*
 * Keeps the Firebase App Index in step with the stored tracking records while the app runs. The
 * constructor obtains the index and seeds indexedNos from the collector. It subscribes to the
 * Realm results only when both the index and the results are available. Each change then either
 * removes entries for numbers that have disappeared or re-submits every unarchived record.
 * indexedNos is the state both paths share: updates add to it and removals subtract from it.
 */
package belmevo.app.businesslayer.appindexing;

import android.text.TextUtils;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import belmevo.app.TrackNoCollector;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.fundamental.Tools.SetUtils;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.display.CarrierNameFormatter;
import belmevo.app.ui.track.display.TrackItemUtils;

/**
 * 管理单号的App索引
 */
public class IndexingManager {
    private static final String TAG = "belmevo.app.businesslayer.appindexing.b";
    private final FirebaseAppIndex mAppIndex;
    private TrackNoCollector backendService;
    private TrackingDALRealmManager trackingDal;
    /**
     * Track numbers taken to be in the index; the removal path compares this set against the
     * collector's current numbers.
     */
    private final Set<String> indexedNos = new HashSet<>();

    public IndexingManager(TrackingDALRealmManager trackingDal, TrackNoCollector backendService) {
        this.trackingDal = trackingDal;
        this.backendService = backendService;
        FirebaseAppIndex appIndex = null;
        try {
            appIndex = FirebaseAppIndex.getInstance(AppContext2.getContext());
        } catch (Exception e) {
            Logger.info(TAG, "构造FirebaseAppIndex失败");
        }
        // Stays null when getInstance throws, and in that case no listener is registered below.
        mAppIndex = appIndex;

        // the numbers stored now were indexed by earlier runs
        indexedNos.addAll(backendService.collectTrackNos());
        // Registering only with a non-null index is what lets updateIndexes and removeIndexes use
        // mAppIndex without a null check, since both run only from this listener.
        if (mAppIndex != null && trackingDal.getResults() != null) {
            trackingDal.getResults().addChangeListener((elements, changeSet) -> IndexingManager.this.onCollectionChanged(elements, changeSet));
        }
    }

    private void onCollectionChanged(RealmResults<TrackingDALModel> elements, OrderedCollectionChangeSet changeSet) {
        // 有删除时移除索引，否则重新更新全部索引
        if (changeSet.getDeletions().length > 0) {
            removeIndexes();
        } else {
            updateIndexes();
        }

    }

    /**
     * Re-submits all unarchived records on every call, not only the changed ones, and never
     * removes entries itself.
     */
    private void updateIndexes() {
        ArrayList<Indexable> indexableList = new ArrayList<>();
        List<TrackingDALModel> models = trackingDal.getUnarchivedModels();
        for (TrackingDALModel eachModel : models) {
            indexableList.add(buildIndexable(eachModel));
            // Recorded so that a later removal can find this number.
            indexedNos.add(eachModel.getTrackNo());
        }

        if (indexableList.size() != 0) {
            Indexable[] iArray=indexableList.toArray(new Indexable[indexableList.size()]);

            mAppIndex.update(iArray);
            Logger.info(TAG, "更新单号索引 %s", Arrays.asList(iArray));
        }
    }

    private void removeIndexes() {
        // Removes the entries of the indexed numbers the collector no longer returns; an empty set does nothing.
        Set<String> trackNos = SetUtils.difference(indexedNos, backendService.collectTrackNos());
        // The set is trimmed before the empty check, so it shrinks even when nothing is sent.
        // Example: indexedNos {A, B, C} and a collector returning {A, C} give the difference {B};
        // indexedNos becomes {A, C} and only B's URL is removed.
        indexedNos.removeAll(trackNos);
        if (trackNos.size() == 0) {
            return;
        }

        List<String> noList=new ArrayList<>();
        for (String eachNo : trackNos) {
            // Index entries are removed by URL, so this string must match what buildUrl produced
            // when the entry was added.
            noList.add(buildUrlForNo(eachNo));
        }

        mAppIndex.remove(noList.toArray(new String[0]));
        Logger.info(TAG, "移除单号索引 %s", noList);
    }

    private String buildUrlForNo(String trackNo) {
        return String.format(Locale.ENGLISH, "%s%s", "belmevo://m.parcels.example/result?nums=", trackNo);
    }


    private Indexable buildIndexable(TrackingDALModel model) {
        String trackNo = model.getTrackNo();
        // A set alias is prefixed to the display name, for example "Shoes AB123", while the URL
        // keeps the bare number.
        if (!TextUtils.isEmpty(model.getTrackNoAlias())) {
            trackNo = String.format(Locale.ENGLISH, "%s %s", model.getTrackNoAlias(), trackNo);
        }
        String text = buildText(model);
        String url = buildUrl(model);

        return Indexables.noteDigitalDocumentBuilder().setName(trackNo).setText(text).setUrl(url).build();
    }

    private String buildUrl(TrackingDALModel model) {
        return String.format(Locale.ENGLISH, "%s%s", "belmevo://m.parcels.example/result?nums=", model.getTrackNo());
    }

    private String buildText(TrackingDALModel model) {
        TrackResult.TrackEvent trackEvent = TrackItemUtils.parseLatestEvent(model);
        if (trackEvent != null) {
            return CarrierNameFormatter.format(trackEvent, null);
        }
        return TrackItemUtils.getStatusText(model);
    }


}
