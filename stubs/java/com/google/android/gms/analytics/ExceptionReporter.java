// Stand-in for Google Analytics v4 (play-services-analytics, com.google.android.gms.analytics.ExceptionReporter):
// reports an uncaught exception as a fatal exception hit, then hands it to the previous handler.
package com.google.android.gms.analytics;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler previous;
    private ExceptionParser parser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
        this.parser = new StandardExceptionParser(context, null);
    }

    public void setExceptionParser(ExceptionParser parser) {
        this.parser = parser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable t) {
        tracker.send(new HitBuilders.ExceptionBuilder()
                .setDescription(parser.getDescription(thread != null ? thread.getName() : null, t))
                .setFatal(true)
                .build());
        if (previous != null) {
            previous.uncaughtException(thread, t);
        }
    }
}
