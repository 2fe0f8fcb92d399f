/*
 * Builds a DeviceInfo from the fingerprint string kept by DeviceStorage and caches it statically.
 * getCachedInfo returns the cached object or calls buildInfo, which reads storage under lock,
 * fills the fields and stamps an Adler32 checksum from computeChecksum.
 */
package device;

import android.content.Context;

import util.AppInfo;
import util.StringUtils;

import java.util.zip.Adler32;

public class DeviceInfoCache {
    /**
     * Guards the storage read in buildInfo; getCachedInfo locks the class instead.
     */
    public static final Object lock = new Object();
    public static DeviceInfo cachedInfo;

    /**
     * 根据存储的指纹生成设备信息
     *
     * @param context 应用上下文
     * @return 返回包含设备信息的DeviceInfo对象，无法生成时返回null
     */
    public static DeviceInfo buildInfo(Context context) {
        // 检查上下文是否有效
        if (context == null) {
            return null;
        }

        DeviceInfo appearance = null;

        synchronized (lock) {
            // 通过设备存储获取缓存的设备指纹
            String fingerprint = DeviceStorage.getInstance(context).getCachedInfoString();

            // 检查指纹是否有效
            if (!StringUtils.isEmpty(fingerprint)) {
                // 如果指纹以换行符结尾，则去除换行符
                if (fingerprint.endsWith("\n")) {
                    // Strips one trailing newline, so "abc\n" becomes "abc"; earlier newlines
                    // stay.
                    fingerprint = fingerprint.substring(0, fingerprint.length() - 1);
                }

                long timeNow = System.currentTimeMillis();

                // 初始化设备信息
                appearance = new DeviceInfo();

                // 获取应用包名和版本信息
                String packageName = AppInfo.getPackageName(context);
                String version = AppInfo.getVersionName(context);

                // 设置设备ID、包名、时间戳、版本和指纹
                appearance.setDeviceId(fingerprint);
                appearance.setPackageName(packageName);
                // The timestamp is the build time, so two builds from the same fingerprint get
                // different checksums.
                appearance.setTimestamp(timeNow);
                appearance.setVersion(version);
                appearance.setFingerprint(fingerprint);
                long checksum = computeChecksum(appearance);
                appearance.setChecksum(checksum);
            }
        }

        return appearance;
    }

    public static long computeChecksum(DeviceInfo deviceInfo) {
        long checksum = 0;
        if (deviceInfo!=null) {
            // Model and brand are not set in buildInfo, so they enter the key as whatever
            // DeviceInfo returns by default.
            String keyStr = String.format("%s%s%s%s%s", deviceInfo.getDeviceId(), deviceInfo.getModel(), deviceInfo.getTimestamp(), deviceInfo.getBrand(), deviceInfo.getVersion());
            if (!StringUtils.isEmpty(keyStr)) {
                Adler32 adler = new Adler32();
                adler.reset();
                // Bytes use the platform default charset; a null deviceInfo leaves the checksum at
                // 0.
                adler.update(keyStr.getBytes());
                checksum = adler.getValue();
            }
        }
        return  checksum;
    }

    public static synchronized DeviceInfo getCachedInfo(Context context) {
        if (cachedInfo != null) {
            return cachedInfo;
        }

        if (context == null) {
            return null;
        }

        // A null result is not cached, so the next call retries the storage read.
        cachedInfo = buildInfo(context);
        return cachedInfo;
    }
}
