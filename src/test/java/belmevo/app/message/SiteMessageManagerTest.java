package belmevo.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.backend.msg.database.MSGModel;
import belmevo.app.e.request.TestSession;
import belmevo.app.ui.user.UserPagesApp;

/** The site message list, one message read and one deleted, against the stand-in message server. */
@RunWith(RobolectricTestRunner.class)
public class SiteMessageManagerTest {
    @Test
    public void listIsLoadedPageByPageAndMessagesAreReadAndDeleted() {
        // The helper signs up and signs in, so the messages below belong to a signed-in user.
        UserPagesApp app = new UserPagesApp().signedIn("message.reader@account-test.example", "secret12");
        app.users.addMessage("message.reader@account-test.example", "Welcome", "Hello there");
        app.users.addMessage("message.reader@account-test.example", "Plan", "Your plan");
        SiteMessageManager messages = app.container.getPreferences();
        // asked as on a sign-in (the messages came after it); a call while one is in flight is dropped
        TestSession.await(() -> { messages.loadUnreadStatus(); return messages.hasUnread(); });

        // a page of one: the newest message, more to come; the refresh is over once it answers
        messages.loadMessages("0", 1);
        // isListLoading marks the end of a list load. isRefreshing is checked separately below.
        TestSession.await(() -> !messages.isListLoading());
        List<MSGModel> page = messages.getMessages();
        assertEquals("[Plan]", titles(page));
        assertTrue(messages.hasMore());
        assertFalse(messages.isRefreshing());
        // Loading the list clears the unread flag.
        assertFalse(messages.hasUnread());

        // A load from "0" replaces the list rather than appending: two items, newest first.
        messages.loadMessages("0", 10);
        TestSession.await(() -> !messages.isListLoading());
        assertEquals("[Plan, Welcome]", titles(messages.getMessages()));
        // Ids are taken by position: index 0 is the newest.
        String welcome = messages.getMessages().get(1).getMessageId();
        String plan = messages.getMessages().get(0).getMessageId();

        messages.loadDetail(welcome);
        // Detail and delete both end when isBusy turns false.
        TestSession.await(() -> !messages.isBusy());
        // The detail fills in the content of the item already in the list.
        assertEquals("Hello there", messages.getMessages().get(1).getContent());
        messages.deleteMessage(plan, false);
        TestSession.await(() -> !messages.isBusy());
        assertEquals("[Welcome]", titles(messages.getMessages()));

        // the server kept both: the list now holds the read message only
        messages.loadMessages("0", 10);
        TestSession.await(() -> !messages.isListLoading());
        assertEquals("[Welcome]", titles(messages.getMessages()));
        // State 1 marks the message that loadDetail read.
        assertEquals(1, messages.getMessages().get(0).getState());
    }

    private static String titles(List<MSGModel> list) {
        StringBuilder out = new StringBuilder("[");
        // The separator goes in only once a title follows "[" (length above 1).
        for (MSGModel m : list) out.append(out.length() > 1 ? ", " : "").append(m.getTitle());
        return out.append(']').toString();
    }
}
