/*
 * Reports failed Glide drawable loads to Statistics under a fixed key, skipping URLs that contain
 * one host name, and never consumes either callback.
 */
package belmevo.app.uikit.utils.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import belmevo.app.fundamental.analytics.Statistics;

public class LoadErrorListener implements RequestListener<Drawable> {
    private String url;

    public LoadErrorListener(String url) {
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
        boolean isFirstResource) {
        // url must not be null. When Glide supplies no exception, the failure message falls back
        // to fixed text.
        if (!url.contains("shipwatch.example")) {
            Statistics.recordResult("非17图片Glide读取", false,
                e != null ? e.getMessage() : "Glide出错,丢失exception");
        }
        // Returning false lets Glide go on to update the target, for example to show an error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
        boolean isFirstResource) {
        return false;
    }
}
