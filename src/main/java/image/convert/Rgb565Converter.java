/*
 * Converts a single-plane RGB_565 android.media.Image into an opaque ARGB_8888 Bitmap, logging and
 * returning null for the failures it checks. These are a null image, a wrong format, dimensions
 * outside 1–8192, missing planes or buffer, too small a buffer, an image already closed, or a
 * failed bitmap allocation. Pixels are read row by row using the plane's row stride and widened
 * from 5/6/5 bits to 8 bits per channel. They are then copied into the bitmap in one setPixels
 * call.
 */
package image.convert;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;
import android.util.Log;

import com.mg.base.Logger;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * RGB565格式转换器，用于将16位RGB565格式的Image转换为Bitmap
 */
public class Rgb565Converter {
    private static final String TAG = "RGB565_Converter";

    /**
     * 将RGB565格式的Image转换为Bitmap
     * @param image RGB565格式的Image对象
     * @return 转换后的Bitmap，失败返回null
     */
    public static Bitmap rgb565ToBitmap(Image image) {
        if (image == null) {
            Log.e(TAG, "Image is null");
            return null;
        }
        
        // 检查图像格式
        if (image.getFormat() != PixelFormat.RGB_565) {
            Log.e(TAG, "Unsupported format: " + image.getFormat() + ", expected RGB_565");
            return null;
        }

        try {
            // 获取图像尺寸
            int width = image.getWidth();
            int height = image.getHeight();
            
            if (width <= 0 || height <= 0 || width > 8192 || height > 8192) {
                Log.e(TAG, "Invalid image dimensions: " + width + "x" + height);
                return null;
            }
            
            // 获取平面数据
            Image.Plane[] planes = image.getPlanes();
            if (planes == null || planes.length == 0) {
                Log.e(TAG, "Image planes is null or empty");
                return null;
            }
            
            // RGB565格式只有一个平面
            Image.Plane plane = planes[0];
            ByteBuffer buffer = plane.getBuffer();
            
            if (buffer == null) {
                Log.e(TAG, "Image buffer is null");
                return null;
            }
            
            // The product is computed as a long so it cannot overflow; with the 8192 limit the
            // maximum is 67,108,864 pixels, whose 134,217,728 bytes still fit the int cast below.
            long pixelCount = (long) width * height;
            // 每个像素2字节（16位）
            int expectedSize = (int) (pixelCount * 2L);
            long requiredMemoryLong = 4L * pixelCount; // 4 bytes per pixel
            // 检查内存可用性
            Runtime.getRuntime().maxMemory();
            long availableMemory = Runtime.getRuntime().freeMemory();
            // The memory check only logs a warning; conversion continues even when the ARGB array
            // would need more than half the free heap.
            if (requiredMemoryLong > availableMemory / 2) {
                Logger.i("RGB565转换可能内存不足: 需要" + requiredMemoryLong / 1024 / 1024 + "MB, 可用" + availableMemory / 1024 / 1024 + "MB");
            }

            // 检查缓冲区大小是否足够
            if (buffer.remaining() < expectedSize) {
                Log.e(TAG, "Buffer size insufficient: expected=" + expectedSize + ", actual=" + buffer.remaining());
                return null;
            }
            
            // 检查像素数是否在int范围内
            if (pixelCount > Integer.MAX_VALUE) {
                Log.e(TAG, "Image too large, pixel count overflow: " + pixelCount);
                return null;
            }
            
            // 创建像素数组（ARGB_8888格式）
            int[] pixels = new int[(int) pixelCount];
            
            // 设置缓冲区按本机字节序读取
            buffer.order(ByteOrder.nativeOrder());
            // Pixel bytes are decoded in native byte order, so on a little-endian device the low
            // byte of each 16-bit pixel comes first.
            buffer.rewind();
            
            // 解析RGB565数据
            int pixelIndex = 0;
            int rowStride = plane.getRowStride();
            try {
                while (pixelIndex < pixels.length) {
                    // 每行开始时跳到该行的起始位置，跳过行尾填充
                    if (pixelIndex % width == 0) {
                        // Jumps to the start of each row, skipping any padding after the previous
                        // row; for example, with width 3 and rowStride 8, pixel 3 starts row 1 at
                        // byte 8. A position beyond the buffer limit throws
                        // IllegalArgumentException, which the outer catch turns into null.
                        buffer.position((pixelIndex / width) * rowStride);
                    }
                    if (buffer.remaining() < 2) {
                        Log.e(TAG, "Buffer underflow at pixel " + pixelIndex);
                        // Breaking leaves the unread pixels as 0, so a bitmap is still returned
                        // with those pixels transparent black.
                        break;
                    }
                    
                    // 读取16位RGB565像素
                    short pixel565 = buffer.getShort();
                    
                    // 提取RGB分量
                    // RGB565: RRRRRGGGGGGBBBBB (5/6/5位)
                    int r = (pixel565 >> 11) & 0x1F;  // 5位红色
                    // The masks also drop the sign bits that >> copies in when the short is
                    // negative; 0xF800 yields r = 31, g = 0, b = 0.
                    int g = (pixel565 >> 5) & 0x3F;   // 6位绿色
                    // The shifts that follow widen each channel by repeating its top bits in the
                    // low bits, so 31 becomes 255, 0 stays 0 and a 5-bit 16 becomes 132.
                    int b = pixel565 & 0x1F;          // 5位蓝色
                    
                    // 转换到8位（ARGB格式：ARGB）
                    // 红色：5位 → 8位
                    r = (r << 3) | (r >> 2);
                    
                    // 绿色：6位 → 8位
                    g = (g << 2) | (g >> 4);
                    
                    // 蓝色：5位 → 8位
                    b = (b << 3) | (b >> 2);
                    
                    // 组合为ARGB_8888格式
                    pixels[pixelIndex] = 0xFF000000 | (r << 16) | (g << 8) | b;
                    
                    pixelIndex++;
                }
            } catch (BufferUnderflowException e) {
                Log.e(TAG, "Buffer underflow during RGB565 conversion: " + e.getMessage());
                return null;
            }
            
            // 创建Bitmap
            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;
            } catch (OutOfMemoryError e) {
                Log.e(TAG, "OOM creating RGB565 bitmap: " + e.getMessage());
                // A garbage collection is requested after the allocation failure, before returning
                // null.
                System.gc();
                return null;
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Invalid parameters for RGB565 bitmap creation: " + e.getMessage());
                return null;
            }

        } catch (IllegalStateException e) {
            // Image已经被关闭或无效
            Log.e(TAG, "Image已经被关闭或无效: " + e.getMessage());
            return null;
        } catch (Exception e) {
            Log.e(TAG, "RGB565 conversion error: " + e.getMessage());
            return null;
        }
    }
}
