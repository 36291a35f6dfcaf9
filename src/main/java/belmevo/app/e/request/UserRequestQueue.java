/*
 * Request client for the user service; it only fixes the name USER passed to BaseApiClient and
 * forwards the context and network configuration.
 */
package belmevo.app.e.request;

import android.content.Context;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.network.api.BaseApiClient;

/**
 * 用户接口请求发送类。
 */
public class UserRequestQueue extends BaseApiClient {


    /**
     * 初始化请求队列。
     */
    public UserRequestQueue(Context context, NetworkConfig networkInjection) {
        super("USER", context, networkInjection);
    }
}
