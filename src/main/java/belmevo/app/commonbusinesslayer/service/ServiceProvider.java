/*
 * Supplies CampaignPreferences. The nested holder class creates a single provider instance on the
 * first getInstance() call, but each get() still returns a new CampaignPreferences.
 */
package belmevo.app.commonbusinesslayer.service;

import javax.inject.Provider;

public final class ServiceProvider implements Provider<CampaignPreferences>
{
	private static final class SingletonHolder
	{
		private static final ServiceProvider instance = new ServiceProvider();
	}

	public static ServiceProvider getInstance()
	{
		return SingletonHolder.instance;
	}

	public static CampaignPreferences createService(){
		return new CampaignPreferences();
	}

	@Override
	public CampaignPreferences get()
	{
		return createService();
	}
}
