/*
 * Robolectric tests drive the app's system-facing entry points end to end: the home-screen list
 * widget and its row factory, the donate page's web view and payment hand-off, a push message
 * turned into a notification, and the on-device index kept in step with stored tracking numbers.
 * Each test first stores numbers through the app component's tracking store. It resolves intents
 * through the package manager to show the manifest routes them, and it idles the main looper
 * before reading what was started or posted. The store is shared across tests, so counts are read
 * back from it rather than assumed. indexed reads the index's entries for the last two tests.
 */
package belmevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Field;
import java.util.Map;

import belmevo.app.application.YQApplication;
import belmevo.app.businesslayer.appindexing.AppIndexingService;
import belmevo.app.e.request.TestSession;
import belmevo.app.businesslayer.fcm.FCMMessagingService;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.ui.donate.DonateActivity;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.TrackTestEnvironment;
import belmevo.app.ui.track.page.trackedit.TrackEditActivity;
import belmevo.app.ui.track.page.trackinput.TrackInputActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.widget.YqWidgetProvider;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.app.ui.widget.YqWidgetService;
import androidx.appcompat.widget.Toolbar;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-level hosts: the list widget, the donate page, push notifications and app indexing. */
@RunWith(RobolectricTestRunner.class)
public class AppHostsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theListWidgetShowsTheStoredNumbers() throws PackageManager.NameNotFoundException {
        PackageManager pm = app.getPackageManager();
        // GET_META_DATA is needed for metaData to be filled in; without it the provider's
        // widget-info entry could not be read.
        ActivityInfo provider = pm.getReceiverInfo(new ComponentName(app, YqWidgetProvider.class), PackageManager.GET_META_DATA);
        assertEquals(R.xml.yq_widget_info, provider.metaData.getInt("android.appwidget.provider"));
        // Checks that the manifest declares the bind permission on the factory service, which
        // RemoteViewsService hosts require before they bind it.
        assertEquals("android.permission.BIND_REMOTEVIEWS",
                pm.getServiceInfo(new ComponentName(app, YqWidgetService.class), 0).permission);
        // The number is stored before the widget is created, so the rows read later can include
        // it.
        TrackTestEnvironment.store(YQApplication.getAppComponent().trackingDalRealmManager(), "RB123456789CN");

