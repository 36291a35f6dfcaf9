/*
 * Sampled business and API statistics events sent through Logger.
 */
package belmevo.app.fundamental.analytics;

import android.text.TextUtils;

public class Statistics {
    public static void recordResult(String funName, boolean succeed, String errorMsg) {
        // API results are sampled at about 1% (see shouldSample), with event value 10. A null or
        // empty errorMsg is sent as an empty label.
        if (!shouldSample(1)) {
            return;
        }
        String statusStr = succeed ? "成功" : "失败";
        if (TextUtils.isEmpty(errorMsg)) {
            Logger.sendEvent("V2_API统计", funName + "_" + statusStr, "", 10);
        } else {
            Logger.sendEvent("V2_API统计", funName + "_" + statusStr, errorMsg, 10);
        }
    }

    public static void recordUsage(String funName, String label) {
        recordUsageWithValue(funName, label, "");
    }

    public static void recordUsageWithValue(String funName, String label, String value) {
        // Usage events are sent with value 100 and the same 1% sample rate, as action
        // funName_label with label value.
        recordSample(funName, label, value, 100, 1);
    }

    public static void recordSample(String typeOfThing, String thing, String nameOfThing, long value, int samplePercentage) {
        if (shouldSample(samplePercentage)) {
            Logger.sendEvent("V2_业务统计", typeOfThing + "_" + thing, nameOfThing, value);
        }
    }

    public static boolean shouldSample(int percent) {
        // The random term truncates to 0 to 98, so percent 1 passes only when it is 0 (about 1 in
        // 99), while 99 or more always passes.
        return percent > (int) (Math.random() * 99);
    }
}
