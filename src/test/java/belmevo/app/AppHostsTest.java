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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Field;
import java.util.Map;

import belmevo.app.application.YQApplication;
import belmevo.app.businesslayer.fcm.FCMMessagingService;
import belmevo.app.ui.donate.DonateActivity;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.TrackTestEnvironment;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.widget.YqWidgetProvider;
import belmevo.app.ui.widget.YqWidgetService;
import com.google.firebase.appindexing.FirebaseAppIndex;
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
        ActivityInfo provider = pm.getReceiverInfo(new ComponentName(app, YqWidgetProvider.class), PackageManager.GET_META_DATA);
        assertEquals(R.xml.yq_widget_info, provider.metaData.getInt("android.appwidget.provider"));
        assertEquals("android.permission.BIND_REMOTEVIEWS",
                pm.getServiceInfo(new ComponentName(app, YqWidgetService.class), 0).permission);
        TrackTestEnvironment.store(YQApplication.getAppComponent().trackingDalRealmManager(), "RB123456789CN");

        // a placed widget updates through the provider, its list rows come from the service's factory
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(YqWidgetProvider.class, R.layout.appwidget_main);
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(YqWidgetService.class).create().get()
                .onGetViewFactory(new Intent(app, YqWidgetService.class));
        rows.onDataSetChanged();
        // a row for each stored number (the store outlives a test), then "view more"
        int stored = YQApplication.getAppComponent().trackingDalRealmManager().getUnarchivedModels().size();
        assertEquals(stored + 1, rows.getCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < stored; i++) {
            TextView title = rows.getViewAt(i).apply(app, new FrameLayout(app)).findViewById(R.id.title);
            titles.add(title.getText().toString());
        }
        assertTrue(titles.toString(), titles.contains("RB123456789CN"));
    }

    @Test
    public void theDonateLinkOpensTheDonatePage() {
        // the link the user centre's donate entry starts
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://donate.tracker.example/"));
        assertEquals(DonateActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class, link).setup().get();
        WebView page = donate.findViewById(belmevo.app.uikit.ViewIds.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://donate.tracker.example/") && url.contains("/index?platform=android"));
    }

    @Test
    public void aPushForAStoredNumberPostsANotificationThatOpensIt() {
        TrackTestEnvironment.store(YQApplication.getAppComponent().trackingDalRealmManager(), "LP00123456789");
        assertTrue(YQApplication.getAppComponent().trackingDalRealmManager().getModelByTrackNo("LP00123456789").getHadRead());

        Robolectric.buildService(FCMMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app@fcm").addData("TrackNo", "LP00123456789").addData("alert", "Out for delivery").build());
        shadowOf(Looper.getMainLooper()).idle();

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Out for delivery", shadowOf(posted).getContentText().toString());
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
    public void aStoredNumberIsIndexed() throws Exception {
        YQApplication.getAppComponent().indexingManager(); // as the startup tasks do
        TrackTestEnvironment.store(YQApplication.getAppComponent().trackingDalRealmManager(), "CP998877665DE");
        shadowOf(Looper.getMainLooper()).idle();

        // the entries the index stand-in holds, by URL
        Field entries = FirebaseAppIndex.class.getDeclaredField("entries");
        entries.setAccessible(true);
        Map<?, ?> indexed = (Map<?, ?>) entries.get(FirebaseAppIndex.getInstance(app));
        assertTrue(indexed.keySet().toString(), indexed.containsKey("belmevo://m.parcels.example/result?nums=CP998877665DE"));
    }
}