        // a placed widget updates through the provider, its list rows come from the service's factory
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(YqWidgetProvider.class, R.layout.appwidget_main);
        // The empty view's text is checked on the placed widget's layout; this shows the text it
        // is given, not whether it is visible.
        TextView empty = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.empty_view);
        assertEquals("No tracking numbers yet", empty.getText().toString());
        // The factory is taken straight from the service with an intent for that service, as the
        // widget host would ask for it.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(YqWidgetService.class).create().get()
                .onGetViewFactory(new Intent(app, YqWidgetService.class));
        // Loads the rows, as the host does, before the count and the views are asked for.
        rows.onDataSetChanged();
        // a row for each stored number (the store outlives a test), then "view more"
        int stored = YQApplication.getAppComponent().trackingDalRealmManager().getUnarchivedModels().size();
        // The expected count is the store's unarchived size plus one trailing "view more" row; for
        // example, three stored numbers give four rows. Only the first stored rows are read for
        // titles, so the last row's title is never checked.
        assertEquals(stored + 1, rows.getCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < stored; i++) {
            TextView title = rows.getViewAt(i).apply(app, new FrameLayout(app)).findViewById(R.id.title);
            titles.add(title.getText().toString());
        }
        assertTrue(titles.toString(), titles.contains("RB123456789CN"));
    }

    @Test
    public void theWidgetsAddIconOpensNumberInput() {
        // the user taps the placed widget's add icon: its broadcast reaches the provider, which opens the app's link
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(YqWidgetProvider.class, R.layout.appwidget_main);
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.iv_add).performClick();
        // The click's broadcast and the provider's start of the activity run through the main
        // looper; idling runs them before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager shows that the link's intent filter lands on the
        // main activity, not merely that some intent was started.
        assertEquals(YQMainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The main activity is built with the same link so its own handling runs, and the looper
        // idles so the forward to number input has been started.
        YQMainActivity main = Robolectric.buildActivity(YQMainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TrackInputActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDonateLinkOpensTheDonatePage() {
        // the link the user centre's donate entry starts
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://donate.tracker.example/"));
        // The donate link must resolve to the donate activity by the manifest's intent filter
        // before the page is built from it.
        assertEquals(DonateActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class, link).setup().get();
        WebView page = donate.findViewById(belmevo.app.uikit.ViewIds.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the host prefix and the platform query part are checked, so any further parameters
        // may vary.
        assertTrue(url, url.startsWith("https://donate.tracker.example/") && url.contains("/index?platform=android"));

        // the page's pay link starts the payment, and the user backs out of it
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "belmevo://pay/create?orderId=1");
        // The pay link makes the client start the payment screen for a result instead of loading
        // it in the web view.
        Intent pay = shadowOf(donate).getNextStartedActivityForResult().intent;
        // A cancelled payment result must leave the donate page open, so the user returns to it.
        shadowOf(donate).receiveResult(pay, android.app.Activity.RESULT_CANCELED, null);
        assertFalse(donate.isFinishing());
    }

    @Test
    public void aPushForAStoredNumberPostsANotificationThatOpensIt() {
        TrackTestEnvironment.store(YQApplication.getAppComponent().trackingDalRealmManager(), "LP00123456789");
        // Stored numbers start as read, so the false read at the end shows that the push itself
        // marked the number unread.
        assertTrue(YQApplication.getAppComponent().trackingDalRealmManager().getModelByTrackNo("LP00123456789").getHadRead());

        // The message carries the number under TrackNo and the text to show under alert; the alert
        // text becomes the notification's content text.
        Robolectric.buildService(FCMMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app@fcm").addData("TrackNo", "LP00123456789").addData("alert", "Out for delivery").build());
        // Idles so any work the service posted to the main thread has run before the notification
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Out for delivery", shadowOf(posted).getContentText().toString());
        // getSavedIntent gives the intent wrapped in the notification's pending intent; its data
        // must be the result link for the pushed number.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("belmevo://m.parcels.example/result?nums=LP00123456789", opens.getDataString());
        assertEquals(YQMainActivity.class.getName(), app.getPackageManager().resolveActivity(opens, 0).activityInfo.name);
        // the main screen hands the link to the track tab, which opens the number's result page
        YQMainActivity main = Robolectric.buildActivity(YQMainActivity.class, opens).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TrackResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the number shows as unread in the list
        assertFalse(YQApplication.getAppComponent().trackingDalRealmManager().getModelByTrackNo("LP00123456789").getHadRead());
    }

    @Test
    public void aNumberDeletedInTheAppLeavesTheIndexAndTheKeptOneStays() {
        TrackTestEnvironment.store(YQApplication.getAppComponent().trackingDalRealmManager(), "CP998877665DE", "CP112233445DE");
        // Each entry is keyed by its result link, the key indexed() is later searched for.
        for (String number : new String[]{"CP998877665DE", "CP112233445DE"}) { // indexed by an earlier run
            FirebaseAppIndex.getInstance(app).update(Indexables.noteDigitalDocumentBuilder().setName(number)
                    .setUrl("belmevo://m.parcels.example/result?nums=" + number).build());
        }
        // the app starts (its startup tasks start the indexing); bulk edit from the Tracking tab's toolbar deletes a ticked number
        YQMainActivity main = TrackTestEnvironment.openTrackingTab();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(1).getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the bulk-edit page from the intent the toolbar action started. Ticking one number
        // and pressing Delete removes it from the store, and the indexing started at app start
        // must drop its entry.
        View page = new UserPagesApp().open(TrackEditActivity.class, shadowOf(main).getNextStartedActivity()).getWindow().getDecorView();
        UserPagesApp.click(page, "CP112233445DE");
        UserPagesApp.click(page, GlobalWords.otherDelete.getText());
        // Idles so the deletion and the index removal have both run before the entries are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The deleted number's entry must be gone while the untouched one stays, which shows
        // removal works per number rather than clearing the index.
        Map<?, ?> indexed = indexed();
        assertTrue(indexed.keySet().toString(), indexed.containsKey("belmevo://m.parcels.example/result?nums=CP998877665DE"));
        assertFalse(indexed.keySet().toString(), indexed.containsKey("belmevo://m.parcels.example/result?nums=CP112233445DE"));
    }

    @Test
    public void theIndexUpdateRequestIndexesTheStoredNumbers() throws Exception {
        TrackTestEnvironment.store(YQApplication.getAppComponent().trackingDalRealmManager(), "CP556677889DE");
        shadowOf(Looper.getMainLooper()).idle();
        String url = "belmevo://m.parcels.example/result?nums=CP556677889DE";
        // Removing the entry first means the final wait can only pass if the update request adds
        // it back.
        FirebaseAppIndex.getInstance(app).remove(url); // an index the system has cleared

        // Google Play services asks the app to rebuild its index
        Intent request = new Intent(FirebaseAppIndex.ACTION_UPDATE_INDEX).setPackage(app.getPackageName());
        // Shows that the manifest routes the index-update action, limited to this package, to the
        // app's indexing service.
        assertEquals(AppIndexingService.class.getName(), app.getPackageManager().resolveService(request, 0).serviceInfo.name);
        // Starts the service with the request as the system would. The rebuild may finish later,
        // so TestSession.await polls until the entry appears rather than checking once.
        Robolectric.buildService(AppIndexingService.class, request).create().startCommand(0, 1);
        TestSession.await(() -> indexed().containsKey(url));
    }

    /** The entries the index stand-in holds, by URL. */
    private Map<?, ?> indexed() {
        try {
            // Reads the private entries map of the index instance by reflection; a missing field
            // surfaces as an AssertionError that fails the test.
            Field entries = FirebaseAppIndex.class.getDeclaredField("entries");
            entries.setAccessible(true);
            // Copies the map into a new HashMap, so index changes made after the call do not alter
            // the snapshot the assertions read.
            return new java.util.HashMap<>((Map<?, ?>) entries.get(FirebaseAppIndex.getInstance(app)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
