/*
 * Exposes a request's integer cache-policy code to callers that only see this interface.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

public interface CachePolicy {
    /**
     * 缓存策略
     */
    int getCachePolicy();
}
