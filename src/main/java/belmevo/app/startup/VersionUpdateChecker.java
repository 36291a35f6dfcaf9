/*
 * Reacts to results from VersionChecker. Each notification schedules handleVersionState: after
 * 1000 ms for automatic checks, or with no delay after checkForUpdate. A manual check shows a
 * toast when the state is unknown or there is no update. Both manual and automatic checks open
 * VersionActivity when an update is possible or required. After any handled result, the manual
 * flag is reset.
 */
package belmevo.app.startup;

import android.content.Context;
import android.content.Intent;

import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.h.resource.GlobalErrorOtherRes;
import belmevo.app.h.resource.V6AppVersionStrings;
import belmevo.app.ui.base.dialog.version.VersionActivity;
import belmevo.app.uikit.utils.ToastUtils;

/**
 * 版本检查，如果有更新则显示版本更新的弹框
 */
public class VersionUpdateChecker {
    private final VersionChecker versionChecker;
    private final Context context;

    /**
     * 是否为手动检查
     */
    private boolean manualCheck = false;

    public VersionUpdateChecker(Context context, VersionChecker versionChecker) {
        this.context = context;
        this.versionChecker = versionChecker;

        // Registered in the constructor, so every instance adds its own listener to the shared
        // checker.
        versionChecker.addListener(this::scheduleUpdateCheck);
    }

    /**
     * 非手动检查时延迟 1s检查版本变化
     */
    private void scheduleUpdateCheck() {
        // The delay is read when the notification arrives, not when handleVersionState runs. For
        // example, an automatic result waits 1000 ms, while one following checkForUpdate waits 0
        // ms.
        ThreadUtil.postDelayed(this::handleVersionState, manualCheck ? 0L : 1000L);
    }

    public void checkForUpdate() {
        // The flag is set before the check starts, so the delay and the toasts already reflect a
        // manual request even if the listener fires right away.
        manualCheck = true;
        versionChecker.checkVersion();
    }

    /**
     * 根据版本检查结果采取相应的行为
     */
    public void handleVersionState() {
        // A state with no case here falls through every branch and only resets the flag.
        switch (versionChecker.getVersionState()) {
            case UNKNOWN:
                if (manualCheck) {
                    ToastUtils.showMessage(GlobalErrorOtherRes.errorMsgNetworkOther.getText());
                }
                break;
            case NO_UPDATE:
                if (manualCheck) {
                    ToastUtils.showMessage(V6AppVersionStrings.tipsIsNewest.getText());
                }
                break;
            case CAN_UPDATE:
            case MUST_UPDATE:
                Intent intent = new Intent(context, VersionActivity.class);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
        // Resetting the flag ensures that a later automatic result shows no toast and keeps the
        // 1000 ms delay.
        manualCheck = false;
    }
}
