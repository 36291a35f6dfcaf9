/*
 * Follows the PostPony partner page through its life. The app link resolves to the page, which
 * loads the partner's site. Links the site navigates to are steered by the page's WebViewClient,
 * either out as a VIEW intent or into this app's OAuth page. The OAuth result is fed back by hand.
 * A later return link reaches the same open page as a new intent, because the page is single-top.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.ui.user.page.oauth.UserOAuthActivity;
import belmevo.app.ui.user.page.postpony.PostPonyWebActivity;

/** The PostPony partner page: opened by its app link, a pay link handed out, the account asked for through the OAuth page, the partner's return link. */
@RunWith(RobolectricTestRunner.class)
public class UserPartnerPagesTest {
    @After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void partnerLinkOpensThePageWhichSignsInThroughTheOAuthPageAndLoadsTheReturnLink() {
        UserPagesApp app = new UserPagesApp().signedIn("pony.rider@user-test.example", "secret12");
        // Registers the client id with a display name on the stub server, so the OAuth page can
        // name the client asking for access.
        app.users.apps.put("postpony", "PostPony");
        // the main screen's ship item: navigation 2, a VIEW of the partner link
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://user.shipping.example/partner"));
        ResolveInfo target = app.app.getPackageManager().resolveActivity(link, 0);
        assertEquals(PostPonyWebActivity.class.getName(), target.activityInfo.name);
        // Single-top is what lets the return link at the end land as a new intent on this page
        // instead of creating a second copy.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, target.activityInfo.launchMode);
        // keep registers the controller so closeAll tears it down; the controller is also held so
        // newIntent can be delivered at the end.
        ActivityController<PostPonyWebActivity> controller = UserPagesApp.keep(Robolectric.buildActivity(PostPonyWebActivity.class, link)).setup();
        PostPonyWebActivity page = controller.get();
        idle();
        WebView web = page.webView;
        assertEquals("https://m.postpony.com", shadowOf(web).getLastLoadedUrl());

        // Calling the client directly simulates the site navigating to a pay link, which the page
        // is expected to hand to an outside VIEW intent rather than load.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.postpony.com/pay?order=7");
        idle();
        Intent pay = app.nextStarted();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("https://m.postpony.com/pay?order=7", pay.getDataString());

        // the site's OAuth callback on the app's user host opens this app's authorize page; Authorize hands the page the granted link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://user.tracking.example/en/oauth?client_id=postpony&scope=email");
        idle();
        Intent authorize = app.nextStarted();
        assertEquals(UserOAuthActivity.class.getName(), page.getPackageManager().resolveActivity(authorize, 0).activityInfo.name);
        // A copy is opened so the original intent stays available for receiveResult below, which
        // uses it to find the request the page started.
        UserOAuthActivity oauth = app.open(UserOAuthActivity.class, new Intent(authorize));
        View root = oauth.getWindow().getDecorView();
        UserPagesApp.await(() -> { idle(); return texts(root).contains("PostPony asks for access to:"); });
        click(root, "Authorize");
        String granted = shadowOf(oauth).getResultIntent().getStringExtra("AUTHORIZE_URL");
        // The granted link keeps the requested client_id and scope and adds a sessionId; the
        // partner page must load exactly this link next.
        assertTrue(granted, granted.startsWith("https://user.tracking.example/oauth2.0/authorize?client_id=postpony&scope=email&sessionId="));
        // Robolectric does not route results between activities, so the OAuth page's result code
        // and intent are delivered to the partner page by hand.
        shadowOf(page).receiveResult(authorize, shadowOf(oauth).getResultCode(), shadowOf(oauth).getResultIntent());
        idle();
        assertEquals(granted, shadowOf(web).getLastLoadedUrl());

        // the partner's pay page hands the browser the return link: it reaches the open page
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("app://user.shipping.example/partner?redirect=https://m.postpony.com/done")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(PostPonyWebActivity.class.getName(), app.app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        controller.newIntent(back);
        idle();
        assertEquals("https://m.postpony.com/done", shadowOf(web).getLastLoadedUrl());
    }
}
