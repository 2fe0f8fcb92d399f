/*
 * Converts a tightly packed NV21 frame into an opaque ARGB_8888 Bitmap. The frame is a full-size Y
 * plane followed by interleaved V/U pairs at half resolution in both directions. It returns null
 * when the array length does not equal width*height*3/2, which is 12 bytes for a 4x2 image.
 */
package image.convert;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * NV21 转Bitmap工具类
 */
public class Nv21Converter {
    private static final String TAG = "NV21_Converter";

    /**
     * 将NV21格式数据转换为Bitmap
     * @param data NV21格式的字节数组
     * @param width 图像宽度
     * @param height 图像高度
     * @return 转换后的Bitmap，失败返回null
     */
    public static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        // 验证输入数据
        if (data == null || data.length != width * height * 3 / 2) {
            Log.e(TAG, "Invalid NV21 data size");
            return null;
        }

        int[] argb = new int[width * height];
        int ySize = width * height;

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // 计算Y/U/V在原始数据中的位置
                int yIndex = row * width + col;
                // Each V/U pair serves a 2x2 block. row/2 picks the chroma row, which is width
                // bytes long, and col & ~1 rounds col down to the even pair start, so cols 4 and 5
                // both read offset 4.
                int uvIndex = ySize + (row / 2) * width + (col & ~1);

                // 读取YUV分量
                int v = data[uvIndex] & 0xFF;
                int u = data[uvIndex + 1] & 0xFF;
                int y = data[yIndex] & 0xFF;

                // YUV转RGB（标准转换公式）
                int r = (int)(y + 1.402 * (v - 128));
                // The casts truncate toward zero before the clamp below keeps each channel in
                // 0–255.
                int g = (int)(y - 0.344136 * (u - 128) - 0.714136 * (v - 128));
                int b = (int)(y + 1.772 * (u - 128));

                // 限制RGB范围在0-255
                r = Math.min(Math.max(r, 0), 255);
                g = Math.min(Math.max(g, 0), 255);
                b = Math.min(Math.max(b, 0), 255);

                // 组合为ARGB格式
                argb[yIndex] = (0xFF000000) | (r << 16) | (g << 8) | b;
            }
        }

        // 创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        
        return bitmap;
    }
}
