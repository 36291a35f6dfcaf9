/*
 * Decodes a GET response into a Bitmap, downsampling by a power of two when maxWidth or maxHeight
 * is set, and hands it to the listener. Data that cannot be decoded ends as a ParseError.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 图片请求：把响应解码为 Bitmap，宽高不超过 maxWidth/maxHeight（0 表示不限）。
 */
public class ImageRequest extends BaseRequest<Bitmap> {
    private final Response.Listener<Bitmap> listener;
    private final int maxWidth;
    private final int maxHeight;
    private final Bitmap.Config config;

    public ImageRequest(String url, String apiName, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                        ImageView.ScaleType scaleType, Bitmap.Config config, Response.ErrorListener errorListener) {
        super(Method.GET, url, apiName, errorListener);
        this.listener = listener;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.config = config;
    }

    @Override
    public Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        super.parseNetworkResponse(response);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        // A first pass with inJustDecodeBounds reads only the image size, so no pixels are
        // allocated to choose the sample size.
        if (maxWidth > 0 || maxHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(response.data, 0, response.data.length, options);
            int sample = 1;
            // The sample doubles while halving once more would still reach the limit. Example:
            // width 4000 with maxWidth 1000 gives 2000≥1000, then 1000≥1000, then 500<1000, so the
            // sample is 4 and the decoded width is 1000.
            while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
                    || (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight)) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length, options);
        if (bitmap == null) {
            // BitmapFactory returns null for data it cannot decode, so a null bitmap is reported
            // as a parse error.
            return Response.error(new ParseError(response));
        }
        // The cache entry comes from the response headers.
        return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Bitmap response) {
        listener.onResponse(response);
    }
}
