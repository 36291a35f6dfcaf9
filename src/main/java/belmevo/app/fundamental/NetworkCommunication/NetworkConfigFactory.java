/*
 * A Provider of NetworkConfig. create() shares one factory, but each get() returns a new config.
 */
package belmevo.app.fundamental.NetworkCommunication;

import javax.inject.Provider;

public final class NetworkConfigFactory implements Provider<NetworkConfig> {
    private static final NetworkConfigFactory INSTANCE = new NetworkConfigFactory();

    @Override
    public NetworkConfig get() {
        return new NetworkConfig();
    }

    public static NetworkConfigFactory create() {
        return INSTANCE;
    }
}
