package com.mg.translation.utils;

public class ScaleConstants {


    /**
     * Three consecutive dialog codes, 70001 to 70003.
     */
    public static final int DIALOG_CODE_FIRST = 70001;
    public static final int DIALOG_CODE_SECOND = 70002;
    public static final int DIALOG_CODE_THIRD = 70003;
    /**
     * The ratios are public and non-final. Any write changes the value for every later reader,
     * across all dialogs.
     */
    public static float PADDING_RATIO_SMALL = 0.1f; // 小间隔
    public static float PADDING_RATIO_LARGE = 0.85f; // 大间隔
    public static float MARGIN_RATIO_SMALL = 0.1f; // 小间隔尺寸
    public static float MARGIN_RATIO_MEDIUM = 0.6f; // 中间隔尺寸
    public static float MARGIN_RATIO_LARGE = 0.8f; // 大间隔尺寸
    public static float TEXT_RATIO_MIN = 0.1f; // 最小字体
    public static float TEXT_RATIO_SMALL = 0.2f; // 小字体
    public static float TEXT_RATIO_MEDIUM = 0.3f; // 中字体
    public static float TEXT_RATIO_LARGE = 0.7f; // 大字体
    public static float TEXT_RATIO_XLARGE = 0.9f; // 超大字体

    /**
     * Default crop box of the region selector: its top at 70% of the screen height, where
     * subtitles usually sit, and, when the saved height no longer fits, 15% of the screen height.
     */
    public static float DEFAULT_CROP_Y_RATIO = 0.7f;
    public static float DEFAULT_CROP_HEIGHT_RATIO = 0.15f;

    /**
     * 宽度比率
     */
    public static float PORTRAIT_WIDTH_RATIO = 0.9f; // 竖屏宽度占比
    /**
     * Both dialogs read the width ratios each time they size themselves. For example, 0.9 of a
     * 1080 px portrait width gives 972.
     */
    public static float LANDSCAPE_WIDTH_RATIO = 0.5f; // 横屏宽度占比

    /**
     * 当前是否已经设置
     */
    public static int SCALE_STATE = 0;
    /**
     * Holds a ScaleMode value, either 1 or 2.
     */
    public static int CURRENT_SCALE_MODE = ScaleMode.MODE_SMALL;

    /**
     * 背景透明度
     */
    public static float DIM_RATIO_HIGH = 0.9f; // 高透明度
    public static float DIM_RATIO_LOW = 0.9f; // 低透明度



    public interface ScaleMode{
        int MODE_SMALL = 1;
        int MODE_LARGE = 2;
    }
}
