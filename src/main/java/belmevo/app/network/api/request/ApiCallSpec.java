/*
 * Holds the three strings of one API call. JsonRequestBody uses apiMethod as the URL prefix and
 * the cache key host, sends baseUrl as the body's "Method" field, and sends version as "Version".
 */
package belmevo.app.network.api.request;

public class ApiCallSpec {
    private final String baseUrl;
    private String apiMethod;
    private final String version;

    public ApiCallSpec(String apiMethod, String baseUrl, String version) {
        this.apiMethod = apiMethod;
        this.baseUrl = baseUrl;
        this.version = version;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getApiMethod() {
        return apiMethod;
    }

    public String getVersion() {
        return version;
    }
}
