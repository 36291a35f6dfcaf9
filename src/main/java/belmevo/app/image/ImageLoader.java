/*
 * Loads an image into an ImageView through Glide and picks the path by the source's type. Null
 * gives a generated placeholder. A String goes through a TimedImageViewTarget, with the
 * placeholder shown meanwhile. A Drawable loads directly. Any other type is ignored. An optional
 * radius adds a centre crop and rounded corners.
 */
package belmevo.app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.resource.IconFormat;
import belmevo.app.uikit.ColorRes;
import belmevo.app.uikit.Dimens;
import belmevo.app.uikit.utils.UITools;
import belmevo.app.uikit.utils.glide.TimedImageViewTarget;

public class ImageLoader {
    public static final String TAG = "belmevo.app.j.a.b.a";

    /**
     * 创建默认的占位图片
     */
    public static Drawable createPlaceholderDrawable() {
        // Draws an icon-font glyph onto a new bitmap with sizes and colours from app resources;
        // each call builds a fresh bitmap.
        Bitmap bitmap = UITools.createDefaultIconBitmap(IconFormat.getIconTypeface(), UITools.getDimen(Dimens.placeholderIconSize), UITools.getAppColor(ColorRes.placeholderIconColor), UITools.getDimen(Dimens.placeholderBackgroundSize), UITools.getAppColor(ColorRes.placeholderBackgroundColor), IconFormat.toChar("f101"));
        return new BitmapDrawable(UITools.getResources(), bitmap);
    }

    /**
     * Null radius gives plain options with no crop. Otherwise intValue truncates, so a radius of
     * 8.6 gives 8 px corners.
     */
    private static RequestOptions createRequestOptions(Number radius /*px*/) {
        if (radius == null) {
            return new RequestOptions();
        }
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius.intValue()));
    }

    public static void loadImage(ImageView imageView, Object imageSource, Number radius /*px*/) {
        try {
            if (imageSource == null) {
                Glide.with(imageView).load(createPlaceholderDrawable()).apply(createRequestOptions(radius)).into(imageView);
            } else {
                if (imageSource instanceof String) {
                    // Only string sources get the placeholder and the timed target, which is also
                    // handed the source string.
                    Glide.with(imageView).load(imageSource).apply(createRequestOptions(radius)).placeholder(createPlaceholderDrawable()).into(new TimedImageViewTarget(imageView, (String) imageSource));
                } else if (imageSource instanceof Drawable) {
                    Glide.with(imageView).load(imageSource).apply(createRequestOptions(radius)).into(imageView);
                }
            }
        } catch (Exception e) {
            Logger.debug(TAG, "设置图片出错，e：" + e.getMessage());
        }
    }


}
