package belmevo.app.trackingdal;

import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackrecorddal.TrackRecordStore;

/**
 * Provider for GreenDaoMigrator. Building a GreenDaoMigrator runs the migration at once, inside
 * its constructor.
 */
public final class GreenDaoMigratorFactory
		implements e.a.a
{
	private final e.a.a<TrackRecordStore> trackRecordDALProvider;

	private final e.a.a<TrackingDALRealmManager> trackingDALRealmManagerProvider;

	private final e.a.a<OrderSyncDALRepository> orderSyncDALProvider;

	public GreenDaoMigratorFactory(
		e.a.a<TrackRecordStore> trackRecordDALProvider,
		e.a.a<TrackingDALRealmManager> trackingDALRealmManagerProvider,
		e.a.a<OrderSyncDALRepository> orderSyncDALProvider) {
		this.trackRecordDALProvider = trackRecordDALProvider;
		this.trackingDALRealmManagerProvider = trackingDALRealmManagerProvider;
		this.orderSyncDALProvider = orderSyncDALProvider;
	}

	public static GreenDaoMigratorFactory create(
		e.a.a<TrackRecordStore> trackRecordDALProvider,
		e.a.a<TrackingDALRealmManager> trackingDALRealmManagerProvider,
		e.a.a<OrderSyncDALRepository> orderSyncDALProvider) {
		return
			new GreenDaoMigratorFactory(
				trackRecordDALProvider,
				trackingDALRealmManagerProvider,
				orderSyncDALProvider);
	}

	public static GreenDaoMigrator newGreenDaoMigrator(
		TrackRecordStore trackRecordDAL,
		TrackingDALRealmManager trackingDALRealmManager,
		OrderSyncDALRepository orderSyncDAL) {
		return new GreenDaoMigrator(trackRecordDAL, trackingDALRealmManager, orderSyncDAL);
	}

	@Override
	public GreenDaoMigrator get() {
		return newGreenDaoMigrator(
				trackRecordDALProvider.get(),
				trackingDALRealmManagerProvider.get(),
				orderSyncDALProvider.get());
	}
}
