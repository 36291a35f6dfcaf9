/*
 * Declares one method per WebViewClient callback that UrlInterceptClient forwards, each returning
 * an InterceptResult: Boolean for the two URL-loading checks, whose value becomes the override
 * answer, and Void for the notifications, where only the intercepted flag counts. ViewDecorator
 * answers every method with intercepted false, so a subclass overrides just the callbacks it needs
 * and returns super's result to pass the callback on.
 */
package belmevo.app.uikit.widget.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * One link of an {@link UrlInterceptClient}: for each web view callback it says whether it handled
 * it (and with what result). The client asks its interceptors in the order they were added.
 */
public interface UrlInterceptor {

    /**
     * Asked for the WebResourceRequest form of shouldOverrideUrlLoading.
     */
    UrlInterceptClient.InterceptResult<Boolean> shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    /**
     * Asked for the String form of shouldOverrideUrlLoading, which the client routes here rather
     * than to the method above.
     */
    UrlInterceptClient.InterceptResult<Boolean> shouldOverrideUrl(WebView view, String url);

    UrlInterceptClient.InterceptResult<Void> doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    UrlInterceptClient.InterceptResult<Void> onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    UrlInterceptClient.InterceptResult<Void> onPageStarted(WebView view, String url, Bitmap favicon);

    UrlInterceptClient.InterceptResult<Void> onPageFinished(WebView view, String url);

    UrlInterceptClient.InterceptResult<Void> onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    /**
     * An interceptor that handles nothing: subclasses override the callbacks they act on.
     */
    abstract class ViewDecorator implements UrlInterceptor {

        @Override
        public UrlInterceptClient.InterceptResult<Boolean> shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Not intercepted, so the false result is never read and the client moves on to the
            // next interceptor.
            return new UrlInterceptClient.InterceptResult<>(false, false);
        }

        @Override
        public UrlInterceptClient.InterceptResult<Boolean> shouldOverrideUrl(WebView view, String url) {
            return new UrlInterceptClient.InterceptResult<>(false, false);
        }

        @Override
        public UrlInterceptClient.InterceptResult<Void> doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // null is the only value a Void result can hold.
            return new UrlInterceptClient.InterceptResult<>(false, null);
        }

        @Override
        public UrlInterceptClient.InterceptResult<Void> onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            return new UrlInterceptClient.InterceptResult<>(false, null);
        }

        @Override
        public UrlInterceptClient.InterceptResult<Void> onPageStarted(WebView view, String url, Bitmap favicon) {
            return new UrlInterceptClient.InterceptResult<>(false, null);
        }

        @Override
        public UrlInterceptClient.InterceptResult<Void> onPageFinished(WebView view, String url) {
            return new UrlInterceptClient.InterceptResult<>(false, null);
        }

        @Override
        public UrlInterceptClient.InterceptResult<Void> onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            return new UrlInterceptClient.InterceptResult<>(false, null);
        }
    }
}
