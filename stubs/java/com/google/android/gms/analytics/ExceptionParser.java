// Stand-in for Google Analytics v4 (play-services-analytics, com.google.android.gms.analytics.ExceptionParser):
// turns an uncaught exception into the description of an exception hit.
package com.google.android.gms.analytics;

public interface ExceptionParser {
    String getDescription(String threadName, Throwable t);
}
