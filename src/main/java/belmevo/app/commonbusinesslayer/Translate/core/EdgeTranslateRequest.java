/*
 * Edge translation requests. TranslateRequest builds the URL from the Edge endpoint and parses the
 * reply, and this class only adds the configured subscription key to the headers.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import android.text.TextUtils;

import com.android.volley.Response;

import java.util.Map;
import java.util.Set;

/**
 * Translation through the Edge translator, for the installs in its rollout (FEATURES.EDGE_TRANSLATE).
 */
public class EdgeTranslateRequest extends TranslateRequest {
    private final TranslateConfig config;

    public EdgeTranslateRequest(Set<String> texts, String from, String to,
                                Response.Listener<Map<String, String>> listener,
                                Response.ErrorListener errorListener, TranslateConfig config) {
        super(config.getEdgeUrl(), "EDGE翻译请求", texts, from, to, listener, errorListener, config);
        this.config = config;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        // A null or empty key adds no header, so the request goes out with only the parent's
        // headers.
        if (!TextUtils.isEmpty(config.getEdgeKey())) {
            headers.put("Ocp-Apim-Subscription-Key", config.getEdgeKey());
        }
        return headers;
    }
}
