package belmevo.app.commonbusinesslayer.Translate.core;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A translator reply that gives no translation: the translator's own error message, or a reply that
 * does not match the texts sent.
 */
public class TranslateError extends VolleyError {
    private final String responseMsg;

    public TranslateError(NetworkResponse response, String responseMsg) {
        super(response);
        this.responseMsg = responseMsg;
    }

    /**
     * The translator's own message, or a text that includes the raw reply body.
     */
    public String getResponseMsg() {
        return responseMsg;
    }
}
