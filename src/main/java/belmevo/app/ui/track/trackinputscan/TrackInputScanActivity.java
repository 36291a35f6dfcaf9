/*
 * Scanning screen that reads a tracking code either live from the camera, through
 * ScanCaptureManager, or from a gallery image decoded as a QR code. For an image, the text goes
 * back to the caller under the ZXing scan-result extra. onCreate builds the toolbar and scan
 * views, and the camera starts only once camera permission is held. captureManager stays null
 * until startScanning runs, which is why every lifecycle forward checks it. Each outcome is
 * recorded through Statistics.
 */
package belmevo.app.ui.track.trackinputscan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import kotlin.Unit;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.Statistics;
import belmevo.app.resource.ResourceItem;
import belmevo.app.h.resource.V6AppScanKeys;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.binding.ScanTrackBinding;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.binding.AppBarBinding;
import belmevo.app.uikit.binding.StubLayoutBinding;
import belmevo.app.uikit.databinding.ext.ViewStubInflater;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.widget.toolbar.ToolbarExt;

public class TrackInputScanActivity extends YQActivity {
    /**
     * Whether the torch is lit; the scan button switches it.
     */
    private boolean torchLit = false;
    private static final String TAG = TrackInputScanActivity.class.getName();
    private ScanCaptureManager captureManager;
    private CompoundBarcodeView barcodeView;

