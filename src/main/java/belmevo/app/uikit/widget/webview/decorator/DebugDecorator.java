package belmevo.app.uikit.widget.webview.decorator;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.widget.webview.UrlInterceptClient;
import belmevo.app.uikit.widget.webview.UrlInterceptor;

/**
 * Added in debug builds only: logs each URL the page opens and each certificate error (which then
 * takes the normal path).
 */
public class DebugDecorator extends UrlInterceptor.ViewDecorator {
    private static final String TAG = "DebugDecorator";

    @Override
    public UrlInterceptClient.InterceptResult<Void> onPageStarted(WebView view, String url, Bitmap favicon) {
        // Every page start is logged, reloads included.
        Logger.debug(TAG, "load url: %s", url);
        return super.onPageStarted(view, url, favicon);
    }

    @Override
    public UrlInterceptClient.InterceptResult<Void> onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Logger.debug(TAG, "ssl error: %s", error);
        // Not intercepted, so the client's WebViewClient default still handles the error and
        // cancels the load.
        return super.onReceivedSslError(view, handler, error);
    }
}
