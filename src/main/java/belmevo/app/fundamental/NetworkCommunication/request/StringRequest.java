/*
 * Returns the response body as a String and hands it to the success listener. It decodes with an
 * explicit charset, or with the one from the response headers when none is given. It defaults to
 * GET when no method is passed.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringRequest extends BaseRequest<String> {
	private final Response.Listener<String> mListener;

	private final String mCharset;

	public StringRequest(int method, String url, String apiName, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
		this(method, url, apiName, listener, errorListener, null);
	}

	public StringRequest(int method, String url, String apiName, Response.Listener<String> listener,
                         Response.ErrorListener errorListener, String charset) {
		super(method, url, apiName, errorListener);
		mListener = listener;
		mCharset = charset;
	}

	public StringRequest(String url, String apiName, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		this(Method.GET, url, apiName, listener, errorListener, null);
	}

	@Override
	public void deliverResponse(String response) {
		mListener.onResponse(response);
	}

	@Override
	public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Called first so BaseRequest records the response for timing and header queries.
        Response<String> result = super.parseNetworkResponse(response);
        if (result != null && result.error != null) {
            return result;
        }
        String parsed;
        try {
            // Volley's parser reads the Content-Type charset and falls back to ISO-8859-1 when
            // none is declared.
            String charset = mCharset == null ? HttpHeaderParser.parseCharset(response.headers) : mCharset;
            parsed = new String(response.data, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name, such as a misspelled one, falls back to the platform
            // default rather than failing the request.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
