/*
 * Provider for the Realm manager. The factory itself is a lazily created singleton, while get and
 * newRealmManager return a new manager on every call.
 */
package belmevo.app.trackingdal;

public final class TrackingDALRealmManagerFactory
		implements javax.inject.Provider<TrackingDALRealmManager>
{
	public static TrackingDALRealmManagerFactory getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static TrackingDALRealmManager newRealmManager() {
		return new TrackingDALRealmManager();
	}

	@Override
	public TrackingDALRealmManager get() {
		return newRealmManager();
	}

	/**
	 * Holder class: INSTANCE is created only on the first getInstance call, and class
	 * initialization makes that creation thread-safe.
	 */
	private static final class SingletonHolder {
		private static final TrackingDALRealmManagerFactory INSTANCE = new TrackingDALRealmManagerFactory();
	}
}
