package belmevo.app.uikit.utils.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Overrides each options method only to narrow the return type to GlideRequestOptions, so chained
 * calls keep this type; every method defers to the superclass.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideRequestOptions O(boolean flag) {
        return (GlideRequestOptions) super.O(flag);
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions U(int centerInsideMaxDimension) {
        return (GlideRequestOptions) super.U(centerInsideMaxDimension);
    }

    @Override
    public GlideRequestOptions V(int width, int height) {
        return (GlideRequestOptions) super.V(width, height);
    }

    @Override
    public GlideRequestOptions W(int resourceId) {
        return (GlideRequestOptions) super.W(resourceId);
    }

    @Override
    public GlideRequestOptions X(Drawable drawable) {
        return (GlideRequestOptions) super.X(drawable);
    }

    @Override
    public GlideRequestOptions Y(Priority priority) {
        return (GlideRequestOptions) super.Y(priority);
    }

    @Override
    public <Y> GlideRequestOptions c0(Option<Y> option, Y arg) {
        return (GlideRequestOptions) super.c0(option, arg);
    }

    @Override
    public GlideRequestOptions d0(Key key) {
        return (GlideRequestOptions) super.d0(key);
    }

    @Override
    public GlideRequestOptions e0(float sizeMultiplier) {
        return (GlideRequestOptions) super.e0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions f0(boolean isCacheable) {
        return (GlideRequestOptions) super.f0(isCacheable);
    }

    @Override
    public GlideRequestOptions g0(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.g0(transformation);
    }

    @Override
    @SafeVarargs
    public final GlideRequestOptions k0(Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.k0(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs public final GlideRequestOptions l0(
        Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.l0(transformations);
    }

    @Override
    public GlideRequestOptions m0(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.m0(isTransformationRequired);
    }

    /**
     * Merges the other options into these, then returns this type so the chain can go on.
     */
    @Override
    public GlideRequestOptions a(BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.a(other);
    }
    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }
    /**
     * The cast holds because the superclass clone keeps the runtime class.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }
    @Override
    public GlideRequestOptions d(Class<?> clazz) {
        return (GlideRequestOptions) super.d(clazz);
    }
    @Override
    public GlideRequestOptions f(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public GlideRequestOptions g() {
        return (GlideRequestOptions) super.g();
    }
    @Override
    public GlideRequestOptions h(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }
    @Override
    public GlideRequestOptions i(int timeoutMs) {
        return (GlideRequestOptions) super.i(timeoutMs);
    }
    @Override
    public GlideRequestOptions j(Drawable drawable) {
        return (GlideRequestOptions) super.j(drawable);
    }

    @Override
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }
}
