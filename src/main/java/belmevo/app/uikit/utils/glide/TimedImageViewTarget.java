/*
 * Shows loaded drawables in an ImageView like its superclass. It also records the time from load
 * start to resource ready in Statistics as a successful load.
 */
package belmevo.app.uikit.utils.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import belmevo.app.fundamental.analytics.Statistics;

public class TimedImageViewTarget extends DrawableImageViewTarget {
    private String tag;

    public TimedImageViewTarget(ImageView view, String tag) {
        super(view);

        this.tag = tag;
    }

    /**
     * Stays zero until onLoadStarted first runs; each later load on the same target overwrites it.
     */
    private long loadStartMillis;
    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);

        loadStartMillis = System.currentTimeMillis();
    }

    @Override
    public void onResourceReady(Drawable glideDrawable,
        Transition<? super Drawable> glideAnimation) {
        super.onResourceReady(glideDrawable, glideAnimation);

        long loadEndMillis = System.currentTimeMillis();

        // Zero means no start was seen, so no duration is recorded. For example, a start at 1000
        // ms and ready at 1250 ms records "250".
        if(loadStartMillis == 0) {
            return;
        }

        Statistics.recordResult("非17图片Glide读取", true,
            String.valueOf(loadEndMillis-loadStartMillis));
    }
}
