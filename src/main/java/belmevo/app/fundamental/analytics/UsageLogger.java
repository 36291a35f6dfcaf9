/*
 * Usage and rating events sent through Logger; operations are sampled, and ratings are always
 * sent.
 */
package belmevo.app.fundamental.analytics;

public class UsageLogger {
    private static boolean shouldLog(int percent) {
        // In debug builds every operation is logged, with no sampling.
        if (Logger.isDebug()) {
            return true;
        }
        // Same 1-in-99 formula as Statistics.shouldSample; logOperation passes 1, so roughly 1% of
        // calls are sent.
        return percent > (int) (Math.random() * 99);
    }

    public static void logAction(String screenName) {
        logOperation(screenName, screenName, 0);
    }

    public static void logActionWithLabel(String action, String label) {
        logOperation(action, label, 0);
    }

    public static void logOperation(String category, String label, long value) {
        if (shouldLog(1)) {
            Logger.sendEvent("功能操作", category, label, value);
        }
    }

    public static void logRating(String category, String label, long value) {
        // Ratings skip sampling, and a null label falls back to the category.
        Logger.sendEvent("评价评分", category, label == null ? category : label, value);
    }
}
