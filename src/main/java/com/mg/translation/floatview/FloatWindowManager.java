package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.CropVO;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.AppActivityRouter;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;

import java.lang.ref.WeakReference;
import java.util.List;

/*
 * android.permission.SYSTEM_ALERT_WINDOW（悬浮窗权限）所有弹窗使用这个权限
 * */
public class FloatWindowManager {
    /**
     * Minimum gap in milliseconds between two window updates while the speed result window is
     * dragged; MOVE events arriving sooner are consumed without moving the window.
     */
    private static final long MOVE_THROTTLE_MS = 16;
    /**
     * Same throttle for dragging the crop result window, so it can be updated up to twice as often
     * as the speed result window.
     */
    private static final long CROP_THROTTLE_MS = 8;

    /**
     * Weak reference to the application context captured together with windowManager; release
     * reads it to decide whether the attached views can still be removed.
     */
    private WeakReference<Context> appContextRef;
    /**
     * Cached on the first getWindowManager call with a non-null context and reused by every show,
     * hide and drag path; release sets it back to null so the next call fetches it again.
     */
    private WindowManager windowManager;

    /**
     * Each view field below holds the overlay currently attached to windowManager, or null when
     * that overlay is not shown; show methods test it to avoid adding the same overlay twice and
     * hide methods clear it after removeView.
     */
    private TranslationTipsView tipsView;
    private TranslationToastView actionPopupView;

    private CloseView closeView;
    private TranslationSettingView itemView;
    private TranslationDialog progressView;
    private DownloadView inputTipView;
    private ModelDownloadView confirmView;
    private LanguageSelectPopup switchView;
    private SelectLocationView bubbleView;
    private SpeedSourcePopup toggleView;
    private SpeedTypeView sideView;

    private SpeedSettingView2 selectorView;
    private SpeedSettingView maskView;
    private CropResultView cropResultView;
    private SpeedResultView speedResultView;
    /**
     * Current pixel size of the speed result window, shared by its resize callbacks and its drag
     * clamping, so a drag after a resize clamps against the new size.
     */
    private int speedWidth;
    private int speedHeight;
    /**
     * Time of the last accepted MOVE event for each draggable window, compared with
     * System.currentTimeMillis to apply the throttles above.
     */
    private long lastMoveTime = 0;
    private long lastCropMoveTime = 0;


