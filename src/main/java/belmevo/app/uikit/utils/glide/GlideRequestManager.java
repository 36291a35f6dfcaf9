package belmevo.app.uikit.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Hands out GlideRequestBuilder instead of RequestBuilder, so callers get the narrowed types.
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(
        Glide glide,
        Lifecycle lifecycle,
        RequestManagerTreeNode treeNode,
        Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every typed builder is created here; the other factory methods go through the superclass,
     * and their casts rely on this.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(this.h, this, resourceClass, this.i);
    }

    @Override
    public GlideRequestBuilder<Bitmap> f() {
        return (GlideRequestBuilder<Bitmap>) super.f();
    }

    @Override
    public GlideRequestBuilder<Drawable> j() {
        return (GlideRequestBuilder<Drawable>) super.j();
    }

    @Override
    public GlideRequestBuilder<File> m() {
        return (GlideRequestBuilder<File>) super.m();
    }

    @Override
    public GlideRequestBuilder<Drawable> q(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.q(drawable);
    }

    @Override
    public GlideRequestBuilder<Drawable> r(Object o) {
        return (GlideRequestBuilder<Drawable>) super.r(o);
    }

    @Override
    public GlideRequestBuilder<Drawable> s(String string) {
        return (GlideRequestBuilder<Drawable>) super.s(string);
    }

    /**
     * Wraps plain RequestOptions in GlideRequestOptions, so options stored on the manager always
     * have this type.
     */
    @Override
    protected void x(RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions)
            super.x(toSet);
        else {
            // Copies the settings into a new instance, so the argument itself is not changed.
            super.x(new GlideRequestOptions().a(toSet));
        }
    }
}
