package belmevo.app.fundamental.Tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;

import belmevo.app.fundamental.contextutil.AppContext2;

/**
 * 主线程任务：所有任务都投递到主线程的 Handler 上执行。
 */
public final class ThreadUtil {
    /**
     * Bound to the main looper, so tasks run on the main thread whichever thread posts them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs synchronously: the caller waits, and exceptions reach it.
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * The main-thread Handler the tasks run on.
     */
    public static Handler defaultExecutor() {
        return handler;
    }

    /**
     * True in the process named after the package (not in a ":remote"-style process).
     */
    public static boolean isMainProcess() {
        Context context = AppContext2.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The service or the process list may be missing; both cases end in true.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    // Other processes are named after the package plus a suffix, such as
                    // "pkg:remote", so this comparison fails for them.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // When this process is not found, it is taken to be the main one.
        return true;
    }
}
