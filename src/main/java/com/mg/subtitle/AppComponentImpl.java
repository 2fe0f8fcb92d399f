package com.mg.subtitle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mg.base.AnalyticsReporter;
import com.mg.base.AppComponent;
import com.mg.base.KeyValueStore;
import com.mg.base.SessionManager;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.utils.AppUtils;
import com.mg.subtitle.utils.SecretStore;

import java.util.List;

import account.AccountManager;

/**
 * What the app gives the translation module: the session (AccountManager), membership (the
 * server's user and the stored VIP state), the free usage quotas (SecretStore's OCR and voice
 * time, and the user's free uses), the engine keys the server issued (as SecretStore saved them),
 * the recently used languages, and starting app screens by class name.
 */
public class AppComponentImpl implements AppComponent {
    private final Context context;

    public AppComponentImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    private SecretStore store(Context ctx) {
        return SecretStore.getInstance(ctx.getApplicationContext());
    }

    @Override
    public SessionManager getSessionManager() {
        return AccountManager.getInstance(context);
    }

    @Override
    public boolean isVipUser(Context ctx) {
        return AppUtils.isVipUser(ctx);
    }

    /** The membership state AccountManager stored with the last user it saved. */
    @Override
    public boolean isVipFlag(Context ctx) {
        return KeyValueStore.getInstance(ctx).getBoolean(SecretStore.VIP_STATE_KEY, false);
    }

    /** This app sells memberships, with free time for non-members: the pricing (VIP) mode. */
    @Override
    public boolean isVipModeEnabled() {
        return true;
    }

    @Override
    public boolean isAccessAllowed(Context ctx) {
        return isVipUser(ctx) || getRemainingUsageTime(ctx, true) > 0;
    }

    /** The expiry notice that offers the daily tasks as well as buying (this app has tasks). */
    @Override
    public boolean isNewExpireTipsEnabled() {
        return true;
    }

    @Override
    public void recordUsageTime(Context ctx, boolean isOcr, long seconds) {
        if (isOcr) {
            store(ctx).reduceOcrTime(seconds);
        } else {
            store(ctx).reduceVoiceTime(seconds);
        }
    }

    /** Free time left; none once the server says a non-member has no free uses left. */
    @Override
    public long getRemainingUsageTime(Context ctx, boolean isOcr) {
        PhoneUser user = BasicApp.getInstance2().getPhoneUser();
        if (user != null && !user.isExpire() && user.getTotalTimes() <= 0) {
            return 0;
        }
        return isOcr ? store(ctx).getOcrTime() : store(ctx).getVoiceTime();
    }

    /** Free voice time is counted here; a member's voice hours are counted by the server. */
    @Override
    public void recordUsageDuration(Context ctx, boolean isVip, long seconds) {
        if (!isVip) {
            store(ctx).reduceVoiceTime(seconds);
        }
    }

    /** A member's voice hours (from the server's user), or the free voice time. */
    @Override
    public long getRemainingTime(Context ctx, boolean isVip) {
        if (isVip) {
            PhoneUser user = BasicApp.getInstance2().getPhoneUser();
            return user != null ? user.getVoiceDuration() : 0;
        }
        return store(ctx).getVoiceTime();
    }

    /** The app's page in the store, where the full app is downloaded. */
    @Override
    public void openDownloadPage(Context ctx) {
        AppUtils.openAppStore(ctx, ctx.getPackageName());
    }

