package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.user.page.oauth.UserOAuthActivity;
import belmevo.app.ui.user.page.postpony.PostPonyWebActivity;

/** The PostPony partner page: its site, a pay link handed out, and the account asked for through the OAuth page. */
@RunWith(RobolectricTestRunner.class)
public class UserPartnerPagesTest {
    @After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void postPonyPageOpensItsSiteHandsOutPayLinksAndSignsInThroughTheOAuthPage() {
        UserPagesApp app = new UserPagesApp().signedIn("pony.rider@user-test.example", "secret12");
        PostPonyWebActivity page = app.open(PostPonyWebActivity.class);
        WebView web = page.webView;
        assertEquals("https://m.postpony.com", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.postpony.com/pay?order=7");
        idle();
        Intent pay = app.nextStarted();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("https://m.postpony.com/pay?order=7", pay.getDataString());

        // the site's OAuth callback on the app's user host opens this app's authorize page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://user.tracking.example/en/oauth?client_id=postpony&scope=email");
        idle();
        Intent authorize = app.nextStarted();
        assertEquals("https://user.tracking.example/oauth2.0/authorize?client_id=postpony&scope=email", authorize.getDataString());
        assertEquals(UserOAuthActivity.class.getName(), page.getPackageManager().resolveActivity(authorize, 0).activityInfo.name);
        String granted = "https://user.tracking.example/oauth2.0/authorize?client_id=postpony&scope=email&sessionId=S1";
        shadowOf(page).receiveResult(authorize, Activity.RESULT_OK, new Intent().putExtra("AUTHORIZE_URL", granted));
        idle();
        assertEquals(granted, shadowOf(web).getLastLoadedUrl());
    }
}
