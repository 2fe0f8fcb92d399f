package device;

import android.content.Context;

import util.StringUtils;

public class DeviceIdUtils {
    /**
     * 获取缓存的设备ID
     *
     * 此方法会尝试从缓存中获取设备信息，如果设备ID为空或获取失败，
     * 则返回默认值"ffffffffffffffffffffffff"
     *
     * @param context 应用上下文
     * @return 设备ID字符串，如果获取失败则返回默认值"ffffffffffffffffffffffff"
     */
    public static String getCachedDeviceId(Context context) {
        // 从缓存中获取设备信息
        DeviceInfo appearance = DeviceInfoCache.getCachedInfo(context);

        // 检查设备ID是否为空，若为空则返回默认ID
        if (appearance == null || StringUtils.isEmpty(appearance.getDeviceId())) {
            // Fallback of 24 'f' characters. Callers get it when no cache entry exists or its ID
            // is empty, so this never returns null or empty.
            return "ffffffffffffffffffffffff";
        }

        return appearance.getDeviceId();
    }

    /**
     * 获取存储的设备ID
     *
     * 通过设备存储管理器获取存储的ID，如果ID为空，
     * 则返回默认值"ffffffffffffffffffffffff"
     * @param context 应用上下文对象
     * @return 返回存储的ID字符串，如果为空则返回默认值
     */
    public static String getStoredDeviceId(Context context) {
        // 通过设备存储管理器获取存储的ID
        String id = DeviceStorage.getInstance(context).getStoredId();

        // 检查ID是否为空，若为空则返回默认值
        if (id == null || StringUtils.isEmpty(id)) {
            // Same fallback as the cached variant, so both getters agree on a missing ID.
            return "ffffffffffffffffffffffff";
        }

        return id;
    }

    /**
     * 获取缓存的设备ID(已废弃)
     *
     * 此方法已被标记为废弃，应使用getCachedDeviceId()方法替代
     *
     * @param context 上下文环境
     * @return 返回缓存的设备ID字符串，如果获取失败则返回默认值
     */
    @Deprecated
    public static String getLegacyCachedDeviceId(Context context) {
        // Kept for older callers; same result as getCachedDeviceId.
        return getCachedDeviceId(context);
    }

    /**
     * 获取存储的设备ID（已废弃）
     *
     * @param context 上下文环境
     * @return 返回存储的设备ID，如果为空则返回默认值
     */
    @Deprecated
    public static String getLegacyStoredDeviceId(Context context) {
        return getStoredDeviceId(context);
    }
}
