/*
 * Intercepts main-frame page loads in the web view and turns three kinds of URL into navigation
 * events on the view model. A passport URL starts the login flow as target 20001. An OAuth error
 * redirect posts its error code as target 20002. A QR link is posted as target 2, and the view
 * then loads the order page. On SSL errors, when Logger is not in debug mode, the binding switches
 * from loading to an error view whose retry button reloads the page. The parent's default SSL
 * handling runs afterwards.
 */
package belmevo.app.ui.user.page.dhl.binding;

import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import java.util.regex.Pattern;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.BindingIds;
import belmevo.app.ui.user.page.dhl.viewmodel.DHLWebViewModel;
import belmevo.app.uikit.widget.webview.UrlInterceptClient;
import belmevo.app.uikit.widget.webview.UrlInterceptor;

class DHLWebViewClient extends UrlInterceptor.ViewDecorator {

    private final ViewDataBinding binding;
    private final DHLWebViewModel viewModel;

    DHLWebViewClient(ViewDataBinding binding, DHLWebViewModel viewModel) {
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public UrlInterceptClient.InterceptResult<Boolean> shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Sub-frame requests get the same not-intercepted result as unmatched URLs. Only
        // main-frame navigations reach the pattern checks.
        if (!request.isForMainFrame()) {
            return new UrlInterceptClient.InterceptResult<>(false, false);
        }

        return shouldOverrideUrl(webView, request.getUrl().toString());
    }


    @Override
    public UrlInterceptClient.InterceptResult<Boolean> shouldOverrideUrl(WebView view, String urlNewString) {
        // The pattern is anchored at the start and needs "passport?" directly after the plain-http
        // host. An https variant or a passport subpath such as one with a trailing slash does not
        // match.
        boolean isFile = Pattern.compile("^http://dhlglobalbuy\\.com/passport\\?.*").matcher(urlNewString).find();
        if (isFile) {
            viewModel.navigationEvent
                    .postNavigationWithObject(20001,
                    // 这三个参数是固定的
                            "response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http%3a%2f%2fdhlglobalbuy.com%2fpassport%2fPartner%2fFeedBack%2fPARCELLY");
            // Marks the URL as intercepted so the passport page itself is replaced by the login
            // navigation.
            return new UrlInterceptClient.InterceptResult<>(true, true);
        }

        // Accepts http or https and requires the query mark right after oauth-error, so the
        // errorCode parameter can then be read from it.
        boolean isOAuth2ErrorUrl = Pattern.compile("^https?://user\\.parcelly\\.example/oauth-error\\?").matcher(urlNewString).find();
        if (isOAuth2ErrorUrl) {
            String errorCode = Uri.parse(urlNewString).getQueryParameter("errorCode");
            viewModel.navigationEvent.postNavigationWithObject(20002, errorCode);
            return new UrlInterceptClient.InterceptResult<>(true, true);
        }

        // After the host, the pattern needs "/", "?", "#" or the end of the string. A longer host
        // that only begins with the same text is therefore not treated as a QR link.
        boolean isQrLink = Pattern.compile("^https://qr\\.chinaums\\.com(?:[/?#]|$)").matcher(urlNewString).find();
        if (isQrLink) {
            viewModel.navigationEvent.postNavigationWithObject(2, urlNewString);
            // The full link goes out with target 2, and the web view is sent back to the order
            // page instead of staying on it.
            view.loadUrl(DHLUrl.ORDER.getUrl());
            return new UrlInterceptClient.InterceptResult<>(true, true);
        }

        return new UrlInterceptClient.InterceptResult<>(false, false);
    }

    @Override
    public UrlInterceptClient.InterceptResult<Void> onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (!Logger.isDebug()) {
            binding.setVariable(BindingIds.showLoading, false);
            binding.setVariable(BindingIds.showError, true);
            // The listener captures the failing WebView so that retry reloads that same view.
            binding.setVariable(BindingIds.retryListener, (View.OnClickListener) v -> reloadPage(view, v));
        }

        return super.onReceivedSslError(view, handler, error);
    }

    private void reloadPage(WebView webView, View v) {
        binding.setVariable(BindingIds.showError, false);
        webView.reload();
    }

}
