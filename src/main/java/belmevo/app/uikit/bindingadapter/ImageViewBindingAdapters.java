package belmevo.app.uikit.bindingadapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import belmevo.app.uikit.ColorRes;
import belmevo.app.uikit.utils.UITools;
import belmevo.app.uikit.utils.glide.LoadErrorListener;
import belmevo.app.uikit.utils.glide.TimedImageViewTarget;
import belmevo.app.fundamental.analytics.Logger;

public class ImageViewBindingAdapters {
  public static final String TAG = "belmevo.app.uikit.m.b3.c";


  /**
   * Radius and circle crop are exclusive; giving both throws AssertionError, which the catch in
   * loadImage logs.
   */
  private static RequestOptions createRequestOptions(Number radius, Boolean circle) {
    if (radius != null && Boolean.TRUE == circle) {
      throw new AssertionError("\u4e0d\u5141\u8bb8\u540c\u65f6\u8bbe\u7f6e\u5706\u89d2\u534a\u5f84\u53ca\u5706\u5f62\u88c1\u526a");
    }

    // No shape requested, so options stay plain with no crop transform.
    if (radius == null && Boolean.TRUE != circle) {
      return new RequestOptions();
    }

    if (Boolean.TRUE.equals(circle)) {
      // CenterCrop runs first so the circle or rounded corners are cut from an image already
      // filling the view.
      return new RequestOptions().l0(new CenterCrop(), new CircleCrop());
    } else if (radius != null) {
      return new RequestOptions().l0(new CenterCrop(), new RoundedCorners(radius.intValue()));
    }

    // 不会启用这个代码块
    return new RequestOptions();
  }


  /**
   * Drawables pass through, an Integer is read as a drawable resource, and anything else,
   * including null, becomes the placeholder colour.
   */
  private static Drawable toDrawable(Context context, Object obj) {
    if (obj instanceof Drawable) {
      return (Drawable) obj;
    } else if (obj instanceof Integer) {
      return UITools.getDrawable(context, (Integer) obj);
    } else {
      return new ColorDrawable(UITools.getColor(context, ColorRes.image_placeholder));
    }
  }


  /**
   * Null clears the image by setting a transparent colour rather than leaving the old picture.
   */
  @BindingAdapter(value = {"belmevo_imageRes"})
  @Deprecated
  public static void setImageRes(ImageView imageView, @Nullable Integer imageRes) {
    if (imageRes == null) {
      imageView.setImageResource(android.R.color.transparent);
    } else {
      imageView.setImageResource(imageRes);
    }
  }

  /**
   * 加载网络图片
   *
   * @param imageView   图片显示容器
   * @param url         图片url地址
   * @param placeholder 缺省图 占位图
   * @param errorImage  加载失败时显示的图
   * @param radius      需要设置的圆角半径，可传{@code null}
   * @param circle      是否圆形裁剪，{@code null}表示{@code false}，注意，不允许同时设置radius及circle
   * @param company     加载监听，为{@code null}时使用默认的失败打印
   */
  @BindingAdapter(value = {"belmevo_imageUrl", "belmevo_placeholder",
      "belmevo_imageError", "belmevo_radius", "belmevo_circle",
      "belmevo_loadListener"}, requireAll = false)
  public static void loadImage(ImageView imageView, String url, Object placeholder,
      Object errorImage,
      @Nullable Number radius, @Nullable Boolean circle, RequestListener<Drawable> company) {
    try {

      final Drawable placeholderDrawable =
          toDrawable(imageView.getContext(), placeholder);
      final Drawable errorDrawable =
          toDrawable(imageView.getContext(), errorImage);

      // Empty or null url: any pending request on the view is cleared, then the placeholder is
      // shown with the same crop shape.
      if (TextUtils.isEmpty(url)) {
        Glide.with(imageView.getContext()).clear(imageView);
        Glide.with(imageView).load(placeholderDrawable)
            .apply(createRequestOptions(radius, circle)).into(imageView);
      } else {
        if (url.startsWith("//")) {
          url = "http:" + url;
        }

        final RequestBuilder<Drawable> builder =
            Glide.with(imageView.getContext()).load(url)
                .apply(createRequestOptions(radius, circle)
                    .X(placeholderDrawable).j(errorDrawable));

        // 未传入监听时使用默认的失败打印
        final RequestBuilder<Drawable> listenedBuilder;
        if (company != null) {
          listenedBuilder = builder.A0(company);
        } else {
          listenedBuilder = builder.A0(new LoadErrorListener(url));
        }
        // The target also gets the url; the completed url, not the raw one, is passed.
        listenedBuilder.into(new TimedImageViewTarget(imageView, url));
      }
    } catch (Exception e) {
      Logger.debug(TAG, "\u8bbe\u7f6e\u56fe\u7247\u51fa\u9519\uff0ce\uff1a" + e.getMessage());
    }
  }
}
