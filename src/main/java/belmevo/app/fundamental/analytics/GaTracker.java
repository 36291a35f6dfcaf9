/*
 * Sends analytics to both Google Analytics and Firebase. The constructor creates the Google
 * Analytics tracker, enables automatic activity reports and advertising ID collection, and
 * installs a crash reporter as the default uncaught exception handler. Firebase Analytics is set
 * up only when AppContext2 reports it enabled, and every Firebase step checks for that null
 * instance, so Google Analytics still receives data without it. The inner ExceptionParser builds
 * the crash text, and on each crash it also sends a business event through sendEvent.
 */
package belmevo.app.fundamental.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class GaTracker extends BaseAnalytics {

    private final Tracker tracker;
    /**
     * Null when Firebase is disabled; every method that uses it checks first.
     */
    private final FirebaseAnalytics firebase;
    private String appTag;

    public GaTracker(Application application, int id, String appTag) {
        firebase = belmevo.app.fundamental.contextutil.AppContext2.isFirebaseEnabled() ? FirebaseAnalytics.getInstance(application) : null;
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(application);
        googleAnalytics.enableAutoActivityReports(application);
        tracker = googleAnalytics.newTracker(id);
        //collect Advertising ID
        tracker.enableAdvertisingIdCollection(true);
        // Sets an initial screen name so hits sent before any screen change carry it.
        tracker.setScreenName("启动");

        // The reporter receives the previous default handler, so an existing crash handler stays
        // in the chain behind the analytics report.
        ExceptionReporter myHandler =
                new ExceptionReporter(
                        tracker, Thread.getDefaultUncaughtExceptionHandler(), application);
        // Replaces the standard crash description with the one built by ExceptionParser below.
        myHandler.setExceptionParser(new ExceptionParser(application, new ArrayList<String>()));
        // Make myHandler the new default uncaught exception handler.
        Thread.setDefaultUncaughtExceptionHandler(myHandler);
        this.appTag = appTag;
    }

    @Override
    public void onTrackException(String error) {
        // Google Analytics gets the error tagged with appTag (error "X", tag "T" gives "X | T")
        // and sent as fatal, while Firebase gets only the untagged error.
        String info = String.format(Locale.ENGLISH, "%s | %s", error, appTag);
        Tracker tracker = this.tracker;
        tracker.send(new HitBuilders.ExceptionBuilder()
                .setDescription(info)
                .setFatal(true)
                .build());
        if (firebase == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("exception_description", error);
        firebase.logEvent("crashes_and_exceptions", bundle);
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        // The new Throwable's stack trace is captured here, at the reporting call, rather than
        // where the error arose.
        firebaseCrashlytics.recordException(new Throwable(error));
    }

    @Override
    void setUserId(String uid) {
        // "&uid" is the Google Analytics user ID parameter.
        tracker.set("&uid", uid);
        AnalyticsTracker.setUserId(uid);
        if (firebase == null) return;
        firebase.setUserId(uid);
    }

    @Override
    public void logFirebaseEvent(String eventName, Bundle params) {
        if (firebase == null) {
            return;
        }
        firebase.logEvent(eventName, params);
    }

    @Override
    void setUserProperty(int cdIndex, String dim) {
        // Builds the custom dimension key, for example cdIndex 4 gives "&cd4". In Firebase that
        // index becomes the user property "deals_site".
        tracker.set("&cd" + cdIndex, dim);
        if (firebase == null) return;
        // Indices with no case here (3, 5, 6, and any above 10) go to Google Analytics only.
        String key = null;
        switch (cdIndex) {
            case 1:
                key = "device_type";
                break;
            case 2:
                key = "user_type";
                break;
            case 4:
                key = "deals_site";
                break;
            case 7:
                key = "device_id";
                break;
            case 8:
                key = "first_launch_version";
                break;
            case 9:
                key = "user_language";
                break;
            case 10:
                key = "user_beta";
                break;
        }
        if (key != null) {
            firebase.setUserProperty(key, dim);
        }
    }

    @Override
    void sendEvent(String category, String action, String label, long orderId) {
        // Every event carries custom metric 4 fixed at 17.0, and orderId is used as the event
        // value.
        tracker.send(new HitBuilders.EventBuilder()
                .setCustomMetric(4, 17.0f)
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(orderId)
                .build());
        // In Firebase the category becomes the event name, and action, label and value go into its
        // parameters.
        if (firebase == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("event_action", action);
        bundle.putString("event_label", label);
        bundle.putLong("value", orderId);
        firebase.logEvent(category, bundle);
    }

    @Override
    void setCustomMetric2(int index, float metric) {
        // Sets custom metric slot "&cm" plus index on the tracker, so it rides on later hits;
        // Firebase gets nothing.
        tracker.set("&cm" + index, Float.toString(metric));
    }

    @Override
    void sendTiming(String stage, String statusAfterPrefix, String label, long tatTime) {
        // Timing hit, with the stage as category, statusAfterPrefix as variable and tatTime as
        // value; Google Analytics only.
        tracker.send(new HitBuilders.TimingBuilder().setCategory(stage)
                .setValue(tatTime)
                .setVariable(statusAfterPrefix)
                .setLabel(label)
                .build());
    }

    @Override
    public void onScreenView(String screenName) {
        //do nothing now
    }

    /**
     * A non-static inner class, so it can read appTag and call the enclosing tracker's sendEvent.
     */
    public class ExceptionParser extends StandardExceptionParser {

        public ExceptionParser(Context context, Collection<String> additionalPackages) {
            super(context, additionalPackages);
        }

        @Override
        public String getDescription(String threadName, Throwable t) {
            // Builds the crash description, reports it as a business crash event with value 0,
            // then returns it prefixed with appTag and joined to LogHelper's throwable info by
            // pipes.
            String exception = super.getDescription(threadName, t);
            String deviceModel = LogHelper.getThrowableInfo(t);
            String message = String.format(Locale.ENGLISH, "%s|%s", exception, deviceModel);
            sendEvent("业务日志", "程序崩溃", message, 0L);
            return String.format(Locale.ENGLISH, "%s | 程序崩溃: %s  | %s", appTag, exception, deviceModel);
        }
    }
}
