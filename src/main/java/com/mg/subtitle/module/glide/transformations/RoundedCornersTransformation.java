/*
 * Rounds a bitmap's corners for Glide and keeps the cache identity that Glide uses to reuse the
 * result. transform draws the source through a clamped shader onto a pooled bitmap of the same
 * size, shaped by a rounded rectangle. equals, hashCode and updateDiskCacheKey are all derived
 * from radius, margin and cornerType, so two instances with the same three values share cached
 * output.
 */
package com.mg.subtitle.module.glide.transformations;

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
 * Draws the bitmap with rounded corners of the given radius (px), inset by margin (px) on every
 * side. Outside the rounded rectangle the result is transparent.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.mg.subtitle.module.glide.transformations.RoundedCornersTransformation";

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the output always has the source's own size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Glide's BitmapPool.get returns a bitmap cleared to transparent pixels, which leaves the
        // area outside the rectangle empty. setHasAlpha is needed because a reused bitmap may be
        // flagged as opaque.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is not translated, so each pixel keeps its source position; the margin crops
        // the edges rather than shrinking the image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For example, a 200x100 source with margin 10 and radius 8 fills (10,10) to (190,90) with
        // 8 px corners, and everything outside that stays transparent.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // Detaches the canvas from the result before the bitmap is returned.
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Equal instances get equal hashes; for example, radius 8 and margin 2 add 80000 + 200 + 0
        // to the ID hash. Different settings can collide, but equals still tells them apart.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key must change whenever any of the three values changes; otherwise a cached
        // bitmap drawn with other settings would be reused.
        messageDigest.update((ID + "(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")").getBytes(StandardCharsets.UTF_8));
    }
}
