/*
 * Wraps Glide requests that load URLs, drawable resources or bitmaps into ImageViews, with
 * placeholders, error drawables, cross-fades, circle crops and rounded corners. It also captures a
 * view into a bitmap and tints an image while it is pressed. Most methods go through
 * GlideImageLoader.with, while loadBitmap, loadRoundedBitmap, loadRoundedImageWithListener and
 * loadTransformedImage call Glide.with directly. Methods ending in OptionalFade build the request
 * twice and differ mainly in whether a 300 ms cross-fade is added; the shorter-named wrappers call
 * them with the fade off. The class holds no fields, so each call starts an independent request.
 */
package com.mg.subtitle.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.mg.subtitle.R;
import com.mg.subtitle.module.glide.GlideImageLoader;
import com.mg.subtitle.module.glide.transformations.RoundedCornersTransformation;
import com.mg.subtitle.module.glide.transformations.SelectiveCornersTransformation;

public class ImageLoader {


    /**
     * 加载图片 url 或 resources
     */
    public static void loadUrlOrResource(Context context, String path, int defaultResource, final ImageView imageView) {
        // A null imageView returns before any request is made; context is not checked here.
        if (imageView == null)
            return;
        // A null or empty path loads defaultResource itself, so the view always gets a request.
        // Only the path branch sets DiskCacheStrategy.ALL.
        if (path != null && path.length() > 0) {
            // placeholder and error both use defaultResource, so a slow or failed URL shows the
            // same image as an empty path.
            GlideImageLoader.with(context)
                    .asDrawable()
                    .load(path)
                    .placeholder(defaultResource)
                    .error(defaultResource)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            GlideImageLoader.with(context)
                    .asDrawable()
                    .load(defaultResource)
                    .placeholder(defaultResource)
                    .error(defaultResource)
                    .into(imageView);
        }
    }


    /**
     * Builds the same request as loadUrlOrResource, branch for branch, so a change to one does not
     * carry over to the other.
     */
    public static void loadUrlOrResourceFallback(Context context, String url, int defaultResource, final ImageView imageView) {
        if (imageView == null)
            return;
        if (url != null && url.length() > 0) {
            GlideImageLoader.with(context)
                    .asDrawable()
                    .load(url)
                    .placeholder(defaultResource)
                    .error(defaultResource)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            GlideImageLoader.with(context)
                    .asDrawable()
                    .load(defaultResource)
                    .placeholder(defaultResource)
                    .error(defaultResource)
                    .into(imageView);
        }
    }

