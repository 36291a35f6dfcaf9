/*
 * Scanner view subclass that shrinks the scan frame to a centered square, with wider margins on
 * tablets. In landscape it also moves the frame upward when the margin is small.
 */
package belmevo.app.ui.track.trackinputscan;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.uikit.utils.UITools;

public class BarcodeView extends com.journeyapps.barcodescanner.BarcodeView {


    public BarcodeView(final Context context) {
        super(context);
    }

    public BarcodeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Rect calculateFramingRect(Rect previewFramingRect, Rect container) {
        Rect framingRect = new Rect(previewFramingRect);
        //重设扫描信息区域的大小
        //desireRate为边距占短边的百分比
        int desireRate = AppContext2.isTablet() ? 40 : 20;
        //短边方向上每侧的边距
        int desire = Math.min(framingRect.width(), framingRect.height()) * desireRate / 100 / 2;
        //兼容横屏
        if (UITools.isPortrait()) {
            // Example: a 1080x1920 phone preview gives desire 108 and a vertical inset of
            // 108+420=528, which leaves an 864x864 square.
            int desireInPortrait = Math.abs(framingRect.width() - framingRect.height()) / 2 + desire;
            //正方形框,上下边距再加上宽高差值的一半
            framingRect.inset(desire, desireInPortrait);
        } else  {
            int desireInLandscape = Math.abs(framingRect.width() - framingRect.height()) / 2 + desire;
            framingRect.inset(desireInLandscape, desire);
            int height = UITools.dpToPx(100);
            // In landscape with the same numbers, desire 108 is under 100dp (300px at density 3),
            // so the offset is 108-300 and the frame moves up by 192 pixels.
            if(desire<height){
                //边距不足100dp时向上偏移
                int offset = desire - height;
                framingRect.offset(0, offset);
            }
        }
        return framingRect;
    }
}
