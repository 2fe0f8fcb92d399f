/*
 * Converts a YUV_420_888 android.media.Image into an opaque ARGB_8888 Bitmap. yuvToBitmap copies
 * the Y, V and U plane buffers end to end into one byte array. convertPixels then reads luma and
 * chroma from that array by the planes' strides, relying on the Y-then-V-then-U order to find each
 * section.
 */
package image.convert;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;

import java.nio.ByteBuffer;

public class YuvConverter {
    private static final String TAG = "YUV_Converter";

    public static Bitmap yuvToBitmap(Image image) {
        // Any other format returns null; nothing else is checked before the planes are read.
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            Log.e(TAG, "Unsupported format: " + image.getFormat());
            return null;
        }

        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();

        // 获取YUV数据
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();

        // 按Y、V、U顺序拼接各平面数据
        int ySize = yBuffer.remaining();
        int uSize = uBuffer.remaining();
        int vSize = vBuffer.remaining();
        byte[] nv21 = new byte[ySize + uSize + vSize];
        // Each get advances the source buffer's position, so this copy consumes the buffers fully.
        yBuffer.get(nv21, 0, ySize);
        vBuffer.get(nv21, ySize, vSize);
        uBuffer.get(nv21, ySize + vSize, uSize);

        // 转换为ARGB
        int[] argb = new int[width * height];
        convertPixels(nv21, width, height, argb, planes, ySize, vSize);

        // 创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * U and V are centred by subtracting 128 before the BT.601 weights are applied, so Y=U=V=128
     * gives grey 128. Rows are read with the planes' row strides and chroma samples with their
     * pixel stride (U and V share both), so padded rows and interleaved chroma map right.
     */
    private static void convertPixels(byte[] nv21, int width, int height, int[] argb, Image.Plane[] planes, int ySize, int vSize) {
        final int yRowStride = planes[0].getRowStride();
        final int uvRowStride = planes[1].getRowStride();
        final int uvPixelStride = planes[1].getPixelStride();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int yIndex = y * yRowStride + x;
                // Points into the V section; for y = 3, x = 3 with uvRowStride 4 and uvPixelStride
                // 2 it is ySize + 4 + 2.
                int uvIndex = ySize + (y / 2) * uvRowStride + (x / 2) * uvPixelStride;

                int yValue = nv21[yIndex] & 0xFF;
                // U sits at the same offset in the U section, which begins vSize bytes after the V
                // section.
                int u = (nv21[uvIndex + vSize] & 0xFF) - 128;
                int v = (nv21[uvIndex] & 0xFF) - 128;

                // YUV转RGB（BT.601标准）
                int r = (int) (yValue + 1.402 * v);
                int g = (int) (yValue - 0.344136 * u - 0.714136 * v);
                int b = (int) (yValue + 1.772 * u);

                // Clamping并设置ARGB
                r = Math.max(0, Math.min(255, r));
                g = Math.max(0, Math.min(255, g));
                b = Math.max(0, Math.min(255, b));
                // Output rows are width pixels apart, unlike the input rows, which use the row
                // stride.
                argb[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
    }
}
