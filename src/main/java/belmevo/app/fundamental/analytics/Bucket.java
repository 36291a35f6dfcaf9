/*
 * Derives a stable 0 to 99 bucket number from the creation time stored in preferences.
 */
package belmevo.app.fundamental.analytics;

import belmevo.app.fundamental.preferences.AppPreferences;

public class Bucket {
    private final long timestamp;

    public Bucket(AppPreferences preferences) {
        timestamp = preferences.getCreateTime();
    }

    public int getBucket() {
        return bucketOf(0);
    }

    public int bucketOf(int basePercent) {
        // The remainder of the offset timestamp modulo 100. For example, timestamp 1234567 gives
        // 67, and basePercent 10 gives 57. Java's remainder keeps the sign, so a timestamp below
        // basePercent yields a negative result.
        return (int) ((timestamp - basePercent) % 100);
    }
}
