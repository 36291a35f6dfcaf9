package belmevo.app.network.request.appinfo;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import belmevo.app.network.api.request.ApiRequestWithHeaders;

/**
 * Asks the user server about the app named in an OAuth authorize query: POSTs the query (already
 * URL-encoded, as it came in the authorize link) as a form body to the app info URL.
 */
public class AppInfoRequest implements ApiRequestWithHeaders {
    private final String url;
    private final String query;

    public AppInfoRequest(String url, String query) {
        this.url = url;
        this.query = query;
    }

    @Override
    public String getCacheKey() {
        // The cache key is the URL alone, so requests that differ only in query share one key.
        return url;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public byte[] getBody() {
        // The query is sent exactly as given, without re-encoding. A null query gives no body.
        return query == null ? null : query.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getContentType() {
        // Must stay form-encoded, since the body is the raw query string.
        return "application/x-www-form-urlencoded; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }
}
