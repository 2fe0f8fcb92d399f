/*
 * Helps keep the app running in the background in two ways: it checks for and requests exemption
 * from Android battery optimization, and it opens a phone maker's auto-start screen.
 * hasVendorAutoStartSetting and openVendorAutoStartSettings walk the same brands in the same order
 * over the same packages and components. So when the first returns true, the second finds that
 * same package or component to try first. Both battery methods need an Activity, and any failure
 * in them is printed and swallowed instead of thrown.
 */
package com.mg.subtitle.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

public class BatteryAndAutoStartHelper {


    /**
     * Asks PowerManager whether this package is exempt from battery optimization. Any Throwable is
     * printed and reported as true, so a failed check looks like an existing exemption, and a
     * caller that prompts only on false will not prompt.
     */
    public static boolean isBatteryOptimizationIgnored(Activity context) {
        try {
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm.isIgnoringBatteryOptimizations(packageName);
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }


    /**
     * 检查是否存在特定厂商的自启动设置
     */
    public static boolean hasVendorAutoStartSetting(Context context) {
        // Huawei / Honor
        if (BrandUtils.isHuaweiOrHonor()) {
            // Brands are checked one after another, and the first installed match returns true. A
            // brand whose packages are all absent falls through to the next brand and finally to
            // false.
            if (PackageUtils.isActivityInstalled(context,
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )) return true;
            if (PackageUtils.isActivityInstalled(context,
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
            )) return true;
        }
        // Xiaomi
        if (BrandUtils.isXiaomi()) {
            if (PackageUtils.isActivityInstalled(context,
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )) return true;
        }
        // OPPO
        if (BrandUtils.isOppo()) {
            // Any one of these four packages counts for OPPO, and the order matches the launch
            // order in openVendorAutoStartSettings.
            if (PackageUtils.isAppInstalled(context, "com.coloros.phonemanager")) return true;
            if (PackageUtils.isAppInstalled(context, "com.oppo.safe")) return true;
            if (PackageUtils.isAppInstalled(context, "com.coloros.oppoguardelf")) return true;
            if (PackageUtils.isAppInstalled(context, "com.coloros.safecenter")) return true;
        }
        // Vivo
        if (BrandUtils.isVivo()) {
            if (PackageUtils.isAppInstalled(context, "com.iqoo.secure")) return true;
        }
        // Meizu
        if (BrandUtils.isMeizu()) {
            if (PackageUtils.isAppInstalled(context, "com.meizu.safe")) return true;
        }
        // Samsung
        if (BrandUtils.isSamsung()) {
            // The sm_cn package is checked before sm, the same order the opener uses.
            if (PackageUtils.isAppInstalled(context, "com.samsung.android.sm_cn")) {
                return true;
            }
            if (PackageUtils.isAppInstalled(context, "com.samsung.android.sm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the package is not yet exempt, this opens the system dialog asking to exempt it, with
     * request code 9999 so the answer reaches the Activity's onActivityResult. When it is already
     * exempt, it opens the general list of optimization settings instead, with no result. Any
     * Throwable, such as a missing settings screen, is printed and ignored.
     */
    @SuppressLint("BatteryLife")
    public static void requestIgnoreBatteryOptimization(Activity context) {
        try {
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            Intent intent = new Intent();
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The request action reads the package: URI to know which app to exempt.
                intent.setData(Uri.parse("package:" + packageName));
                context.startActivityForResult(intent, 9999);
            } else {
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到 厂商的自启动 页面（Intent）
     */
    public static void openVendorAutoStartSettings(Context context) {
        // Huawei / Honor
        if (BrandUtils.isHuaweiOrHonor()) {
            // Each Huawei/Honor component is tried in turn. If one is present but cannot be
            // started, the system manager app is launched instead, and either way the method
            // returns without trying other brands.
            if (PackageUtils.isActivityInstalled(context,
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )) {
                if (!PackageUtils.startComponent(context,
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                )) {
                    PackageUtils.launchApp(context, "com.huawei.systemmanager");
                }
                return;
            }
            if (PackageUtils.isActivityInstalled(context,
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
            )) {
                if (!PackageUtils.startComponent(context,
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                )) {
                    PackageUtils.launchApp(context, "com.huawei.systemmanager");
                }
                return;
            }
        }
        // Xiaomi
        if (BrandUtils.isXiaomi()) {
            if (PackageUtils.isActivityInstalled(context,
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity")) {
                // If the Xiaomi screen is missing or fails to start, control falls through to the
                // later brand checks and then to the app settings fallback.
                if (PackageUtils.startComponent(context,
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity")) return;
            }
        }
        // OPPO
        if (BrandUtils.isOppo()) {
            // OPPO, Vivo, Meizu and Samsung launch the first installed package and return. The
            // launch result is not checked here, so a package that is installed but does not
            // launch never reaches the fallback.
            if (PackageUtils.isAppInstalled(context, "com.coloros.phonemanager")) {
                PackageUtils.launchApp(context, "com.coloros.phonemanager");
                return;
            }
            if (PackageUtils.isAppInstalled(context, "com.oppo.safe")) {
                PackageUtils.launchApp(context, "com.oppo.safe");
                return;
            }
            if (PackageUtils.isAppInstalled(context, "com.coloros.oppoguardelf")) {
                PackageUtils.launchApp(context, "com.coloros.oppoguardelf");
                return;
            }
            if (PackageUtils.isAppInstalled(context, "com.coloros.safecenter")) {
                PackageUtils.launchApp(context, "com.coloros.safecenter");
                return;
            }
        }
        // Vivo
        if (BrandUtils.isVivo()) {
            if (PackageUtils.isAppInstalled(context, "com.iqoo.secure")) {
                PackageUtils.launchApp(context, "com.iqoo.secure");
                return;
            }
        }
        // Meizu
        if (BrandUtils.isMeizu()) {
            if (PackageUtils.isAppInstalled(context, "com.meizu.safe")) {
                PackageUtils.launchApp(context, "com.meizu.safe");
                return;
            }
        }
        // Samsung (优先打开国内版包)
        if (BrandUtils.isSamsung()) {
            if (PackageUtils.isAppInstalled(context, "com.samsung.android.sm_cn")) {
                PackageUtils.launchApp(context, "com.samsung.android.sm_cn");
                return;
            }
            if (PackageUtils.isAppInstalled(context, "com.samsung.android.sm")) {
                PackageUtils.launchApp(context, "com.samsung.android.sm");
                return;
            }
        }
        // 如果没有上面定制组件，兜底：打开本应用的设置
        PackageUtils.openAppSettings(context, "com.mg.subtitle");
    }

}
