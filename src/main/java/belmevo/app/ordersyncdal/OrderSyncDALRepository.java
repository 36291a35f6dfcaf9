/*
 * Realm repository for OrderSyncDALModel records, using only the inherited RealmRepository
 * behaviour.
 */
package belmevo.app.ordersyncdal;

import belmevo.app.fundamental.Tools.realm.RealmRepository;

public class OrderSyncDALRepository extends RealmRepository<OrderSyncDALModel> {

}
