/*
 * Identity converter for OrderSyncDALModel, letting CollectionUtils2.map be used where no
 * transformation is wanted.
 */
package belmevo.app.tracksync;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.ordersyncdal.OrderSyncDALModel;

/**
 * Stateless singleton used with CollectionUtils2.map: each model is returned unchanged.
 */
final class OrderSyncModelConverter implements CollectionUtils2.Converter<OrderSyncDALModel, OrderSyncDALModel> {
    public static final OrderSyncModelConverter INSTANCE = new OrderSyncModelConverter();

    private OrderSyncModelConverter() {

    }

    @Override
    public final OrderSyncDALModel convert(final OrderSyncDALModel dalModel) {
        // Returns the same reference, so changes made through the mapped result affect the
        // original model.
        return dalModel;
    }
}
