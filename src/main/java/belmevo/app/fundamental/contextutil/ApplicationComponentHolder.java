/*
 * Keeps one process-wide component object set through setComponent and returns it from
 * getComponent, after checking whether the caller runs in the process named after the app package.
 * Every exit returns the same stored field, which stays null until setComponent is called; the
 * scan over running processes only decides which Logger events are sent.
 */
package belmevo.app.fundamental.contextutil;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

import belmevo.app.fundamental.analytics.Logger;

public class ApplicationComponentHolder {
    private static Object applicationComponent;

    public static Object getComponent() {
        Context context = AppContext2.getContext();
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager.getRunningAppProcesses();

        // getRunningAppProcesses may return null, in which case one event is sent and the stored
        // field is returned without scanning.
        if (runningAppProcesses == null) {
            Logger.sendEvent("特殊事件", "不在主进程获取applicationComponent", "runningAppProcesses为空");
            return applicationComponent;
        }

        // Each entry is checked by name and then by pid, and only a match on both returns early.
        // Example: package p, own pid 100, entries {p:x, 100} and {p, 200}: the first logs a name
        // mismatch, the second a pid mismatch, then the final event is sent.
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            try {
                if (info.processName.equals(context.getPackageName())) {
                    if (info.pid == Process.myPid()) {
                        return ApplicationComponentHolder.applicationComponent;
                    } else {
                        Logger
                                .sendEvent("特殊事件", "不在主进程获取applicationComponent",
                                        String.format("pid不同,当前pid:%s packagePid:%s",
                                                Process.myPid(), info.pid));
                    }
                }

                if (info.pid == Process.myPid()) {
                    if (info.processName.equals(context.getPackageName())) {
                        return ApplicationComponentHolder.applicationComponent;
                    } else {
                        Logger
                                .sendEvent("特殊事件", "不在主进程获取applicationComponent",
                                        String.format("processName不同,当前PackageName:%s infoProcessName:%s",
                                                context.getPackageName(), info.processName));
                    }

                }
            } catch (Exception e) {
                // An exception while reading an entry, such as a null processName, is only logged
                // at debug level and the scan moves on.
                Logger.debug(ApplicationComponentHolder.class.getSimpleName(),
                        String
                                .format("不在主进程获取applicationComponent,exception:%s", e));
            }
        }
        Logger.sendEvent("特殊事件", "不在主进程获取applicationComponent", "pid不同");
        return applicationComponent;
    }

    public static void setComponent(Object component) {
        applicationComponent = component;
    }
}
