/*
 * Identity converter whose single shared instance returns each server tracking-number record
 * unchanged, letting TrackSyncer map server records by tracking number.
 */
package belmevo.app.sync.request;

import belmevo.app.core.buyer.network.model.TrackNoInfo;
import belmevo.app.fundamental.Tools.CollectionUtils2;

/**
 * 按单号建立索引时原样返回服务器单号信息
 */
public final class PendingTrackConverter implements CollectionUtils2.Converter<TrackNoInfo, TrackNoInfo>{
    public static final PendingTrackConverter INSTANCE = new PendingTrackConverter();

    private PendingTrackConverter() {
    }

    @Override
    public final TrackNoInfo convert(TrackNoInfo io) {
        return io;
    }
}
