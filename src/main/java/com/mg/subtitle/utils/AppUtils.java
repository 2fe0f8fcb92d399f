/*
 * Static helpers for support and sharing actions, device and process checks, membership lookup,
 * file export and display formatting. Most launch helpers build an Intent with
 * FLAG_ACTIVITY_NEW_TASK so they can be started from any Context. Several catch launch failures
 * and then show a toast or try another target. exportToFile writes off the UI thread on the shared
 * executor and reports back through LiveData. The stored user record is read and cleared through
 * the same KeyValueStore key, and formatDuration and formatDurationUnit split seconds into
 * minutes, hours and days the same way.
 */
package com.mg.subtitle.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MediatorLiveData;

import com.mg.base.AnalyticsReporter;
import com.mg.base.AppHelper2;
import com.mg.base.BaseApplication;
import com.mg.base.JsonUtils;
import com.mg.base.KeyValueStore;
import com.mg.base.ServerTime;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.TranslateResultVO;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppUtils {

    /**
     * Opens a chooser limited to email apps through a mailto URI. The recipient comes only from
     * the data URI, and no subject or body is set.
     */
    public static void sendEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
        intent.setData(Uri.parse("mailto:support@mail.example"));
        intent.putExtra(Intent.EXTRA_EMAIL,"");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_app)));
    }


    /**
     * Shares plain text through the system chooser. NEW_TASK is also set on the chooser, because
     * the chooser is the intent actually started, so a non-Activity context can launch it. A
     * launch failure is only logged.
     */
    public static void shareText(Context context,String content){
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            shareIntent.setType("text/plain");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(shareIntent, context.getResources().getText(R.string.action_share)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends each result as its source text, a newline, its translation and a CRLF, so from "Hi"
     * and to "Yo" add "Hi\nYo\r\n". The work runs on the shared executor. The returned LiveData
     * later receives the file's absolute path, or null on any failure, which is also reported to
     * analytics, so observers must treat null as the error signal.
     */
    public static MediatorLiveData<String> exportToFile(Context context,File textFile,List<TranslateResultVO> list) {
        MediatorLiveData<String> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().getExecutor().execute(()->{
            try {
                RandomAccessFile raf = new RandomAccessFile(textFile, "rwd");
                try {
                    // Seeking to the current length makes repeated exports append to earlier
                    // content instead of overwriting it.
                    raf.seek(textFile.length());
                    for (TranslateResultVO translateResultVO : list) {
                        String fromContent = translateResultVO.getFromContent();
                        String toContent = translateResultVO.getToContent();
                        // getBytes uses the platform default charset, so the file's encoding
                        // follows the device setting.
                        raf.write((fromContent+"\n"+toContent+"\r\n").getBytes());
                    }
                } finally {
                    // Closing in finally releases the file even when a write throws, and the outer
                    // catch still reports the error.
                    raf.close();
                }
                // Asks the media scanner to index the file so apps that browse media can see it.
                MediaScannerConnection.scanFile(context, new String[]{textFile.getPath()}, null, null);
                liveData.postValue(textFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                AnalyticsReporter.reportSaveFileError(context,"error:"+e.getMessage());
                liveData.postValue(null);
            }
        });
        return liveData;
    }


    /**
     * Scans the whole installed-package list linearly. A null or empty name returns false without
     * querying the package manager.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages == null || packages.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo pi = packages.get(i);
            if (pkgName.equals(pi.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports an emulator when any of three properties matches: hardware containing "goldfish", a
     * non-empty ro.kernel.qemu, or a model of exactly "sdk". Any reflection failure or null value
     * ends in the catch, which returns false instead of throwing.
     */
    public static boolean isEmulator() {
        try {
            String buildHardware = getSystemProperty("ro.hardware");
            boolean isBuildHardware = buildHardware.contains("goldfish");

            String buildFingerprint = getSystemProperty("ro.kernel.qemu");
            boolean getGoldfish = buildFingerprint.length() > 0;

            String product = getSystemProperty("ro.product.model");
            boolean isProduct = product.equals("sdk");
            if (getGoldfish || isBuildHardware || isProduct) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Reads a system property by reflection on the hidden android.os.SystemProperties class. The
     * Class object is passed as the receiver, and a static method ignores the receiver.
     */
    private static String getSystemProperty(String propName) throws Exception {
        Class c = Class.forName("android.os.SystemProperties");
        Method method = c.getMethod("get", new Class[]{String.class});
        String string = (String) method.invoke(c, new Object[]{propName});
        return string;
    }


    /**
     * Writing null under this key makes getCurrentUser return null afterwards.
     */
    public static void clearUserData(Context mContext) {
        KeyValueStore.getInstance(mContext).putString("USER_DATE_INFO", null);
    }

    /**
     * Opens a chat with a fixed account through the mqqwpa URI scheme. If no app handles the URI,
     * startActivity throws and a toast asks the user to install the app.
     */
    public static void openQqChat(Context context){
        try {
            String QQ = "100000000";
            //唤起qq聊天页面
            String url = "mqqwpa://im/chat?chat_type=wpa&uin="+QQ;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context,"未安装QQ，请安装后重试",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a customer-service chat request through the imported Open SDK. It does so only when
     * the installed app reports an API level at or above the threshold, and otherwise returns
     * without any message.
     */
    public static void openWeChatService(Context context) {
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if(api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
            api.sendReq(req);
        }
    }

    /**
     * Builds a code of length characters drawn uniformly from the chosen alphabet, leaving out l
     * and o in letter mode. The whole code is redrawn until it holds at least two digits. For
     * length 6, "ab3cde" is rejected and "a1b2cd" is accepted, and in digital mode the first draw
     * always passes.
     */
    public static String randomCode(boolean digital,int length) {
    String codes = "";
        if(digital){
            codes = "1234567890";
        }else{
            codes = "1234567890abcdefghijkmnpqrstuvwxyz";
        }
        int N = codes.length();
        boolean requestAgain = true;
        String code;
        do {
        code = "";
        int numberNum = 0;
        for (int i = 0; i < length; i++) {
            // Math.random() is below 1, so the floored product stays in 0..N-1 and charAt stays in
            // range.
            int r = (int) Math.floor(Math.random() * N);// 取得随机范围内的数字
            char chr = codes.charAt(r);
            if ('0' <= chr && chr <= '9') {
                numberNum++;
            }
            code += codes.charAt(r);
        }
        if (numberNum >= 2) {
            requestAgain = false;
        }
        } while (requestAgain);
        return code;
    }

    /**
     * Reads the "appSign" entry from SecretStore.
     */
    public static String getAppSign(Context mContext){
        return SecretStore.getInstance(mContext).getString("appSign");
    }

    /**
     * Returns day+1 dates formatted yyyy-MM-dd, newest first, starting from today by server time.
     * A day of 2 gives today, yesterday and the day before, and 0 gives only today.
     */
    public static ArrayList<String> getRecentDates(int day) {
        ArrayList<String> daysList = new ArrayList<>();
        String dString;
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        String today = myFmt.format(ServerTime.getServerMillis());// 获得当前日期
        dString = today;
        daysList.add(dString);
        for (int i = 0; i < day; i++) {
            // Each step parses the previous string back into a Date before going back one day, so
            // Calendar handles month and year rollovers.
            Date tDate = myFmt.parse(dString, new ParsePosition(0));
            Calendar cal = Calendar.getInstance();
            cal.setTime(tDate);
            // 计算此日期的前一天
            cal.add(Calendar.DAY_OF_MONTH, -1);
            dString = myFmt.format(cal.getTime());
            daysList.add(dString);
        }
        return daysList;

    }

    /**
     * Splits a seconds total into days, hours and minutes and appends the localized unit labels,
     * leaving out leading zero units. Leftover seconds are dropped, and totals of 60 or less give
     * 0 minutes. For example, 3725 s gives 62 min, which becomes 1 hour and 2 minutes.
     */
    public static String formatDuration(Context context,long userTimeTotal){
        int mVoiceLength = 0;
        int mHourLength = 0;
        int mDayLength = 0;

        if (userTimeTotal > 60) {
            mVoiceLength = (int) (userTimeTotal / 60);
        }
        if (mVoiceLength > 60) {
            mHourLength = mVoiceLength / 60;
            mVoiceLength = mVoiceLength % 60;
        }
        // Hours carry into days only above 60 and are then divided by 24. So 72 hours becomes 3
        // days and 0 hours, while 50 hours stays 50 hours.
        if (mHourLength > 60) {
            mDayLength = mHourLength / 24;
            mHourLength = mHourLength % 24;
        }
        if (mDayLength > 0) {
            return mDayLength + context.getString(R.string.time_day_str) + mHourLength + context.getString(R.string.time_hour_str) + mVoiceLength + context.getString(R.string.time_minute_str);
        } else {
            if (mHourLength > 0) {
                return mHourLength + context.getString(R.string.time_hour_str) + mVoiceLength + context.getString(R.string.time_minute_str);
            } else {
                return mVoiceLength + context.getString(R.string.time_minute_str);
            }
        }
    }

    /**
     * Converts seconds to whole hours using the same thresholds. Hours count only once the minute
     * total exceeds 60, e.g. 3660 s gives 61 min and so 1.
     */
    public static int getDurationHours(long userTimeTotal){
        int mVoiceLength = 0;
        int mHourLength = 0;
        if (userTimeTotal > 60) {
            mVoiceLength = (int) (userTimeTotal / 60);
        }
        if (mVoiceLength > 60) {
            mHourLength = mVoiceLength / 60;
        }
        return mHourLength;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, which holds the process name. trim also strips
     * NUL padding, since it removes every character up to U+0020. Returns null if the file can't
     * be read.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Uses the same split as formatDuration but returns only the largest nonzero unit, as {number,
     * label}. Day counts above 99 show as "99+". For 7200 s, 120 minutes become 2 hours, giving
     * {"2", hour label}.
     */
    public static String[] formatDurationUnit(Context context, long userTimeTotal) {
        String [] unit = new String[2];

        int mVoiceLength = 0;
        int mHourLength = 0;
        int mDayLength = 0;

        if (userTimeTotal > 60) {
            mVoiceLength = (int) (userTimeTotal / 60);
        }
        if (mVoiceLength > 60) {
            mHourLength = mVoiceLength / 60;
            mVoiceLength = mVoiceLength % 60;
        }
        if (mHourLength > 60) {
            mDayLength = mHourLength / 24;
            mHourLength = mHourLength % 24;
        }
        if (mDayLength > 0) {
            if(mDayLength>99){
                unit[0] = "99+";
            }else{
                unit[0] = ""+mDayLength;
            }
            unit[1] = context.getString(R.string.time_day_str);
        } else {
            if (mHourLength > 0) {
                unit[0] = ""+mHourLength;
                unit[1] = context.getString(R.string.time_hour_str);
            } else {
                unit[0] = ""+mVoiceLength;
                unit[1] = context.getString(R.string.time_minute_str);
            }
        }
        return unit;
    }


    /**
     * Formats with 1024-based units and two decimals: 1536 gives "1.50 KB" and 512 gives "512
     * Bytes". Sizes of 1073741824 or more return an empty string. String.format uses the default
     * locale, so the decimal separator can be a comma.
     */
    @SuppressLint("DefaultLocale")
    public static String formatFileSize(int sizeInByte) {
        double size = sizeInByte / 1024.0;
        double finalValue = size / 1024.0;
        if (sizeInByte < 1024) {
            return sizeInByte + " Bytes";
        } else if (sizeInByte < (1024 * 1024)) {
            // KB
            return String.format("%.2f", size)+ " KB";
        } else if (sizeInByte < (1024 * 1024 * 1024)) {
            // MB
            return String.format("%.2f", finalValue)+" MB";
        }
        return "";
    }


    /**
     * Returns this app's versionName, or a fixed fallback text if the lookup throws.
     */
    public static String getVersionName(Context mContext){
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            String version = packInfo.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取到版本号";
        }
    }

    /**
     * Tries the store deep link for packageName and reports whether an activity was started, so
     * callers can fall back.
     */
    public static boolean openSamsungApps(Context context,String packageName)
    {
        Uri uri = Uri.parse("samsungapps://ProductDetail/" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent );
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up one package directly instead of scanning the list. Any lookup failure returns
     * false.
     */
    public static boolean isPackageAvailable(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when this process's name equals the package name. A process started with its own
     * android:process name differs, and an unreadable name gives false.
     */
    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = AppUtils.getProcessName(android.os.Process.myPid());
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(processName)) {
            return packageName.equals(processName);
        }
        return false;
    }

    /**
     * Permanent membership always returns true. Otherwise, when the stored VIP flag is false and a
     * cached phone user exists, the result is that user's isExpire() value. In every other case
     * the result is the stored VIP flag.
     */
    public static boolean isVipUser(Context context) {
        boolean isPermanent = SecretStore.getInstance(context).isPermanent();
        boolean isVip = SecretStore.getInstance(context).isVip();
        if(!isPermanent){
            if(!isVip && BasicApp.getInstance2()!=null){
                PhoneUser cachedUser = BasicApp.getInstance2().getPhoneUser();
                if(cachedUser!=null){
                    return cachedUser.isExpire();
                }
            }
        }else{
            return true;
        }
        return isVip;
    }

    /**
     * Opens a page for qqKey through the mqqopensdkapi scheme, with a web URL percent-encoded as a
     * query parameter. qqKey is appended as is, so it must already be URL-safe. Returns false and
     * shows a toast when nothing handles the intent.
     */
    public static boolean openQqQrCode(Context context,String qqKey) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"+qqKey));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(context,"未安装QQ，请安装后重试",Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Deserializes the stored user JSON, and missing or empty data returns null.
     */
    public static PhoneUser getCurrentUser(Context context) {
        String userJson = KeyValueStore.getInstance(context).getString("USER_DATE_INFO", null);
        if (!TextUtils.isEmpty(userJson)) {
            PhoneUser user = JsonUtils.fromJson(userJson, PhoneUser.class);
            return user;
        }
        return null;
    }


    public static void openAppStore(Context mContext, String packageName) {
        boolean samsung = AppHelper2.getChannel(mContext).equals("samsung");
        if(samsung) {
            boolean launched = AppUtils.openSamsungApps(mContext, packageName);
            if (launched)
                return;
        }
    	try {
			String str = "market://details?id="+packageName;
			Intent localIntent = new Intent(Intent.ACTION_VIEW);
			localIntent.setData(Uri.parse(str));
			localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(localIntent);
		} catch (Exception e) {
			e.printStackTrace();
			String url = AppConfig.googlePlayUrl + packageName;
			if(samsung)
				url = AppConfig.galaxyStoreUrl + packageName;
			AppUtils.openUrl(mContext,url);
		}
    }

    /**
     * Opens url with ACTION_VIEW without catching, so callers receive any
     * ActivityNotFoundException.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Does the same as the market step of openAppStore but has no web fallback, and a failure is
     * only logged.
     */
    public static void openMarket(Context context,String packageName){
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces / \ : * ? | with "_" and " < > with "'", so "a:b<c>" becomes "a_b'c'". All other
     * characters are kept.
     */
    public static String sanitizeFileName(String fileName) {
        // As a regex this is the class [/\\:*?|], where \\ matches one backslash.
        String regEx = "[/\\\\:*?|]";
        fileName = fileName.replaceAll(regEx, "_");

        regEx = "[\"<>]";
        fileName = fileName.replaceAll(regEx, "'");

        return fileName;
    }
}
