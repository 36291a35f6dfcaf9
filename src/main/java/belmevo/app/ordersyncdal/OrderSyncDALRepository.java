package belmevo.app.ordersyncdal;

import belmevo.app.fundamental.Tools.db.RealmRepository;

/**
 * Realm repository for OrderSyncDALModel; everything it does comes from RealmRepository.
 */
public class OrderSyncDALRepository extends RealmRepository<OrderSyncDALModel> {

}
