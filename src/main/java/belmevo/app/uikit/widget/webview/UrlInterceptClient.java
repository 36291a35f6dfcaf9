/*
 * Dispatches WebViewClient callbacks through a list of UrlInterceptor objects kept in the order
 * they were added. For each callback the loop asks them one by one; the first whose
 * InterceptResult has intercepted set ends the loop, and for the two URL-loading callbacks its
 * result decides whether loading is overridden. When none intercepts, the superclass behaviour
 * runs. Interceptors that act but report not intercepted, as BindingDecorator does, let later
 * interceptors and the default still run.
 */
package belmevo.app.uikit.widget.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebViewClient made of interceptors: each callback goes to the interceptors in the order they
 * were added, and the first one that intercepts it gives the result; when none does, the
 * WebViewClient default applies.
 */
public class UrlInterceptClient extends WebViewClient {

    /**
     * Earlier interceptors shadow later ones for any callback they intercept; filled only through
     * addInterceptor, so it holds no nulls.
     */
    private final List<UrlInterceptor> interceptors = new ArrayList<>();

    /** Adds an interceptor after the ones already added; null (an interceptor left out) is skipped. */
    public void addInterceptor(UrlInterceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        for (UrlInterceptor interceptor : interceptors) {
            InterceptResult<Boolean> result = interceptor.shouldOverrideUrlLoading(view, request);
            // Each interceptor must return a non-null InterceptResult, since its intercepted flag
            // is read directly.
            if (result.intercepted) {
                // A null or false result counts as not overriding, so an interceptor that
                // intercepts with result null still lets the WebView load the URL itself.
                return Boolean.TRUE.equals(result.result);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Same chain for the String form of the callback, answered through shouldOverrideUrl, a
        // separate interface method from the request form; an interceptor must implement both to
        // catch both paths.
        for (UrlInterceptor interceptor : interceptors) {
            InterceptResult<Boolean> result = interceptor.shouldOverrideUrl(view, url);
            if (result.intercepted) {
                return Boolean.TRUE.equals(result.result);
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        for (UrlInterceptor interceptor : interceptors) {
            // For the void callbacks the result value is never read; intercepting only stops later
            // interceptors and the default.
            if (interceptor.doUpdateVisitedHistory(view, url, isReload).intercepted) {
                return;
            }
        }
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        for (UrlInterceptor interceptor : interceptors) {
            // Intercepting here also skips super, whose default cancels the load, so the
            // intercepting interceptor then has to proceed or cancel on the handler itself.
            if (interceptor.onReceivedSslError(view, handler, error).intercepted) {
                return;
            }
        }
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        for (UrlInterceptor interceptor : interceptors) {
            if (interceptor.onPageStarted(view, url, favicon).intercepted) {
                return;
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        for (UrlInterceptor interceptor : interceptors) {
            if (interceptor.onPageFinished(view, url).intercepted) {
                return;
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        for (UrlInterceptor interceptor : interceptors) {
            if (interceptor.onReceivedError(view, request, error).intercepted) {
                return;
            }
        }
        super.onReceivedError(view, request, error);
    }

    /**
     * What an interceptor did with a callback: whether it intercepted it, and the value the
     * callback returns then.
     */
    public static class InterceptResult<T> {
        public final boolean intercepted;
        /**
         * Read only for the Boolean callbacks, and only when intercepted is true.
         */
        public final T result;

        public InterceptResult(boolean intercepted, T result) {
            this.intercepted = intercepted;
            this.result = result;
        }
    }
}
