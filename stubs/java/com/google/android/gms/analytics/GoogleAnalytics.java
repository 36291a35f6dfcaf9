// Stand-in for Google Analytics v4 (play-services-analytics, com.google.android.gms.analytics.GoogleAnalytics),
// which no registry serves: hands out trackers; hits are recorded and logged by Tracker.
package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;
    private boolean autoActivityReports;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public void enableAutoActivityReports(Application application) {
        // Only a flag here; the library registers activity lifecycle callbacks on the application.
        autoActivityReports = true;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** The tracker configuration is an XML resource whose string "ga_trackingId" names the property. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int e = parser.next(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception notReadable) {
            // no configuration: hits carry no tracking id
        }
        return new Tracker(trackingId);
    }
}
