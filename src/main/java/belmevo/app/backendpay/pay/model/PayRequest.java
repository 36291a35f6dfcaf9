package belmevo.app.backendpay.pay.model;

/**
 * What the user asked to buy, as parsed from the pay intent: the order name, the product sku, the
 * currency (1 CNY, 2 USD), the service type, the payment channel (5 Google Play, 3 web) and the
 * platform.
 */
public class PayRequest {
    private final String name;
    private final String sku;
    private final int currency;
    private final int type;
    private final int channel;
    private final int platform;

    /**
     * serviceType is kept as type, and providerType as channel.
     */
    public PayRequest(String name, String sku, int currency, int serviceType, int providerType, int platform) {
        this.name = name;
        this.sku = sku;
        this.currency = currency;
        this.type = serviceType;
        this.channel = providerType;
        this.platform = platform;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public int getCurrency() {
        return currency;
    }

    public int getType() {
        return type;
    }

    /**
     * Same numbering as PayOrder's channel, e.g. 5 for GooglePaymentServiceProvider.PROVIDER_ID.
     */
    public int getChannel() {
        return channel;
    }

    public int getPlatform() {
        return platform;
    }
}
