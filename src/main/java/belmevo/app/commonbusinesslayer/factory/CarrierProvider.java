/*
 * Supplies ShipPreferences. The nested holder class creates the provider itself once, on the first
 * getInstance() call, but every get() still returns a new ShipPreferences.
 */
package belmevo.app.commonbusinesslayer.factory;

import javax.inject.Provider;

public final class CarrierProvider implements Provider<ShipPreferences>
{
	private static final class SingletonHolder
	{
		private static final CarrierProvider instance = new CarrierProvider();
	}

	public static CarrierProvider getInstance()
	{
		return SingletonHolder.instance;
	}

	public static ShipPreferences createCarrier()
	{
		return new ShipPreferences();
	}

	@Override
	public ShipPreferences get()
	{
		return createCarrier();
	}
}
