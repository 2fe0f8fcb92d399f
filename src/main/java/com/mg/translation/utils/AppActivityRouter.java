/*
 * Maps the running app's package name to fully qualified activity class names for the main,
 * purchase, ad, image and settings screens, so shared code can address the screens of whichever
 * host app it runs in. Each lookup compares context.getPackageName() against a fixed chain of
 * literal package names. getMainActivityName and getImageActivityName return null for unknown
 * packages, while the other three fall back to a default name. The class also masks a list of
 * regex patterns in text for non-VIP users, computes an on-screen crop rectangle from ratios kept
 * in KeyValueStore (correcting and re-saving them when they overflow the screen), and strips
 * punctuation and whitespace from strings.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.mg.base.KeyValueStore;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.CropVO;

import java.util.ArrayList;
import java.util.List;

// 应用程序的路由器
public class AppActivityRouter {

    /*
     *
     * 获取主界面的Activity名称
     */
    public static String getMainActivityName(Context context) {
        // Stays null when the package matches no branch, so callers must handle null;
        // ForegroundNotificationHelper passes this result straight into an Intent as its action
        // string.
        String activityName = null;
        if (context.getPackageName().equals("com.mg.chat")) {
            activityName = "com.mg.chat.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.google")) {
            activityName = "com.mg.subtitle.google.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.chat.newhuawei")) {
            activityName = "com.mg.chat.newhuawei.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.subtitle.google")) {
            activityName = "com.mg.subtitle.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            activityName = "com.screen.translate.google.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            activityName = "com.mg.yurao.newhuawei.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            activityName = "com.mg.yurao.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            activityName = "com.mg.yurao.google.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            activityName = "com.newmg.yurao.pro.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.huawei")) {
            activityName = "com.mg.subtitle.huawei.module.main.MainActivity";
        }
        return activityName;
    }

    /**
     * 获取购买界面的Activity名称
     */
    public static String getBuyActivityName(Context context) {
        // Unlike the main-activity lookup, unmatched packages reach the final else, so this never
        // returns null.
        String activityName = null;
        if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            activityName = "com.newmg.yurao.pro.module.buy.BuyActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            activityName = "com.mg.yurao.google.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            activityName = "com.mg.yurao.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            activityName = "com.mg.yurao.newhuawei.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            activityName = "com.screen.translate.google.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.subtitle.google")) {
            activityName = "com.subtitle.google.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.subtitle.voice")) {
            // For this package the buy, ad and settings lookups all return the same UserActivity
            // name.
            activityName = "com.subtitle.voice.google.module.userinfo.UserActivity";
        } else if (context.getPackageName().equals("com.mg.chat")) {
            activityName = "com.mg.chat.buy.BuyActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.google")) {
            // For both mg.subtitle packages, the purchase lookup resolves to the main activity
            // rather than to a separate buy screen.
            activityName = "com.mg.subtitle.google.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.chat.newhuawei")) {
            activityName = "com.mg.chat.newhuawei.buy.BuyActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.huawei")) {
            activityName = "com.mg.subtitle.huawei.module.main.MainActivity";
        } else {
            // Default for any unlisted package, including packages such as com.mg.chat.newhuawei
            // that have no match in the other lookups.
            activityName = "com.mg.yurao.module.userinfo.vip.VipActivity";
        }
        return activityName;
    }

    /**
     * 获取广告界面的Activity名称
     */
    public static String getAdActivityName(Context context) {
        String activityName = null;
        if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            activityName = "com.newmg.yurao.pro.ad.AdActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            activityName = "com.mg.yurao.google.module.ad.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            // For com.mg.yurao, and in the fallback below, the "ad" screen is TaskActivity rather
            // than an AdActivity.
            activityName = "com.mg.yurao.module.userinfo.task.TaskActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            activityName = "com.mg.yurao.newhuawei.module.ad.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            activityName = "com.screen.translate.google.module.ad.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.subtitle.google")) {
            activityName = "com.subtitle.google.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.subtitle.voice")) {
            activityName = "com.subtitle.voice.google.module.userinfo.UserActivity";
        } else if (context.getPackageName().equals("com.mg.chat")) {
            activityName = "com.mg.chat.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.mg.chat.newhuawei")) {
            activityName = "com.mg.chat.newhuawei.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.google")) {
            activityName = "com.mg.subtitle.google.module.userinfo.ad.AdActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.huawei")) {
            activityName = "com.mg.subtitle.huawei.module.userinfo.ad.AdActivity";
        } else {
            activityName = "com.mg.yurao.module.userinfo.task.TaskActivity";
        }
        return activityName;
    }

    /**
     * 获取图片翻译界面的Activity名称
     */
    public static String getImageActivityName(Context context) {
        // Only seven packages have an image screen; the subtitle packages and all other packages
        // get null.
        String activityName = null;
        if (context.getPackageName().equals("com.mg.chat")) {
            activityName = "com.mg.chat.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.mg.chat.newhuawei")) {
            activityName = "com.mg.chat.newhuawei.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            activityName = "com.screen.translate.google.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            activityName = "com.mg.yurao.newhuawei.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            activityName = "com.mg.yurao.google.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            activityName = "com.mg.yurao.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            activityName = "com.newmg.yurao.pro.module.image.ImageActivity";
        }
        return activityName;
    }

    /**
     * 获取设置界面的Activity名称
     */
    public static String getSettingsActivityName(Context context) {
        String activityName = null;
        if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            activityName = "com.newmg.yurao.pro.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            activityName = "com.mg.yurao.google.module.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            activityName = "com.mg.yurao.module.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            activityName = "com.mg.yurao.newhuawei.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            activityName = "com.screen.translate.google.module.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.subtitle.google")) {
            activityName = "com.subtitle.google.module.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.subtitle.voice")) {
            activityName = "com.subtitle.voice.google.module.userinfo.UserActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.google")) {
            activityName = "com.mg.subtitle.google.module.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.huawei")) {
            activityName = "com.mg.subtitle.huawei.module.setting.SettingsActivity";
        } else {
            // Unlisted packages, including the mg.chat packages, fall back to the com.mg.yurao
            // settings screen.
            activityName = "com.mg.yurao.module.setting.SettingsActivity";
        }
        return activityName;
    }

    /**
     * Public and mutable. maskCensoredWords applies every entry as a regular expression, in
     * insertion order, so anything added here changes the masking for all later calls.
     */
    public static List<String> censorPatterns = new ArrayList<>();

    static {
        // Longer forms come before their prefixes so that a full match is replaced whole. For
        // example, the three-character form becomes a single "***"; if the two-character prefix
        // ran first, the text would become "***" followed by the remaining character.
        censorPatterns.add("习近平");
        censorPatterns.add("习近");
        // The inline (?i) flag makes the match case-insensitive, so any capitalisation of the
        // romanised form is masked.
        censorPatterns.add("(?i)Xi Jinping");
        censorPatterns.add("(?i)xijinping");
        censorPatterns.add("(?i)xi是");
        censorPatterns.add("习是");
        // This entry has no (?i) flag, and its trailing space is part of the pattern, so only this
        // exact spacing matches.
        censorPatterns.add("习 is ");
        censorPatterns.add("(?i)Xi is");
    }

    /**
     * 处理特殊词汇
     */
    public static String maskCensoredWords(String input) {
        // Null or empty text, and any text while TranslatorSelector reports VIP mode, is returned
        // unchanged, so only non-VIP output is masked.
        if (TextUtils.isEmpty(input) || TranslatorSelector.isVipModeEnabled()) {//vip
            return input;
        }

        // Each pattern runs on the output of the previous one and replaces every match with three
        // asterisks.
        for (String pattern : censorPatterns) {
            input = input.replaceAll(pattern, "***");
        }
        return input;
    }


    /**
     * 获取裁剪框的大小和位置
     */
    public static CropVO getCropRegion(Context context) {

        // Position and width are stored as fractions of the real screen size; when nothing has
        // been saved, the defaults come from ScaleConstants.
        float xRatio = KeyValueStore.getInstance(context).getFloat(AppConstants.newCropXPositionKey, ScaleConstants.PADDING_RATIO_SMALL);
        float yRatio = KeyValueStore.getInstance(context).getFloat(AppConstants.newCropYPositionKey, ScaleConstants.DEFAULT_CROP_Y_RATIO);
        float widthRatio = KeyValueStore.getInstance(context).getFloat(AppConstants.newCropWidthKey, ScaleConstants.MARGIN_RATIO_LARGE);
        // Height defaults to 0 so that a missing saved height can be detected below and replaced
        // by the default_crop_height dimension in pixels.
        float heightRatio = KeyValueStore.getInstance(context).getFloat(AppConstants.newCropHeightKey, 0);
        int defaultHeight = context.getResources().getDimensionPixelOffset(R.dimen.default_crop_height);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        // getRealSize covers the full physical display, including system bars, so every ratio is
        // relative to the whole screen.
        display.getRealSize(point);

        int screenWidth = point.x;
        int screenHeight = point.y;

        // Ratios become pixels through truncating casts; for example, a 1080-pixel-wide screen
        // with a width ratio of 0.5 gives clipWidth 540.
        int clipWidth = (int) ((float) screenWidth * widthRatio);
        int clipHeight = (int) ((float) screenHeight * heightRatio);

        int clipStartX = (int) ((float) screenWidth * xRatio);
        int clipStartY = (int) ((float) screenHeight * yRatio);

        // A width of 0, whether from the ratio or from truncation, is replaced by the default
        // width ratio, and that ratio is saved for later calls.
        if (clipWidth == 0) {
            clipWidth = (int) ((float) screenWidth * ScaleConstants.MARGIN_RATIO_LARGE);
            KeyValueStore.getInstance(context).putFloat(AppConstants.newCropWidthKey, ScaleConstants.MARGIN_RATIO_LARGE);
        }
        if (clipHeight == 0) {//未保存高度时使用默认高度
            clipHeight = defaultHeight;
        }

        // A box as tall as the screen or taller is reset to the default height ratio, and that
        // ratio is persisted.
        if ((screenHeight - clipHeight) <= 0) {
            clipHeight = (int) ((float) screenHeight * ScaleConstants.DEFAULT_CROP_HEIGHT_RATIO);
            KeyValueStore.getInstance(context).putFloat(AppConstants.newCropHeightKey, ScaleConstants.DEFAULT_CROP_HEIGHT_RATIO);
        }
        // Pulls the box up so that its bottom stays on screen. For example, with a screen height
        // of 2000, clipHeight 300 and a y ratio of 0.9 (1800), clipStartY becomes 1700 and
        // 1700/2000 = 0.85 is saved.
        if (clipStartY > (screenHeight - clipHeight)) {
            float currenYY = (screenHeight - clipHeight);
            KeyValueStore.getInstance(context).putFloat(AppConstants.newCropYPositionKey, currenYY * 1.0f / screenHeight);
            clipStartY = (int) currenYY;
        }
        // Mirrors the height check: a box as wide as the screen or wider is reset to the default
        // width ratio, which is saved.
        if ((screenWidth - clipWidth) <= 0) {
            clipWidth = (int) ((float) screenWidth * ScaleConstants.MARGIN_RATIO_LARGE);
            KeyValueStore.getInstance(context).putFloat(AppConstants.newCropWidthKey, ScaleConstants.MARGIN_RATIO_LARGE);
        }
        // Pulls the box left so that it fits, and saves the new x ratio. For example, with a width
        // of 1080, clipWidth 540 and clipStartX 600, clipStartX becomes 540 and 0.5 is stored; a
        // box ending exactly at the right edge is also rewritten, because the test is >=.
        if (clipStartX >= (screenWidth - clipWidth)) {
            float currenXX = (screenWidth - clipWidth);
            KeyValueStore.getInstance(context).putFloat(AppConstants.newCropXPositionKey, currenXX * 1.0f / screenWidth);
            clipStartX = (int) currenXX;
        }

        // Passes pixel values to CropVO in the order start x, start y, width, height.
        return new CropVO(clipStartX, clipStartY, clipWidth, clipHeight);
    }


    /**
     * 去掉标点符号
     */
    public static String stripPunctuation(String input) {
        if (input != null) {
            // The character class removes ASCII and full-width punctuation, plus any whitespace
            // that follows each mark. The class also contains a literal space, and the
            // alternatives remove every tab, carriage return and newline, so all of these are
            // dropped.
            return input.replaceAll("[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]\\s*|\t|\r|\n", "");
        }
        // Null input yields an empty string rather than null.
        return "";
    }
}
