/*
 * Extends Glide's RequestManager so that the builders it hands out are GlideRequest instances and
 * its stored default options are GlideOptions. The as override creates each GlideRequest from this
 * manager's Glide and context. The other overrides call the parent and narrow the return type for
 * chaining. Default options arriving through setRequestOptions are converted to GlideOptions
 * before the parent stores them. The synchronized overrides keep the parent's locking on default
 * options and stop behaviour.
 */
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
        // The lifecycle ties this manager's requests to a host's start and stop events, and the
        // tree node gives access to managers of nested hosts.
        super(glide, lifecycle, treeNode, context);
    }

    // Options that are not already GlideOptions are wrapped into GlideOptions first.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            // Already the right type, so it is stored as is without another copy.
            super.setRequestOptions(requestOptions);
        } else {
            // A fresh GlideOptions gets the fields set in requestOptions layered on by apply, so
            // later GlideRequest defaults are always GlideOptions.
            super.setRequestOptions(new GlideOptions()
                    .apply(requestOptions));
        }
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The listener joins the ones each request from this manager starts with, alongside any
        // listener a request adds itself.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    // synchronized takes this manager's lock for the update, so it cannot interleave with
    // clearOnStop or setDefaultRequestOptions on the same instance.
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // This is the only place this manager creates a GlideRequest. The casts in asBitmap, asDrawable, asFile,
        // asGif, download, downloadOnly and the load overloads hold only while the parent builds its requests by calling as.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Decodes to a Bitmap, so animated sources yield a still image.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        // Requests a GifDrawable, so a source that is not an animated GIF fails to load.
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    public synchronized GlideRequests clearOnStop() {
        // Once set, requests are cleared rather than just paused when the lifecycle stops, freeing
        // their resources.
        return (GlideRequests) super.clearOnStop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object imageObj) {
        // Starts a File request for the given model, so the result is the cached source file
        // rather than a decoded image.
        return (GlideRequest<File>) super.download(imageObj);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        // Returns a File request with no model yet; a load call on it supplies one.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bm) {
        // Each load overload returns a Drawable request, the default transcode type when no as
        // method is used first.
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
    public GlideRequest<Drawable> load(@Nullable Object imageObj) {
        return (GlideRequest<Drawable>) super.load(imageObj);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String imageString) {
        return (GlideRequest<Drawable>) super.load(imageString);
    }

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
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Replaces the default options outright, whereas applyDefaultRequestOptions merges new
        // fields into the current defaults.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }
}
