/*
 * Identity converter for TrackingDALModel, letting CollectionUtils2.map be used where no
 * transformation is wanted.
 */
package belmevo.app.tracksync;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * Stateless singleton used with CollectionUtils2.map: each model is returned unchanged.
 */
final class TrackingModelConverter implements CollectionUtils2.Converter<TrackingDALModel, TrackingDALModel> {

    public static final TrackingModelConverter INSTANCE = new TrackingModelConverter();

    private TrackingModelConverter() {

    }


    @Override
    public final TrackingDALModel convert(final TrackingDALModel dalModel) {
        // Returns the same reference, so changes made through the mapped result affect the
        // original model.
        return dalModel;
    }
}
