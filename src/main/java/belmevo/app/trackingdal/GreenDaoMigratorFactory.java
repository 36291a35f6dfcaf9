/*
 * Provider that builds a GreenDaoMigrator from three injected providers. It fetches each
 * dependency only when get is called.
 */
package belmevo.app.trackingdal;

import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackrecorddal.TrackRecordStore;

public final class GreenDaoMigratorFactory
		implements javax.inject.Provider<GreenDaoMigrator>
{
	private final javax.inject.Provider<TrackRecordStore> trackRecordDALProvider;

	private final javax.inject.Provider<TrackingDALRealmManager> trackingDALRealmManagerProvider;

	private final javax.inject.Provider<OrderSyncDALRepository> orderSyncDALProvider;

	/**
	 * Stores the providers without calling them, so no store is created and no migration runs
	 * before get.
	 */
	public GreenDaoMigratorFactory(
		javax.inject.Provider<TrackRecordStore> trackRecordDALProvider,
		javax.inject.Provider<TrackingDALRealmManager> trackingDALRealmManagerProvider,
		javax.inject.Provider<OrderSyncDALRepository> orderSyncDALProvider) {
		this.trackRecordDALProvider = trackRecordDALProvider;
		this.trackingDALRealmManagerProvider = trackingDALRealmManagerProvider;
		this.orderSyncDALProvider = orderSyncDALProvider;
	}

	/**
	 * Static entry point that does the same as the constructor.
	 */
	public static GreenDaoMigratorFactory create(
		javax.inject.Provider<TrackRecordStore> trackRecordDALProvider,
		javax.inject.Provider<TrackingDALRealmManager> trackingDALRealmManagerProvider,
		javax.inject.Provider<OrderSyncDALRepository> orderSyncDALProvider) {
		return
			new GreenDaoMigratorFactory(
				trackRecordDALProvider,
				trackingDALRealmManagerProvider,
				orderSyncDALProvider);
	}

	/**
	 * Creating the migrator runs the migration in its constructor, so calling this has that side
	 * effect.
	 */
	public static GreenDaoMigrator newGreenDaoMigrator(
		TrackRecordStore trackRecordDAL,
		TrackingDALRealmManager trackingDALRealmManager,
		OrderSyncDALRepository orderSyncDAL) {
		return new GreenDaoMigrator(trackRecordDAL, trackingDALRealmManager, orderSyncDAL);
	}

	@Override
	public GreenDaoMigrator get() {
		// Each call builds a new migrator and so repeats the marker-file check. Whether the
		// dependencies are fresh instances depends on what the three providers return.
		return newGreenDaoMigrator(
				trackRecordDALProvider.get(),
				trackingDALRealmManagerProvider.get(),
				orderSyncDALProvider.get());
	}
}
