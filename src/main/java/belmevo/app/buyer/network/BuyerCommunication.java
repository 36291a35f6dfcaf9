/*
 * API client fixed to the service name "BUYER", passing the context and network settings straight
 * to BaseApiClient.
 */
package belmevo.app.buyer.network;

import android.content.Context;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.network.api.BaseApiClient;

/**
 * Buyer通讯的 serviceName=BUYER
 */
public class BuyerCommunication extends BaseApiClient {

    public BuyerCommunication(Context context, NetworkConfig config) {
        super("BUYER", context, config);
    }

}
