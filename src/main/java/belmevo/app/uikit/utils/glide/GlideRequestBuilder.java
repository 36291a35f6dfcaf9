package belmevo.app.uikit.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Narrows the return type of every builder method to GlideRequestBuilder so chains keep it; each
 * call defers to RequestBuilder.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only GlideRequestManager in this package creates instances.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The returned builder's type stays the same for any listener passed in.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> n0(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.n0(requestListener);
    }

    /**
     * Options merged in here are applied on top of options already set on this builder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(BaseRequestOptions<?> other) {
        return (GlideRequestBuilder<TranscodeType>) super.a(other);
    }
    /**
     * The copy can be changed without touching the builder it came from.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
    @Override
    public GlideRequestBuilder<TranscodeType> d(Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.d(clazz);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> f(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g() {
        return (GlideRequestBuilder<TranscodeType>) super.g();
    }
    @Override
    public GlideRequestBuilder<TranscodeType> h(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(strategy);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> i(int timeoutMs) {
        return (GlideRequestBuilder<TranscodeType>) super.i(timeoutMs);
    }
    @Override
    public GlideRequestBuilder<TranscodeType> j(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.j(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> A0(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(listener);
    }


    @Override
    public GlideRequestBuilder<TranscodeType> B0(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.B0(drawable);
    }



    @Override
    public GlideRequestBuilder<TranscodeType> C0(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.C0(model);
    }



    /**
     * The URL string is taken as the model and goes through the loader registered by
     * YQGlideModule.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> D0(String url) {
        return (GlideRequestBuilder<TranscodeType>) super.D0(url);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> O(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.O(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.V(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.W(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.X(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Y(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.Y(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> c0(Option<Y> option, Y arg) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(option, arg);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(boolean isCacheable) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(isCacheable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(transformation);
    }

    /**
     * Transition options keep the transcode type, so the cast to this builder stays valid.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> K0(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.K0(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(boolean isTransformationRequired) {
        return (GlideRequestBuilder<TranscodeType>) super.m0(isTransformationRequired);
    }
}
