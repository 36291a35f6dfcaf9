/*
 * Lets a request override JsonRequest's content type and add its own headers.
 */
package belmevo.app.network.api.request;

import java.util.Map;

public interface ApiRequestWithHeaders extends ApiRequest {
    String getContentType();

    Map<String, String> getHeaders();
}
