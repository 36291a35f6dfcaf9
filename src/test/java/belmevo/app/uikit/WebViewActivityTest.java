package belmevo.app.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.binding.AppBarBinding;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void opensTheUrlUnderItsTitle() {
        // createIntent takes the title before the url.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "Help", "https://help.example/faq")).setup().get();

        WebView webView = activity.findViewById(ViewIds.webView);
        assertEquals("https://help.example/faq", shadowOf(webView).getLastLoadedUrl());
        // The app bar is an included binding layout, reached through the binding of its root view.
        AppBarBinding appBar = DataBindingUtil.getBinding(activity.findViewById(ViewIds.appBar));
        assertEquals("Help", appBar.surfaceToolbar.toolbar.getTitle().toString());
    }
}
