/*
 * Subclasses Glide's RequestOptions to narrow return types, so option chains and the options
 * GlideRequestManager stores keep the GlideRequestOptions type. Each override delegates to the
 * superclass and casts the result. The casts hold because those methods return this object or a
 * clone of it, which keeps the runtime class. The class is final, so no further subclass can widen
 * those types again.
 */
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

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        // With true, requests fail rather than fetch anything that is not already cached.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestOptions override(int centerInsideMaxDimension) {
        // One size is used for both width and height; for example, 100 requests a 100 by 100
        // image.
        return (GlideRequestOptions) super.override(centerInsideMaxDimension);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions fallback(int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y arg) {
        return (GlideRequestOptions) super.set(option, arg);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Values outside 0 to 1 make Glide throw; for example, 0.25 on an 800 by 600 target
        // requests a 200 by 150 image.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean isCacheable) {
        return (GlideRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    public final GlideRequestOptions transform(Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transform(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs public final GlideRequestOptions transforms(
        Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> other) {
        // Settings present in other win over this object's, and settings other leaves unset keep
        // this object's values.
        return (GlideRequestOptions) super.apply(other);
    }
    @Override
    public GlideRequestOptions autoClone() {
        // On locked options a setter would throw; with autoClone on, such calls work on a clone
        // instead and leave the locked original unchanged.
        return (GlideRequestOptions) super.autoClone();
    }
    @Override
    public GlideRequestOptions clone() {
        // The copy is unlocked, so it can be changed even when this object is locked.
        return (GlideRequestOptions) super.clone();
    }
    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }
    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }
    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }
    @Override
    public GlideRequestOptions placeholder(int timeoutMs) {
        // The int is passed unchanged to the superclass placeholder overload that takes a resource
        // id.
        return (GlideRequestOptions) super.placeholder(timeoutMs);
    }
    @Override
    public GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    public GlideRequestOptions lock() {
        // Freezes the options, so later setters throw unless autoClone is on.
        return (GlideRequestOptions) super.lock();
    }
}
