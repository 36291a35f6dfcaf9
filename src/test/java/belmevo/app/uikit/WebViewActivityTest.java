/*
 * Robolectric test that starts WebViewActivity through its createIntent factory with a title and a
 * URL. It checks that the web view loaded that URL and that the app bar's toolbar shows the title.
 * It then calls the web view's client directly through a certificate failure and a retry. The web
 * view must be hidden after the failed load and shown again after the retried one.
 */
package belmevo.app.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.binding.AppBarBinding;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void opensTheUrlUnderItsTitle() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "Help", "https://help.example/faq")).setup().get();

        WebView webView = activity.findViewById(ViewIds.webView);
        assertEquals("https://help.example/faq", shadowOf(webView).getLastLoadedUrl());
        AppBarBinding appBar = DataBindingUtil.getBinding(activity.findViewById(ViewIds.appBar));
        assertEquals("Help", appBar.surfaceToolbar.toolbar.getTitle().toString());

        // the page fails its certificate check, then the user's retry loads it
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Robolectric's WebView does not fetch pages, so the activity's client sees only the page
        // callbacks the test calls here, in this order.
        client.onPageStarted(webView, "https://help.example/faq", null);
        // SslErrorHandler has no public constructor, so Robolectric's Shadow.newInstanceOf builds
        // one. The SslError argument is null, so the client's error path must not read it for this
        // test to pass.
        client.onReceivedSslError(webView, Shadow.newInstanceOf(SslErrorHandler.class), null);
        client.onPageFinished(webView, "https://help.example/faq");
        assertEquals(View.GONE, webView.getVisibility());
        // The retry click must lead to a reload. The second started and finished pair below, with
        // no SSL error between them, acts as that reload succeeding.
        activity.findViewById(ViewIds.retryButton).performClick();
        client.onPageStarted(webView, "https://help.example/faq", null);
        client.onPageFinished(webView, "https://help.example/faq");
        assertEquals(View.VISIBLE, webView.getVisibility());
    }
}
