/*
 * Central table of fixed values shared across the app: preference and broadcast key strings, fully
 * qualified activity class names and action strings, and a few numeric codes. Fields declared
 * without final are not compile-time constants, so their current values are read at run time and
 * any code can reassign them. The final ones are inlined into callers when they are compiled.
 * Several names hold identical strings, so either spelling yields the same text.
 */
package com.mg.translation.utils;

public class AppConstants {
    public static final String showPayDialogChange = "SHOW_PAY_DIALOGCHANGE";
    public static String leancloudConnectError = "LEANCLOUD_CONNECT_ERROR";
    public static String mediaProjectionConnectError = "MEDIAPROJECTION_CONNECT_ERROR";
    public static final String paySuccessChange = "PAY_SUCCESS_CHANGE";
    public static final String paySuccessSpeedChange = "PAY_SUCCESS_SPEED_CHANGE";

    /**
     * 3000, which is three seconds if read as milliseconds as the name says.
     */
    public static final int timeoutMillis = 3000;

    //tips
    public static final String tipsFirstKey = "TIPS_FIRST";
    public static final String speedTipsFirstKey = "SPEED_TIPS_FIRST";
    public static String speedTipsStateKey = "SPEED_TIPS_STATE_KEY";

    /**
     * Same value as zeroCode further down; both are 0.
     */
    public static final int successCode = 0;

    //region 到期时间
    public static final String googleTranslateLastUserTimeKey = "GOOGLE_TRANSLATE_LAST_USER_TIME_NEW";
    public static final String googleClientTranslateLastUserTimeKey = "GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME_NEW";
    public static final String expireValueKey = "EXPIRE_VALUE";
    //endregion

    public static String speedOptionValueChange = "SPEEND_OPTION_VALUE_CHANGE";
    /**
     * Each of these holds exactly the number in its name, and intValueMinus301 holds -301.
     */
    public static final int intValue2 = 2;
    public static final int intValue7 = 7;
    public static final int intValue22 = 22;
    public static final int intValue8 = 8;
    public static final int intValue11 = 11;
    public static final int intValue12 = 12;
    public static final int intValue21 = 21;
    public static final int intValue23 = 23;
    public static final int intValue25 = 25;
    public static final int intValue31 = 31;
    public static final int intValueMinus301 = -301;
    /**
     * These three key strings share the _type suffix and must stay distinct, since equal strings
     * would collide wherever they serve as keys.
     */
    public static final String ocrTypeKey = "ocr_type";
    public static final String translateTypeKey = "translate_type";
    public static final String speedTypeKey = "speed_type";
    /**
     * Same string as taskActivityName below; activity names are held as plain strings, so renaming
     * the class does not update them.
     */
    public static final String taskActivityClassName = "com.mg.yurao.module.userinfo.task.TaskActivity";

    //region ACTION

    public static final String parameterTypeKey = "PARAMETER_TYPE_STR";
    /**
     * The two media projection keys differ only by their CODE and DATA segments.
     */
    public static final String mediaProjectionCodeKey = "PARAMETER_MEDIAPROJECTION_CODE_STR";
    public static final String mediaProjectionDataKey = "PARAMETER_MEDIAPROJECTION_DATA_STR";
    public static final String fromServiceKey = "PARAMETER_FROM_SERVICE_KEY";
    public final static String actionAdClose = "ACTION_AD_CLOSE";
    public final static String actionFloatAlpha = "ACTION_FLOAT_ALPHA";//透明度
    public final static String actionFloatSize = "ACTION_FLOAT_SIZE";//尺寸
    public final static String actionFloatAutoAlign = "ACTION_FLOAT_AUTO_ALIGN";//对齐
    public final static String actionFloatAutoHide = "ACTION_FLOAT_AUTO_HIDDE";//自动隐藏

