/*
 * Message-service API client that hands the fixed label "MSG", the context and the network
 * settings to the shared base client.
 */
package belmevo.app.message;

import android.content.Context;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.network.api.BaseApiClient;

/**
 * 站内信网络的Communication类。
 */
public class MsgCommunication extends BaseApiClient {
    public MsgCommunication(Context context, NetworkConfig config) {
        super("MSG", context, config);
    }
}
