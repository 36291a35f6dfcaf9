/*
 * Lists what JsonRequest reads from a call: HTTP method, URL, cache key and raw body.
 */
package belmevo.app.network.api.request;

public interface ApiRequest<T> {

    String getCacheKey();

    int getMethod();

    byte[] getBody();

    String getUrl();
}
