/*
 * Holds the settings for backend tracking calls, each tagged with a property name for the
 * ModuleConfiguration base. The defaults are two timeouts of 150000, a retry count of 1, a factor
 * of 0.5, the JsonRequest class name and a track limit of 40. The getters hand these values out,
 * and getRequestClass turns the stored name into a Class on first use.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import belmevo.app.fundamental.NetworkCommunication.request.JsonRequest;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

@ModuleName("BackendTrackConfiguration")
public class BackendTrackConfiguration extends ModuleConfiguration {
    @PropertyName("requestTimeout")
    private int requestTimeout = 1000 * 150;
    @PropertyName("totalTimeout")
    private int totalTimeout = 1000 * 150;
    @PropertyName("requestRetryCount")
    private int requestRetryCount = 1;
    @PropertyName("factor")
    private float factor = 0.5f;

    @PropertyName("className")
    private String requestClassName = JsonRequest.class.getName();
    @PropertyName("maxTrackCount")
    private int maxTrackCount = 40;

    /**
     * Derived from requestClassName on the first getRequestClass call and reused afterwards; it
     * has no property name of its own.
     */
    private Class<? extends JsonRequest> requestClass;

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public float getFactor() {
        return factor;
    }

    /**
     * Loads by name only while the cache is null, so changing requestClassName after a successful
     * load has no effect; an unresolvable name throws ClassNotFoundException on every call because
     * nothing gets cached.
     */
    public Class<? extends JsonRequest> getRequestClass() throws ClassNotFoundException {
        if (requestClass == null) {
            //Noinspection unchecked
            requestClass = (Class<? extends JsonRequest>) Class.forName(requestClassName);
        }

        return requestClass;
    }

    public int getRequestRetryCount() {
        return requestRetryCount;
    }

    public int getTotalTimeout() {
        return totalTimeout;
    }
}
