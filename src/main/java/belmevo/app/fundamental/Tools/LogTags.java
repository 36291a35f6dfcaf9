/*
 * Holds the log tag string shared by the app.
 */
package belmevo.app.fundamental.Tools;

public final class LogTags {
    public static final String tag = "belmevo.app";

    private LogTags() {
    }
}
