/*
 * Static helpers for an app with a floating window and text-recognition settings: they read and
 * write its settings, describe the SIM, locale, device and build channel, open system and vendor
 * permission screens, hash the app's signing certificate and convert bitmaps. Settings are split
 * between PreferenceStore and KeyValueStore by key, so each getter only sees what a setter on the
 * same store and key wrote. Some values are computed once and then cached in a store (the phone
 * id, the build channel and three signature digests), and later calls return the cached value
 * unless it is empty. The async bitmap helpers return a MediatorLiveData at once and post the
 * result from an app executor. The one piece of mutable static state is lastCheckTime, read and
 * written by isIntervalElapsed.
 */
package com.mg.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.MediatorLiveData;

import com.google.common.io.BaseEncoding;
import com.google.ocr.lib.NativeLib;
import com.mg.base.http.leancloud.phone.PhoneUser;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppHelper2 {

    private static final int MIN_INTERVAL_MS = 1500;											// 两次调用之间的最小间隔（单位：毫秒）

    /**
     * Public and static, so every caller of isIntervalElapsed shares one window and any write to
     * it moves that window for all of them; the starting value 0 makes the first check pass.
     */
    public static long lastCheckTime = 0;														// 上次调用时间

    /**
     * Stops at the first check that holds. An operator code beginning with "460" wins first;
     * otherwise isSimInChina checks the SIM country, and that in turn falls back to a Chinese UI
     * language when the SIM reports no country. A failed or missing operator read counts as empty,
     * so the later checks decide.
     */
    public static boolean isChinaOperator(Context context) {
        // 判断运营商
        String macc = getSimOperator(context);
        Logger.error("====macc:" + macc);
        boolean isChinaOparator = isNullOrEmpty(macc) ? false : macc.startsWith("460");
        if (!isChinaOparator) {
            isChinaOparator = isSimInChina(context);
        }

        return isChinaOparator;
    }

    /**
     * Any exception from the telephony read becomes null, which isNullOrEmpty then treats as no
     * operator, so the caller never sees the exception.
     */
    private static String getSimOperator(Context context) {
        final TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getSimOperator();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Counts any string that contains "null" in any case as empty, not only the exact word: null,
     * "", "NULL" and "nullable" all give true.
     */
    private static boolean isNullOrEmpty(String str) {
        return str == null || str.equals("") || str.toLowerCase(Locale.US).contains("null");
    }

    /**
     * 返回格式如：2014-01-12
     */
    public static String formatDate(long timeMillis) {
        // Uses the default locale and time zone and builds a new formatter on each call. The long
        // is boxed, and SimpleDateFormat formats a Number as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(timeMillis);
    }

    public static String formatDateTime(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(timeMillis));
    }

    public static String formatDisplayTime(long time) {
        Date date = new Date(time);
        // h is the 1–12 hour and mm is zero-padded, followed by an AM/PM marker. For
        // example, 14:05 prints as "2:05 PM" in the time part.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd  |  yyyy    -    h:mm aa", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 两次调用是否符合最小间隔
     *
     * @return true 符合此设置， false 不符合此设置
     */
    public static boolean isIntervalElapsed() {
        // The time is stored even when the check fails, so each call restarts the window. After a
        // passing call at 0 ms, a call at 1000 ms fails (1000 < 1500), and a call at 2000 ms also
        // fails because it is measured from 1000, not from 0.
        long currentTime = System.currentTimeMillis();
        boolean ret = (currentTime - lastCheckTime >= MIN_INTERVAL_MS);
        lastCheckTime = currentTime;
        return ret;
    }

    /**
     * Upper-cases the SIM country ISO with Locale.US and tests it with contains, so "cn" and "mo"
     * both match. A null or empty code defers to the UI language through isChineseLocale.
     */
    public static boolean isSimInChina(Context context) {
        String country = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        if (!TextUtils.isEmpty(country)) {
            country = country.toUpperCase(Locale.US);
            return country.contains("CN") || country.contains("MO");
        } else {
            return isChineseLocale(context);
        }
    }

    /**
     * Compares the build channel from getChannel, not the device brand. getChannel never returns
     * null here, so equals is always called on a string.
     */
    public static boolean isXiaomiChannel(Context context) {
        return getChannel(context).equals("xiaomi");
    }


    /**
     * Only reads the shared id key. It returns null until getOrCreatePhoneId or savePhoneId has
     * written that key.
     */
    public static String getPhoneId(Context context) {
        return KeyValueStore.getInstance(context).getString("PHONE_ID_NEW_PRE", null);
    }

    /**
     * Also a channel comparison; either of the two channel strings gives true.
     */
    public static boolean isHuaweiDevice(Context context) {
        String channel = getChannel(context);
        return (channel.equals("huawei") || channel.equals("horon"));
    }

    /**
     * Defaults to true when unset. The other line-mode flags in this class default to false.
     */
    public static boolean isDuanluoLineMode(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_ocr_duanluo_line_mode", true);
    }

    /**
     * Unlocked if AdStateUtil says so. Otherwise the stored flag under
     * NetworkStateChecker.netStateKey decides, defaulting to false.
     */
    public static boolean isFeatureUnlocked(Context context) {
        boolean b = AdStateUtil.isGoogleAdEnabled(context);
        if (!b) {
            return KeyValueStore.getInstance(context).getBoolean(NetworkStateChecker.netStateKey, false);
        }
        return b;
    }

    /**
     * Caches a 32-character prefix of the app's signing-certificate SHA-1 hex under "ESigne": the
     * 40 hex characters of the digest are cut to their first 32. If no digest can be made, null is
     * stored; being empty, it is recomputed on the next call.
     */
    public static String getESignature(Context context) {
        String sigKey = KeyValueStore.getInstance(context).getString("ESigne", null);
        if (TextUtils.isEmpty(sigKey)) {
            sigKey = getSignatureSha1(context.getPackageManager(), context.getPackageName());
            if (sigKey != null && sigKey.length() > 32) {
                sigKey = sigKey.substring(0, 32);
            }

            KeyValueStore.getInstance(context).putString("ESigne", sigKey);
        }
        return sigKey;
    }

    /**
     * No default is passed, so the value for an unset key is whatever PreferenceStore.getInt
     * gives; setFloatAlpha writes the same key.
     */
    public static int getFloatAlpha(Context context) {
        return PreferenceStore.getInstance(context).getInt("key_float_alpha");
    }

    /**
     * Compares the lower-cased Build.BRAND with one fixed brand string. A null brand stays null
     * and fails the equals. Lower-casing here uses the default locale, while the similar brand
     * check below uses Locale.ROOT.
     */
    public static boolean isOppoDevice() {
        String brand = Build.BRAND;
        if (brand != null) {
            brand = brand.toLowerCase();
        }
        return "oppo".equals(brand);
    }

    public static boolean isFloatTiebian(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_float_tiebian", true);
    }

    /**
     * AudioManager.isMusicActive reports any app's music stream, not only this app's.
     */
    public static boolean isMusicPlaying(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.isMusicActive();
    }

    /**
     * Reads the app resources' configured locale, so it follows the app configuration rather than
     * getSystemLocale's system one; only the language prefix counts, so "ru" in any region
     * matches.
     */
    public static boolean isRussianLocale(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().toLowerCase().startsWith("ru");
    }

    /**
     * Defaults to true when unset; setFloatHidden writes the same key.
     */
    public static boolean isFloatHidden(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_float_hidde", true);
    }

    /**
     * Asks a vendor security content provider for this package's float-window mode. If that
     * provider is absent or has no row for the package, getVivoFloatWindowMode queries a second
     * provider, which gives 1 when it also has nothing. A null context throws before any query.
     */
    public static int getFloatWindowMode(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        String[] selectionArgs = { context.getPackageName() };
        Uri Allowuri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        Cursor cursor = context.getContentResolver().query(Allowuri, null, "pkgname = ?", selectionArgs, null);
        if (cursor != null) {
            cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                // The cursor is closed on each branch before returning, since only the first row
                // is read.
                int currentmode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                cursor.close();
                return currentmode;
            } else {
                cursor.close();
                return getVivoFloatWindowMode(context);
            }
        } else {
            return getVivoFloatWindowMode(context);
        }
    }

    /**
     * The flag read by isFloatTiebian, in PreferenceStore.
     */
    public static void setFloatTiebian(Context context, boolean enabled) {
        PreferenceStore.getInstance(context).putBoolean("key_float_tiebian", enabled);
    }

    public static void setFloatHidden(Context context, boolean hidden) {
        PreferenceStore.getInstance(context).putBoolean("key_float_hidde", hidden);
    }

    /**
     * 判断服务是否存活
     *
     * @param mContext
     * @param serviceName 服务名
     * @return true 存活 false 死亡
     */
    public static boolean isServiceRunning(Context mContext, String serviceName) {
        // Scans at most 100 entries, because getRunningServices(100) caps the list. Both the class
        // name and this app's package must match, so a service with the same class name in another
        // package doesn't count. Since Android O this call reports only the caller's own services.
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.
                RunningServiceInfo> myList = myAM.getRunningServices(100);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.
                    getClassName();
            String mPackageName = myList.get(i).service.getPackageName();
            if (mName.equals(serviceName) && mPackageName.equals(mContext.getPackageName())) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }


    /**
     * Same lookup as getFloatWindowMode, against a second provider and column; it returns 1 when
     * the provider is absent or has no row for this package.
     */
    private static int getVivoFloatWindowMode(Context context) {
        String[] selectionArgs = { context.getPackageName() };
        Uri Allowuri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        Cursor cursor = context.getContentResolver().query(Allowuri, null, "pkgname = ?", selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int currentmode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                return currentmode;
            }
            cursor.close();
        }
        return 1;
    }

    /**
     * Tests only the first character: "7abc" gives true and "a7" gives false. On a single
     * character the * in the pattern changes nothing, and only ASCII 0–9 match. text must be
     * non-null and non-empty, or charAt(0) throws.
     */
    public static boolean startsWithDigit(String text) {
        String s = "[0-9]*";
        Pattern p = Pattern.compile(s);
        Matcher m = p.matcher("" + text.charAt(0));
        return m.matches();
    }

    /**
     * Defaults to 10. The value is read as a long and narrowed to int; setFloatSize stores it with
     * putInt.
     */
    public static int getFloatSize(Context context) {
        return (int) PreferenceStore.getInstance(context).getIntAsLong("key_float_size", 10);
    }

    public static void setFloatAlpha(Context context, int alpha) {
        PreferenceStore.getInstance(context).putInt("key_float_alpha", alpha);
    }

    /**
     * Matches one exact brand value, lower-cased with Locale.ROOT so the device language can't
     * change the result.
     */
    public static boolean isVivoOverseas() {
        String brand = Build.BRAND;
        if (brand != null) {
            brand = brand.toLowerCase(Locale.ROOT);
        }
        return "vivo_haiwai".equals(brand);
    }

    /**
     * Only the key's presence counts: once anything has been stored under it, even false, this
     * returns true.
     */
    public static boolean isHideBackgroundMode(Context context) {
        return PreferenceStore.getInstance(context).contains("key_hide_background_mode");
    }

    /**
     * Reads JVM system properties, not Android's network settings. A missing port becomes -1 and,
     * like an empty host, means no proxy. A port property that isn't a number makes parseInt throw
     * NumberFormatException.
     */
    public static boolean isProxyEnabled(Context mContext) {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        int port = Integer.parseInt(proxyPort != null ? proxyPort : "-1");
        return !(TextUtils.isEmpty(proxyHost) || port == -1);
    }

    public static boolean isHuanhangLineMode(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_huanhang_line_mode", false);
    }

    /**
     * Same channel comparison as isXiaomiChannel.
     */
    public static boolean isXiaomiBrand(Context context) {
        return getChannel(context).equals("xiaomi");
    }

    /**
     * Presence check like isHideBackgroundMode: a stored false still gives true.
     */
    public static boolean isGrayscaleImageOcr(Context context) {
        return PreferenceStore.getInstance(context).contains("grayscale_image_ocr");
    }

    public static boolean isChineseLocale(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().toLowerCase().startsWith("zh");

    }

    public static void openAppMarket(Context context, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lower-cased language of the app resource locale, such as "zh" or "en", with no region part.
     */
    public static String getLanguage2(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
    }

    /**
     * GET_UNINSTALLED_PACKAGES also finds packages that were removed but kept their data. Any
     * lookup failure, NameNotFoundException included, reads as not installed.
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * getNetworkInfo gives null when there is no VPN network, and that case returns false instead
     * of being dereferenced.
     */
    public static boolean isVpnConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected();
    }

    /**
     * Parses the JSON stored under "USER_DATE_INFO" into a PhoneUser with JsonUtils; null or empty
     * storage returns null without parsing.
     */
    public static PhoneUser getPhoneUser(Context context) {
        String userStr = KeyValueStore.getInstance(context).getString("USER_DATE_INFO", null);
        if (!TextUtils.isEmpty(userStr)) {
            PhoneUser user = JsonUtils.fromJson(userStr, PhoneUser.class);
            return user;
        } else {
            return null;
        }
    }

    /**
     * Takes the first locale of the system configuration, not the app's, so the app's own locale
     * setting doesn't change it; any failure falls back to Locale.getDefault().
     */
    public static Locale getSystemLocale() {
        try {
            return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Exception e) {
            return Locale.getDefault();
        }
    }

    /**
     * 去除末端的换行符
     */
    public static String removeTrailingNewline(String str) {
        // Removes only one "\n": "a\n\n" gives "a\n". Because the string ends with "\n",
        // lastIndexOf finds that final character, so the -1 branch isn't taken. A "\r" before the
        // newline is kept.
        if (str != null && str.endsWith("\n")) {
            // 去除末端的新行
            int index = str.lastIndexOf("\n");
            if (index != -1) {
                return str.substring(0, index);
            }
        }
        return str;
    }

    /**
     * Creates a random UUID on first use and stores it under the key shared with getPhoneId and
     * savePhoneId. Later calls return that same id until savePhoneId replaces it.
     */
    public static String getOrCreatePhoneId(Context context) {
        String phoneId = KeyValueStore.getInstance(context).getString("PHONE_ID_NEW_PRE", null);
        if (TextUtils.isEmpty(phoneId)) {
            phoneId = generateUuid();
            KeyValueStore.getInstance(context).putString("PHONE_ID_NEW_PRE", phoneId);
        }
        return phoneId;
    }

    /**
     * Overwrites the shared id key without checks. If null or empty is saved, the next
     * getOrCreatePhoneId call generates and stores a new UUID.
     */
    public static void savePhoneId(Context context, String phoneId) {
        KeyValueStore.getInstance(context).putString("PHONE_ID_NEW_PRE", phoneId);
        Logger.error("save phone:" + phoneId);
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns 0 to endNum-1. A zero or negative bound gives 0, which also keeps Random.nextInt
     * from throwing IllegalArgumentException on a non-positive bound.
     */
    public static int getRandomInt(int endNum) {
        if (endNum > 0) {
            return new Random().nextInt(endNum);
        }
        return 0;
    }

    /**
     * Below Android O on devices that DeviceInfo.isVivo accepts, it first tries the vendor
     * permission screen and stops if that screen starts. Otherwise it opens the system
     * overlay-permission screen for this package, and the outcome comes back in the activity's
     * onActivityResult under requestCode. If that launch throws too, message is shown as a long
     * toast.
     */
    public static void requestOverlayPermission(Activity context, int requestCode, String message) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && DeviceInfo.isVivo()) {
            boolean done = requestVivoPermission(context, requestCode);
            if (done) {
                return;
            }
        }
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Picks one of two vendor permission activities by Build.MODEL. Models that match the first
     * condition get the tabbed screen opened on tab "1"; all others get the detail screen. true
     * means startActivityForResult returned; any exception, such as the activity not existing,
     * gives false so requestOverlayPermission can fall back.
     */
    public static boolean requestVivoPermission(Activity context, int code) {
        try {
            if ((Build.MODEL.contains("Y85") && !Build.MODEL.contains("Y85A")) || Build.MODEL.contains("vivo Y53L")) {
                Intent appIntent = new Intent();
                appIntent.setClassName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.PurviewTabActivity");
                appIntent.putExtra("packagename", context.getPackageName());
                appIntent.putExtra("tabId", "1");
                context.startActivityForResult(appIntent, code);
            } else {
                Intent appIntent = new Intent();
                appIntent.setClassName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                appIntent.setAction("secure.intent.action.softPermissionDetail");
                appIntent.putExtra("packagename", context.getPackageName());

                context.startActivityForResult(appIntent, code);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Upper-cased SIM country ISO, such as "US". With no SIM country it uses the system locale's
     * country, which can be "" and then stays empty.
     */
    public static String getSimCountry(Context context) {
        final TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            Locale os = getSystemLocale();
            country = os.getCountry();
            if (country == null) {
                country = "";
            }
        }
        return country.toUpperCase(Locale.US);
    }

    /**
     * Returns the first signing certificate as its character string. A missing package info, empty
     * signature array, null first entry or thrown lookup each give null.
     */
    public static String getSignatureChars(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info != null) {
                Signature[] signatures = info.signatures;
                if (signatures != null && signatures.length != 0) {
                    Signature signature = signatures[0];
                    if (signature != null) {
                        return signature.toCharsString();
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns the lower-case hex SHA-1 of the first signing certificate, 40 characters, or null if
     * the package isn't found or has no signature.
     */
    public static String getSignatureSha1(@NonNull PackageManager pm, @NonNull String packageName) {
        try {
            PackageInfo info = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            if (info == null || info.signatures == null
                    || info.signatures.length == 0 || info.signatures[0] == null) {
                return null;
            }
            return sha1HexOfSignature(info.signatures[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A SHA-1 digest is 20 bytes, so base16 encoding gives 40 hex characters; null comes back only
     * when the runtime has no "SHA1" digest.
     */
    private static String sha1HexOfSignature(Signature sig) {
        byte[] certBytes = sig.toByteArray();
        try {
            byte[] data = MessageDigest.getInstance("SHA1").digest(certBytes);
            return BaseEncoding.base16().lowerCase().encode(data);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Cached under "NewESigne". It takes the signature string from NativeLib, hashes it with
     * sha1HexOfString and keeps the first 32 of the 40 hex characters. When the native library
     * isn't loaded nothing is computed, and the stored empty value makes the next call try again.
     */
    public static String getNewESignature(Context context) {
        String sigKey = KeyValueStore.getInstance(context).getString("NewESigne", null);
        if (TextUtils.isEmpty(sigKey)) {
            if (NativeLib.getInstance().isLoadSuccess()) {
                sigKey = NativeLib.getInstance().getSignature(context);
                sigKey = sha1HexOfString(sigKey);
            }
            if (sigKey != null && sigKey.length() > 32) {
                sigKey = sigKey.substring(0, 32);
            }

            KeyValueStore.getInstance(context).putString("NewESigne", sigKey);
        }
        return sigKey;
    }

    /**
     * Hashes the string's bytes in the platform default charset. Any exception, including the
     * NullPointerException from a null input, returns null instead of a digest.
     */
    public static String sha1HexOfString(String str) {
        byte[] certBytes = str.getBytes();
        try {
            byte[] data = MessageDigest.getInstance("SHA1").digest(certBytes);
            return BaseEncoding.base16().lowerCase().encode(data);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Reads a stored flag and does no detection of its own; it stays false until true is stored
     * under "USER_IS_SIMULATOR".
     */
    public static boolean isSimulator(Context context) {
        return KeyValueStore.getInstance(context).getBoolean("USER_IS_SIMULATOR", false);
    }

    public static void setFloatViewShown(Context context, boolean shown) {
        KeyValueStore.getInstance(context).putBoolean("float_view_show_state_key", shown);
    }

    /**
     * Pairs with setFloatViewShown on the same key in KeyValueStore; defaults to false.
     */
    public static boolean isFloatViewShown(Context context) {
        return KeyValueStore.getInstance(context).getBoolean("float_view_show_state_key", false);
    }

    public static boolean isNoticeMode(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_notice_mode", false);
    }

    /**
     * 保存截图到本地
     */
    public static File saveBitmapToCache(Context context, Bitmap bp) {
        // Writes to one fixed file name in the cache directory, so each call overwrites the
        // previous image. On an IOException it logs and still returns the File, so a non-null
        // result doesn't prove the write finished.
        File file = null;
        try {
            file = new File(context.getCacheDir(), "test.png");
            FileOutputStream stream = new FileOutputStream(file);
            bp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            Log.e("tag", "saveBitmap: " + e.getMessage());
            return file;
        }
        Log.i("tag", "saveBitmap success: " + file.getAbsolutePath());
        return file;
    }

    /**
     * Single.create with no scheduler runs its subscriber on the calling thread, so the file is
     * written before this method returns. Only postValue moves delivery of the File to the main
     * thread, where observers of the returned LiveData receive it.
     */
    public static MediatorLiveData<File> saveBitmapLiveData(Context context, Bitmap bp) {
        MediatorLiveData<File> data = new MediatorLiveData<>();
        Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<File> emitter) throws Exception {
                emitter.onSuccess(saveBitmapToCache(context, bp));
            }
        }).subscribe(new Consumer<File>() {
            @Override
            public void accept(@NonNull File file) throws Exception {
                Logger.error("=======111111111111============");
                data.postValue(file);
            }
        });
        return data;
    }

    /**
     * Writes the flag read by isAutoMode.
     */
    public static void setAutoMode(Context context, boolean enabled) {
        PreferenceStore.getInstance(context).putBoolean("key_auto_mode", enabled);
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean isOneLineMode(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_ocr_one_line_mode", false);
    }

    /**
     * Writes the flag read by isComicMode.
     */
    public static void setComicMode(Context context, boolean enabled) {
        PreferenceStore.getInstance(context).putBoolean("key_ocr_comic_mode", enabled);
    }

    /**
     * Returns an empty LiveData at once. The PNG encoding runs on the app's io executor, and the
     * bytes reach observers through postValue on the main thread.
     */
    public static MediatorLiveData<byte[]> bitmapToBytesAsync(Bitmap bitmap) {
        MediatorLiveData<byte[]> data = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                byte[] bytes = bitmapToPngBytes(bitmap);
                data.postValue(bytes);
            }
        });
        return data;
    }

    /**
     * Runs compressBitmap on the io executor instead of the caller's thread; see compressBitmap
     * for how the 500 KB limit is reached.
     */
    public static MediatorLiveData<Bitmap> compressBitmapAsync(Bitmap bitmap) {
        MediatorLiveData<Bitmap> data = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap compressed = compressBitmap(bitmap);
                data.postValue(compressed);
            }
        });
        return data;
    }

    /**
     * Produces no recognized text itself: on the task executor it PNG-encodes the bitmap,
     * Base64-encodes the bytes with EncodeUtils and posts that string.
     */
    public static MediatorLiveData<String> recognizeTextFast(Bitmap bitmap) {
        MediatorLiveData<String> data = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().taskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String s = EncodeUtils.encodeToBase64(bitmapToPngBytes(bitmap));
                data.postValue(s);
            }
        });
        return data;
    }

    /**
     * Same as recognizeTextFast, except it uses the URL-safe Base64 form and runs on the io
     * executor.
     */
    public static MediatorLiveData<String> recognizeTextAccurate(Bitmap bitmap) {
        MediatorLiveData<String> data = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String s = EncodeUtils.encodeUrlSafeBase64(bitmapToPngBytes(bitmap));
                data.postValue(s);
            }
        });
        return data;
    }

    /**
     * Defaults to "0", while the image result mode below defaults to "1".
     */
    public static String getOcrResultShowMode(Context context) {
        return PreferenceStore.getInstance(context).getStringWithDefault("key_ocr_result_show_mode", "0");
    }

    public static void setOcrResultShowMode(Context context, String mode) {
        PreferenceStore.getInstance(context).putString("key_ocr_result_show_mode", mode);
    }

    public static String getImageResultShowMode(Context context) {
        return PreferenceStore.getInstance(context).getStringWithDefault("key_image_result_show_mode", "1");
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. The whole encoded image is held in
     * memory.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static int getResultBackgroundColor(Context context) {
        return KeyValueStore.getInstance(context).getInt("result_BackgroundColor", 0);
    }

    /**
     * Defaults to 135 when unset. The result text colour defaults to 6, which getResultItemColor
     * maps to white, and the text size defaults to 14.
     */
    public static int getResultAlpha(Context context) {
        return KeyValueStore.getInstance(context).getInt("result_alpha", 135);
    }

    public static int getResultTextColor(Context context) {
        return KeyValueStore.getInstance(context).getInt("result_TextColor", 6);
    }

    /**
     * Maps a stored colour index to a colour resource: 0 black, 1 blue, 2 green, 3 purple, 4 red,
     * 5 yellow, 6 white, 7 grey. Any other index, such as 8 or -1, falls back to white.
     */
    public static int getResultItemColor(Context context, int textColor) {
        int id = (textColor == 1 ? R.color.result_blue_item : (textColor == 2 ?
                R.color.result_green_item : (textColor == 3 ? R.color.result_purple_item : (
                textColor == 4 ? R.color.result_red_item : (textColor == 5 ? R.color.result_yellow_item : (textColor == 6 ?
                        R.color.result_white_item : textColor == 7 ? R.color.result_grey_item : (textColor == 0 ? R
                        .color.result_black_item : R.color.result_white_item)))))));
        return context.getResources().getColor(id);
    }

    public static void setResultTextColor(Context context, int r) {
        KeyValueStore.getInstance(context).putInt("result_TextColor", r);
    }

    public static int getResultSpaceTime(Context context) {
        // No default is passed; setResultSpaceTime writes the same PreferenceStore key.
        return PreferenceStore.getInstance(context).getInt("key_result__space_time");
    }

    public static int getResultTextSize(Context context) {
        return KeyValueStore.getInstance(context).getInt("result_TextSize", 14);
    }


    /**
     * White drawable when true, grey otherwise.
     */
    public static int getItemBackground(boolean isWhite) {
        return isWhite ? R.drawable.result_white_item_bg : R.drawable.result_grey_item_bg;
    }

    /**
     * Same index order as getResultItemColor. For 0–5, isTranslate picks the rounded circle
     * variant; 6 and 7 ignore it and give the white and grey backgrounds. Unknown indexes fall
     * back to black rather than white, so 9 with isTranslate gives the black circle background.
     */
    public static int getItemBackgroundByType(int textColor, boolean isTranslate) {
        return (textColor == 1 ? (isTranslate ? R.drawable.result_blue_item_circle_bg :
                R.drawable.result_blue_item_bg) : (textColor == 2 ? (isTranslate ? R.drawable.result_green_item_circle_bg : R.drawable.result_green_item_bg) : (textColor == 3 ? (isTranslate ? R.drawable.result_purple_item_circle_bg : R.drawable.result_purple_item_bg) : (textColor == 4 ?
                (isTranslate ? R.drawable.result_red_item_circle_bg : R.drawable.result_red_item_bg) : (textColor == 5 ? (isTranslate ? R.drawable.result_yellow_item_circle_bg : R.drawable.result_yellow_item_bg) : (textColor == 6 ? R.drawable.result_white_item_bg :
                        textColor == 7 ? R.drawable.result_grey_item_bg : (textColor == 0 ? (isTranslate ?
                                R.drawable.result_black_item_circle_bg : R.drawable.result_black_item_bg) : (isTranslate ? R.drawable.result_black_item_circle_bg : R.drawable.result_black_item_bg))))))));
    }

    /**
     * Only 1–5 have their own top drawable; 0, 6, 7 and any other index all use the black one.
     */
    public static int getTopItemBackground(int textColor) {
        return (textColor == 1 ? R.drawable.result_blue_top_item_bg : (textColor == 2 ?
                R.drawable.result_green_top_item_bg : (textColor == 3 ? R.drawable.result_purple_top_item_bg : (
                textColor == 4 ? R.drawable.result_red_top_item_bg : (
                        textColor == 5 ? R.drawable.result_yellow_top_item_bg : R.drawable.result_black_top_item_bg)))));
    }

    /**
     * Same mapping as getTopItemBackground for the bottom drawables: 1–5 coloured, anything else
     * black.
     */
    public static int getBottomItemBackground(int textColor) {
        return (textColor == 1 ? R.drawable.result_blue_bottom_item_bg : (textColor == 2 ?
                R.drawable.result_green_bottom_item_bg : (textColor == 3 ? R.drawable.result_purple_bottom_item_bg : (textColor == 4 ? R.drawable.result_red_bottom_item_bg : (textColor == 5 ? R.drawable.result_yellow_bottom_item_bg : R.drawable.result_black_bottom_item_bg)))));
    }

    public static boolean isAutoCloseMode(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_auto_close_mode", false);
    }

    public static boolean isAutoMode(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_auto_mode", false);
    }

    public static boolean isAutoModeErrorTips(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_auto_mode_error_tips", false);
    }

    /**
     * Neither this nor getAutoSpaceTime passes a default, so unset keys return whatever
     * PreferenceStore.getInt gives.
     */
    public static int getAutoCloseSpaceTime(Context context) {
        return PreferenceStore.getInstance(context).getInt("key_auto_close_space_time");
    }

    public static int getAutoSpaceTime(Context context) {
        return PreferenceStore.getInstance(context).getInt("key_auto__space_time");
    }

    public static void setResultAlpha(Context context, int result) {
        KeyValueStore.getInstance(context).putInt("result_alpha", result);
    }

    public static void setFloatSize(Context context, int size) {
        PreferenceStore.getInstance(context).putInt("key_float_size", size);
    }

    public static void setResultSpaceTime(Context context, int result) {
        PreferenceStore.getInstance(context).putInt("key_result__space_time", result);
    }

    public static void setResultTextSize(Context context, int result) {
        KeyValueStore.getInstance(context).putInt("result_TextSize", result);
    }

    public static void setResultBackgroundColor(Context context, int result) {
        KeyValueStore.getInstance(context).putInt("result_BackgroundColor", result);
    }

    /**
     * Encodes to JPEG at quality 100 and re-encodes at lower quality while the result is over 500
     * KB; the bitmap passed in isn't changed.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //把位图的压缩信息写入到字节数组输出流中 100是不压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        Logger.error("baos.toByteArray().length / 1024:" + AppHelper2.formatFileSize(baos.toByteArray().length));
        // KB here is integer division by 1024, so 512,000 bytes (500 KB) ends the loop while
        // 513,024 bytes (501 KB) continues. The first pass in the loop encodes at 100 again and
        // later passes use 90, 80 and so on; each pass resets baos first so only the latest
        // encoding is kept.
        int quality = 100;
        //图片大于500K时逐步降低质量重新压缩
        while ((baos.toByteArray().length / 1024) > 500) {
            //重置baos清空baos
            baos.reset();
            //按当前质量压缩, 把压缩的数据放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            Logger.error("压缩---");
        }
        //重新将byte数组转为bitmap对象 并返回
        byte[] bytes = baos.toByteArray();
        // Decoding the final JPEG bytes gives a new bitmap that carries the compression loss but
        // keeps the original width and height.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Picks the unit by powers of 1024 and prints two decimals with "#.00": 1536 gives "1.50KB"
     * and 1048576 gives "1.00MB". Zero is returned first as "0B"; other byte counts still print
     * two decimals, so 512 gives "512.00B". Negative sizes fall into the byte branch.
     */
    public static String formatFileSize(long fileS) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            return "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * A price in fen as yuan, without trailing zeros: 990 gives "9.9", 1200 gives "12".
     */
    public static String formatMoney(int fen) {
        return new DecimalFormat("0.##").format(fen / 100.0);
    }

    /**
     * 以“万”为单位格式化，保留一位小数
     */
    public static String formatTenThousand(int money) {
        // Divides by 10,000 and keeps one decimal with DecimalFormat's default half-even rounding:
        // 12,345 gives "1.2" and 150,000 gives "15.0". Zero returns "0" first because "#.0" would
        // print ".0"; other values under 10,000 also lose the leading zero, so 5,000 gives ".5".
        NumberFormat format = new DecimalFormat("#.0");
        if (money == 0) {
            return "0";
        }
        return format.format(money / 10000.0);
    }

    public static String getBaiduUrl() {
        return "https://www.baidu.com";
    }

    public static void setTypefaceType(Context context, int result) {
        KeyValueStore.getInstance(context).putInt("setting_typeface_fonts_type", result);
    }

    /**
     * Defaults to 0, which getTypefaceByPosition maps to Typeface.DEFAULT.
     */
    public static int getTypefaceType(Context context) {
        return KeyValueStore.getInstance(context).getInt("setting_typeface_fonts_type", 0);
    }

    /**
     * 0 default, 1 default bold, 2 monospace, 3 serif, 4 sans serif; any other position also falls
     * back to Typeface.DEFAULT.
     */
    public static Typeface getTypefaceByPosition(Context context, int position) {
        Typeface typeface = null;
        switch (position) {
            case 0:
                typeface = Typeface.DEFAULT;
                break;
            case 1:
                typeface = Typeface.DEFAULT_BOLD;
                break;
            case 2:
                typeface = Typeface.MONOSPACE;
                break;
            case 3:
                typeface = Typeface.SERIF;
                break;
            case 4:
                typeface = Typeface.SANS_SERIF;
                break;
            default:
                typeface = Typeface.DEFAULT;
                break;
        }
        return typeface;
    }

    /**
     * Like getESignature but caches the full 40-character digest under "mmuk", without truncation;
     * a null digest is stored and recomputed on the next call.
     */
    public static String getStoredSignature(Context context) {
        String sigKey = KeyValueStore.getInstance(context).getString("mmuk", null);
        if (TextUtils.isEmpty(sigKey)) {
            sigKey = getSignatureSha1(context.getPackageManager(), context.getPackageName());
            KeyValueStore.getInstance(context).putString("mmuk", sigKey);
        }
        return sigKey;
    }

    public static String generateUuidString(Context context) {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns "" rather than null when the application instance or its user is missing.
     */
    public static String getUserId() {
        if (BaseApplication.getInstance() != null) {
            PhoneUser user = BaseApplication.getInstance().getPhoneUser();
            if (user != null) {
                return user.getId();
            }
        }
        return "";
    }

    /**
     * On failure it returns a fixed message string instead of null, so callers see text that isn't
     * a version; getVersionNameOrEmpty returns "" instead.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取到版本号";
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersionNameOrEmpty(Context context) {
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads PackageInfo.versionCode as an int and returns 0 when the lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads the channel cached in SharedPrefsHelper; when that is empty, it reads the channel from
     * manifest meta-data and caches it. The fallback returns "guanfang" when the meta-data entry
     * is missing or empty or the lookup throws, so the value cached on the first call is never
     * empty.
     */
    public static String getChannel(Context context) {
        String channel = SharedPrefsHelper.getSharedPrefs(context).getString("UMENG_CHANNEL_PRE", null);
        if (TextUtils.isEmpty(channel)) {
            channel = getUmengChannel(context);
            SharedPrefsHelper.getSharedPrefs(context).putString("UMENG_CHANNEL_PRE", channel);
        }
        return channel;
    }

    /**
     * A null metaData bundle throws inside the try and ends at the "guanfang" default, as does a
     * null context.
     */
    private static String getUmengChannel(Context context) {
        String channel = "";
        try {
            if (context != null) {
                ApplicationInfo appInfo = null;
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
                return TextUtils.isEmpty(channel) ? "guanfang" : channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            TextUtils.isEmpty(channel);
        }
        return "guanfang";
    }


    /**
     * Same lookup and same "guanfang" default, for the app-key meta-data entry.
     */
    private static String getUmengAppKey(Context context) {
        String channel = "";
        try {
            if (context != null) {
                ApplicationInfo appInfo = null;
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                channel = appInfo.metaData.getString("UMENG_APPKEY");
                return TextUtils.isEmpty(channel) ? "guanfang" : channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            TextUtils.isEmpty(channel);
        }
        return "guanfang";
    }

    /**
     * Same output as formatDate(System.currentTimeMillis()), in the default time zone and locale.
     */
    public static String getTodayDate() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);
    }

    /**
     * Goes through getChannel, so a call also fills the channel cache.
     */
    public static boolean isChannelEmpty(Context context) {
        return TextUtils.isEmpty(getChannel(context));
    }

    public static boolean isXiaoxieLineMode(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_ocr_xiaoxie_line_mode", false);
    }

    public static boolean isComicMode(Context context) {
        return PreferenceStore.getInstance(context).getBooleanWithDefault("key_ocr_comic_mode", false);
    }


    /**
     * Defaults to "sparse"; the training-data source below defaults to "fast".
     */
    public static String getTessRecognitionSource(Context context) {
        return PreferenceStore.getInstance(context).getStringWithDefault("key_tess_recognition_source", "sparse");
    }

    public static String getTessTrainingDataSource(Context context) {
        return PreferenceStore.getInstance(context).getStringWithDefault("key_tess_training_data_source", "fast");
    }

    /**
     * Opens one vendor permission activity by explicit component with no try/catch, so if that
     * component isn't installed, startActivityForResult throws ActivityNotFoundException to the
     * caller.
     */
    public static void openColorSafeCenter(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", activity.getPackageName());
        intent.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity"));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the text as a plain-text clip with a null label, replacing whatever the primary clip
     * held.
     */
    public static void copyToClipboard(Context context, String str) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, str);
        cm.setPrimaryClip(clip);
    }

    /**
     * Returns 1, 0 or -1 by comparing dotted versions segment by segment as integers, so "1.10" is
     * newer than "1.9". Equal strings return 0 before any parsing.
     */
    public static int compareVersions(String onlineVersion, String packageVersion) {
        if (onlineVersion.equals(packageVersion)) {
            return 0;
        }
        String[] version1Array = onlineVersion.split("\\.");// 注意此处为正则匹配，不能用"."；
        String[] version2Array = packageVersion.split("\\.");
        Log.d("HomePageActivity", "version1Array==" + version1Array.length);
        Log.d("HomePageActivity", "version2Array==" + version2Array.length);
        // 取最小长度值
        int len = Math.min(version1Array.length, version2Array.length);

        Log.d("HomePageActivity", "verTag2=2222=" + version1Array[0]);
        // For "1.2.10" against "1.2.9", the loop breaks at the third segment with diff 1 and the
        // method returns 1. When all shared segments are equal, i ends at the shorter length and
        // only non-zero extra segments decide: "1.2" against "1.2.0" gives 0, and "1.2" against
        // "1.2.1" gives -1.
        int diff = 0;
        int i = 0;
        while (i < len) {
            // A segment that isn't a plain integer, such as "2-beta" from "1.2-beta", makes
            // parseInt throw NumberFormatException to the caller.
            int intstart = Integer.parseInt(version1Array[i]);
            int intstop = Integer.parseInt(version2Array[i]);
            diff = intstart - intstop;
            if (diff != 0) {
                // 存在差异 在此比较结束
                break;
            }
            i++;
        }
        if (diff == 0) {
            // 如果位数不一致，比较多余位数
            for (int j = i; j < version1Array.length; j++) {
                if (Integer.parseInt(version1Array[j]) > 0) {
                    return 1;
                }
            }

            for (int j = i; j < version2Array.length; j++) {
                if (Integer.parseInt(version2Array[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
        return diff > 0 ? 1 : -1;
    }
}
