/*
 * Adds a string request body and a success listener on top of BaseRequest. Subclasses choose the
 * content type. The body is encoded as UTF-8 for both the current and the legacy POST hooks, and
 * parsing is left to subclasses.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public abstract class BodyRequest<T> extends BaseRequest<T> {
    protected static final String PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. */
    private static final String PROTOCOL_CONTENT_TYPE = String.format(Locale.ENGLISH,
            "application/json; charset=%s", PROTOCOL_CHARSET);

    private final Response.Listener<T> mListener;

    private final String mRequestBody;

    public BodyRequest(String url, String apiName, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Volley's legacy method constant sends a POST when a body is present and a GET otherwise.
        this(Method.DEPRECATED_GET_OR_POST, url, apiName, requestBody, listener, errorListener);
    }

	public BodyRequest(int method, String url, String apiName, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, apiName, errorListener);
        mListener = listener;
        mRequestBody = requestBody;
    }

    @Override
    abstract public String getBodyContentType();

    @Override
	public void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	@Override
	public byte[] getBody() {
        try {
			// A null body sends no content. The charset is fixed, so the catch only logs and falls
			// back to sending no body.
			return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    @Override
    public byte[] getPostBody() {
        // Legacy POST callers get the same bytes and content type as getBody.
        return getBody();
    }

    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result = super.parseNetworkResponse(response);
        // Passes on an error result only if the parent produced one. Otherwise it returns null,
        // and a subclass does the real parsing after calling this.
        if (result != null && result.error != null) {
            return result;
        }
        return null;
    }
}
