/*
 * Identity converter: a stateless shared instance hands each order-sync model back unchanged, so
 * TrackSyncer can index those records by tracking number.
 */
package belmevo.app.sync.request;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.ordersyncdal.OrderSyncDALModel;

/**
 * 按单号建立索引时原样返回订单同步 Model
 */
public final class OrderSyncConverter implements CollectionUtils2.Converter<OrderSyncDALModel, OrderSyncDALModel>{
    public static final OrderSyncConverter INSTANCE = new OrderSyncConverter();
    private OrderSyncConverter() {}
    @Override
    public final OrderSyncDALModel convert(OrderSyncDALModel io) {
        return io;
    }
}
