/*
 * Shows short text toasts for the application from any thread. Each request hops to the main
 * thread and checks notification permission. When notifications are allowed a platform Toast is
 * used, otherwise a ToastCompat, and the previous toast of the same kind is cancelled first. On
 * Android 11 and above every toast uses a window context on the default display, created on the
 * first call and kept in a static field.
 */
package belmevo.app.uikit.utils;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.uikit.utils.toast.ToastCompat;

public class ToastUtils {

    /**
     * 普通Toast对象(使用系统接口)
     */
    private static Toast systemToast;

    /**
     * 通知权限未开启时使用的Toast对象
     */
    @SuppressLint("StaticFieldLeak")
    private static ToastCompat compatToast;

    /**
     * Android 11 及以上用于显示Toast的窗口上下文
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * 取消上一个Toast显示
     */
    public static void cancelCompatToast() {
        // Only a toast that is still showing is cancelled; the instance is kept for reuse.
        if ((null != compatToast) && compatToast.isShowing()) {
            compatToast.cancel();
        }
    }

    public static boolean areNotificationsEnabled2(Context context) {
        // API 24 and above ask NotificationManager directly; older releases query app ops by
        // reflection.
        if (Build.VERSION.SDK_INT >= 24) {
            return NotificationManager.class.cast(context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass
                        .getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to getInt is ignored.
                int value = opPostNotificationValue.getInt(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception ignored) {
            }
            // Any reflection failure counts as enabled, which routes the message to the platform
            // Toast.
            return true;
        }
    }


    private static void postToast(final Context context, final String msg) {
        ThreadUtil.runOnMainThread(() -> {
            // Permission is rechecked for each message, so toggling it switches between the two
            // toast kinds at the next call.
            if (areNotificationsEnabled2(context)) {
                // 如果当前通知权限已开启，则使用系统通知
                if (null != systemToast) {
                    systemToast.cancel();
                }
                systemToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                systemToast.show();
            } else {
                // 如果当前通知权限未开启，则使用自定义通知
                if (null == compatToast) {
                    // Created once, from the first context seen: the application context before
                    // Android 11, otherwise the window context passed in.
                    compatToast = new ToastCompat(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? context.getApplicationContext() : context);
                }
                cancelCompatToast();
                compatToast.text(msg).show();
            }
        });
    }

    private static void showWithContext(Context context, String message) {
        // A null context drops the message without showing anything.
        if (context == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (null == appContext) {
                DisplayManager dm = context.getSystemService(DisplayManager.class);
                // 传入对应的 display ID，这里默认为 0 表示主屏
                appContext = context.createDisplayContext(dm.getDisplay(0))
                        .createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
            }
            // On Android 11 and above, every call swaps in the cached window context, so any
            // context passed after the first is ignored.
            context = appContext;
        }
        postToast(context, message);
    }

    /**
     * Uses the application-wide context, so callers need no activity and may call from off the
     * main thread.
     */
    public static void showMessage(String message) {
        showWithContext(AppContext2.getContext(), message);
    }

}
