// Stand-in for the Alipay SDK's OpenAuthTask (com.alipay.sdk.app, not served). The authorization
// goes through the Alipay app; where it is not installed it cannot start and the callback is told.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {
    public static final int OK = 9000;
    public static final int NOT_INSTALLED = 4001;
    static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    public void execute(String appId, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.get("url"))).setPackage(ALIPAY_PACKAGE);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            callback.onResult(NOT_INSTALLED, "Alipay is not installed", null);
            return;
        }
        // Unlike the SDK, this stub never reports the outcome to the callback.
        activity.startActivity(intent);
    }
}
