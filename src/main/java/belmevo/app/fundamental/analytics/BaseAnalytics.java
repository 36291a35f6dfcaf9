/*
 * Extends the listener with user, event, dimension, metric and timing reporting. Most of these
 * methods are package-private and abstract, so only subclasses in this package can implement them.
 */
package belmevo.app.fundamental.analytics;

import android.os.Bundle;

public abstract class BaseAnalytics extends AnalyticsListener {
    abstract void setUserId(String uid);
    public abstract void logFirebaseEvent(String eventName, Bundle params);
    abstract void setUserProperty(int cdIndex, String dim);
    abstract void sendEvent(String category, String action, String label, long orderId);
    abstract void setCustomMetric2(int index, float metric);
    abstract void sendTiming(String stage, String statusAfterPrefix, String label, long tatTime);
}