    @Override
    public void finish() {
        super.finish();
        // The slide animation runs on every finish, including the ones triggered by
        // ScanCaptureManager's dialog and by the app bar listener.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one openGallery uses; cancelled picks and other request codes are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 0) {
            //获得图片的uri
            Uri uri = data.getData();
            if (uri == null) {
                ToastUtils.showMessage(V6AppScanKeys.tipsImageNotFound.getText());
                Logger.debug(TAG, "无法获得图片");
                return;
            }
            Logger.debug(TAG, "图片选择返回 Uri : %s", uri.toString());
            try {
                // Decoding runs on the main thread, and a picked image that holds no QR code ends
                // in NotFoundException.
                String content = decodeQrFromUri(uri);
                //这里就可以在回调方法中，返回扫描得到的结果，使用方法时，在onActivityResult方法中获取
                Logger.debug(TAG, "图片扫描成功,获得内容 :%s ", content);
                Intent intent = new Intent();
                intent.putExtra(Intents.Scan.RESULT, content);
                setResult(RESULT_OK, intent);
                finish();
                Statistics.recordUsage("条形码导入业务", "成功");
             /* 支持的异常：
             1.FileNotFound 2.OutOfMemory 3.ChecksumException 4.NotFound 5.FormatException
                 */
            } catch (FileNotFoundException e) {
                ToastUtils.showMessage(V6AppScanKeys.tipsImageUnrecognized.getText());
                Statistics.recordUsageWithValue("条形码导入业务", "失败", "二维码图片导入失败,文件不存在");
            } catch (OutOfMemoryError e) {
                ToastUtils.showMessage(V6AppScanKeys.tipsImageUnrecognized.getText());
                Statistics.recordUsageWithValue("条形码导入业务", "失败", "二维码图片导入失败,内存不足");
            } catch (ChecksumException e) {
                ToastUtils.showMessage(V6AppScanKeys.tipsImageUnrecognized.getText());
                Statistics.recordUsageWithValue("条形码导入业务", "失败", "二维码图片导入失败,校验失败");
            } catch (NotFoundException e) {
                ToastUtils.showMessage(V6AppScanKeys.tipsImageUnrecognized.getText());
                Statistics.recordUsageWithValue("条形码导入业务", "失败", "条形码图片导入失败,未找到条形码");
            } catch (FormatException e) {
                ToastUtils.showMessage(V6AppScanKeys.tipsImageUnrecognized.getText());
                Statistics.recordUsageWithValue("条形码导入业务", "失败", "条形码图片导入失败,格式错误");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StubLayoutBinding binding = DataBindingUtil.setContentView(this, TrackResourceIds.scanActivityLayout);
        // The app bar's click listener closes the screen and records it as a user cancel.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Statistics.recordUsageWithValue("条形码扫描业务", "失败", "用户取消");
            }
        };
        //标题框
        AppBarBinding appBarBinding = ViewStubInflater.inflateStub(binding.rightStub, TrackResourceIds.appBarLayout);
        appBarBinding.setClickListener(onClickListener);
        ResourceItem title = V6AppScanKeys.title;
        appBarBinding.setTitle(title.getText());
        // The toolbar item labelled with the screen title opens the gallery picker.
        ToolbarExt.setItems(appBarBinding.surfaceToolbar.toolbar,
                ToolbarExt.createTitledItem("f057", title.getText(), this::onGalleryClick));
        //扫描框
        ScanTrackBinding scanTrackBinding = ViewStubInflater.inflateStub(binding.leftStub, TrackResourceIds.scanTrackLayout);
        barcodeView = scanTrackBinding.barcodeView;
        scanTrackBinding.setSubtitleText(V6AppScanKeys.uiContent.getText());
        scanTrackBinding.setTitleText(V6AppScanKeys.btnPhotoFlash.getText());
        scanTrackBinding.setScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan button switches the torch: torchOn only says whether the device has a
                // flash, so the lit state is kept here.
                torchLit = !torchLit;
                scanTrackBinding.setScanning(torchLit);
            }
        });
        scanTrackBinding.setTorchOn(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH));
        //请求权限
        int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0x7D);
        } else {
            // If permission is already held, scanning starts at once; otherwise it waits for the
            // permission result.
            startScanning();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // captureManager is null until startScanning has run, for example while the permission
        // request is pending.
        if (captureManager != null) {
            captureManager.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The barcode view gets each key first, and the default handling runs only when the view
        // does not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureManager != null) {
            captureManager.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0x7D) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, the activity is recreated so onCreate runs again, finds the permission
                // held, and starts scanning with fresh views.
                recreate();
            } else {
                // On denial, scanning is started directly without recreating the activity.
                startScanning();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (captureManager != null) {
            captureManager.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureManager != null) {
            // The capture manager saves its own state into the same bundle.
            captureManager.onSaveInstanceState(outState);
        }
    }

    /**
     * Opens a new stream on each call and always closes it. When inJustDecodeBounds is set, the
     * decode returns null but fills outWidth and outHeight in options. A missing file surfaces as
     * FileNotFoundException from openInputStream.
     */
    private Bitmap decodeBitmap(Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
        InputStream input = null;
        try {
            input = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(input, null, options);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns Unit because the toolbar item takes a Kotlin function from View to Unit.
     */
    private Unit onGalleryClick(View view) {
        openGallery();
        return Unit.INSTANCE;
    }

    //从uri获取手机存储里的图片,并且解码扫描出二维码字符串
    private String decodeQrFromUri(Uri uri) throws FormatException, NotFoundException, ChecksumException, FileNotFoundException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;

        decodeBitmap(uri, options);

        //这里优化一下图片大小,防止发生OOM错误
        options.inJustDecodeBounds = false;
        // The sample size is the height divided by 200, truncated. A 4000-pixel-tall image gives
        // 20, which BitmapFactory rounds down to 16, so the decode is 250 pixels tall. Images
        // under 200 pixels tall give 0, which is clamped to 1.
        int rate = (int) (options.outHeight / 200f);
        options.inSampleSize = rate > 0 ? rate : 1;
        Bitmap originBitmap = decodeBitmap(uri, options);
        //解码bitmap
        if (originBitmap == null)
            return null;
        // Pixels are copied out as ARGB ints, the layout that RGBLuminanceSource reads.
        int[] intArray = new int[originBitmap.getWidth() * originBitmap.getHeight()];
        originBitmap.getPixels(intArray, 0, originBitmap.getWidth(), 0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        //用zxing扫描二维码
        RGBLuminanceSource source = new RGBLuminanceSource(originBitmap.getWidth(), originBitmap.getHeight(), intArray);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        // Only QR codes are read from images, so a barcode picture fails with NotFoundException.
        QRCodeReader reader = new QRCodeReader();
        Hashtable<DecodeHintType, Object> map = new Hashtable();
        map.put(DecodeHintType.CHARACTER_SET, "UTF8");
        Result result = reader.decode(bitmap, map);
        return result.getText();
    }

    private void startScanning() {
        captureManager = new ScanCaptureManager(this, barcodeView);
        // A null saved-state bundle makes the manager start fresh, and decode then begins a
        // single-result scan.
        captureManager.initializeFromIntent(getIntent(), null);
        captureManager.decode();
    }


    private void openGallery() {
        Logger.debug(TAG, "点击了请求系统图片资源按钮");
        //调用系统相册
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent, V6AppScanKeys.dlgContentTitle.getText());
        // Request code 0 routes the picked image back to onActivityResult.
        startActivityForResult(wrapperIntent, 0);

    }

}
