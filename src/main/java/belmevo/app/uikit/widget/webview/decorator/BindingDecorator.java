/*
 * Mirrors page loading into a ViewDataBinding by setting its showLoading, showError and
 * retryListener variables from three callbacks, each of which returns the parent's not-intercepted
 * result. A page start clears any error and shows loading, a finish hides loading, and a
 * main-frame error swaps loading for the error view and installs a retry listener.
 */
package belmevo.app.uikit.widget.webview.decorator;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingIds;
import belmevo.app.uikit.widget.webview.UrlInterceptClient;
import belmevo.app.uikit.widget.webview.UrlInterceptor;

/**
 * Shows the page state in a binding: loading while a page loads, the error view with a retry
 * button when the main page fails. It intercepts nothing, so the interceptors after it run too.
 */
public class BindingDecorator extends UrlInterceptor.ViewDecorator {

    private final ViewDataBinding binding;

    public BindingDecorator(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public UrlInterceptClient.InterceptResult<Void> onPageStarted(WebView view, String url, Bitmap favicon) {
        // Clearing the error first means any new load, including the one the retry button starts,
        // hides an earlier error as soon as it begins.
        binding.setVariable(BindingIds.showError, false);
        binding.setVariable(BindingIds.showLoading, true);
        return super.onPageStarted(view, url, favicon);
    }

    @Override
    public UrlInterceptClient.InterceptResult<Void> onPageFinished(WebView view, String url) {
        binding.setVariable(BindingIds.showLoading, false);
        return super.onPageFinished(view, url);
    }

    @Override
    public UrlInterceptClient.InterceptResult<Void> onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
        // Only a failed main document switches to the error view; failures of images, scripts and
        // other subresources leave the page state as it is.
        if (request.isForMainFrame()) {
            binding.setVariable(BindingIds.showLoading, false);
            binding.setVariable(BindingIds.showError, true);
            // Each main-frame error replaces the listener; a tap hides the error and reloads the
            // WebView the error came from, and onPageStarted then shows loading again.
            binding.setVariable(BindingIds.retryListener, (View.OnClickListener) v -> {
                binding.setVariable(BindingIds.showError, false);
                view.reload();
            });
        }
        return super.onReceivedError(view, request, error);
    }
}
