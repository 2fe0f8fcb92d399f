/*
 * Copies a Bitmap once into a direct RGBA buffer that every returned Plane shares; close frees
 * nothing, so accessors keep working where a real Image throws IllegalStateException.
 */
package devicestandin;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Part of the device stand-in (see ShadowScreenImageReader): one captured frame of the stand-in
 * screen, an RGBA_8888 Image with a single plane, from a Bitmap.
 */
class ScreenImage extends Image {
    private final int width;
    private final int height;
    private final long timestamp;
    private final ByteBuffer pixels;

    ScreenImage(Bitmap bitmap, long timestamp) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.timestamp = timestamp;
        pixels = ByteBuffer.allocateDirect(width * height * 4);
        bitmap.copy(Bitmap.Config.ARGB_8888, false).copyPixelsToBuffer(pixels);
        pixels.rewind();
    }

    @Override
    public int getFormat() {
        return PixelFormat.RGBA_8888;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return new Plane[]{new Plane() {
            @Override
            public int getRowStride() {
                return width * 4;
            }

            @Override
            public int getPixelStride() {
                return 4;
            }

            @Override
            public ByteBuffer getBuffer() {
                return pixels;
            }
        }};
    }

    @Override
    public void close() {
    }
}
