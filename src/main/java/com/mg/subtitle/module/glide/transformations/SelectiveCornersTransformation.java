/*
 * Rounds a chosen subset of a bitmap's corners for Glide. The constructor turns the dp radius into
 * pixels once, and setCorners picks the corners. transform draws the whole bitmap rounded and then
 * squares the corners that were not chosen. equals, hashCode and the disk cache key all come from
 * one string built from the pixel radius and the four flags, so instances with the same settings
 * share cached results.
 */
package com.mg.subtitle.module.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds only the chosen corners of the bitmap; the radius is given in dp. All four corners are
 * rounded until {@link #setCorners} says otherwise.
 */
public class SelectiveCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.mg.subtitle.module.glide.transformations.SelectiveCornersTransformation";

    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public SelectiveCornersTransformation(Context context, int radius) {
        // The radius is converted once using the display density; for example, 8 dp at density
        // 2.75 gives a radius of 22.0 px.
        this.radius = radius * context.getResources().getDisplayMetrics().density;
    }

    /**
     * This also changes the cache key, so set the corners before handing the transformation to a
     * request; setting them later makes it equal to a different configuration.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output has the source's size whatever outWidth and outHeight are. The pooled bitmap
        // starts transparent, which leaves the rounded-off corners empty.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners are drawn back over the rounded ones that were not chosen.
        if (!topLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!topRight) {
            // Each square spans radius by radius px from its corner and is painted with the same
            // shader, so it restores the source pixels there. With width 100 and radius 22, the
            // top-right square is (78,0) to (100,22).
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        canvas.setBitmap(null);
        return bitmap;
    }

    private String key() {
        // The float radius and the booleans are joined without separators; for example, radius 22
        // px with only the top-right corner left square gives ID + "22.0truefalsetruetrue".
        return ID + radius + topLeft + topRight + bottomLeft + bottomRight;
    }

    @Override
    public boolean equals(Object o) {
        // Comparing keys means equality follows the pixel radius, so the same dp radius on screens
        // of different density gives unequal instances.
        return o instanceof SelectiveCornersTransformation && ((SelectiveCornersTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
