/*
 * Chooses which translation backend, identified by an integer type handed to TranslatorFactory,
 * should serve a request, and also holds small helpers for language checks, OCR result text and
 * configuration lookups. selectTranslator walks a fixed priority order of types. It skips any type
 * already in the request's type list, any type whose key is empty, and any type whose cooldown has
 * not yet run out. The first translator that getTranslatorIfSupported accepts for both languages
 * is returned. After its own chain it hands off to getFallbackTranslator, then to getVipTranslator
 * and a few last-resort types. Cooldowns are millisecond timestamps in KeyValueStore that the
 * is...StateExpired checks read and reset to 0 once expired, while keys, flags and the preferred
 * type come from the application component reached through BaseApplication.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.ocr.lib.NativeLib;
import com.mg.base.AdStateUtil;
import com.mg.base.AppHelper2;
import com.mg.base.BaseApplication;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.NetworkStateChecker;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import ocr.OcrEngine;
import ocr.OcrEngineFactory;
import translator.Translator;
import translator.TranslatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslatorSelector {
    /**
     * Minimum gap in milliseconds, 6 seconds, between the last user time stored for types 2 or 8
     * and a new selection of that type in selectTranslator.
     */
    public static final int USER_TIME_LIMIT_MS = 6000;
    /**
     * Cooldown shared by most state checks: 300,000 ms, which is 5 minutes.
     */
    private static final int TRANSLATE_STATE_EXPIRY_MS = 300_000;

    // Each state check returns true and clears the stored time once enough time has passed since it was set.
    public static boolean isGoogleFreeStateExpired(Context context) {
        // A missing key reads as 0, so the current time minus 0 is far above any window and a
        // backend with no recorded time counts as expired.
        long lastTime = KeyValueStore.getInstance(context).getLong("GOOGLE_FREE_TRANSLATE_STATE_NEW", 0);
        // 90 * 60 * 1000 is 5,400,000 ms (90 minutes); the product fits in int before it is
        // widened for the long comparison.
        if (System.currentTimeMillis() - lastTime > 90 * 60 * 1000) {
            // This class only ever writes 0 to these keys, so once a check expires it keeps
            // returning true until some other code stores a new non-zero time.
            KeyValueStore.getInstance(context).putLong("GOOGLE_FREE_TRANSLATE_STATE_NEW", 0);
            return true;
        }
        return false;
    }

    /**
     * Same 90-minute rule with its own key; selectTranslator uses it to gate type 8.
     */
    public static boolean isGoogleClientStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("GOOGLE_FREE_CLIENT_STATE_NEW", 0);
        if (System.currentTimeMillis() - lastTime > 90 * 60 * 1000) {
            KeyValueStore.getInstance(context).putLong("GOOGLE_FREE_CLIENT_STATE_NEW", 0);
            return true;
        }
        return false;
    }

    /**
     * One-day window, 24 * 60 * 60 * 1000 = 86,400,000 ms, still within int range; it gates type
     * 15 in selectTranslator.
     */
    public static boolean isMicrosoftStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("MICROSOFT_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
            KeyValueStore.getInstance(context).putLong("MICROSOFT_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Also a one-day window; it gates type 31 inside getVipTranslator and is only reached there
     * when the matching key is non-empty.
     */
    public static boolean isMicrosoftVipStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("MICROSOFT_VIP_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
            KeyValueStore.getInstance(context).putLong("MICROSOFT_VIP_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Five-minute window; it gates type 19 in the keyed chain of selectTranslator.
     */
    public static boolean isPlusStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("PLUS_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("PLUS_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Five-minute window with its own key; it gates type 32, which sits just before type 19 in
     * selectTranslator.
     */
    public static boolean isWebsitePlusStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("WEBSITE_PLUS_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("WEBSITE_PLUS_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 11, tried in both late branches of selectTranslator.
     */
    public static boolean isTransloStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("TRANSLO_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("TRANSLO_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 30 in selectTranslator and in both parts of getFallbackTranslator.
     */
    public static boolean isUndergroundStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("UNDERGROUND_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("UNDERGROUND_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 36; resetAllStates does not clear this key.
     */
    public static boolean isIrctcApiStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("IRCTCAPI_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("IRCTCAPI_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 29 in the keyed chain of selectTranslator.
     */
    public static boolean isJustMobiStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("JUSTMOBI_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("JUSTMOBI_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 34, which is paired with the AI key getter; resetAllStates does not clear this
     * key.
     */
    public static boolean isMultiStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("MULTI_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("MULTI_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 18, which is paired with the multi key getter.
     */
    public static boolean isAiStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("AI_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("AI_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 27 in getFallbackTranslator.
     */
    public static boolean isAibitStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("AIBIT_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("AIBIT_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 14 in selectTranslator and getFallbackTranslator.
     */
    public static boolean isDeepStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("DEEP_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("DEEP_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Five-minute window on its own key, which resetAllStates also zeroes.
     */
    public static boolean isDevStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("DEV_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("DEV_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 28, the first step of the keyed chain in selectTranslator.
     */
    public static boolean isAtlasStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("ATLAS_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("ATLAS_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 37, the last step of the keyed chain; resetAllStates does not clear this key.
     */
    public static boolean isMixerBoxStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("MIXERBOX_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("MIXERBOX_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Gates type 4, the one step of the keyed chain that needs no key.
     */
    public static boolean isMemoryStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("MEMORY_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("MEMORY_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }


    /**
     * Five-minute window on its own key, zeroed by resetAllStates.
     */
    public static boolean isYoudaoStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("YOUDAO_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Ten-minute window, 600,000 ms, unlike the five-minute default; it gates type 1 in the
     * non-VIP-mode branch of selectTranslator.
     */
    public static boolean isBdStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("BD_TRANSLATE_STATE", 0);
        long spaceTime = System.currentTimeMillis() - lastTime;
        // The gap is logged on every call, whether or not it has expired.
        Logger.error("spaceTime:" + spaceTime);
        if (spaceTime > 10 * 60 * 1000) {
            KeyValueStore.getInstance(context).putLong("BD_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    /**
     * Five-minute window on its own key, zeroed by resetAllStates.
     */
    public static boolean isYdStateExpired(Context context) {
        long lastTime = KeyValueStore.getInstance(context).getLong("YD_TRANSLATE_STATE", 0);
        if (System.currentTimeMillis() - lastTime > TRANSLATE_STATE_EXPIRY_MS) {
            KeyValueStore.getInstance(context).putLong("YD_TRANSLATE_STATE", 0);
            return true;
        }
        return false;
    }

    // Shortens long text to its first 10 characters, its length and its last 10 characters.
    public static String abbreviateText(String str) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        // Strings of 20 characters or fewer come back unchanged. For example, the 25-character
        // "abcdefghijklmnopqrstuvwxy" becomes "abcdefghij" + "25" + "pqrstuvwxy".
        if (len <= 20) {
            return str;
        }
        String head = str.substring(0, 10);
        // The length is written as decimal text between head and tail, so the result is 20
        // characters plus the digit count of the length.
        String str2 = len + "";
        String tail = str.substring(len - 10, len);
        return head + str2 + tail;
    }

    /**
     * True only when NativeLib reports a successful load and the configured key does not equal one
     * fixed literal; isGoogleEnabled needs this.
     */
    public static boolean isNativeLibReady(Context context) {
        boolean isLoadSuccess = NativeLib.getInstance().isLoadSuccess();
        if (isLoadSuccess) {

            // The literal is on the left, so a null key compares false instead of throwing, and
            // the method then returns true.
            return !"a7521".equals(getTencentApiKey(context));
        }
        return false;
    }

    public static boolean isChineseCodeLanguage(String str) {
        // Matches six exact codes, case-sensitively; null and any other spelling give false.
        return str != null && (str.equals("zh-CHS") || str.equals("zh") || str.equals("ko") || str.equals("zh-CHT") || str.equals("ja") || str.equals("th"));
    }

    public static boolean isCjkOrKoreanLanguage(String str) {
        // Works on language names, not codes, and matches five exact names, including Thai.
        return str != null && (str.equals("Chinese") || str.equals("Traditional_Chinese") || str.equals("Korean") || str.equals("Japanese") || str.equals("Thai"));
    }

    public static boolean isChineseLikeLanguage(String str) {
        // Same names as the check above but without Thai, four in all.
        return str != null && (str.equals("Chinese") || str.equals("Korean") || str.equals("Traditional_Chinese") || str.equals("Japanese"));
    }

    public static boolean isRtlLanguage(String str) {
        // Matches five exact language names that are written right to left; null gives false.
        return str != null && (str.equals("Arabic") || str.equals("Persian") || str.equals("Hebrew") || str.equals("Pashto") || str.equals("Uyghur"));
    }


    public static boolean isAnyAdEnabled(Context context) {
        // Ads count as enabled if AdStateUtil says so; otherwise the boolean stored under
        // NetworkStateChecker.netStateKey decides, defaulting to false.
        boolean zIsGoogleAdEnabled = AdStateUtil.isGoogleAdEnabled(context);
        if (!zIsGoogleAdEnabled) {
            zIsGoogleAdEnabled = KeyValueStore.getInstance(context).getBoolean(NetworkStateChecker.netStateKey, false);
        }
        return zIsGoogleAdEnabled;
    }

    public static boolean isGoogleEnabled(Context context) {
        // Both the stored flag under googleStateKey and isNativeLibReady must hold.
        // isNativeLibReady runs on every call because it is evaluated before the test, and the
        // result gates the first stage of selectTranslator.
        boolean zIsGoogleAdEnabled = KeyValueStore.getInstance(context).getBoolean(NetworkStateChecker.googleStateKey, false);
        boolean zIsNativeLibReady = isNativeLibReady(context);
        if (zIsGoogleAdEnabled && zIsNativeLibReady) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first keyed type that getTranslatorIfSupported accepts, or null. With VIP mode
     * on the order is 16, 31, 9, 23; with it off the order is 16, 23, 31, 9. No type list is
     * consulted here, so types the caller excluded can still be returned.
     */
    public static Translator getVipTranslator(Context context, String sourceCountry, String toCountry) {
        Translator basicTranslate = null;
        if (isVipModeEnabled()) {
            if (!TextUtils.isEmpty(getBdApiKey(context))) {


                // The launch runs before the language check, so it fires even when type 16 is then
                // rejected.
                ActivityLauncher.launch(context, "TRANSLATE_BD_VIP");
                basicTranslate = getTranslatorIfSupported(16, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }

            }
            if (!TextUtils.isEmpty(getUnderGroundApiKey(context))) {


                // Reached only when the key is present, so an empty key skips both the one-day
                // check and its reset of the stored time.
                if (isMicrosoftVipStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(31, sourceCountry, toCountry, context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                }

            }
            if (!TextUtils.isEmpty(getBdSecretKey(context))) {


                basicTranslate = getTranslatorIfSupported(9, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }

            }
            // This launch runs whenever the earlier steps found nothing, even if the key checked
            // next is empty.
            ActivityLauncher.launch(context, "TRANSLATE_YD_VIP");
            if (!TextUtils.isEmpty(getYdApiKey(context))) {


                basicTranslate = getTranslatorIfSupported(23, sourceCountry, toCountry, context);
                // Returned as is, so if type 23 does not support the languages the method returns
                // null here without trying anything else.
                return basicTranslate;
            }
        } else {
            // The non-VIP order moves type 23 to second place and type 9 to last.
            if (!TextUtils.isEmpty(getBdApiKey(context))) {


                ActivityLauncher.launch(context, "TRANSLATE_BD_VIP");
                basicTranslate = getTranslatorIfSupported(16, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }

            }
            if (!TextUtils.isEmpty(getYdApiKey(context))) {


                ActivityLauncher.launch(context, "TRANSLATE_YD_VIP");
                basicTranslate = getTranslatorIfSupported(23, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }

            }
            if (!TextUtils.isEmpty(getUnderGroundApiKey(context))) {


                if (isMicrosoftVipStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(31, sourceCountry, toCountry, context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                }

            }
            if (!TextUtils.isEmpty(getBdSecretKey(context))) {


                basicTranslate = getTranslatorIfSupported(9, sourceCountry, toCountry, context);
                // The last step also returns its result directly, null included.
                return basicTranslate;
            }
        }
        // Reached with VIP mode on only when the type-23 key is empty, and with it off only when
        // the type-9 key is empty.
        return null;
    }

    /**
     * Tries the preferred type from getTranslateType first, then a fixed chain: 36, 34, 27, 14,
     * 18, 30. Each type needs its key, must be absent from typeList and must pass its cooldown
     * check.
     */
    public static Translator getFallbackTranslator(Context context, String sourceCountry, String toCountry, List<Integer> typeList) {
        int translateType = getTranslateType(context);
        Translator basicTranslate = null;


        Logger.error("listTranslate=====translateType:" + translateType);


        // Only 18, 27, 30, 14, 36 and 34 get a first try. Any other value falls straight through
        // to the chain below, which covers the same six types.
        if (translateType == 18) {

            // Type 18 is gated by the multi key together with the AI cooldown, and type 34 by the
            // AI key together with the multi cooldown. The chain below uses the same pairings, so
            // edit both places together.
            if (!TextUtils.isEmpty(getMultiRapidApiKey(context))) {
                // The && short-circuits, so when typeList already holds 18 the cooldown check, and
                // its reset of the stored time, does not run.
                if (!typeList.contains(18) && isAiStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(18, sourceCountry, toCountry, context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getAiRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getAiRapidApiKey  null");
            }

        } else if (translateType == 27) {
            if (!TextUtils.isEmpty(getAibitRapidApiKey(context))) {
                if (!typeList.contains(27) && isAibitStateExpired(context)) {

                    basicTranslate = getTranslatorIfSupported(27, sourceCountry, toCountry, context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }

                } else {
                    Logger.error("getAibitRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getAibitRapidApiKey  null");
            }

        } else if (translateType == 30) {
            if (!TextUtils.isEmpty(getUnderGroundRapidApiKey(context))) {


                if (!typeList.contains(30) && isUndergroundStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(30, sourceCountry, toCountry, context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getRapidUnderGroundApiState  不能使用");
                }
            } else {
                Logger.error("getUnderGroundRapidApiKey  null");
            }

        } else if (translateType == 14) {
            if (!TextUtils.isEmpty(getDeepRapidApiKey(context))) {
                if (!typeList.contains(14) && isDeepStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(14, sourceCountry, toCountry, context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getDeepRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getDeepRapidApiKey  null");
            }


        } else if (translateType == 36) {

            if (!TextUtils.isEmpty(getIrctcApiToken(context))) {
                if (!typeList.contains(36) && isIrctcApiStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(36, sourceCountry, toCountry, context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getIrctcapiRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getIrctcapiRapidApiKey  null");
            }
        } else if (translateType == 34) {
            if (!TextUtils.isEmpty(getAiRapidApiKey(context))) {
                if (!typeList.contains(34) && isMultiStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(34, sourceCountry, toCountry, context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getMultiRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getMultiRapidApiKey  null");
            }
        }


        // A type already rejected in the preferred block is evaluated again here. Its stored time
        // was reset to 0 when it expired, so it passes the cooldown again and only the language
        // check decides.
        if (!TextUtils.isEmpty(getIrctcApiToken(context))) {
            if (!typeList.contains(36) && isIrctcApiStateExpired(context)) {
                basicTranslate = getTranslatorIfSupported(36, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            } else {
                Logger.error("getIrctcapiRapidApiKey  不能使用");
            }
        } else {
            Logger.error("getIrctcapiRapidApiKey  null");
        }


        if (!TextUtils.isEmpty(getAiRapidApiKey(context))) {
            if (!typeList.contains(34) && isMultiStateExpired(context)) {
                basicTranslate = getTranslatorIfSupported(34, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            } else {
                Logger.error("getAiRapidApiKey  不能使用");
            }
        } else {
            Logger.error("getAiRapidApiKey  null");
        }

        if (!TextUtils.isEmpty(getAibitRapidApiKey(context))) {
            if (!typeList.contains(27) && isAibitStateExpired(context)) {
                basicTranslate = getTranslatorIfSupported(27, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            } else {
                Logger.error("getAibitRapidApiKey  不能使用");
            }
        } else {
            Logger.error("getAibitRapidApiKey  null");
        }

        if (!TextUtils.isEmpty(getDeepRapidApiKey(context))) {
            if (!typeList.contains(14) && isDeepStateExpired(context)) {
                basicTranslate = getTranslatorIfSupported(14, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            } else {
                Logger.error("getDeepRapidApiKey  不能使用");
            }
        } else {
            Logger.error("getDeepRapidApiKey  null");
        }

        if (!TextUtils.isEmpty(getMultiRapidApiKey(context))) {
            if (!typeList.contains(18) && isAiStateExpired(context)) {
                basicTranslate = getTranslatorIfSupported(18, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            } else {
                Logger.error("getAiRapidApiKey  不能使用");
            }
        } else {
            Logger.error("getAiRapidApiKey  null");
        }

        if (!TextUtils.isEmpty(getUnderGroundRapidApiKey(context))) {


            if (!typeList.contains(30) && isUndergroundStateExpired(context)) {
                basicTranslate = getTranslatorIfSupported(30, sourceCountry, toCountry, context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            } else {
                Logger.error("getRapidUnderGroundApiState  不能使用");
            }
        } else {
            Logger.error("getUnderGroundRapidApiKey  null");
        }


        // Null tells selectTranslator to go on to its VIP-mode or final branch.
        return null;
    }


    // Returns the translator only when it supports both languages ("Auto" as source needs auto detection).
    public static Translator getTranslatorIfSupported(int translationType, String sourceCountry, String toCountry, Context context) {
        Translator translate = TranslatorFactory.create(context, translationType);
        // Types without an engine in TranslatorFactory count as unsupported.
        if (translate == null) {
            return null;
        }
        // A null or empty language list rejects the translator outright.
        List<LanguageVO> languages = translate.getSupportLanguage();
        if (languages != null && !languages.isEmpty()) {
            // Example: source "Auto" to "English" on a translator that supports auto detection
            // skips the source lookup and checks only "English".
            if ("Auto".equals(sourceCountry)) {
                if (!translate.supportsAutoDetect()) {
                    return null;
                }
            } else if (!isLanguageSupported(sourceCountry, languages)) {
                return null;
            }
            if (!isLanguageSupported(toCountry, languages)) {
                return null;
            }
            return translate;
        } else {
            return null;
        }
    }

    private static boolean isLanguageSupported(String language, List<LanguageVO> languages) {
        // indexOf uses LanguageVO.equals, so whether a name matches depends on how that method
        // compares this probe built from the name.
        return languages.indexOf(new LanguageVO(language, 0, "")) != -1;
    }

    /**
     * Runs the main selection: types 2 and 8 when isGoogleEnabled holds, then a keyed chain unless
     * isIc is true, then getFallbackTranslator, then either the VIP-mode branch or the final
     * branch. Every step honours typeList except getVipTranslator, the type-21 return and the last
     * type-16 call.
     */
    public static Translator selectTranslator(Context context, BaseTranslateVO lstTranslate, boolean isIc) {
        Translator basicTranslate = null;
        if (lstTranslate == null) {
            return null;
        }

        List<Integer> typeList = lstTranslate.getTypeList();


        // An empty or null list returns null before any backend is tried, so callers must pass at
        // least one entry.
        if (typeList == null || typeList.isEmpty()) {
            return null;
        }


        if (isGoogleEnabled(context)) {
            // Type 2 needs three things: it is not in typeList, its 90-minute state has expired,
            // and its stored user time is more than 6 seconds old.
            if (!typeList.contains(2) && isGoogleFreeStateExpired(context)) {
                long lastOpearteTime = KeyValueStore.getInstance(context).getLong("GOOGLE_TRANSLATE_LAST_USER_TIME", 0);
                // Example: a stored user time of 10,000 and a current time of 15,000 give 5,000,
                // which is not above 6,000, so type 2 is skipped.
                if (System.currentTimeMillis() - lastOpearteTime > (USER_TIME_LIMIT_MS)) {
                    basicTranslate = getTranslatorIfSupported(2, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }

                } else {
                    Logger.error("GoogleApi  时间不足");
                }
            } else {
                Logger.error("Google API 111  " + typeList.size());
            }
            // Runs whether type 2 was skipped or rejected, with the same three conditions on the
            // client keys.
            if (!typeList.contains(8) && isGoogleClientStateExpired(context)) {
                long lastOpearteTime = KeyValueStore.getInstance(context).getLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME", 0);
                if (System.currentTimeMillis() - lastOpearteTime > (USER_TIME_LIMIT_MS)) {
                    basicTranslate = getTranslatorIfSupported(8, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("Google clent  时间不足");
                }
            } else {
                Logger.error("Google clent  不能使用   ");
            }
        } else {
            Logger.error("Google 不能使用");
        }


        // True only when the flag is set and the user is not a VIP user; it decides whether
        // getVipTranslator is tried later.
        boolean isVip = (isVipFlag(context) && !isVipUser(context));


        Logger.error("是否是VIP：" + isVip);


        // With isIc true the whole keyed chain is skipped and selection goes straight to
        // getFallbackTranslator.
        if (!isIc) {


            // Chain order: 28, 32, 19, 4, 36, 29, 30, 34, 14, 37. The first translator accepted is
            // returned.
            if (!TextUtils.isEmpty(getAtlasRapidApiKey(context))) {
                if (!typeList.contains(28) && isAtlasStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(28, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getRapidJustMobiApiState  不能使用");
                }
            } else {
                Logger.error("getAtlasRapidApiKey  null");
            }


            // Type 32 is gated by the secret key and the website cooldown; type 19 below is gated
            // by the rapid key and its own cooldown.
            if (!TextUtils.isEmpty(getPlusSecretKey(context))) {
                if (!typeList.contains(32) && isWebsitePlusStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(32, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getPlusRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getPlusRapidApiKey  null");
            }

            if (!TextUtils.isEmpty(getPlusRapidApiKey(context))) {
                if (!typeList.contains(19) && isPlusStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(19, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getPlusRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getPlusRapidApiKey  null");
            }

            // Type 4 needs no key, only absence from typeList and an expired cooldown.
            if (!typeList.contains(4) && isMemoryStateExpired(context)) {
                basicTranslate = getTranslatorIfSupported(4, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            } else {
                Logger.error("Google clent  不能使用   ");
            }


            if (!TextUtils.isEmpty(getIrctcApiToken(context))) {
                if (!typeList.contains(36) && isIrctcApiStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(36, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getIrctcapiRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getIrctcapiRapidApiKey  null");
            }


            if (!TextUtils.isEmpty(getJustMobiApiKey(context))) {
                if (!typeList.contains(29) && isJustMobiStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(29, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getRapidJustMobiApiState  不能使用");
                }
            } else {
                Logger.error("getJustMobiRapidApiKey  null");
            }


            if (!TextUtils.isEmpty(getUnderGroundRapidApiKey(context))) {
                if (!typeList.contains(30) && isUndergroundStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(30, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getRapidUnderGroundApiState  不能使用");
                }
            } else {
                Logger.error("getUnderGroundRapidApiKey  null");
            }


            if (!TextUtils.isEmpty(getAiRapidApiKey(context))) {
                if (!typeList.contains(34) && isMultiStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(34, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getAiRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getAiRapidApiKey  null");
            }


            if (!TextUtils.isEmpty(getDeepRapidApiKey(context))) {
                if (!typeList.contains(14) && isDeepStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(14, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getDeepRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getDeepRapidApiKey  null");
            }


            if (!TextUtils.isEmpty(getMixerBoxRapidApiKey(context))) {
                if (!typeList.contains(37) && isMixerBoxStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(37, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getRapidMixerBoxApiState  不能使用");
                }
            } else {
                Logger.error("getRapidMixerBoxApiState  null");
            }
        }


        // typeList is passed on, so the fallback skips the same types.
        basicTranslate = getFallbackTranslator(context, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), typeList);
        if (basicTranslate != null) {
            return basicTranslate;
        }


        // In VIP mode this branch always returns, so type 1, the later checks and the final
        // type-16 call run only when VIP mode is off.
        if (isVipModeEnabled()) {

            if (isVip) {
                ActivityLauncher.launch(context, "GOOGLE_VIP_translate");
                basicTranslate = getVipTranslator(context, lstTranslate.getSourceCountry(), lstTranslate.getToCountry());
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            }

            if (!TextUtils.isEmpty(getNlpRapidApiKey(context))) {
                if (!typeList.contains(11) && isTransloStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(11, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                } else {
                    Logger.error("getNlpRapidApiKey  不能使用");
                }
            } else {
                Logger.error("getNlpRapidApiKey  null");
            }


            // Here the typeList test sits next to the key test, so the one-day check and its reset
            // run only after both pass.
            if (!TextUtils.isEmpty(getNlpAppId(context)) && !typeList.contains(15)) {
                if (isMicrosoftStateExpired(context)) {
                    basicTranslate = getTranslatorIfSupported(15, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                    if (basicTranslate != null) {
                        return basicTranslate;
                    }
                }
            }

            // Returned without a language check or typeList test; whatever the factory gives for
            // type 21, null included, is the result.
            return TranslatorFactory.create(context, 21);
        }

        // Type 1 uses the ten-minute check, and its launch call runs before the language check.
        if (!typeList.contains(1) && isBdStateExpired(context)) {
            ActivityLauncher.launch(context, "TRANSLATE_BD");
            basicTranslate = getTranslatorIfSupported(1, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
            if (basicTranslate != null) {
                return basicTranslate;
            }
        } else {
            Logger.error("getBdApiState  不能TRANSLATE_BD");
        }


        // Outside VIP mode getVipTranslator runs right after type 1, and the order then tries 15
        // before 11, the reverse of the VIP-mode branch.
        if (isVip) {
            ActivityLauncher.launch(context, "GOOGLE_VIP_translate");
            basicTranslate = getVipTranslator(context, lstTranslate.getSourceCountry(), lstTranslate.getToCountry());
            if (basicTranslate != null) {
                return basicTranslate;
            }
        }


        if (!TextUtils.isEmpty(getNlpAppId(context)) && !typeList.contains(15)) {
            if (isMicrosoftStateExpired(context)) {
                basicTranslate = getTranslatorIfSupported(15, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            }
        }

        if (!TextUtils.isEmpty(getNlpRapidApiKey(context))) {
            if (!typeList.contains(11) && isTransloStateExpired(context)) {
                basicTranslate = getTranslatorIfSupported(11, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
                if (basicTranslate != null) {
                    return basicTranslate;
                }
            } else {
                Logger.error("getNlpRapidApiKey  不能使用");
            }
        } else {
            Logger.error("getNlpRapidApiKey  null");
        }

        // Last resort: type 16 with no key, typeList or cooldown test, only the language check, so
        // null is still possible.
        return getTranslatorIfSupported(16, lstTranslate.getSourceCountry(), lstTranslate.getToCountry(), context);
    }


    public static List<String> getTranslatorNames(Context context, boolean isWebsite) {
        // Passes isWebsite through to the application component unchanged.
        return BaseApplication.getInstance().getAppComponent().getTranslatorNames(context, isWebsite);
    }


    /**
     * Construct source string from OCR result list
     *
     * @param listArray    OCR result list
     * @param mergeSymbol  Merge symbol
     * @return Merged source text
     */
    public static String joinSourceStrings(List<OcrResultVO> listArray, String mergeSymbol) {
        // Example: sources "a", "b", "c" with "\n" give "a\nb\nc". An empty list gives "", and a
        // single item gets no separator.
        StringBuilder stringBuilder = new StringBuilder();
        int oldSourceLength = listArray.size();
        for (int j = 0; j < oldSourceLength; j++) {
            OcrResultVO ocrResultVO = listArray.get(j);
            String sourceStr = ocrResultVO.getSourceStr();
            if (j == oldSourceLength - 1) {
                // StringBuilder appends a null source as the text "null".
                stringBuilder.append(sourceStr);
            } else {

                stringBuilder.append(sourceStr).append(mergeSymbol);
            }

        }
        return stringBuilder.toString();
    }

    public static String[] toSourceStringArray(List<OcrResultVO> listArray) {
        // Copies each source string into an array of the same size and order; null sources stay
        // null.
        int size = listArray.size();
        String[] srcArray = new String[size];
        for (int k = 0; k < size; k++) {
            OcrResultVO ocrResultVO = listArray.get(k);
            String sourceStr = ocrResultVO.getSourceStr();
            srcArray[k] = sourceStr;
        }
        return srcArray;
    }

    public static List<String> toSourceStringList(List<OcrResultVO> listArray) {
        // Same copy as the array version, but into a new ArrayList built on each call.
        int size = listArray.size();
        List<String> srcArray = new ArrayList<>();
        for (int k = 0; k < size; k++) {
            OcrResultVO ocrResultVO = listArray.get(k);
            String sourceStr = ocrResultVO.getSourceStr();
            srcArray.add(sourceStr);
        }
        return srcArray;
    }


    public static boolean isAutoDetectLanguage(LanguageVO language) {
        // Needs both the key "Auto" and type 2; a null language throws.
        return "Auto".equals(language.getKey()) && language.getType() == 2;
    }


    public static OcrEngine getTranslatorForLanguage(int translationType, String sourceCountry, String toCountry, Context context) {
        // Returns the OCR engine for the type only when its language list is non-empty and
        // contains the source language, otherwise null.
        OcrEngine bDOcrEngineWrapper = OcrEngineFactory.create(context, translationType);
        List<LanguageVO> mostLanguages = bDOcrEngineWrapper.getSupportLanguage();
        if (mostLanguages != null && !mostLanguages.isEmpty()) {
            if (mostLanguages.indexOf(new LanguageVO(sourceCountry, 0, "")) == -1) {
                return null;
            }
        } else {
            return null;
        }
        return bDOcrEngineWrapper;
    }

    public static boolean hasSpecialPunctuation(String sourceText) {
        // The pattern is compiled on every call and covers ASCII punctuation plus full-width
        // punctuation characters.
        Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’↠。，↡→、？]");
        Matcher matcher = p.matcher(sourceText);
        // find succeeds on any single match anywhere: "Hello, world" is true because of the comma,
        // "Hello world" is false, and a null text throws from matcher.
        return matcher.find();

    }

    public static boolean isVipModeEnabled() {
        // This and the accessors below return what the application component reports; this class
        // adds no caching or defaults of its own.
        return BaseApplication.getInstance().getAppComponent().isVipModeEnabled();
    }

    public static boolean isAccessAllowed(Context context) {
        return BaseApplication.getInstance().getAppComponent().isAccessAllowed(context);
    }

    public static boolean isVipUser(Context context) {
        return BaseApplication.getInstance().getAppComponent().isVipUser(context);
    }

    public static boolean isVipFlag(Context context) {
        return BaseApplication.getInstance().getAppComponent().isVipFlag(context);
    }


    public static void setTranslatorFlag(Context context, String key, boolean value) {
        // Forwards key and value unchanged to the application component.
        BaseApplication.getInstance().getAppComponent().setTranslatorFlag(context, key, value);
    }

    /**
     * Zeroes the stored times so every listed backend counts as expired on its next check. The
     * MULTI, IRCTCAPI and MIXERBOX state keys are not in this list and keep their values.
     */
    public static void resetAllStates(Context context) {
        KeyValueStore.getInstance(context).putLong("GOOGLE_FREE_TRANSLATE_STATE_NEW", 0);
        KeyValueStore.getInstance(context).putLong("GOOGLE_FREE_CLIENT_STATE_NEW", 0);
        KeyValueStore.getInstance(context).putLong("TRANSLO_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("MEMORY_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("MICROSOFT_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("MICROSOFT_VIP_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("AI_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("PLUS_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("UNDERGROUND_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("AIBIT_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("ATLAS_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("JUSTMOBI_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("DEEP_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("BD_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("YD_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("DEV_TRANSLATE_STATE", 0);
        KeyValueStore.getInstance(context).putLong("WEBSITE_PLUS_TRANSLATE_STATE", 0);
    }


    public static String getBdApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getBdApiKey(context);
    }

    public static String getBdSecretKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getBdSecretKey(context);
    }

    public static String getAtlasRapidApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getAtlasRapidApiKey(context);
    }

    public static String getAliasApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getAliasApiKey(context);
    }

    public static String getIrctcApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getIrctcApiKey(context);
    }

    public static String getIrctcApiToken(Context context) {
        return BaseApplication.getInstance().getAppComponent().getIrctcApiToken(context);
    }


    public static String getSpeechApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getSpeechApiKey(context);
    }

    public static int getTranslateType(Context context) {
        // Preferred type read by getFallbackTranslator, which gives a first try only to 18, 27,
        // 30, 14, 36 and 34.
        return BaseApplication.getInstance().getAppComponent().getTranslateType(context);
    }

    public static String getOcrApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getOcrApiKey(context);
    }

    public static String getYdApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getYdApiKey(context);
    }

    public static String getYoudaoAppKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getYoudaoAppKey(context);
    }

    public static String getTencentApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getTencentApiKey(context);
    }

    public static String getAppSecret(Context context) {
        // Returns the same value as the secret-key getter at the end of the class, not
        // getBdSecretKey.
        return getBaiduSecretKey(context);
    }


    public static String getNlpAppId(Context context) {
        return BaseApplication.getInstance().getAppComponent().getNlpAppId(context);
    }

    public static String getNlpRapidApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getNlpRapidApiKey(context);
    }

    public static String getUnderGroundRapidApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getUnderGroundRapidApiKey(context);
    }

    /**
     * This plain key gates type 31 in getVipTranslator, while the rapid key above gates type 30.
     */
    public static String getUnderGroundApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getUnderGroundApiKey(context);
    }

    public static String getJustMobiApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getJustMobiApiKey(context);
    }

    public static String getPlusRapidApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getPlusRapidApiKey(context);
    }

    public static String getPlusSecretKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getPlusSecretKey(context);
    }

    public static String getAiRapidApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getAiRapidApiKey(context);
    }

    public static String getAibitRapidApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getAibitRapidApiKey(context);
    }

    public static String getDeepRapidApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getDeepRapidApiKey(context);
    }

    public static String getDeepSeekApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getDeepSeekApiKey(context);
    }

    public static String getMultiRapidApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getMultiRapidApiKey(context);
    }

    public static String getMixerBoxRapidApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getMixerBoxRapidApiKey(context);
    }

    public static String getCustomApiKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getCustomApiKey(context);
    }

    public static String getBaiduAppId(Context context) {
        return BaseApplication.getInstance().getAppComponent().getBaiduAppId(context);
    }

    public static String getBaiduSecretKey(Context context) {
        return BaseApplication.getInstance().getAppComponent().getBaiduSecretKey(context);
    }
}
