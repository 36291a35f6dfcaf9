// Stand-in for the VK SDK (com.vk.sdk; com.vk:androidsdk does not resolve). The sign-in goes
// through the VK app; where it is not installed the sign-in cannot start, and that error reaches
// the app the way the SDK's sign-in results do: through onActivityResult's callback.
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vk.sdk.api.VKError;

public class VKSdk {
    public static final int VK_SDK_REQUEST_CODE = 0xF228;
    static final String VK_PACKAGE = "com.vkontakte.android";
    private static VKError pendingError;

    public static void initialize(Context context) {
        pendingError = null;
    }

    public static void login(Activity activity, String... scope) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(VK_PACKAGE);
        // The SDK falls back to sign-in in a web view here; this stub records an error instead.
        if (intent == null) {
            pendingError = new VKError("VK is not installed");
            return;
        }
        activity.startActivityForResult(intent.putExtra("scope", String.join(",", scope)), VK_SDK_REQUEST_CODE);
    }

    /** Hands a sign-in result to the callback; false when the result is not the SDK's. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (pendingError != null) {
            VKError error = pendingError;
            pendingError = null;
            callback.onError(error);
            return true;
        }
        if (requestCode != VK_SDK_REQUEST_CODE) return false;
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onError(new VKError("canceled"));
            return true;
        }
        VKAccessToken.current = new VKAccessToken(token, data.getStringExtra("email"),
                data.getStringExtra("user_id"), data.getLongExtra("expires_in", 0));
        callback.onResult(VKAccessToken.current);
        return true;
    }

    public static void logout() {
        VKAccessToken.current = null;
    }
}
