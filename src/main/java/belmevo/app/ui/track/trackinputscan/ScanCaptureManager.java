/*
 * CaptureManager subclass that replaces the library's camera-failure message with a dialog
 * offering the app's settings page. It also records analytics for camera failures and for
 * successful scans. The finished flag, set once onDestroy runs, stops the dialog from being built
 * after the manager is destroyed.
 */
package belmevo.app.ui.track.trackinputscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import belmevo.app.fundamental.analytics.Statistics;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.h.resource.V6AppScanKeys;

class ScanCaptureManager extends CaptureManager {
    private Activity activity;
    private boolean finished = false;

    ScanCaptureManager(Activity activity, CompoundBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.activity = activity;
    }

    @Override
    protected void displayFrameworkBugMessageAndExit(String message) {
        //不在当前activity里就不显示
        if (!activity.isFinishing() && !finished) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(GlobalDialogRes.titleInfo.getText());
            builder.setMessage(V6AppScanKeys.tipsCameraAuthority.getText());
            builder.setNegativeButton(GlobalDialogRes.buttonCancel.getText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
            // The settings button opens this app's details page in a new task and does not finish
            // the activity.
            builder.setPositiveButton(GlobalWords.otherSettings.getText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
            // Cancelling the dialog with back finishes the activity, just as the cancel button
            // does.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                //针对按返回键
                @Override
                public void onCancel(DialogInterface dialog) {
                    activity.finish();
                }
            });
            builder.show();
            Statistics.recordUsageWithValue("条形码扫描业务", "失败", "无法打开摄像头");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finished = true;
    }


    @Override
    protected void returnResult(BarcodeResult barcodeResult) {
        // The superclass delivers the result first, and then the barcode format is logged as a
        // success.
        super.returnResult(barcodeResult);
        Statistics.recordUsageWithValue("条形码扫描业务", "成功", "编码类型:" + barcodeResult.getBarcodeFormat().toString());
    }
}
