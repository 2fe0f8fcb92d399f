/*
 * Wraps Glide's RequestBuilder so that each override hands back a GlideRequest of the same
 * transcode type, and callers can chain option, load, thumbnail and error calls without casting.
 * Each override calls the parent method and casts the result. The cast holds because the parent
 * returns either this builder or a clone of it, and a clone keeps the runtime class. A request
 * manager creates instances through the four-argument constructor. The copy constructor is used
 * only by getDownloadOnlyRequest, which turns the current request into one that delivers a File.
 */
package com.mg.subtitle.module.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose option methods all return {@link GlideRequest}, so calls can be chained
 * without losing the type.
 */
@SuppressWarnings({"deprecation", "unused"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    // Copy constructor: it starts from another builder's state but decodes into transcodeClass.
    // getDownloadOnlyRequest relies on it to turn this request into a File request.
    GlideRequest(
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    GlideRequest(
            @NonNull Glide glide,
            @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        // The transcode class fixes the type the finished request delivers to its target, for
        // example Bitmap.class for a bitmap request; glide and requestManager tie the request to
        // the engine and to the manager that tracks it.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With flag true the load is limited to data already cached and fails instead of fetching
        // from the source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Optional transforms run only on resource types that have a matching transformation and
        // are skipped for others, whereas centerCrop makes one required.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside() {
        // Same optional rule as optionalCenterCrop, with a scaling that keeps the whole image
        // inside the target.
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        // Same optional rule; the circle crop is applied only where a Bitmap-compatible
        // transformation exists.
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Registers the bitmap transformation as optional, so resource types it cannot handle load
        // untransformed instead of failing.
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        // The class picks which decoded resource type the transformation runs on, so different
        // transformations can be registered per type on the same request.
        return (GlideRequest<TranscodeType>)
                super.optionalTransform(clazz, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int size) {
        // A single size sets width and height to the same value, so override(200) asks for a 200
        // by 200 pixel resource.
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Width and height here take precedence over the size measured from the target view.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Setting the placeholder by id clears a placeholder drawable set earlier, so the later of
        // the two calls wins.
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // Same rule as the id form: a drawable set here replaces an earlier placeholder id.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        // Priority only orders this request against others still waiting to start; it does not
        // interrupt running loads.
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> set(
            @NonNull Option<Y> option,
            @NonNull Y value) {
        // Options are keyed by the option object, so a second set for the same option replaces the
        // earlier value.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        // The signature becomes part of the cache key, so changing it makes the same model miss
        // the cache and load again.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The multiplier scales the target size; 0.5 on a 400 by 300 target asks for 200 by 150.
        // The annotation marks 0 to 1 as the accepted range.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        // With flag true the result is neither read from nor written to the memory cache; the disk
        // cache is controlled separately by diskCacheStrategy.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        // addListener keeps listeners added earlier and appends this one.
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(
            @NonNull BaseRequestOptions<?> requestOptions) {
        // Fields that requestOptions sets are merged over the ones already on this request, so a
        // later apply overrides earlier values only for those fields.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(float multiplier) {
        // The float form derives a thumbnail by scaling this same request's size by multiplier.
        return (GlideRequest<TranscodeType>) super.thumbnail(multiplier);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> autoClone() {
        // After autoClone each later option call works on a clone, so a shared base request stays
        // unchanged when callers extend it; the cast still holds since a clone keeps this class.
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> request) {
        // The thumbnail request runs alongside this one, and its result is shown only until the
        // full result arrives.
        return (GlideRequest<TranscodeType>) super.thumbnail(request);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        // Thumbnails in the list are tried in order as fallbacks for each other while the main
        // request loads.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        // @SafeVarargs is only allowed on methods that cannot be overridden, so this overload has
        // to be final.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        // The timeout is in milliseconds and applies to fetching data over the network; the
        // annotation rules out negative values.
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // The cast holds because a clone keeps the runtime class; @CheckResult marks that the
        // clone has to be used, since ignoring it discards the copy.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Unlike the optional forms, this makes the transformation required, so a resource type it
        // cannot handle makes the load fail.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        // Sets the resource class that data is decoded into before it is transcoded to
        // TranscodeType.
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> transform(
            @NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformation) {
        // Several transformations are combined into one and run in the order given, so the output
        // of the first feeds the second.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(
            @NonNull DiskCacheStrategy diskCacheStrategy) {
        // The strategy decides whether source data, the transformed result, both or neither are
        // written to the disk cache.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformation) {
        return (GlideRequest<TranscodeType>) super.transforms(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        // Turns off the transition, so the result replaces the placeholder at once.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes transformations set so far, including any default ones, so the resource is
        // delivered as decoded.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample(
            @NonNull DownsampleStrategy strategy) {
        // The strategy decides how a large source is scaled down when it is decoded to fit the
        // requested size.
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int compressQuality) {
        // Quality from 0 to 100 is used when bitmaps are compressed with the format set by
        // encodeFormat for the disk cache.
        return (GlideRequest<TranscodeType>) super.encodeQuality(compressQuality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        // The id and drawable forms only show an image on failure; they do not start another load.
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> request) {
        // This form starts a whole second request when the main one fails, and that request's own
        // result or error is what the target ends with.
        return (GlideRequest<TranscodeType>) super.error(request);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(Object model) {
        // The model form starts a load of a different model as the error request if the main load
        // fails.
        return (GlideRequest<TranscodeType>) super.error(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        // The fallback is shown when the model is null, whereas error covers loads that fail.
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTime) {
        // The frame time is in microseconds and picks which frame of a video is decoded.
        return (GlideRequest<TranscodeType>) super.frame(frameTime);
    }

    // Builds a File request for the same model with the download-only options applied.
    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // Unlike addListener, this replaces any listeners set before with the single listener
        // given.
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bm) {
        // A bitmap model is already in memory, so loading it by default skips the disk cache.
        return (GlideRequest<TranscodeType>) super.load(bm);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Drawable image) {
        return (GlideRequest<TranscodeType>) super.load(image);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        // A null model ends the request with the fallback image if one is set, otherwise with
        // error handling; this holds for each load overload.
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer imageResId) {
        // Resource ids are keyed with a signature tied to the app's package, so cached results do
        // not carry over across app updates.
        return (GlideRequest<TranscodeType>) super.load(imageResId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object imageObj) {
        return (GlideRequest<TranscodeType>) super.load(imageObj);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String imageString) {
        return (GlideRequest<TranscodeType>) super.load(imageString);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable byte[] imageBytes) {
        // Byte array models are not cached on disk or in memory by default, since the array itself
        // would be the only key.
        return (GlideRequest<TranscodeType>) super.load(imageBytes);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> lock() {
        // After lock, option calls on this builder throw unless autoClone is also set, in which
        // case they work on a clone.
        return (GlideRequest<TranscodeType>) super.lock();
    }
}
