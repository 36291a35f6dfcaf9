/*
 * Seeds two site messages for a fresh account on the stub server, opens the message list, taps one
 * title and follows the started intent into the detail page. The detail must show the title, and
 * its body must reach the page's WebView. The body is checked through the HTML last passed to
 * loadDataWithBaseURL.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.texts;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.user.msg.detail.common.MessageDetailActivity;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;

/** The site messages: the list and one message's page. */
@RunWith(RobolectricTestRunner.class)
public class UserMessagesTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void listShowsTheMessagesAndOneOpensItsPage() {
        String address = "reader@messages-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(address, "secret12");
        app.users.addMessage(address, "Welcome", "Hello there");
        app.users.addMessage(address, "Your plan", "Plans changed");

        MessageMainActivity list = app.open(MessageMainActivity.class);
        View root = list.getWindow().getDecorView();
        UserPagesApp.await(() -> { idle(); return texts(root).contains("Welcome"); });
        click(root, "Welcome");
        // Robolectric records started activities without launching them, so the detail intent is
        // taken here and opened by hand.
        Intent detail = app.nextStarted();
        MessageDetailActivity page = app.open(MessageDetailActivity.class, detail);
        View shown = page.getWindow().getDecorView();
        UserPagesApp.await(() -> { idle(); return texts(shown).contains("Welcome"); });
        android.webkit.WebView body = UserCenterTest.findWeb(shown);
        // A WebView that has loaded nothing yet gives a null last load; String.valueOf turns that
        // into "null", which lacks the text, so the await keeps polling.
        UserPagesApp.await(() -> body != null && String.valueOf(org.robolectric.Shadows.shadowOf(body).getLastLoadDataWithBaseURL() == null ? null : org.robolectric.Shadows.shadowOf(body).getLastLoadDataWithBaseURL().data).contains("Hello there"));
    }
}