    /**
     * removeAdActivityClassName and removeAdActivityName hold the same string.
     */
    public static final String removeAdActivityClassName = "com.mg.yurao.module.buy.RemoveAdActivity";
    public static final String removeAdActivityName = "com.mg.yurao.module.buy.RemoveAdActivity";
    public static final String adActivityClassName = "com.mg.yurao.module.ad.AdActivity";
    public static final String vipActivityClassName = "com.mg.yurao.module.userinfo.vip.VipActivity";
    /**
     * Holds the same string as removeAdProAction further down.
     */
    public static final String removeAdActivityProAction = "com.mg.yurao.module.buy.RemoveAdActivity.PRO";
    public static final String vipActivityProAction = "com.mg.yurao.module.ad.VipActivity.PRO";
    /**
     * Language selection keys come in source and translate pairs per feature (general, speed,
     * text, picture and conversation), and every key in them must stay distinct.
     */
    public final static String translateCountryLanguageKey = "translate_country_language";
    public final static String sourceCountryLanguageKey = "source_country_language";
    public final static String speedTranslateCountryLanguageKey = "speed_translate_country_language";
    public final static String speedSourceCountryLanguageKey = "speed_source_country_language";
    public final static String activityTextTranslateCountValue = "ACTIVITY_TEXT_TRANSLATE_COUNT_VALUE";
    public final static String speedSourceValue = "SPEED_SOURCE_VALUE";
    public final static String scenesTypeValue = "SCENES_TYPE_VALUE";
    public final static String screenImageType = "SCREEN_IMAGE_TYPE";
    public final static String taskActivityName = "com.mg.yurao.module.userinfo.task.TaskActivity";
    public static final String textSourceCountryLanguageKey = "text_source_country_language";
    public static final String textTranslateCountryLanguageKey = "text_translate_country_language";

    public static final String pictureSourceCountryLanguageKey = "picture_source_country_language";
    public static final String pictureTranslateCountryLanguageKey = "picture_translate_country_language";

    public static final String conversationSourceCountryLanguageKey = "conversation_source_country_language";
    public static final String conversationTranslateCountryLanguageKey = "conversation_translate_country_language";

    public final static String removeAdProAction = "com.mg.yurao.module.buy.RemoveAdActivity.PRO";

    //region float
    public static String floatXPositionKey = "FH_FLOAT_X_POSITION";
    /**
     * The floating window position, size and crop keys around here all share the FH_ prefix, with
     * X and Y or width and height as separate entries.
     */
    public static String floatYPositionKey = "FH_FLOAT_Y_POSITION";
    public static String resultXPositionKey = "FH_RESULT_X_POSITION";
    public static String resultYPositionKey = "FH_RESULT_Y_POSITION";
    public static String newResultXPositionKey = "FH_NEW_RESULT_X_POSITION";
    public static String newResultYPositionKey = "FH_NEW_RESULT_Y_POSITION";

    public static String newSpeedResultWidthKey = "FH_NEW_SPEED_RESULT_WIDTH";
    public static String newSpeedResultHeightKey = "FH_NEW_SPEED_RESULT_HEIGHT";

    public static String newCropWidthKey = "FH_NEW_CROP_WIDTH";
    public static String newCropHeightKey = "FH_NEW_CROP_HEIGHT";
    public static String newCropXPositionKey = "FH_NEW_CROP_X_POSITION";
    public static String newCropYPositionKey = "FH_NEW_CROP_Y_POSITION";

    public static String floatViewStateChange = "FLOATVIEW_STATE_CHANGE";
    /**
     * These two keys hold the same text as their own names.
     */
    public static final String CAPTURE_FLAG_KEY = "CAPTURE_FLAG_KEY";
    public static final String CAPTURE_MODE_KEY = "CAPTURE_MODE_KEY";
    //endregion

    public static String sourceValueChange = "SOURCE_VALUE_CHANGE";
    public final static String translateValueChange = "TRANSLATE_VALUE_CHANGE";

    //region string value
    public static String textOcrValueChange = "TEXT_OCR_VALUE_CHANGE";
    public final static String textTranslateValueChange = "TEXT_TRANSLATE_VALUE_CHANGE";

    /**
     * Change strings come in pairs per feature, an OCR or source one and a translate one; the OCR
     * ones are not final while the translate ones are.
     */
    public static String pictureOcrValueChange = "PICTURE_OCR_VALUE_CHANGE";
    public final static String pictureTranslateValueChange = "PICTURE_TRANSLATE_VALUE_CHANGE";

    public static String conversationOcrValueChange = "CONVERSATION_OCR_VALUE_CHANGE";
    public final static String conversationTranslateValueChange = "CONVERSATION_TRANSLATE_VALUE_CHANGE";

    public static String speedOcrValueChange = "SPEED_OCR_VALUE_CHANGE";
    public final static String speedTranslateValueChange = "SPEED_TRANSLATE_VALUE_CHANGE";

