package belmevo.app.fundamental.analytics;

import android.os.Build;
import android.util.Log;

import java.util.Locale;

/**
 * Stack and device text for log lines and crash reports.
 */
public class LogHelper {
    /**
     * The current call stack, without this helper's own frame.
     */
    public static String getStackTrace() {
        // Index 0 is this method's own frame, since the Throwable is created here.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        StringBuilder sb = new StringBuilder();
        // Starting at 1 drops that frame, so the text begins at the caller of getStackTrace.
        for (int i = 1; i < trace.length; i++) {
            sb.append("\n\tat ").append(trace[i]);
        }
        return sb.toString();
    }

    /**
     * The frame that called the method which calls this one.
     */
    public static String callerInfo() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // Index 0 is callerInfo and 1 its caller, so 2 is the caller's caller; a shallower stack
        // gives an empty string.
        return trace.length > 2 ? trace[2].toString() : "";
    }

    /**
     * Device model and system version, then the full stack of the throwable.
     */
    public static String getThrowableInfo(Throwable t) {
        return String.format(Locale.ENGLISH, "%s %s Android %s | %s", Build.MANUFACTURER, Build.MODEL,
                Build.VERSION.RELEASE, Log.getStackTraceString(t));
    }
}
