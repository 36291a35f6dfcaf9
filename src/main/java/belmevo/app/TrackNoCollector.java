/*
 * Gathers the tracking numbers from two stores into one set: it reads all records from the order
 * sync repository and from the tracking manager, converts each record to its track number, and
 * returns the union of the two resulting sets.
 */
package belmevo.app;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.Tools.SetUtils;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public class TrackNoCollector {
    private final TrackingDALRealmManager trackingDal;
    private final OrderSyncDALRepository orderSyncDal;

    public TrackNoCollector(TrackingDALRealmManager trackingDal, OrderSyncDALRepository orderSyncDal) {
        this.trackingDal = trackingDal;
        this.orderSyncDal = orderSyncDal;
    }

    public Set<String> collectTrackNos() {
        // Each source is copied into its own HashSet, so duplicates within a source collapse
        // before the union; the converters return null for a null record instead of throwing.
        Set<String> orderSyncTrackNos = new HashSet<>(CollectionUtils2.map(orderSyncDal.findAll(), new CollectionUtils2.Converter<OrderSyncDALModel, String>() {
            @Override
            public String convert(OrderSyncDALModel orderSyncDALModel) {
                if (orderSyncDALModel == null) return null;
                return orderSyncDALModel.getTrackNo();
            }
        }));
        Set<String> addedTrackNOs = new HashSet<>(CollectionUtils2.map(trackingDal.findAll(), new CollectionUtils2.Converter<TrackingDALModel, String>() {
            @Override
            public String convert(TrackingDALModel trackingDALModel) {
                if (trackingDALModel == null) return null;
                return trackingDALModel.getTrackNo();
            }
        }));
        return SetUtils.union(orderSyncTrackNos, addedTrackNOs);
    }
}
