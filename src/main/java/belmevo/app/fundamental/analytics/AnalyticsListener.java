/*
 * Base type for receivers of tracked exceptions and screen views.
 */
package belmevo.app.fundamental.analytics;

public abstract class AnalyticsListener {
    public abstract void onTrackException(String error);

    // add track screen view.
    public abstract void onScreenView(String screenName);
}