    /**
     * Starts the activity of that class name. The translation module also passes event names
     * here (such as "TRANSLATE_BD_VIP"); a name that is no class is reported as an event.
     */
    @Override
    public void launchActivity(Context ctx, String activityName, String extra) {
        Intent intent = activityIntent(ctx, activityName);
        if (intent == null) {
            AnalyticsReporter.reportVersionEvent(ctx, activityName);
            return;
        }
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra("extra", extra);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void launchActivityForCode(Context ctx, int requestCode, String activityName) {
        Intent intent = activityIntent(ctx, activityName);
        if (intent == null) {
            AnalyticsReporter.reportVersionEvent(ctx, activityName);
        } else if (ctx instanceof Activity) {
            ((Activity) ctx).startActivityForResult(intent, requestCode);
        } else {
            ctx.startActivity(intent);
        }
    }

    private Intent activityIntent(Context ctx, String activityName) {
        try {
            Intent intent = new Intent(ctx, Class.forName(activityName));
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The recently used languages of one side (isSource), newest first. */
    @Override
    public List<String> getTranslatorNames(Context ctx, boolean isSource) {
        return store(ctx).getHistoryList(isSource);
    }

    /** Records a language as recently used on one side (value: the source side). */
    @Override
    public void setTranslatorFlag(Context ctx, String key, boolean value) {
        store(ctx).addHistory(key, value);
    }

    @Override
    public int getTranslateType(Context ctx) {
        return store(ctx).getInt(SecretStore.TRANSLATE_TYPE_KEY);
    }

    @Override
    public String getBdApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.BAIDU_ID_APP_KEY_NAME);
    }

    @Override
    public String getBdSecretKey(Context ctx) {
        return store(ctx).getString(SecretStore.BAIDU_SECRET_NAME);
    }

    @Override
    public String getAtlasRapidApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.RAPID_DEV_KEY_NAME);
    }

    @Override
    public String getAliasApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.RAPID_MOHAMMEDBIT_KEY_NAME);
    }

    @Override
    public String getIrctcApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.IRCTC_API_KEY);
    }

    @Override
    public String getIrctcApiToken(Context ctx) {
        return store(ctx).getString(SecretStore.IRCTC_API_KEY);
    }

    @Override
    public String getSpeechApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.VOICE_BAIDU_KEY);
    }

    /** Baidu realtime speech: the app key (the app id is getDeepSeekApiKey). */
    @Override
    public String getOcrApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.VOICE_BAIDU_SECRET_KEY);
    }

    @Override
    public String getYdApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.YOUDAO_ID_APP_KEY_NAME);
    }

    @Override
    public String getYoudaoAppKey(Context ctx) {
        return store(ctx).getString(SecretStore.YOUDAO_ID_APP_KEY_NAME);
    }

    /** The server's engine state; "a7521" there turns the engines off. */
    @Override
    public String getTencentApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.FREE_GOOGLE_API_KEY_STATE);
    }

    /** Microsoft (free key), translator type 15. */
    @Override
    public String getNlpAppId(Context ctx) {
        return store(ctx).getString(SecretStore.FREE_MICROSOFT_API_KEY_NAME);
    }

    @Override
    public String getNlpRapidApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.RAPID_NLP_KEY_NAME);
    }

    @Override
    public String getUnderGroundRapidApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.RAPID_UNDER_GROUND_KEY_NAME);
    }

    /** Microsoft (members' key), translator type 31. */
    @Override
    public String getUnderGroundApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.MICROSOFT_API_KEY_NAME);
    }

    @Override
    public String getJustMobiApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.RAPID_JUST_MOBIT_KEY_NAME);
    }

    @Override
    public String getPlusRapidApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.RAPID_PLUS_KEY_NAME);
    }

    @Override
    public String getPlusSecretKey(Context ctx) {
        return store(ctx).getString(SecretStore.WEB_SITE_PLUS_API_KEY);
    }

    @Override
    public String getAiRapidApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.RAPID_AI_KEY_NAME);
    }

    @Override
    public String getAibitRapidApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.RAPID_AIBIT_KEY_NAME);
    }

    @Override
    public String getDeepRapidApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.RAPID_DEEP_KEY_NAME);
    }

    /** Baidu realtime speech: the app id. */
    @Override
    public String getDeepSeekApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.VOICE_BAIDU_KEY);
    }

    @Override
    public String getMultiRapidApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.MULTI_KEY);
    }

    @Override
    public String getMixerBoxRapidApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.MIXERBOX_KEY);
    }

    @Override
    public String getCustomApiKey(Context ctx) {
        return store(ctx).getString(SecretStore.GOOGLE_KEY_NAME);
    }

    /** The Youdao speech services sign their requests with this as the app secret. */
    @Override
    public String getBaiduAppId(Context ctx) {
        return store(ctx).getString(SecretStore.YOUDAO_SECRET_NAME);
    }

    @Override
    public String getBaiduSecretKey(Context ctx) {
        return store(ctx).getString(SecretStore.BAIDU_SECRET_NAME);
    }
}
