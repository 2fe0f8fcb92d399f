package com.mg.subtitle.module.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out {@link GlideRequest} builders instead of plain request builders.
 */
@SuppressWarnings({"deprecation", "unused"})
public class GlideRequests extends RequestManager {
    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options that are not already GlideOptions are wrapped into GlideOptions first.
    @Override
    protected void Z(@NonNull RequestOptions requestOptions) {
        // Wrapping makes the options handed to the parent always a GlideOptions. A new
        // GlideOptions takes the caller's settings through apply, so the object passed in is not
        // the one that gets stored.
        if (requestOptions instanceof GlideOptions) {
            super.Z(requestOptions);
        } else {
            super.Z(new GlideOptions()
                    .apply(requestOptions));
        }
    }

    // Chaining relies on the parent returning this manager. Any other return value would fail the
    // cast at run time.
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    // synchronized takes this manager's lock for the update, so it cannot interleave with A or X
    // on the same instance.
    @NonNull
    @Override
    public synchronized GlideRequests s(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.s(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // This is the only place this manager creates a GlideRequest. The casts in u, v, w, x, C,
        // D and the load overloads hold only while the parent builds its requests by calling as.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> u() {
        return (GlideRequest<Bitmap>) super.u();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> v() {
        return (GlideRequest<Drawable>) super.v();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> w() {
        return (GlideRequest<File>) super.w();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> x() {
        return (GlideRequest<GifDrawable>) super.x();
    }

    @NonNull
    @Override
    public synchronized GlideRequests A() {
        return (GlideRequests) super.A();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> C(@Nullable Object imageObj) {
        return (GlideRequest<File>) super.C(imageObj);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> D() {
        return (GlideRequest<File>) super.D();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bm) {
        return (GlideRequest<Drawable>) super.load(bm);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable image) {
        return (GlideRequest<Drawable>) super.load(image);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer imageResId) {
        return (GlideRequest<Drawable>) super.load(imageResId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> k(@Nullable Object imageObj) {
        return (GlideRequest<Drawable>) super.k(imageObj);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String imageString) {
        return (GlideRequest<Drawable>) super.load(imageString);
    }

    // Deprecated and without @NonNull, unlike the other load overloads.
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] imageBytes) {
        return (GlideRequest<Drawable>) super.load(imageBytes);
    }

    @NonNull
    @Override
    public synchronized GlideRequests X(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.X(requestOptions);
    }
}
