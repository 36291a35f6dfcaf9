/*
 * Records sampled API analytics: error events and network timing are sent through Logger only when
 * a random draw lets roughly one call in 99 through.
 */
package belmevo.app.network.api;

import belmevo.app.fundamental.analytics.Logger;

class ApiStatsReporter {
    public static void reportError(String apiName, String message) {
        if (shouldSample(1)) {
            Logger.sendEvent("V2_API统计", apiName, message, 10L);
        }
    }

    public static void reportDuration(String host, String apiName, long networkTimeConsuming) {
        if (shouldSample(1)) {
            Logger.logTiming("网络耗时", host, apiName, networkTimeConsuming);
        }
    }

    private static boolean shouldSample(int percentRate) {
        // The draw (int)(Math.random() * 99) is 0 to 98, so a rate of 1 passes only on 0.
        return percentRate > (int) (Math.random() * 99);
    }
}