    /**
     * Setting change strings, one per display option, all without final.
     */
    public static String settingBackgroundValueChange = "SETTING_BACKGROUND_VALUE_CHANGE";
    public static String settingAlphaValueChange = "SETTING_ALPHA_VALUE_CHANGE";
    public static String settingTextsizeValueChange = "SETTING_TEXTSIZE_VALUE_CHANGE";
    public static String settingTextcolorValueChange = "SETTING_TEXTCOLOR_VALUE_CHANGE";
    public static String settingHideSourceValueChange = "SETTING_HIDE_SOURCE_VALUE_CHANGE";
    public final static String settingKeyFontTypeChange = "SETTING_KEY_FONT_TYPE_CHANGE";


    //region int value
    public final static String scenesTypeChange = "SCENES_TYPE_CHANGE";
    public static String ocrTypeChange = "OCR_TYPE_CHANGE";
    public final static String translateTypeChange = "TRANSLATE_TYPE_CHANGE";
    public final static int zeroCode = 0;
    public final static int noneValue = -1;//none
    //endregion

    //region speed value
    public static String speedTypeChange = "SPEED_TYPE_CHANGE";
    public static String speedSourceChange = "SPEED_SOURCE_CHANGE";
    //endregion
    public static String douyinAuthcodeValueChange = "DOUYIN_AUTHCODE_VALUE_CHANGE";
    /**
     * These activity names are only strings, so each must match the real class name exactly,
     * including case and package path.
     */
    public final static String proSettingsActivityClassName = "com.newmg.yurao.pro.setting.SettingsActivity";


    public static final String subtitleSettingsActivityClassName = "com.mg.subtitle.module.setting.SettingsActivity";
    public static final String subtitleGoogleSettingsActivityClassName = "com.mg.subtitle.google.new_module.setting.SettingsActivity";

    /**
     * 200, with no unit given in the code.
     */
    public static final int defaultBufferSize = 200;
    //region expire no time
    public static String expireNoTime = "EXPIRE_NO_TIME";

    /**
     * Key for the chosen model name; the model type key below is a separate entry.
     */
    public static final String selectedWhisperModelNameKey = "SELECTED_WHISPER_MODEL_NAME";

    public static final String imagePath = "imagePath";

    public static final String buyActivityStartAction = "com.mg.yurao.module.buy.BuyActivity.start";

    //region whisperkit
    public static final String selectedWhisperkitModelTypeKey = "SELECTED_WHISPERKIT_MODEL_TYPE";


    public static final String subtitleHuaweiTaskActivityClassName = "com.mg.subtitle.huawei.module.userinfo.task.TaskActivity";
    public static final String subtitleHuaweiVipActivityClassName = "com.mg.subtitle.HUAWEI.module.userinfo.vip.VipActivity";



    public static final String huaweiTaskActivityClassName = "com.mg.yurao.huawei.module.userinfo.task.TaskActivity";
    public static final String huaweiVipActivityClassName = "com.mg.yurao.HUAWEI.module.userinfo.vip.VipActivity";

    /**
     * This task name starts with com.mg.subtitle, while the one after it starts with com.subtitle.
     */
    public static final String subtitleGoogleTaskActivityName = "com.mg.subtitle.google.module.userinfo.task.TaskActivity";
    //region subtitle google
    public static final String subtitleGoogleTaskActivityClassName = "com.subtitle.google.module.userinfo.task.TaskActivity";
    public static final String subtitleGoogleVipActivityClassName = "com.mg.subtitle.google.module.userinfo.vip.VipActivity";
    /**
     * Uses the com.subtitle prefix like the task class name above, unlike the vip name before it.
     */
    public static final String subtitleGoogleVoiceVipActivityClassName = "com.subtitle.google.voice.module.userinfo.vip.VipActivity";


    //region whisperkit
    public static final String whisperkitHardwareAccelerationKey = "WHISPERKIT_HARDWARE_ACCELERATION";
    public static final String whisperkitLastUpdateCheckKey = "WHISPERKIT_LAST_UPDATE_CHECK";

    public static final String speechSwitchValueChange = "SPEECH_SWITCH_VALUE_CHANGE";

    public static final String baiduCustomizeKey = "BAIDU_CUSTOMIZE_KEY";
    /**
     * Same module path pattern as the other activity names, under module.setting.
     */
    public static final String settingsActivityClassName = "com.mg.yurao.module.setting.SettingsActivity";

}
