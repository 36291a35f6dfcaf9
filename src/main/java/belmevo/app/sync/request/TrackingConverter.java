/*
 * Identity converter whose shared instance returns each local order model unchanged, so
 * TrackSyncer can index local orders by tracking number.
 */
package belmevo.app.sync.request;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * 按单号建立索引时原样返回订单 Model
 */
public final  class TrackingConverter implements CollectionUtils2.Converter<TrackingDALModel, TrackingDALModel> {
    public static final TrackingConverter INSTANCE = new TrackingConverter();

    private TrackingConverter() {}

    @Override
    public final TrackingDALModel convert(TrackingDALModel io) {
        return io;
    }

}