    /**
     * Returns the cached WindowManager, creating it from the application context on first use;
     * with a null context and nothing cached it returns null, which only showTipsView and
     * showSpeedResultView check for.
     */
    private WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            if (context != null) {
                Context appContext = context.getApplicationContext();
                // The application context is used so the cached service and the weak reference do
                // not depend on whichever Activity or Service context was passed in.
                windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
                this.appContextRef = new WeakReference<>(appContext);
            }
        }

        return windowManager;
    }


    /**
     * Full-screen, centered window params without FLAG_NOT_FOCUSABLE, so the window can take input
     * focus; showSwitchView is the caller here.
     */
    public static WindowManager.LayoutParams createCenteredParams(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Overlay windows must use TYPE_APPLICATION_OVERLAY from Android O onward, while older
        // releases still accept TYPE_PHONE for the same purpose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // ScreenUtils returns width at index 0 and height at index 1, and the window is sized to
        // cover the whole screen.
        int[] dis = ScreenUtils.getScreenSize(context);
        params.width = dis[0];
        params.height = dis[1];
        params.gravity = Gravity.CENTER;
        return params;

    }

    // 创建悬浮窗的布局参数
    public static WindowManager.LayoutParams createFloatParams(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        int[] dis = ScreenUtils.getScreenSize(context);
        params.width = dis[0];
        params.height = dis[1];

        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    // 创建悬浮窗的布局参数
    public static WindowManager.LayoutParams createBottomOverlayParams(Context mContext) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.TRANSLUCENT;
        params.dimAmount = -1;//去背景遮盖
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // Button backlight off and low-profile system bars while this window is shown.
        params.buttonBrightness = 0;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;

        int[] dis = ScreenUtils.getScreenSize(mContext);
        params.width = dis[0];
        params.height = dis[1];

        params.gravity = Gravity.BOTTOM;
        return params;
    }

    /**
     * Params with an explicit size and origin; because gravity is TOP|START, x and y are pixel
     * offsets from the screen's top-left corner, which is what the drag and resize code below
     * adjusts in place.
     */
    public static WindowManager.LayoutParams createFloatLayoutParams(Context context, int imgWidth, int imgHeight, int resultSaveX, int resultSaveY) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        // The saved position is applied directly, without clamping it to the screen here.
        layoutParams.x = resultSaveX;
        layoutParams.y = resultSaveY;
        layoutParams.dimAmount = -1;//去背景遮盖
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.buttonBrightness = 0;
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        return layoutParams;
    }


    /**
     * 显示提示视图，点击后关闭
     */
    public void showTipsView(Context context, String translationText) {
        // 先检查context是否有效
        if (!isContextValid(context)) {
            // An invalid context aborts before any existing tips window is touched.
            Logger.error("Context is not valid for creating tips window");
            return;
        }

        WindowManager windowManager = getWindowManager(context);
        if (windowManager == null) {
            Logger.error("WindowManager is null for tips window");
            return;
        }

        // Any previous tips window is removed first so only one exists; a failing removal is
        // logged and the field is still cleared, so the new window is added regardless.
        if (tipsView != null) {
            try {
                windowManager.removeView(tipsView);
            } catch (Exception e) {
                Logger.error("Error removing existing tips view: " + e.getMessage());
            }
            tipsView = null;
        }

        // Built before the params so a failed addView below can drop the reference.
        tipsView = new TranslationTipsView(context, translationText);

        // Covers the full screen at offset 0,0, so a tap anywhere on it reaches the click
        // listener.
        int[] screenSize = ScreenUtils.getScreenSize(context);
        WindowManager.LayoutParams layoutParams = createFloatLayoutParams(context,
                screenSize[0], screenSize[1], 0, 0);

        // If addView throws, the field is reset and the method returns before a click listener is
        // attached, so the next call starts from a clean state.
        try {
            windowManager.addView(tipsView, layoutParams);
            Logger.error("TipsView window created successfully");
        } catch (WindowManager.BadTokenException e) {
            Logger.error("BadTokenException when creating TipsView: " + e.getMessage());
            tipsView = null;
            return;
        } catch (Exception e) {
            Logger.error("Exception when creating TipsView: " + e.getMessage());
            tipsView = null;
            return;
        }

        // Tapping the window removes it; the null check keeps a second tap arriving after removal
        // from calling removeView again.
        tipsView.setOnClickListener(v -> {
            WindowManager wm = getWindowManager(context);
            if (wm != null && tipsView != null) {
                wm.removeView(tipsView);
                tipsView = null;
            }
        });
    }

    /**
     * 显示全屏的位置选择视图
     */
    public void showBubbleView(Context context, SelectLocationView.SelectListener listener) {
        // Adds the full-screen location selector only when none is shown; while it is attached,
        // later calls are ignored along with their listeners, and any exception is only printed.
        try {
            if (bubbleView == null) {
                int[] screenSize = ScreenUtils.getScreenSize(context);
                WindowManager.LayoutParams layoutParams = createFloatLayoutParams(context, screenSize[0], screenSize[1], 0, 0);

                bubbleView = new SelectLocationView(context, listener);
                getWindowManager(context).addView(bubbleView, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示提示弹窗，回调时自行关闭
     */
    public void showActionPopupView(Context context, String text) {
        // Adds a single popup whose own callback removes it; while it is shown, later calls,
        // including their text, are ignored.
        WindowManager windowManager = getWindowManager(context);
        if (actionPopupView == null) {
            actionPopupView = new TranslationToastView(context, text, () -> {

                // Copying the field lets the null check and the lock refer to the same object even
                // if another path clears actionPopupView meanwhile.
                TranslationToastView popupView = actionPopupView;
                if (popupView != null) {
                    synchronized (popupView) {
                        getWindowManager(context).removeView(actionPopupView);
                        actionPopupView = null;
                    }
                }

            });
            windowManager.addView(actionPopupView, createFloatParams(context));
        }
    }

    /**
     * Always shows fresh content by removing the existing confirm view before adding a new one
     * with the given text and listener.
     */
    public void showConfirmView(Context context, String tipText, ModelDownloadView.ModelDownloadListener modelDownloadListener) {
        WindowManager windowManager = getWindowManager(context);
        hideConfirmView(context);
        confirmView = new ModelDownloadView(context, tipText, modelDownloadListener);
        windowManager.addView(confirmView, createFloatParams(context));

    }

    /**
     * Replaces any shown input tip view with one built from the new email and status, so its
     * content always matches the latest call.
     */
    public void showInputTipView(Context context, String email, String status, DownloadView.DownloadListener listener) {
        WindowManager windowManager = getWindowManager(context);

        if (inputTipView != null) {
            windowManager.removeView(inputTipView);
            inputTipView = null;
        }

        if (inputTipView == null) {
            inputTipView = new DownloadView(context, email, status, listener);
            windowManager.addView(inputTipView, createFloatParams(context));
        }

    }

    /**
     * The first call creates the crop result window next to the crop region and makes it
     * draggable; while it exists, later calls only pass the new result text to setResultList and
     * keep its position.
     */
    public void showCropResultView(Context context, String result, CropResultView.CropListener listener) {
        WindowManager windowManager = getWindowManager(context);

        try {
            if (cropResultView == null) {
                // 1. 获取裁剪区域信息
                CropVO cropVO = AppActivityRouter.getCropRegion(context);
                int cropX = cropVO.getCropX();
                int cropY = cropVO.getCropY();
                int cropWidth = cropVO.getCropWidth();
                int cropHeight = cropVO.getCropHeight();

                int[] screenSize = ScreenUtils.getScreenSize(context);
                int screenWidth = screenSize[0];
                int screenHeight = screenSize[1];


                // 3. 获取弹出窗口的默认高度
                int popupHeight = context.getResources()
                        .getDimensionPixelOffset(R.dimen.default_crop_result_height);

                // 4. 从本地存储获取上次保存的位置
                int saveX = KeyValueStore.getInstance(context).getInt(AppConstants.resultXPositionKey, 0);
                // Positions saved from the last drag; an x of 0 is read as nothing saved, so a
                // window dropped exactly at the left edge is placed by the crop rule next time.
                int saveY = KeyValueStore.getInstance(context).getInt(AppConstants.resultYPositionKey, 0);

                // 5. 计算初始显示位置
                int defaultY;
                // A saved x reuses both saved coordinates; otherwise the window goes below a crop
                // region centered in the top half of the screen and above one in the bottom half,
                // 30 pixels away in both cases.
                if (saveX != 0) {
                    defaultY = saveY;
                    cropX = saveX; // 使用保存的x位置
                } else {
                    // 判断裁剪区域位于屏幕上半部分还是下半部分
                    int cropCenterY = cropY + cropHeight / 2;
                    // Example with screenHeight 2000: cropY 400 and cropHeight 200 give center 500
                    // <= 1000, so defaultY = 400 + 200 + 30 = 630; cropY 1400 with popupHeight 300
                    // gives center 1500, so defaultY = 1400 - 300 - 30 = 1070.
                    boolean isTopHalf = cropCenterY <= screenHeight / 2;

                    if (isTopHalf) {
                        defaultY = cropY + cropHeight + 30;   // 理想情况下显示在裁剪区域下方，留出一条线的空隙
                    } else {
                        defaultY = cropY - popupHeight - 30; // 默认显示在裁剪区域上方，留出一条线的空隙
                    }
                }

                // 6. 创建弹窗布局参数
                WindowManager.LayoutParams layoutParams = FloatWindowManager.createFloatLayoutParams(context,
                        cropWidth, WindowManager.LayoutParams.WRAP_CONTENT, cropX, defaultY);

                // 7. 创建并添加弹窗视图
                cropResultView = new CropResultView(context, result, resultHeight -> {
                    // 弹窗高度变化后，避免遮挡裁剪区域
                    CropResultView popupCropResultView = cropResultView;
                    // Runs when the result view reports its height; if the window overlaps the
                    // crop band it is moved fully above or below it. Example: cropY 400,
                    // cropHeight 200, y 450, height 100 puts the top inside the band and 450 <=
                    // 500, so y becomes 400 - 100 = 300.
                    if (popupCropResultView != null) {
                        // A negative y is treated as 0 only for the overlap test; the stored y is
                        // replaced only when a move happens.
                        int currentY = layoutParams.y < 0 ? 0 : layoutParams.y;
                        int bottomY = currentY + resultHeight;

                        // The three tests cover the top edge inside the band, the bottom edge
                        // inside the band, and the window spanning the whole band; the comparisons
                        // are strict, so edges exactly touching the band count as no overlap.
                        if ((currentY > cropY && currentY < cropY + cropHeight) ||
                                (bottomY > cropY && bottomY < cropY + cropHeight) ||
                                (currentY < cropY && bottomY > cropY + cropHeight)) {

                            if (currentY <= cropY + cropHeight / 2) {
                                currentY = cropY - resultHeight;
                            } else {
                                currentY = cropY + cropHeight;
                            }

                            layoutParams.y = currentY;
                            // The field windowManager is the same instance that added the view,
                            // since getWindowManager filled it at the start of this method.
                            FloatWindowManager.this.windowManager.updateViewLayout(popupCropResultView, layoutParams);
                        }
                    }

                }, listener);
                // Added with WRAP_CONTENT height, so the final height arrives later through the
                // callback above.
                windowManager.addView(cropResultView, layoutParams);

                // Drags the window by changing the captured layoutParams, which the height
                // callback also reads, so both always agree on the current position.
                cropResultView.setOnTouchListener(new View.OnTouchListener() {
                    // 拖动相关变量
                    private int startParamX;
                    private int startParamY;
                    private float startTouchX;
                    private float startTouchY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:

                                // Window origin and raw screen touch point at the start of a drag;
                                // each move is computed from these rather than from the previous
                                // move, so skipped events lose no distance.
                                startParamX = layoutParams.x;
                                startParamY = layoutParams.y;

                                startTouchX = event.getRawX();
                                startTouchY = event.getRawY();

                                return true;
                            case MotionEvent.ACTION_MOVE:    // 移动事件
                                // 使用传入的参数而不是从v.getLayoutParams()获取
                                long currentTime = System.currentTimeMillis();
                                // MOVE events less than CROP_THROTTLE_MS after the last accepted
                                // one are consumed without moving the window.
                                if (currentTime - lastCropMoveTime < CROP_THROTTLE_MS) {
                                    return true;
                                }
                                lastCropMoveTime = currentTime;

                                // New origin is the start origin plus the finger's travel: start y
                                // 300, touch down at raw y 800 and now at 950 give moveY 450.
                                int moveX = startParamX + (int) (event.getRawX() - startTouchX);
                                int moveY = startParamY + (int) (event.getRawY() - startTouchY);
                                // 边界处理
                                moveY = moveY < 0 ? 0 : moveY;
                                // The bottom clamp uses the default popupHeight dimension, not the
                                // measured height, and x is not clamped, so the window may move
                                // partly off the left or right edge.
                                moveY = (moveY + popupHeight > screenHeight) ? screenHeight - popupHeight : moveY;

                                // 直接更新传入的layoutParams对象
                                layoutParams.x = moveX;
                                layoutParams.y = moveY;

                                if (cropResultView != null) {
                                    FloatWindowManager.this.windowManager.updateViewLayout(cropResultView, layoutParams);
                                }

                                return true;

                            // On release the window snaps out of the crop band using the same rule
                            // as the height callback, except that the case of a window spanning
                            // the band is not tested; the final x and y are then saved for the
                            // next creation.
                            case MotionEvent.ACTION_UP:
                                if (cropResultView != null) {
                                    int cropResultHeight = cropResultView.getHeight();
                                    int popupY = layoutParams.y;
                                    int popupBottomY = popupY + cropResultHeight;

                                    if ((popupY > cropY && popupY < cropY + cropHeight) ||
                                            (popupBottomY > cropY && popupBottomY < cropY + cropHeight)) {

                                        if (popupY <= cropY + cropHeight / 2) {
                                            popupY = cropY - cropResultHeight;
                                        } else {
                                            popupY = cropY + cropHeight;
                                        }

                                        layoutParams.y = popupY;

                                        FloatWindowManager.this.windowManager.updateViewLayout(cropResultView, layoutParams);
                                    }

                                    // 直接使用layoutParams中的值保存位置
                                    KeyValueStore.getInstance(context).putInt(AppConstants.resultXPositionKey, layoutParams.x);
                                    // These keys are read back at creation, where a non-zero x
                                    // makes the saved position win over the crop-based placement.
                                    KeyValueStore.getInstance(context).putInt(AppConstants.resultYPositionKey, layoutParams.y);
                                }
                                return true;
                        }
                        return false;
                    }
                });

            } else {
                // Existing window: only the content changes; position and drag state are kept.
                cropResultView.setResultList(result);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 显示 翻译工具栏
     */
    public void showToolbarView(Context context, int mode, TranslationSettingView.TranslationSettingListener translationSettingListener) {
        WindowManager windowManager = getWindowManager(context);
        // Only one toolbar; mode and listener of later calls are ignored while it is shown.
        if (itemView == null) {
            itemView = new TranslationSettingView(context, mode, translationSettingListener);
            windowManager.addView(itemView, createFloatParams(context));
        }
    }

    /**
     * Removes the language switch popup before showing this one; the toggle view itself is added
     * only if none is attached.
     */
    public void showToggleView(Context context, SpeedSourcePopup.SpeedSourceCallback callback) {
        WindowManager windowManager = getWindowManager(context);
        hideSwitchView(context);
        if (toggleView == null) {
            toggleView = new SpeedSourcePopup(context, callback);
            windowManager.addView(toggleView, createFloatParams(context));
        }

    }
    /**
     * Like showToggleView, the switch popup is hidden first and an already shown side view is kept
     * unchanged.
     */
    public void showSideView(Context context, SpeedTypeView.CloseListener listener) {
        WindowManager windowManager = getWindowManager(context);
        hideSwitchView(context);
        if (sideView == null) {
            sideView = new SpeedTypeView(context, listener);
            windowManager.addView(sideView, createFloatParams(context));
        }

    }

    /**
     * Added once; while attached, later calls with a different floatHeight or listener have no
     * effect.
     */
    public void showSelectorView(Context context, int floatHeight, SpeedSettingView2.DestroyListener listener) {
        WindowManager windowManager = getWindowManager(context);
        if (selectorView == null) {
            selectorView = new SpeedSettingView2(context, floatHeight, listener);
            windowManager.addView(selectorView, createFloatParams(context));
        }

    }

    /**
     * Returns the attached speed result view, or null when none is shown or its creation failed.
     */
    public SpeedResultView getSpeedResultView() {
        return speedResultView;
    }

    /**
     * Convenience overload with no previous result list.
     */
    public void showSpeedResultView(Context context, SpeedResultVO resultList, final long costMs) {
        showSpeedResultView(context, resultList, costMs, null);
    }

    /**
     * The first successful call creates the resizable, draggable speed result window from the
     * stored screen-fraction geometry; later calls while it exists only replace its results.
     */
    public void showSpeedResultView(final Context context, SpeedResultVO resultList, final long costMs, List<SpeedResultVO> preList) {
        // 先检查context是否有效
        if (!isContextValid(context)) {
            // An invalid context or a missing WindowManager logs and returns, leaving any existing
            // window untouched.
            Logger.error("Context is not valid for creating float window");
            return;
        }

        WindowManager wm = getWindowManager(context);

        if (wm == null) {
            Logger.error("WindowManager is null");
            return;
        }

        if (speedResultView == null) {
            // 创建布局
            Display display = wm.getDefaultDisplay();
            // getRealSize reports the full display size including system decorations, and all
            // ratios below are taken against it.
            Point point = new Point();
            display.getRealSize(point);
            final int screenWidth = point.x;
            final int screenHeight = point.y;
            // Width and height limits are fixed fractions of the screen; resizing grows in steps
            // toward the max values and shrinks in steps toward the min values.
            final int minWidth = (int) (screenWidth * ScaleConstants.TEXT_RATIO_MEDIUM);
            final int minHeight = (int) (screenHeight * ScaleConstants.TEXT_RATIO_MIN);
            final int maxWidth = (int) (screenWidth * ScaleConstants.TEXT_RATIO_XLARGE);
            final int maxHeight = (int) (screenHeight * ScaleConstants.TEXT_RATIO_SMALL);

            // Position and size are stored as fractions of the screen, so the same values place
            // the window sensibly after rotation or on a different resolution.
            final float resultXRatio = KeyValueStore.getInstance(context).getFloat(AppConstants.newResultXPositionKey, ScaleConstants.MARGIN_RATIO_SMALL);
            final float resultYRatio = KeyValueStore.getInstance(context).getFloat(AppConstants.newResultYPositionKey, ScaleConstants.TEXT_RATIO_LARGE);

            final float splitWidthRatio = KeyValueStore.getInstance(context).getFloat(AppConstants.newSpeedResultWidthKey, ScaleConstants.TEXT_RATIO_XLARGE);
            final float splitHeightRatio = KeyValueStore.getInstance(context).getFloat(AppConstants.newSpeedResultHeightKey, ScaleConstants.TEXT_RATIO_SMALL);
            // Example: a stored x ratio of 0.25 on a 1080-pixel-wide screen gives resultSaveX =
            // 270.
            final int resultSaveX = (int) (screenWidth * resultXRatio);
            final int resultSaveY = (int) (screenHeight * resultYRatio);

            speedWidth = (int) (screenWidth * splitWidthRatio);
            speedHeight = (int) (screenHeight * splitHeightRatio);

            Logger.error("resultSaveX:" + resultSaveX + "\tresultSaveY:" + resultSaveY);

            // Only the lower bounds are enforced here; when the stored size falls below them, the
            // stored ratio is replaced by the minimum ratio as well, so the next creation starts
            // valid.
            if (speedWidth < minWidth) {
                speedWidth = minWidth;
                KeyValueStore.getInstance(context).putFloat(AppConstants.newSpeedResultWidthKey, ScaleConstants.TEXT_RATIO_MEDIUM);
            }


            if (speedHeight < minHeight) {
                speedHeight = minHeight;
                KeyValueStore.getInstance(context).putFloat(AppConstants.newSpeedResultHeightKey, ScaleConstants.TEXT_RATIO_MIN);
            }


            // 先创建WindowManager.LayoutParams对象
            WindowManager.LayoutParams layoutParams = createFloatLayoutParams(context, speedWidth, speedHeight, resultSaveX, resultSaveY);


            // The listener captures layoutParams and edits that single object for every resize,
            // and the drag listener reuses it as touchParams, so position and size changes always
            // build on each other.
            speedResultView = new SpeedResultView(context, resultList, preList, costMs, new SpeedResultView.SpeedResultListener() {


                @Override
                public void onResize() {
                    // Grows the window about 10 percent per call in each dimension still below its
                    // max, keeping it centered by shifting x and y by half the growth; once both
                    // are at max, width grows toward full screen first, then height.
                    int x = layoutParams.x;
                    int y = layoutParams.y;
                    int newWidth = speedWidth;
                    int newHeight = speedHeight;
                    // Example: speedWidth 600, maxWidth 900 gives xAvailable 60 and widthResult
                    // 660 < 900, so newWidth = 660 and x moves 30 left.
                    int xAvailable = (int) (speedWidth * 0.1);
                    int widthResult = newWidth + xAvailable;
                    boolean matchWidth = false;
                    if (speedWidth < maxWidth) {
                        // When the step would overshoot, the width stops at maxWidth and x shifts
                        // by half the actual growth: 860 wide with max 900 grows by 40, so x moves
                        // 20 left.
                        if (widthResult >= maxWidth) {
                            newWidth = maxWidth;
                            x -= (newWidth - speedWidth) / 2;
                        } else {
                            newWidth = widthResult;
                            x -= xAvailable / 2;
                        }
                        // Centering can push the origin past the left edge; it is clamped to 0 and
                        // the right-edge check below handles any overflow.
                        if (x < 0) {
                            x = 0;
                        }
                        matchWidth = true;
                    }

                    // Same 10 percent step for height: speedHeight 500 gives yAvailable 50,
                    // heightResult 550, y moves 25 up.
                    final int yAvailable = (int) (speedHeight * 0.1);
                    int heightResult = newHeight + yAvailable;
                    if (speedHeight < maxHeight) {
                        if (heightResult >= maxHeight) {
                            newHeight = maxHeight;
                            y -= (newHeight - speedHeight) / 2;
                        } else {
                            newHeight = heightResult;
                            y -= yAvailable / 2;
                        }
                        if (y < 0) {
                            y = 0;
                        }
                        // Set by growth in either dimension; it only decides whether the fallback
                        // stage below runs.
                        matchWidth = true;
                    }

                    int reWidth = newWidth;
                    int reHeight = newHeight;
                    int reX = x;
                    int reY = y;
                    // 宽高均已达到上限时，先放大宽度直至铺满屏幕，再放大高度
                    if (!matchWidth) {
                        // Width stage: the window is written and updated right away, then written
                        // again by the common code below with the same values.
                        if (newWidth < screenWidth) {
                            newWidth += xAvailable;
                            if (newWidth >= screenWidth) {
                                newWidth = screenWidth;
                                reX = 0;
                            } else {
                                reX -= xAvailable / 2;
                                if (reX < 0) {
                                    reX = 0;
                                }
                            }
                            reWidth = newWidth;
                            layoutParams.x = reX;
                            layoutParams.width = reWidth;

                            speedWidth = reWidth;
                            if (speedResultView != null) {
                                windowManager.updateViewLayout(speedResultView, layoutParams);
                            }
                        } else {
                            // Height stage, reached only when the width already equals the screen;
                            // the origin moves up by half of the growth, or by half the remaining
                            // gap when the step reaches the screen height.
                            if (heightResult >= screenHeight) {
                                reY -= (screenHeight - newHeight) / 2;
                                newHeight = screenHeight;
                            } else {
                                reY -= yAvailable / 2;
                                newHeight = heightResult;
                            }
                            if (reY < 0) {
                                reY = 0;
                            }
                            reHeight = newHeight;
                        }
                    }


                    // Keeps the grown window on screen by shifting it left or up: x 900 with width
                    // 300 on a 1080-wide screen becomes x 780.
                    if (reX + reWidth > screenWidth) {
                        reX = screenWidth - reWidth;
                    }

                    if (reY + reHeight > screenHeight) {
                        reY = screenHeight - reHeight;
                    }

                    // The final geometry is copied into the shared params and
                    // speedWidth/speedHeight so drag clamping and the next resize start from it.
                    layoutParams.x = reX;
                    layoutParams.y = reY;
                    layoutParams.width = reWidth;
                    layoutParams.height = reHeight;

                    speedWidth = reWidth;
                    speedHeight = reHeight;

                    if (speedResultView != null) {
                        windowManager.updateViewLayout(speedResultView, layoutParams);
                    }

                    // The display size is read again here, so the stored fractions use the size at
                    // the moment of the resize rather than the one captured at creation.
                    Display display = wm.getDefaultDisplay();
                    Point point = new Point();
                    display.getRealSize(point);
                    int screenWidth = point.x;
                    int screenHeight = point.y;

                    // Stored as fractions and read back when the window is next created.
                    KeyValueStore.getInstance(context).putFloat(AppConstants.newResultXPositionKey, layoutParams.x * 1f / screenWidth);
                    KeyValueStore.getInstance(context).putFloat(AppConstants.newResultYPositionKey, layoutParams.y * 1f / screenHeight);
                    KeyValueStore.getInstance(context).putFloat(AppConstants.newSpeedResultWidthKey, layoutParams.width * 1f / screenWidth);
                    KeyValueStore.getInstance(context).putFloat(AppConstants.newSpeedResultHeightKey, layoutParams.height * 1f / screenHeight);
                }

                @Override
                public void onResizeEnd() {
                    // Shrinks about 10 percent per call, keeping the window centered: only the
                    // height shrinks while it is above maxHeight; otherwise width and height both
                    // shrink and are clamped to their minimums.
                    int x = layoutParams.x;
                    int y = layoutParams.y;
                    int curHeight = speedHeight;
                    int curWidth = speedWidth;
                    if (curHeight > maxHeight) {
                        // Example: speedHeight 1000 gives yResult 100 and newHeight 900; if 900 >
                        // minHeight, y moves 50 down to keep the center.
                        int yResult = (int) (speedHeight * 0.1);
                        int newHeight = curHeight - yResult;
                        if(newHeight > minHeight){
                            y += yResult / 2;
                        }else {
                            newHeight = minHeight;
                            // At the minimum, y moves by half of the actual reduction: height 420
                            // shrunk to a min of 400 moves y down by 10.
                            y += (curHeight - newHeight) / 2;
                        }
                        layoutParams.y = y;
                        layoutParams.height = newHeight;
                        speedHeight = newHeight;
                        if (speedResultView != null) {
                            windowManager.updateViewLayout(speedResultView, layoutParams);
                        }
                    }else {
                        // Same step for width: speedWidth 700 gives xResult 70, newWidth 630, x
                        // moves 35 right unless the min clamp applies.
                        int xResult = (int) (speedWidth * 0.1);
                        int newWidth = curWidth - xResult;
                        if(newWidth > minWidth){
                            x += xResult / 2;
                        }else {
                            newWidth = minWidth;
                            x += (curWidth - newWidth) / 2;
                        }
                        int yResult = (int) (speedHeight * 0.1);
                        int newHeight = curHeight - yResult;
                        if(newHeight > minHeight){
                            y += yResult / 2;
                        }else {
                            newHeight = minHeight;
                            y += (curHeight - newHeight) / 2;
                        }
                        layoutParams.x = x;
                        layoutParams.y = y;
                        layoutParams.width = newWidth;
                        layoutParams.height = newHeight;

                        speedWidth = newWidth;
                        speedHeight = newHeight;

                        if (speedResultView != null) {
                            windowManager.updateViewLayout(speedResultView, layoutParams);
                        }
                    }
                    // Unlike onResize, these fractions use the screen size captured when the
                    // window was created.
                    KeyValueStore.getInstance(context).putFloat(AppConstants.newResultXPositionKey, layoutParams.x * 1f / screenWidth);
                    KeyValueStore.getInstance(context).putFloat(AppConstants.newResultYPositionKey, layoutParams.y * 1f / screenHeight);
                    KeyValueStore.getInstance(context).putFloat(AppConstants.newSpeedResultWidthKey, layoutParams.width * 1f / screenWidth);
                    KeyValueStore.getInstance(context).putFloat(AppConstants.newSpeedResultHeightKey, layoutParams.height * 1f / screenHeight);
                }


                @Override
                public void onClose() {
                    // Toggles the mask overlay: a shown mask is removed, otherwise one is shown
                    // using the current scale mode.
                    if (maskView != null) {
                        wm.removeView(maskView);
                        maskView = null;
                    } else {
                        showMaskView(context, ScaleConstants.CURRENT_SCALE_MODE);
                    }
                }
            });

            try {
                // A failing addView clears the field and returns before the drag listener is
                // attached, so the next call retries creation from scratch.
                wm.addView(speedResultView, layoutParams);
                Logger.error("SpeedResultView window created successfully");
            } catch (WindowManager.BadTokenException e) {
                Logger.error("BadTokenException when creating SpeedResultView: " + e.getMessage());
                speedResultView = null; // 创建失败，重置视图引用
                return;
            } catch (IllegalStateException e) {
                Logger.error("IllegalStateException when creating SpeedResultView: " + e.getMessage());
                speedResultView = null;
                return;
            } catch (Exception e) {
                Logger.error("Exception when creating SpeedResultView: " + e.getMessage());
                speedResultView = null;
                return;
            }

            // Same object as layoutParams, so drags and resizes both edit one position and size.
            final WindowManager.LayoutParams touchParams = layoutParams;
            // Drags clamp against the screen width captured at creation; onConfigurationChanged
            // recreates the window so this gets refreshed.
            final int touchScreenWidth = screenWidth;
            speedResultView.setOnTouchListener(new View.OnTouchListener() {
                // 拖动相关变量
                private int startParamX;
                private int startParamY;
                private float startTouchX;
                private float startTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 保存初始位置
                            startParamX = touchParams.x;
                            startParamY = touchParams.y;
                            // 记录触摸点
                            startTouchX = event.getRawX();
                            startTouchY = event.getRawY();
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            // 限制移动频率，避免过于频繁的窗口更新
                            long currentTime = System.currentTimeMillis();
                            // MOVE events closer than MOVE_THROTTLE_MS to the last accepted one
                            // are consumed without updating the window.
                            if (currentTime - lastMoveTime < MOVE_THROTTLE_MS) {
                                return true; // 跳过本次更新
                            }
                            lastMoveTime = currentTime;

                            // 计算新位置
                            int moveX = startParamX + (int) (event.getRawX() - startTouchX);
                            // Example: start x 100 and touch down at raw x 400, now at 460, give
                            // moveX 160 before clamping.
                            int moveY = startParamY + (int) (event.getRawY() - startTouchY);
                            // 边界处理
                            moveY = moveY < 0 ? 0 : moveY;
                            // Clamping uses the current speedWidth and speedHeight, so after a
                            // resize the window still stays fully on screen.
                            moveY = (moveY + speedHeight> screenHeight) ? screenHeight - speedHeight : moveY;
                            moveX = moveX < 0 ? 0 : moveX;
                            moveX = (moveX + speedWidth > touchScreenWidth) ? touchScreenWidth- speedWidth : moveX;
                            touchParams.x = moveX;
                            touchParams.y = moveY;
                            // 更新悬浮窗位置
                            if (speedResultView != null) {
                                windowManager.updateViewLayout(speedResultView, touchParams);
                            }
                            return true;

                        case MotionEvent.ACTION_UP:
                            // Saves position and size as screen fractions when the finger lifts,
                            // for the next creation.
                            KeyValueStore.getInstance(context).putFloat(AppConstants.newResultXPositionKey, touchParams.x * 1f / touchScreenWidth);
                            KeyValueStore.getInstance(context).putFloat(AppConstants.newResultYPositionKey, touchParams.y * 1f / screenHeight);
                            KeyValueStore.getInstance(context).putFloat(AppConstants.newSpeedResultWidthKey, touchParams.width * 1f / touchScreenWidth);
                            KeyValueStore.getInstance(context).putFloat(AppConstants.newSpeedResultHeightKey, touchParams.height * 1f / screenHeight);
                            return true;
                    }
                    return false;
                }
            });
        } else {
            // Window exists: only the result content changes; size and position are kept.
            speedResultView.setResultList(resultList);
        }
    }

    /**
     * Adds the mask once with focusable bottom-anchored params; its own callback removes it
     * through hideMaskView.
     */
    public void showMaskView(Context context, int type) {
        WindowManager windowManager = getWindowManager(context);

        if (maskView == null) {
            maskView = new SpeedSettingView(context, type, () -> {
                hideMaskView(context);
            });
            windowManager.addView(maskView, createBottomOverlayParams(context));
        }

    }

    /**
     * 显示进度界面
     */
    public void showProgressView(Context context, String text, int type, TranslationDialog.TranslationDialogListener toastListener) {
        // Always replaces any shown progress view, so only the latest text, type and listener are
        // active; exceptions are only printed.
        try {
            hideProgressView(context);

            progressView = new TranslationDialog(context, text, type, toastListener);
            getWindowManager(context).addView(progressView, createFloatParams(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示关闭按钮
     */
    public void showCloseButton(Context context) {
        // Adds the close button once, sized from dimension resources and anchored at the bottom
        // center of the screen.
        try {
            WindowManager windowManager = getWindowManager(context);
            if (closeView == null) {
                closeView = new CloseView(context);
                Resources resources = context.getResources();
                final int viewWidth = resources.getDimensionPixelSize(R.dimen.translation_close_bg_width);
                final int viewHeight = resources.getDimensionPixelSize(R.dimen.translation_close_bg_height);

                // Built by hand rather than with a factory because this window has a fixed
                // resource size instead of full screen.
                WindowManager.LayoutParams positionParams = new WindowManager.LayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    positionParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    positionParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                positionParams.format = PixelFormat.RGBA_8888;
                positionParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
                positionParams.width = viewWidth;
                positionParams.height = viewHeight;
                // 显示在屏幕底部
                positionParams.gravity = Gravity.BOTTOM;

                windowManager.addView(closeView, positionParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏进度界面
     */
    public void hideProgressView(Context context) {
        // No-op when nothing is shown; otherwise removes the view and clears the field so a later
        // show adds a new one.
        if (progressView != null) {
            // Locking the view instance makes concurrent hide calls that lock the same view run
            // their removal one at a time.
            synchronized (progressView) {
                getWindowManager(context).removeView(progressView);
                progressView = null;
            }
        }
    }

    /**
     * 隐藏关闭按钮
     */
    public void hideCloseButton(Context context) {
        // Same pattern as hideProgressView for the close button.
        if (closeView != null) {
            synchronized (closeView) {
                getWindowManager(context).removeView(closeView);
                closeView = null;
            }
        }
    }

    /**
     * 隐藏裁剪结果视图
     */
    public void hideCropResultView(Context context) {
        // Exceptions thrown by removeView are printed and not rethrown.
        try {
            if (cropResultView != null) {
                synchronized (cropResultView) {
                    getWindowManager(context).removeView(cropResultView);
                    cropResultView = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏输入提示视图
     */
    public void hideInputTipView(Context context) {
        // Removes the input tip view if attached and clears the field.
        if (inputTipView != null) {
            synchronized (inputTipView) {
                getWindowManager(context).removeView(inputTipView);
                inputTipView = null;
            }
        }
    }

    /**
     * 隐藏确认视图
     */
    public void hideConfirmView(Context context) {
        // Also called by showConfirmView before it adds a replacement.
        if (confirmView != null) {
            synchronized (confirmView) {
                getWindowManager(context).removeView(confirmView);
                confirmView = null;
            }
        }
    }

    /**
     * 显示切换浮窗
     */
    public void showSwitchView(Context context, boolean translationLang, int mode, int type, LanguageSelectPopup.LanguageSelectCallback listener) {
        // Removes any shown switch popup and adds a new one with the given options, using the
        // centered focusable params.
        WindowManager windowManager = getWindowManager(context);

        hideSwitchView(context);
        if (switchView == null) {
            switchView = new LanguageSelectPopup(context, translationLang, mode, type, listener);
            windowManager.addView(switchView, createCenteredParams(context));
        }

    }


    /**
     * 隐藏切换浮窗
     */
    public void hideSwitchView(Context context) {
        // Shared by showSwitchView, showToggleView and showSideView, so opening any of them closes
        // a shown switch popup.
        WindowManager windowManager = getWindowManager(context);
        if (switchView != null) {
            windowManager.removeView(switchView);
            switchView = null;
        }

    }



    /**
     * 隐藏位置选择视图
     */
    public void hideBubbleView(Context context) {
        // Removes the location selector; without this, showBubbleView keeps ignoring new
        // listeners.
        if (bubbleView != null) {
            synchronized (bubbleView) {
                getWindowManager(context).removeView(bubbleView);
                bubbleView = null;
            }
        }

    }
    /**
     * 隐藏浮窗
     */
    public void hideToggleView(Context context) {

        // Removes the toggle popup if attached.
        WindowManager windowManager = getWindowManager(context);
        if (toggleView != null) {
            windowManager.removeView(toggleView);
            toggleView = null;
        }

    }
    /**
     * 隐藏浮窗
     */
    public void hideSideView(Context context) {

        // Removes the side view if attached.
        WindowManager windowManager = getWindowManager(context);
        if (sideView != null) {
            windowManager.removeView(sideView);
            sideView = null;
        }

    }

    /**
     * 隐藏 翻译工具栏
     */
    public void hideToolbarView(Context context) {
        // Removes the toolbar; showToolbarView applies a new mode or listener only after this has
        // run.
        if (itemView != null) {
            synchronized (itemView) {
                getWindowManager(context).removeView(itemView);
                itemView = null;
            }
        }
    }

    /**
     * 隐藏选择视图
     */
    public void hideSelectorView(Context context) {
        // Removes the selector view so a later show can use a new floatHeight.
        WindowManager windowManager = getWindowManager(context);
        if (selectorView != null) {
            synchronized (selectorView) {
                windowManager.removeView(selectorView);
                selectorView = null;
            }
        }
    }

    /**
     * Also reached through the mask's own callback and through onClose of the speed result window.
     */
    public void hideMaskView(Context context) {
        WindowManager windowManager = getWindowManager(context);

        if (maskView != null) {
            windowManager.removeView(maskView);
            maskView = null;
        }

    }
    /**
     * 配置改变时重建视图
     */
    public void onConfigurationChanged(final Context context, final long costMs) {
        // Only acts while the speed result window exists: its result list is kept, the window
        // removed, and after 300 ms on the main thread a new one is built from the stored screen
        // fractions and the new display size.
        if (speedResultView != null) {
            Logger.error("Configuration changed, recreating SpeedResultView");
            // 保存当前结果列表
            final List<SpeedResultVO> resultList = speedResultView.getResultList();
            // 移除旧视图
            removeSpeedResultView(context);
            // 使用Handler延迟创建新视图
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 重新创建视图，确保context仍然有效
                    if (isContextValid(context)) {
                        // A null current result with the kept list as preList rebuilds the window
                        // with its previous results.
                        showSpeedResultView(context, null, costMs, resultList);
                    } else {
                        Logger.error("Context became invalid during configuration change");
                    }
                }
            }, 300); // 延迟300ms

        }
    }

    // 检查context是否有效的辅助方法
    private boolean isContextValid(Context context) {
        // Null is invalid; a Service is valid if it can still return the window service; an
        // Activity only while it is neither finishing nor destroyed; any other context is checked
        // like a Service.
        if (context == null) {
            return false;
        }

        // 对于Service类型的context，检查能否获取WindowManager
        if (context instanceof android.app.Service) {
            // Any exception from getSystemService is treated as invalid rather than propagated.
            try {
                // 尝试获取WindowManager来验证context是否仍然有效
                Object windowService = context.getSystemService(Context.WINDOW_SERVICE);
                return windowService != null;
            } catch (Exception e) {
                Logger.error("Service context validation failed: " + e.getMessage());
                return false;
            }
        }

        // 对于Activity类型的context，检查Activity是否还在运行
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }

        // 对于其他类型的context，尝试获取WindowManager
        try {
            // Fallback for application and other contexts.
            Object windowService = context.getSystemService(Context.WINDOW_SERVICE);
            return windowService != null;
        } catch (Exception e) {
            Logger.error("Context validation failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * 安全地移除所有已添加的视图
     */
    private void removeAllViews(Context context) {
        // All removals share one try block, so an exception from one removeView stops the rest and
        // leaves those fields still set; the error is only logged.
        try {
            // 移除提示视图
            if (tipsView != null) {
                windowManager.removeView(tipsView);
                tipsView = null;
            }

            // 移除提示弹窗视图
            if (actionPopupView != null) {
                windowManager.removeView(actionPopupView);
                actionPopupView = null;
            }

            // 移除结果视图
            if (speedResultView != null) {
                windowManager.removeView(speedResultView);
                speedResultView = null;
            }

            // 移除裁剪结果视图
            if (cropResultView != null) {
                windowManager.removeView(cropResultView);
                cropResultView = null;
            }

            // 移除关闭按钮视图
            if (closeView != null) {
                windowManager.removeView(closeView);
                closeView = null;
            }

            // 移除翻译设置视图
            if (itemView != null) {
                windowManager.removeView(itemView);
                itemView = null;
            }

            // 移除进度视图
            if (progressView != null) {
                windowManager.removeView(progressView);
                progressView = null;
            }

            // 移除输入提示视图
            if (inputTipView != null) {
                windowManager.removeView(inputTipView);
                inputTipView = null;
            }

            // 移除确认视图
            if (confirmView != null) {
                windowManager.removeView(confirmView);
                confirmView = null;
            }

            // 移除切换浮窗
            if (switchView != null) {
                windowManager.removeView(switchView);
                switchView = null;
            }

            // 移除位置选择视图
            if (bubbleView != null) {
                windowManager.removeView(bubbleView);
                bubbleView = null;
            }

            // 移除浮窗
            if (toggleView != null) {
                windowManager.removeView(toggleView);
                toggleView = null;
            }

            if (sideView != null) {
                windowManager.removeView(sideView);
                sideView = null;
            }

            // 移除选择视图
            if (selectorView != null) {
                windowManager.removeView(selectorView);
                selectorView = null;
            }

            // 移除遮罩视图
            if (maskView != null) {
                windowManager.removeView(maskView);
                maskView = null;
            }

        } catch (Exception e) {
            Logger.error("Error removing views: " + e.getMessage());
        }
    }

    /**
     * 安全地移除悬浮窗
     */
    public void removeSpeedResultView(Context context) {
        // Removes the speed result window and always clears the field, even if removeView throws
        // because the view was already detached.
        if (speedResultView != null) {
            synchronized (speedResultView) {
                try {
                    WindowManager wm = getWindowManager(context);
                    if (wm != null) {
                        wm.removeView(speedResultView);
                        Logger.error("SpeedResultView removed successfully");
                    }
                } catch (IllegalArgumentException e) {
                    // 视图可能已被系统移除或不在窗口中
                    Logger.error("View not attached when removing: " + e.getMessage());
                } catch (Exception e) {
                    Logger.error("Exception when removing SpeedResultView: " + e.getMessage());
                }
                // Cleared after the try so a failed removal cannot leave a stale reference that
                // would block the next showSpeedResultView.
                speedResultView = null;
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // 清理WeakReference
        if (appContextRef != null) {
            // Views are detached only while the application context is still reachable and the
            // manager is cached; the references are dropped either way.
            Context context = appContextRef.get();
            if (context != null && windowManager != null) {
                removeAllViews(context);
            }
            appContextRef.clear();
            appContextRef = null;
        }

        // A later show call fetches a new WindowManager through getWindowManager.
        windowManager = null;
    }

    public interface FloatCallback {
        void onDragStart();

        void onDragEnd();

        void onClose();
    }

}
