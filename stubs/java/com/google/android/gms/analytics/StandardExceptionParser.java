// Stand-in for Google Analytics v4 (play-services-analytics, com.google.android.gms.analytics.StandardExceptionParser):
// describes an exception by its root cause and the first stack frame from the app's (or the given) packages.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Follows getCause to the root cause, then takes that cause's first frame whose class starts with
 * a listed package, else its first frame, and formats name, frame and thread.
 */
public class StandardExceptionParser implements ExceptionParser {
    private final List<String> packages = new ArrayList<>();

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
        packages.add(context.getPackageName());
        if (additionalPackages != null) {
            packages.addAll(additionalPackages);
        }
    }

    @Override
    public String getDescription(String threadName, Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        StackTraceElement[] trace = cause.getStackTrace();
        StackTraceElement frame = trace.length > 0 ? trace[0] : null;
        search:
        for (StackTraceElement element : trace) {
            for (String p : packages) {
                if (element.getClassName().startsWith(p)) {
                    frame = element;
                    break search;
                }
            }
        }
        StringBuilder sb = new StringBuilder(cause.getClass().getSimpleName());
        if (frame != null) {
            sb.append(" (@").append(frame.getClassName()).append(':').append(frame.getMethodName())
                    .append(':').append(frame.getLineNumber()).append(')');
        }
        if (threadName != null) {
            sb.append(" {").append(threadName).append('}');
        }
        return sb.toString();
    }
}