    /**
     * Runs a request with no view: preload() fetches and decodes the resource into Glide's caches
     * so a later load of it can be served from there. loadResourceWithFade uses this when it gets
     * no ImageView.
     */
    private static void loadResourceWithTransition(Context context, @DrawableRes int resourceId, DrawableCrossFadeFactory transition) {
        GlideImageLoader.with(context).load(resourceId)
                .transition(DrawableTransitionOptions.withCrossFade(transition))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // A GIF result is limited to one play. Returning false from both callbacks
                        // lets Glide carry on with its normal handling.
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            // 设置播放次数为1（不循环）
                            gifDrawable.setLoopCount(1);
                        }
                        return false;
                    }
                })
                .preload();
    }


    /**
     * Tints the image with color while a finger is down and clears the tint on up or cancel. color
     * is parsed by Color.parseColor on every press, so a string it cannot parse throws at touch
     * time, not when the listener is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyTouchColorFilter(final ImageView imageView, final String color) {
        imageView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                imageView.setColorFilter(Color.parseColor(color));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // 恢复原样
                imageView.setColorFilter(null);
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        });
    }


    /**
     * A 300 ms fade. With cross-fade enabled, the previous drawable fades out while the new one
     * fades in, instead of the new one simply drawing over it.
     */
    private static DrawableCrossFadeFactory createFadeTransition() {
        return new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
    }

    /**
     * These three getters are the only source of the loading, rectangular error and circular error
     * drawables in this class, so changing a resource here changes every method that uses it.
     */
    private static Drawable getErrorDrawableRect(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_load_error_rec);
    }

    private static Drawable getErrorDrawableCircle(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_load_error_circle);
    }

    private static Drawable getLoadingDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_loading);
    }

    /**
     * 将View转换为Bitmap
     */
    public static Bitmap captureViewBitmap(View view) {
        // 强制View完成测量
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED lets the view report its natural size with no parent limit.
        // If either dimension comes out 0, both fall back to the full screen size.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            // 未测量出尺寸时使用屏幕尺寸
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
        }

        // 创建Bitmap和Canvas
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The canvas draws straight into the bitmap. ARGB_8888 uses 4 bytes per pixel, so a 1080
        // by 2400 fallback takes 1080 × 2400 × 4 = 10,368,000 bytes. The white fill comes first,
        // so transparent parts of the view come out white.
        Canvas canvas = new Canvas(bitmap);

        // 在Canvas上绘制View
        canvas.drawColor(Color.WHITE); // 设置背景色
        // layout sets the bounds on the view itself before drawing, not on a copy, so the view
        // keeps these bounds until its parent lays it out again.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * The 300 ms cross-fade is always applied; fadeEnabled only decides whether an animated GIF
     * result is limited to one loop. With no ImageView, the resource is only preloaded through
     * loadResourceWithTransition, and there the GIF is always limited to one loop.
     */
    @SuppressLint("CheckResult")
    public static void loadResourceWithFade(Context context, @DrawableRes int resourceId, ImageView imageView, Boolean fadeEnabled) {
        if (context == null){
            return;
        }
        // Same settings as createFadeTransition, built inline.
        DrawableCrossFadeFactory transition = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();

        if (imageView == null) {
            loadResourceWithTransition(context, resourceId, transition);
            return;
        }
        // Unlike the preload path, this request sets the rectangular error drawable, but it sets
        // no placeholder.
        GlideImageLoader.with(context).load(resourceId)
                .transition(DrawableTransitionOptions.withCrossFade(transition))
                .error(getErrorDrawableRect(context))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        if (fadeEnabled && resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            // 设置播放次数为1（不循环）
                            gifDrawable.setLoopCount(1);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Loads imageUrl as a circle-cropped bitmap with no view involved. callback receives the
     * bitmap, or null when loading fails; with a null callback the load still runs but nobody is
     * told.
     */
    public static void loadBitmap(Context context, String imageUrl, final BitmapCallback callback) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform();

        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(requestOptions)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                  @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onBitmapReady(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        if (callback != null) {
                            callback.onBitmapReady(null);
                        }
                    }
                });
    }

    // 回调接口
    public interface BitmapCallback {
        /**
         * Receives the loaded bitmap, or null when loadBitmap's request fails.
         */
        void onBitmapReady(Bitmap bitmap);
    }

    // 处理后的图片
    public static void loadRoundedBitmap(Context context, Bitmap processedBitmap, ImageView imageView, int radius) {
        // 参数校验
        if (context == null || processedBitmap == null || imageView == null) {
            return;
        }

        // 构建圆角图片的处理方式
        MultiTransformation<Bitmap> multiTransformation =
                new MultiTransformation<>(
                        new FitCenter(),
                        new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                );

        // 创建请求选项
        RequestOptions requestOptions = RequestOptions.bitmapTransform(multiTransformation)
                .placeholder(getLoadingDrawable(context))
                .error(getLoadingDrawable(context));

        // FitCenter runs before the rounding, so the corners are cut on the scaled bitmap rather
        // than on the source. The loading drawable serves as both placeholder and error.
        Glide.with(context)
                .load(processedBitmap)  // 直接使用已处理的Bitmap
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * CenterCrop fills the view before the corners are rounded, so all four rounded corners stay
     * inside the view. listener receives Glide's load events in both branches, and the loading
     * drawable also stands in for the error image.
     */
    public static void loadRoundedImageWithListener(
            Context context,
            String imageUrl,
            ImageView imageView,
            boolean enableCrossFade,
            int radius,
            RequestListener<Drawable> listener
    ) {
        // 参数校验
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        // 构建圆角图片的处理方式
        MultiTransformation<Bitmap> multiTransformation =
                new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                );

        // 创建请求选项
        RequestOptions requestOptions = RequestOptions.bitmapTransform(multiTransformation)
                .error(getLoadingDrawable(context));

        // 根据是否需要渐显效果决定加载方式
        if (enableCrossFade) {
            // The fade branch sets no placeholder, no skipMemoryCache and no DiskCacheStrategy.ALL; the other branch sets
            // all three.
            Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .listener(listener) // 设置加载监听器
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .into(imageView);
        } else {
            // skipMemoryCache(true) stops reuse of a decoded copy held in memory, so each load
            // decodes again from the disk cache or the source.
            Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions.placeholder(getLoadingDrawable(context)))
                    .listener(listener)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Rounds only the corners whose flag is true, using SelectiveCornersTransformation built from
     * context and radius. The two branches differ only in the cross-fade. A null imageUrl returns,
     * but an empty one is still requested.
     */
    public static void loadTransformedImage(
            Context context,
            String imageUrl,
            ImageView imageView,
            boolean enableCrossFade,
            int radius,
            boolean applyTopLeft,
            boolean applyTopRight,
            boolean applyBottomLeft,
            boolean applyBottomRight
    ) {
        if (context == null || imageUrl == null || imageView == null) {
            return;
        }
        SelectiveCornersTransformation transformation = new SelectiveCornersTransformation(context, radius);
        transformation.setCorners(applyTopLeft, applyTopRight, applyBottomLeft, applyBottomRight);

        // 根据是否需要渐显效果决定加载方式
        if (enableCrossFade) {
            Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(transformation)
                            .placeholder(getLoadingDrawable(context))
                            .error(getLoadingDrawable(context)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(transformation)
                            .placeholder(getLoadingDrawable(context))
                            .error(getLoadingDrawable(context)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }


    public static void loadBottomRoundedImage(Context context, String imageUrl, ImageView imageView, int radius) {
        // 调用通用方法，启用下方的圆角，其他圆角关闭
        loadTransformedImage(context, imageUrl, imageView, false, radius, false, false, true, true);
    }

    public static void loadTopRoundedImage(Context context, String imageUrl, ImageView imageView, int radius) {
        // 调用通用方法，启用上方的圆角，其他圆角关闭
        loadTransformedImage(context, imageUrl, imageView, false, radius, true, true, false, false);
    }

    /**
     * Uses the no-fade branch: loading placeholder and rectangular error drawable.
     */
    public static void loadResourceImage(Context context, @DrawableRes int imageResId, ImageView imageView) {
        loadResourceImageOptionalFade(context, imageResId, imageView, false);
    }

    /**
     * A null context or imageView returns. Both branches set the same placeholder and error; only the
     * transition differs.
     */
    public static void loadResourceImageOptionalFade(Context context, @DrawableRes int imageResId, ImageView imageView, boolean enableCrossFade) {
        if (context == null || imageView == null) {
            return;
        }

        if (enableCrossFade) {
            // Built inline with the same 300 ms settings as createFadeTransition.
            DrawableCrossFadeFactory transition = new DrawableCrossFadeFactory.Builder(300)
                    .setCrossFadeEnabled(true)
                    .build();

            GlideImageLoader.with(context)
                    .load(imageResId)
                    .transition(DrawableTransitionOptions.withCrossFade(transition))
                    .placeholder(getLoadingDrawable(context))
                    .error(getErrorDrawableRect(context))
                    .into(imageView);
        } else {
            GlideImageLoader.with(context)
                    .load(imageResId)
                    .placeholder(getLoadingDrawable(context))
                    .error(getErrorDrawableRect(context))
                    .into(imageView);
        }
    }


    /**
     * A null imageUrl returns without a request. Otherwise the no-fade branch of
     * loadUrlImageOptionalFade runs, with a loading placeholder and full disk caching.
     */
    public static void loadUrlImage(Context context, String imageUrl, ImageView imageView) {
        loadUrlImageOptionalFade(context, imageUrl, imageView, false);
    }

    /**
     * sizeDefault is passed unchanged to both placeholder and error. A null imageUrl returns, but an empty one
     * is still loaded.
     */
    public static void loadUrlImageSized(Context context, String imageUrl, ImageView imageView, int sizeDefault, boolean useFade) {
        // On a null context, view or url, the view keeps whatever image it already showed.
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }
        if (useFade) {
            GlideImageLoader.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .placeholder(sizeDefault)
                    .error(sizeDefault)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            GlideImageLoader.with(context)
                    .load(imageUrl)
                    .placeholder(sizeDefault)
                    .error(sizeDefault)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }


    /**
     * The fade branch sets neither a placeholder nor DiskCacheStrategy.ALL; the plain branch sets both.
     */
    public static void loadUrlImageOptionalFade(Context context, String imageUrl, ImageView imageView, boolean useFade) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        if (useFade) {
            GlideImageLoader.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .error(getErrorDrawableRect(context))
                    .into(imageView);
        } else {
            GlideImageLoader.with(context)
                    .load(imageUrl)
                    .placeholder(getLoadingDrawable(context))
                    .error(getErrorDrawableRect(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * errorDrawableResId goes only to error. placeholder always uses the shared loading drawable.
     */
    public static void loadUrlImagePlaceholderSized(Context context, String imageUrl, ImageView imageView, boolean useFade, @DrawableRes int errorDrawableResId) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }
        // The two branches differ only in the cross-fade, and both cache all data on disk.
        if (useFade) {
            GlideImageLoader.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .placeholder(getLoadingDrawable(context))
                    .error(errorDrawableResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            GlideImageLoader.with(context)
                    .load(imageUrl)
                    .placeholder(getLoadingDrawable(context))
                    .error(errorDrawableResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }


    public static void loadResourceImageCircleError(Context context, @DrawableRes int imageResId, ImageView imageView) {
        loadResourceImageCircleErrorOptionalFade(context, imageResId, imageView, false);
    }

    public static void loadResourceImageCircleErrorOptionalFade(
            Context context,
            @DrawableRes int imageResId,
            ImageView imageView,
            boolean useFade
    ) {
        if (context == null || imageView == null) {
            return;
        }

        // circleCrop shapes only the loaded image, not the placeholder or error drawable, which is
        // why a circular error drawable is used so that a failure still looks round.
        RequestOptions options = RequestOptions.circleCropTransform();

        if (useFade) {
            GlideImageLoader.with(context)
                    .load(imageResId)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .placeholder(getLoadingDrawable(context))
                    .error(getErrorDrawableCircle(context))
                    .apply(options)
                    .into(imageView);
        } else {
            GlideImageLoader.with(context)
                    .load(imageResId)
                    .placeholder(getLoadingDrawable(context))
                    .error(getErrorDrawableCircle(context))
                    .apply(options)
                    .into(imageView);
        }
    }

    public static void loadUrlImageCircleError(Context context, String imageUrl, ImageView imageView) {
        loadUrlImageCircleErrorOptionalFade(context, imageUrl, imageView, false);
    }

    public static void loadUrlImageCircleErrorOptionalFade(
            Context context,
            String imageUrl,
            ImageView imageView,
            boolean useFade
    ) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        // options is applied last here as well, so any option it sets wins over placeholder and error.
        RequestOptions options = RequestOptions.circleCropTransform();

        // The two branches differ only in the cross-fade.
        if (useFade) {
            GlideImageLoader.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .placeholder(getLoadingDrawable(context))
                    .error(getErrorDrawableCircle(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(imageView);
        } else {
            GlideImageLoader.with(context)
                    .load(imageUrl)
                    .placeholder(getLoadingDrawable(context))
                    .error(getErrorDrawableCircle(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * A null or empty url returns without a request, so the view keeps its old image. Only the
     * loaded bitmap passes through setResource; the placeholder and error are shown unrounded.
     */
    public static void loadUrlAsRoundedDrawable(Context context, String imageUrl, int roundingRadius, final int placeholderResId, final ImageView imageView) {
        if (imageUrl == null || imageUrl.length() <= 0)
            return;
        GlideImageLoader.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        // super first shows the raw bitmap, which is then replaced by a
                        // RoundedBitmapDrawable. roundingRadius is in pixels, so 16 gives a 16 px
                        // radius whatever the screen density.
                        RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        d.setCornerRadius(roundingRadius);
                        imageView.setImageDrawable(d);
                    }
                });
    }

    /**
     * TextUtils.isEmpty catches both a null and an empty url; imageView is not checked. Rounding
     * is a bitmap transformation on all corners with 0 as the second argument, so the placeholder
     * def is not rounded.
     */
    public static void loadUrlImageRounded(Context context, String url, @DrawableRes int def, ImageView imageView, int roundingRadius) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        GlideImageLoader.with(context)
                .load(url)
                .placeholder(def)
                .error(def)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(roundingRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(imageView);
    }


    /**
     * A null imageView returns, but context is not checked. defaultResId serves as both
     * placeholder and error, and disk caching is set to ALL even for a resource.
     */
    public static void loadResourceImageSized(Context context, int resId, int defaultResId, ImageView imageView) {
        if (imageView == null)
            return;
        GlideImageLoader.with(context)
                .asDrawable()
                .load(resId)
                .placeholder(defaultResId)
                .error(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

}
