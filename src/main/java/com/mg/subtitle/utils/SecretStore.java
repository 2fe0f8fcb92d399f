/*
 * Keeps the app's key-value settings in one MMKV store opened by PREFS_NAME, and falls back to
 * SharedPrefsHelper whenever getMmkv returns null. Most methods choose the backend once at their
 * start and use it for both the read and the write, so a read-modify-write such as reduceOcrTime
 * or addHistory stays on one store. It holds service keys written in bulk by saveApiKeys, counters
 * for OCR and voice time, VIP and permanent flags, and the signed-in user as JSON. It also holds
 * two five-entry history lists kept as JSON arrays. Callers reach it through getInstance, which
 * returns one shared object.
 */
package com.mg.subtitle.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.mg.base.AppHelper2;
import com.mg.base.JsonUtils;
import com.mg.base.Logger;
import com.mg.base.SharedPrefsHelper;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.ApiKeyVO;
import com.mg.subtitle.BasicApp;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SecretStore {

    /**
     * Shared object created on the first getInstance call; later calls return it unchanged.
     */
    private static SecretStore instance;
    /**
     * Context from the first getInstance call; used only by the fallback store and to initialize
     * MMKV inside getMmkv.
     */
    private final Context appContext;
    /**
     * ID of the MMKV instance opened by getMmkv; every key below lives in this one store.
     */
    public static final String PREFS_NAME = "secret_shared_prefs01";
    /**
     * These names are entry keys in the store; saveApiKeys writes many of the service ones from an
     * ApiKeyVO, and getString or getBoolean read them back by the same names.
     */
    public static final String GOOGLE_KEY_NAME = "googleKey";
    public static final String RAPID_NLP_KEY_NAME = "rapidNlpKey";
    public static final String RAPID_TRANSLO_KEY_NAME = "rapidTransloKey";
    public static final String RAPID_AI_KEY_NAME = "rapidAiKey";
    public static final String RAPID_PLUS_KEY_NAME = "rapidPlusKey";
    public static final String MICROSOFT_API_KEY_NAME = "microsoftApiKey";
    public static final String FREE_MICROSOFT_API_KEY_NAME = "freemicrosoftApiKey";
    public static final String RAPID_DEEP_KEY_NAME = "rapidDeepKey";
    public static final String BAIDU_ID_APP_KEY_NAME = "baiduIdAppKey";
    public static final String BAIDU_SECRET_NAME = "baiduSecret";
    /**
     * OCR time counter; getOcrTime, addOcrTime and reduceOcrTime all treat a missing value as
     * 1200.
     */
    public static String OCR_TIME_KEY = "OCR_TIME";

    /**
     * Voice time counter; getVoiceTime and reduceVoiceTime treat a missing value as 120.
     */
    public static String VOICE_TIME_KEY = "VOICE_TIME";

    public static final String VIP_STATE_KEY = "vipState";

    /**
     * Holds the signed-in PhoneUser serialized to JSON by saveUser and parsed back by getUser.
     */
    public static String USER_INFO_KEY = "USER_INFO";

    public static final String APP_SIGN_KEY = "appSign";
    public static final String RAPID_DEV_KEY_NAME = "rapidDevKey";
    public static final String YOUDAO_ID_APP_KEY_NAME = "youdaoIdAppKey";
    public static final String YOUDAO_SECRET_NAME = "youdaoSecret";
    public static final String PERMANENT_KEY = "permanent";
    public static final String RAPID_AIBIT_KEY_NAME = "rapidAibitKey";
    public static final String RAPID_MOHAMMEDBIT_KEY_NAME = "rapidMohammedbitKey";
    public static final String RAPID_JUST_MOBIT_KEY_NAME = "rapidJustMobitKey";
    public static final String RAPID_UNDER_GROUND_KEY_NAME = "rapidUnderGroundKey";
    public static final String WEB_SITE_PLUS_KEY = "webSitePlus";


    /**
     * Each history key stores a JSON array of at most five strings, newest first, as written by
     * addHistory.
     */
    public static final String SOURCE_HISTORY_KEY = "SOURCE_HISTORY_LIST_KEY";
    public static final String TRANSLATE_HISTORY_KEY = "TRANSLATE_HISTORY_LIST_KEY";

    public static final String WEB_SITE_PLUS_API_KEY = "WebSitePlusKey";

    public static final String TRANSLATE_TYPE_KEY = "TRANSLATE_TYPE_KEY";

    public static final String VOICE_BAIDU_KEY = "VOICE_BAIDU_KEY";

    public static final String VOICE_BAIDU_SECRET_KEY = "VOICE_BAIDU_SECRET_KEY";

    public static final String TIKTOK_VERIFIER_KEY = "TIKTOK_VERIFIER_KEY";
    public static final String MULTI_KEY = "MULTI_KEY";
    public static final String IRCTC_API_KEY = "IRCTCAPI_KEY";
    public static final String MIXERBOX_KEY = "MIXERBOX_KEY";
    public static final String FREE_GOOGLE_API_KEY_STATE = "canUserFreeGoogleApiKey";

    public static final String AI_OCR_KEY = "aiOcrKey";
    public static final String AI_OCR_SECRET_KEY = "aiOcrSecret";

    /**
     * Creates the instance on first use; the ctx passed to later calls is ignored, so the first
     * caller's context is the one kept.
     */
    public static SecretStore getInstance(Context ctx) {
        if (instance == null) {
            instance = new SecretStore(ctx);
        }
        return instance;
    }

    /**
     * Private so construction only happens through getInstance.
     */
    private SecretStore(Context ctx) {
        appContext = ctx;
    }


    // MMKV 不可用时返回 null，调用方改用 SharedPreferences
    public MMKV getMmkv() {
        MMKV mmkv = null;
        try {
            mmkv = MMKV.mmkvWithID(SecretStore.PREFS_NAME);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Opening fails when MMKV has not been initialized yet, so initializing here lets
                // the second mmkvWithID call succeed.
                MMKV.initialize(appContext);
                mmkv = MMKV.mmkvWithID(SecretStore.PREFS_NAME);
            } catch (Throwable r) {
                r.printStackTrace();
            }
        }
        return mmkv;
    }


    /**
     * Wipes every entry in whichever store is active, including keys, counters, flags, user and
     * history.
     */
    public void clearAll() {
        MMKV sp = getMmkv();
        if (sp != null) {
            sp.clearAll();
        } else {
            SharedPrefsHelper.getSharedPrefs(appContext).clear();
        }
    }

    /**
     * With MMKV, an absent key is logged and gives null before any decode; the fallback returns
     * null for an absent key without logging.
     */
    public String getString(String key) {
        MMKV sp = getMmkv();
        String value;
        if (sp != null) {
            if (!sp.contains(key)) {
                Logger.error("传入的key 不对");
                return null;
            }
            value = sp.decodeString(key, null);
        } else {
            value = SharedPrefsHelper.getSharedPrefs(appContext).getString(key, null);
        }
        return value;
    }

    /**
     * Same lookup as getString: an absent key gives false, and it is logged only on the MMKV path.
     */
    public boolean getBoolean(String key) {
        MMKV sp = getMmkv();
        boolean value;
        if (sp != null) {
            if (!sp.contains(key)) {
                Logger.error("传入的key 不对 :" + key);
                return false;
            }
            value = sp.decodeBool(key);
        } else {
            value = SharedPrefsHelper.getSharedPrefs(appContext).getBoolean(key, false);
        }
        return value;
    }

    /**
     * An absent key gives 0, so a stored 0 and a missing entry look the same to the caller.
     */
    public int getInt(String key) {
        MMKV sp = getMmkv();
        int value;
        if (sp != null) {
            if (!sp.contains(key)) {
                Logger.error("传入的key 不对 :" + key);
                return 0;
            }
            value = sp.decodeInt(key);
        } else {
            value = SharedPrefsHelper.getSharedPrefs(appContext).getInt(key, 0);
        }
        return value;
    }

    /**
     * Unlike getBoolean, this reads with a default, so a missing flag is plain false with no log.
     */
    public boolean isPermanent() {
        boolean value;
        MMKV sp = getMmkv();
        if (sp != null) {
            value = sp.decodeBool(PERMANENT_KEY, false);
        } else {
            value = SharedPrefsHelper.getSharedPrefs(appContext).getBoolean(PERMANENT_KEY, false);
        }

        return value;
    }

    /**
     * Returns source history when isSource is true, else translation history; never returns null,
     * giving an empty list when nothing is stored or the JSON parses to null.
     */
    public List<String> getHistoryList(boolean isSource) {
        MMKV sp = getMmkv();
        String json;
        if (sp != null) {
            json = sp.getString(isSource?SOURCE_HISTORY_KEY:TRANSLATE_HISTORY_KEY, null);
        } else {
            json = SharedPrefsHelper.getSharedPrefs(appContext).getString(isSource?SOURCE_HISTORY_KEY:TRANSLATE_HISTORY_KEY, null);
        }
        // The anonymous TypeToken subclass keeps the generic List<String> type so the parser
        // builds a list of strings.
        Type type = new TypeToken<List<String>>(){}.getType();
        List<String> history = null;
        if (json != null) {
            history = JsonUtils.fromJson(json, type);
        }
        if (history == null) {
            history = new ArrayList<>();
        }
        return history;
    }

    /**
     * Returns the stored OCR time, or 1200 when none has been saved.
     */
    public long getOcrTime() {
        long ocrTime;
        MMKV sp = getMmkv();
        if (sp != null) {
            ocrTime = sp.decodeLong(OCR_TIME_KEY, 1200);
        } else {
            ocrTime = SharedPrefsHelper.getSharedPrefs(appContext).getLong(OCR_TIME_KEY, 1200);
        }
        return ocrTime;
    }

    /**
     * Returns null when nothing is stored or the stored string is empty, as after saveUser(null);
     * otherwise parses the JSON into a PhoneUser.
     */
    public PhoneUser getUser() {
        String json;
        MMKV sp = getMmkv();
        if (sp != null) {
            json = sp.decodeString(USER_INFO_KEY, null);
        } else {
            json = SharedPrefsHelper.getSharedPrefs(appContext).getString(USER_INFO_KEY, null);
        }
        if (!TextUtils.isEmpty(json))
            return JsonUtils.fromJson(json, PhoneUser.class);
        return null;
    }

    /**
     * A missing VIP flag reads as false on both backends.
     */
    public boolean isVip() {
        boolean vip;
        MMKV sp = getMmkv();
        if (sp != null) {
            vip = sp.decodeBool(VIP_STATE_KEY, false);
        } else {
            vip = SharedPrefsHelper.getSharedPrefs(appContext).getBoolean(VIP_STATE_KEY, false);
        }
        return vip;
    }

    /**
     * Returns the stored voice time, or 120 when none has been saved.
     */
    public long getVoiceTime() {
        long time;
        MMKV sp = getMmkv();
        if (sp != null) {
            time = sp.decodeLong(VOICE_TIME_KEY, 120);
        } else {
            time = SharedPrefsHelper.getSharedPrefs(appContext).getLong(VOICE_TIME_KEY, 120);
        }
        return time;
    }

    /**
     * Adds a fixed 1200 to the OCR time; because a missing value counts as 1200, the first call on
     * a fresh store saves 2400.
     */
    public void addOcrTime() {
        long time;
        MMKV sp = getMmkv();
        if (sp != null) {
            time = sp.decodeLong(OCR_TIME_KEY, 1200);
            sp.encode(OCR_TIME_KEY, time + 1200);
        } else {
            time = SharedPrefsHelper.getSharedPrefs(appContext).getLong(OCR_TIME_KEY, 1200);
            SharedPrefsHelper.getSharedPrefs(appContext).putLong(OCR_TIME_KEY, time + 1200);
        }
    }

    /**
     * Subtracts ducttime and saves the result, never below zero: 1200 less 500 stores 700, while
     * 700 less 900 stores 0.
     */
    public void reduceOcrTime(long ducttime) {
        long time;
        MMKV sp = getMmkv();
        if (sp != null) {
            time = sp.decodeLong(OCR_TIME_KEY, 1200);
        } else {
            time = SharedPrefsHelper.getSharedPrefs(appContext).getLong(OCR_TIME_KEY, 1200);
        }
        time -= ducttime;
        // Only the low end is clamped; a negative ducttime passes through and raises the stored
        // time.
        if (time < 0) {
            time = 0;
        }
        // Writes to the same backend read above, because sp is reused instead of calling getMmkv
        // again.
        if (sp != null) {
            sp.encode(OCR_TIME_KEY, time);
        } else {
            SharedPrefsHelper.getSharedPrefs(appContext).putLong(OCR_TIME_KEY, time);
        }
    }

    /**
     * Same clamp for voice time: from the default 120, reducing by 200 stores 0, and reducing by
     * 20 stores 100.
     */
    public void reduceVoiceTime(long ducttime) {
        long time;
        MMKV sp = getMmkv();
        if (sp != null) {
            time = sp.decodeLong(VOICE_TIME_KEY, 120);
        } else {
            time = SharedPrefsHelper.getSharedPrefs(appContext).getLong(VOICE_TIME_KEY, 120);
        }
        time -= ducttime;
        if (time < 0) {
            time = 0;
        }
        if (sp != null) {
            sp.encode(VOICE_TIME_KEY, time);
        } else {
            SharedPrefsHelper.getSharedPrefs(appContext).putLong(VOICE_TIME_KEY, time);
        }
    }


    /**
     * Stores service keys from vo only when the app's own stored signature appears inside
     * vo.getAppSign(). A null vo or a mismatch writes nothing and leaves earlier values in place.
     */
    public void saveApiKeys(ApiKeyVO vo) {
        if (vo == null)
            return;
        // The signature is looked up with BasicApp.getInstance2(), not with the context held by
        // this store.
        String sign = AppHelper2.getStoredSignature(BasicApp.getInstance2());
        // contains rather than equals, so a vo whose sign string holds the app signature among
        // other text still passes.
        if (!vo.getAppSign().contains(sign)) {
            Logger.error("签名不对，禁止写入");
            return;
        }
        MMKV sp = getMmkv();
        if (sp != null) {
            sp.encode(GOOGLE_KEY_NAME, vo.getGoogleKey());
            sp.encode(RAPID_NLP_KEY_NAME, vo.getRapidNlpKey());
            sp.encode(RAPID_AI_KEY_NAME, vo.getRapidAiKey());
            sp.encode(RAPID_PLUS_KEY_NAME, vo.getRapidPlusKey());
            sp.encode(MICROSOFT_API_KEY_NAME, vo.getMicrosoftKey());
            sp.encode(FREE_MICROSOFT_API_KEY_NAME, vo.getFreeMicrosoftKey());
            sp.encode(BAIDU_ID_APP_KEY_NAME, vo.getAppId());
            sp.encode(BAIDU_SECRET_NAME, vo.getAppBdSecret());
            sp.encode(RAPID_DEEP_KEY_NAME, vo.getRapidDeepKey());
            // The vo's sign string is itself saved under APP_SIGN_KEY alongside the keys.
            sp.encode(SecretStore.APP_SIGN_KEY, vo.getAppSign());
            sp.encode(RAPID_DEV_KEY_NAME, vo.getRapidDevKey());
            sp.encode(SecretStore.YOUDAO_ID_APP_KEY_NAME, vo.getYouDaoAppId());
            sp.encode(YOUDAO_SECRET_NAME, vo.getYouDaoAppSecret());
            sp.encode(SecretStore.RAPID_AIBIT_KEY_NAME, vo.getRapidAibitKey());
            sp.encode(SecretStore.RAPID_MOHAMMEDBIT_KEY_NAME, vo.getRapidMohammedbitKey());
            sp.encode(SecretStore.RAPID_JUST_MOBIT_KEY_NAME, vo.getRapidJustMobitKey());
            sp.encode(SecretStore.RAPID_UNDER_GROUND_KEY_NAME, vo.getRapidUnderGroundKey());
            sp.encode(SecretStore.WEB_SITE_PLUS_API_KEY, vo.getWebSitePlus());
            sp.encode(SecretStore.AI_OCR_KEY, vo.getAiOcrKey());
            sp.encode(SecretStore.AI_OCR_SECRET_KEY, vo.getAiOcrSecret());

            // translateType goes through the encode overload that matches its getter's type; the
            // fallback stores it with putInt, so getInt is the matching reader.
            sp.encode(SecretStore.TRANSLATE_TYPE_KEY, vo.getTranslateType());

            sp.encode(SecretStore.VOICE_BAIDU_KEY, vo.getBaiDuVoiceKey());
            sp.encode(SecretStore.VOICE_BAIDU_SECRET_KEY, vo.getBaiDuVoiceSecret());
            sp.encode(SecretStore.MULTI_KEY, vo.getRapidMultiKey());
            sp.encode(SecretStore.IRCTC_API_KEY, vo.getRapidIrctcapiKey());
            sp.encode(SecretStore.MIXERBOX_KEY, vo.getRapidMixerBoxKey());
            sp.encode(SecretStore.FREE_GOOGLE_API_KEY_STATE, vo.getFreeKeyState());

        } else {
            // The fallback writes the same key names as the MMKV branch, calling getSharedPrefs
            // afresh for each entry.
            SharedPrefsHelper.getSharedPrefs(appContext).putString(GOOGLE_KEY_NAME, vo.getGoogleKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(RAPID_NLP_KEY_NAME, vo.getRapidNlpKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(RAPID_AI_KEY_NAME, vo.getRapidAiKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(RAPID_PLUS_KEY_NAME, vo.getRapidPlusKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(MICROSOFT_API_KEY_NAME, vo.getMicrosoftKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(FREE_MICROSOFT_API_KEY_NAME, vo.getFreeMicrosoftKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(BAIDU_ID_APP_KEY_NAME, vo.getAppId());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(BAIDU_SECRET_NAME, vo.getAppBdSecret());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(RAPID_DEEP_KEY_NAME, vo.getRapidDeepKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.APP_SIGN_KEY, vo.getAppSign());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(RAPID_DEV_KEY_NAME, vo.getRapidDevKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.YOUDAO_ID_APP_KEY_NAME, vo.getYouDaoAppId());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(YOUDAO_SECRET_NAME, vo.getYouDaoAppSecret());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.RAPID_AIBIT_KEY_NAME, vo.getRapidAibitKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.RAPID_MOHAMMEDBIT_KEY_NAME, vo.getRapidMohammedbitKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.RAPID_JUST_MOBIT_KEY_NAME, vo.getRapidJustMobitKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.RAPID_UNDER_GROUND_KEY_NAME, vo.getRapidUnderGroundKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.WEB_SITE_PLUS_API_KEY, vo.getWebSitePlus());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.AI_OCR_KEY, vo.getAiOcrKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.AI_OCR_SECRET_KEY, vo.getAiOcrSecret());

            SharedPrefsHelper.getSharedPrefs(appContext).putInt(SecretStore.TRANSLATE_TYPE_KEY, vo.getTranslateType());

            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.VOICE_BAIDU_KEY, vo.getBaiDuVoiceKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.VOICE_BAIDU_SECRET_KEY, vo.getBaiDuVoiceSecret());

            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.MULTI_KEY, vo.getRapidMultiKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.IRCTC_API_KEY, vo.getRapidIrctcapiKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.MIXERBOX_KEY, vo.getRapidMixerBoxKey());
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.FREE_GOOGLE_API_KEY_STATE, vo.getFreeKeyState());

        }
    }

    /**
     * Checks and writes through two separate getMmkv calls; the value goes to MMKV when the store
     * opens, otherwise to the fallback.
     */
    public void putBoolean(String key, boolean value) {
        if (getMmkv() != null) {
            getMmkv().encode(key, value);
        } else {
            SharedPrefsHelper.getSharedPrefs(appContext).putBoolean(key, value);
        }
    }

    /**
     * Saves the flag that isPermanent reads back.
     */
    public void setPermanent(boolean permanent) {
        MMKV sp = getMmkv();
        if (sp != null) {
            sp.encode(PERMANENT_KEY, permanent);
        } else {
            SharedPrefsHelper.getSharedPrefs(appContext).putBoolean(PERMANENT_KEY, permanent);
        }
    }


    /**
     * Keeps a most-recent-first list of at most five entries. For example, [a,b,c,d,e] plus c
     * gives [c,a,b,d,e], and adding f then gives [f,c,a,b,d] after e is dropped.
     */
    public void addHistory(String content, boolean isSource) {
        MMKV sp = getMmkv();
        String json;
        if (sp != null) {
            json = sp.getString(isSource?SOURCE_HISTORY_KEY:TRANSLATE_HISTORY_KEY, null);
        } else {
            json = SharedPrefsHelper.getSharedPrefs(appContext).getString(isSource?SOURCE_HISTORY_KEY:TRANSLATE_HISTORY_KEY, null);
        }
        Type type = new TypeToken<List<String>>(){}.getType();
        List<String> history = null;
        if (json != null) {
            history = JsonUtils.fromJson(json, type);
        }
        if (history == null) {
            history = new ArrayList<>();
        }
        // Removing first keeps entries unique, so re-adding an existing item only moves it to the
        // front.
        history.remove(content);
        history.add(0, content);
        // Only one entry is trimmed, which holds the list at five because each call adds exactly
        // one item.
        if (history.size() > 5) {
            history.remove(history.size() - 1);
        }
        if (sp != null) {
            sp.encode(isSource?SOURCE_HISTORY_KEY:TRANSLATE_HISTORY_KEY, JsonUtils.toJson(history));
        } else {
            SharedPrefsHelper.getSharedPrefs(appContext).putString(isSource?SOURCE_HISTORY_KEY:TRANSLATE_HISTORY_KEY, JsonUtils.toJson(history));
        }
    }

    /**
     * A null user writes a null string, which getUser later reads back as null.
     */
    public void saveUser(PhoneUser mUser) {
        String json = null;
        if (mUser != null) {
            json = JsonUtils.toJson(mUser);
        }
        MMKV sp = getMmkv();
        if (sp != null) {
            sp.encode(SecretStore.USER_INFO_KEY, json);
        } else {
            SharedPrefsHelper.getSharedPrefs(appContext).putString(SecretStore.USER_INFO_KEY, json);
        }
    }

    /**
     * Saves the flag that isVip reads back.
     */
    public void setVip(boolean vip) {
        MMKV sp = getMmkv();
        if (sp != null) {
            sp.encode(SecretStore.VIP_STATE_KEY, vip);
        } else {
            SharedPrefsHelper.getSharedPrefs(appContext).putBoolean(SecretStore.VIP_STATE_KEY, vip);
        }
    }
}
