/*
 * Creates CarrierPreferences from an Android Context. get() asks the context provider for a
 * Context on each call and hands it to provideCarrierData, which builds a new CarrierPreferences
 * every time, so this class never reuses an instance.
 */
package belmevo.app.commonbusinesslayer.localcarrier;

import android.content.Context;

import javax.inject.Provider;

public final class ContextCarrierProvider implements Provider<CarrierPreferences>
{
	private final Provider<Context> contextProvider;

	public ContextCarrierProvider(Provider<Context> contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	public static ContextCarrierProvider create(Provider<Context> contextProvider){
		return new ContextCarrierProvider(contextProvider);
	}

	public static CarrierPreferences provideCarrierData(Context context){
		return new CarrierPreferences(context);
	}

	@Override
	public CarrierPreferences get()
	{
		return provideCarrierData(contextProvider.get());
	}
}
