package belmevo.app.tracksync;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * Stateless singleton used with CollectionUtils2.map. Each model is passed to trackingSync2 as a
 * side effect and returned unchanged.
 */
final class TrackingModelConverter implements CollectionUtils2.Converter<TrackingDALModel, TrackingDALModel> {

    public static final TrackingModelConverter INSTANCE = new TrackingModelConverter();

    private TrackingModelConverter() {

    }


    @Override
    public final TrackingDALModel convert(final TrackingDALModel dalModel) {
        TrackSyncManager.trackingSync2(dalModel);
        return dalModel;
    }
}
