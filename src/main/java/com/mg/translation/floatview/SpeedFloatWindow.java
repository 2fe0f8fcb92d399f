/*
 * Shows a floating button in its own overlay window through WindowManager, configured by Builder
 * and created fully by the private constructor. Touches on the button pass through
 * TouchGestureHandler, which sorts them into tap, double tap, long press, drag and release. The
 * callback built in initTouchListener turns those into window moves, edge snapping with a bounce
 * animation, saved positions in KeyValueStore, and calls on FloatEventListener. FloatState picks
 * which icon is drawn. When the app settings allow it, idleCheckTask and then edgeIconTask run on
 * a main-looper Handler and swap in a side-aligned icon, which changes what the next click does.
 */
package com.mg.translation.floatview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.R;
import com.mg.base.ScreenUtils;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.RotationAnimation;

/**
 * 浮动窗口控件
 */
public class SpeedFloatWindow {
    /**
     * Minimum gap between applied moveTo calls, about one frame at 60 Hz; calls arriving sooner
     * are dropped, not queued.
     */
    private static final long UPDATE_INTERVAL_MS = 16L;

    private final Context context;
    /**
     * Read by onTouchUp to decide whether to snap; updateSnapMode and onConfigurationChanged
     * overwrite it from AppHelper2.isFloatTiebian, so the Builder value only holds until then.
     */
    public boolean snapToEdge;//是否贴边
    private final boolean dismissible;
    private final boolean focusable;
    private final boolean touchEnabled;
    /**
     * Clamped into the screen by initLayoutParams before being copied into layoutParams.
     */
    private int initialX;
    private int initialY;
    private final float alpha;
    /**
     * WRAP_CONTENT (-2) means the window sizes to its content; any other value is scaled in
     * initLayoutParams and setScale.
     */
    private final int heightDp;
    private final int widthDp;
    /**
     * Time of the last applied moveTo; setting it to 0 lets the next call pass the throttle.
     */
    private long lastUpdateTime=0;

    /**
     * Used twice in a row: idleCheckTask runs after this delay and then posts edgeIconTask after
     * the same delay, so the side icon appears about 6000 ms after the trigger.
     */
    private int hideDelayMs = 3000;
    /**
     * True while the full, centred icon is shown; edgeIconTask clears it. A click reaches the
     * listener only while it is true.
     */
    private boolean toggleArmed = true;

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private FloatView floatView;

    private int statusBarHeight;

    private int screenWidth;
    private int screenHeight;
    /**
     * The close area is a band at the bottom centre of the screen; updateScreenMetrics recomputes
     * it for each screen size.
     */
    private int closeAreaLeft;
    private int closeAreaRight;
    private int closeAreaTop;

    /**
     * Raw screen coordinates of the latest touch event of any kind; onTouchUp tests them against
     * the close area.
     */
    private int lastRawX;
    private int lastRawY;

    /**
     * Set by FloatView.onInterceptTouchEvent, cleared on every touch up.
     */
    private boolean dragging;
    /**
     * While true, edgeIconTask does nothing, animateToEdge leaves the icon alone, and
     * updateAutoHide and onTouchUp schedule no idle check.
     */
    private boolean paused;//控制是否暂停

    /**
     * Tracks whether floatView is added to windowManager, apart from visible, because hideView
     * only sets GONE and keeps the window added.
     */
    private boolean attached;

    private boolean visible;
    private FloatEventListener listener;

    /**
     * FloatWindow 当前状态
     */
    public enum FloatState {
        DEFAULT,
        SELECT,
        INIT,
        TRANSLATE
    }

    /**
     * Chooses icons in setState, edgeIconTask, animateToEdge and the click callback; INIT shows
     * the same icons as DEFAULT.
     */
    private FloatState state = FloatState.DEFAULT;

    /**
     * Every delayed task of the window is posted and removed through this one handler;
     * removeCallbacks only cancels what was posted on the same handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * First stage of auto-hide: waits out one delay, then schedules edgeIconTask for a second
     * delay.
     */
    public Runnable idleCheckTask = new Runnable() {
        @Override
        public void run() {
            // Both settings must be on; if either is off, the chain stops here.
            if (!AppHelper2.isFloatTiebian(context) || !AppHelper2.isFloatHidden(context)) return;
            handler.postDelayed(edgeIconTask, hideDelayMs);
        }
    };

    /**
     * Second stage of auto-hide: swaps the centred icon for one aligned to the nearer screen edge.
     */
    public Runnable edgeIconTask = new Runnable() {
        @Override
        public void run() {
            // The settings are checked again because they can change during the delay after
            // idleCheckTask posted this.
            if (!AppHelper2.isFloatTiebian(context) || !AppHelper2.isFloatHidden(context) || floatView == null || paused) return;

            // 计算使用哪个图标
            if (layoutParams.x < screenWidth / 2) {
                // 左边图标
                int resId = R.mipmap.float_speed_left_defult;
                // DEFAULT and INIT keep the default side icon.
                switch (state) {
                    case SELECT:
                        resId = R.mipmap.float_speed_left_play;
                        break;
                    case TRANSLATE:
                        resId = R.mipmap.float_speed_left_stop;
                        break;
                }
                floatView.setIconResourceAtSide(resId, true);
            } else {
                // 右边图标
                int resId = R.mipmap.float_speed_right_defult;
                switch (state) {
                    case SELECT:
                        resId = R.mipmap.float_speed_right_play;
                        break;
                    case TRANSLATE:
                        resId = R.mipmap.float_speed_right_stop;
                        break;
                }
                floatView.setIconResourceAtSide(resId, false);
            }

            // Marks the side icon as shown, so the next click only restores the full icon.
            toggleArmed = false;
        }
    };

    /**
     * Gesture events produced by TouchGestureHandler; initTouchListener supplies the only
     * implementation.
     */
    public interface GestureCallback {
        void onClick(); // 点击

        void onDoubleClick(); // 双击

        void onLongPress(); // 长按

        void onTouchUp(MotionEvent event); // 手指抬起

        void onDrag(MotionEvent event, float dx, float dy); // 拖动
    }

    /**
     * Turns the raw touch stream into gestures using delayed runnables: a long press fires unless
     * cancelled, and a single tap is confirmed only after a short wait with no second tap.
     */
    class TouchGestureHandler implements View.OnTouchListener {
        /**
         * Wait after a short tap before it counts as a single click; a new down within this time
         * cancels it.
         */
        private static final int TAP_CONFIRM_MS = 220;
        /**
         * Serves as the long-press delay, the longest press that still counts as a tap, and the
         * widest gap between the two downs of a double tap.
         */
        private static final int LONG_PRESS_MS = 400;
        /**
         * Movement, in view-local pixels on either axis, beyond which a touch becomes a drag.
         */
        private static final int TOUCH_SLOP_PX = 10;

        private long firstTapTime, secondTapTime;
        private long downTime;
        private int tapCount,  downX, downY;
        private boolean tapHandled = false;
        /**
         * Handler() binds to the looper of the thread running initTouchListener, which is the
         * thread that builds the window.
         */
        private final Handler handler = new Handler();
        private final GestureCallback callback;

        /**
         * Resets tapCount so the next down starts a new tap sequence.
         */
        private final Runnable singleTapTask = new Runnable() {
            @Override
            public void run() {
                tapCount = 0;
                callback.onClick();
            }
        };

        /**
         * Also resets tapCount, so a tap after a long press counts as a first tap.
         */
        private final Runnable longPressTask = new Runnable() {
            @Override
            public void run() {
                tapCount = 0;
                callback.onLongPress();
            }
        };

        public TouchGestureHandler(GestureCallback callback) {
            this.callback = callback;
        }

        private void dispatchTouchUp(MotionEvent event) {
            callback.onTouchUp(event);
        }

        /**
         * Sets tapHandled so the pending long press is dropped and the following up posts no
         * single tap; the flag is cleared on that up.
         */
        private void handleDoubleTap() {
            tapHandled = true;
            tapCount = 0;
            firstTapTime = secondTapTime = 0;
            handler.removeCallbacks(singleTapTask);
            handler.removeCallbacks(longPressTask);
            callback.onDoubleClick();
        }

        private void dispatchMove(MotionEvent event, float dx, float dy) {
            callback.onDrag(event, dx, dy);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 记录原始触摸点坐标
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            lastRawX = x;
            lastRawY = y;
            // getAction is used unmasked, so extra-finger pointer events match no case and only
            // update lastRawX/lastRawY.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    downTime = System.currentTimeMillis();
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    tapCount++;

                    // Removing a pending single tap here is what lets a quick second down become a
                    // double tap instead of two clicks.
                    if (singleTapTask != null) {
                        handler.removeCallbacks(singleTapTask);
                    }

                    // 不要在这里重置tapHandled = false，因为onDoubleClick可能刚刚处理完双击
                    if (!tapHandled) {
                        // On a second down this is posted before the double-tap check, and
                        // handleDoubleTap removes it again.
                        handler.postDelayed(longPressTask, LONG_PRESS_MS);
                    }

                    // Example: down at 0, up at 100 posts a single tap for 320, second down at 250
                    // cancels it, and 250 - 0 <= 400 fires a double tap. If the second down came
                    // at 450, the single tap at 320 would already have reset tapCount to 0.
                    if (1 == tapCount) {
                        firstTapTime = System.currentTimeMillis();
                    }else if (tapCount == 2) {
                        secondTapTime = System.currentTimeMillis();
                        if (secondTapTime - firstTapTime <= LONG_PRESS_MS) {
                            handleDoubleTap();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int currentX = (int) event.getX();
                    int currentY = (int) event.getY();
                    int deltaX = Math.abs(currentX - downX);
                    int deltaY = Math.abs(currentY - downY);

                    // Until slop is exceeded no drag is sent, so finger jitter during a tap does
                    // not move the window.
                    if (deltaX > TOUCH_SLOP_PX || deltaY > TOUCH_SLOP_PX) {
                        handler.removeCallbacks(longPressTask);
                        handler.removeCallbacks(singleTapTask);

                        // 如果开始拖动，取消双击检测
                        tapHandled = false;
                        tapCount = 0;
                        // Raw position minus the down offset inside the view is the new window
                        // corner, so the finger keeps its grip point: touched 30 px in, raw x 500
                        // gives 470.
                        dispatchMove(event,  x - downX,  y - downY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    long upTime = System.currentTimeMillis();
                    int upX = (int) event.getX();
                    int upY = (int) event.getY();
                    int deltaX2 = Math.abs(upX - downX);
                    int deltaY2 = Math.abs(upY - downY);
                    boolean withinSlop = deltaX2 <= TOUCH_SLOP_PX && deltaY2 <= TOUCH_SLOP_PX;

                    // A touch that moved past slop ends with no tap at all.
                    if (!withinSlop) {
                        tapCount = 0;
                    } else {
                        long duration = upTime - downTime;
                        // A short press within slop cancels the long press and waits
                        // TAP_CONFIRM_MS for a possible second tap before clicking.
                        if (duration <= LONG_PRESS_MS) {
                            handler.removeCallbacks(longPressTask);

                            if (!tapHandled) {
                                handler.postDelayed(singleTapTask, TAP_CONFIRM_MS);
                            }
                        } else {
                            // Held longer than LONG_PRESS_MS, so the long press has already fired
                            // and no tap follows.
                            tapCount = 0;
                        }
                    }

                    // 在手指抬起后，重置双击处理标志，为下一次点击做准备
                    if (tapHandled) {
                        tapHandled = false;
                    }
                    // Sent for every up, drags included; onTouchUp does snapping, saving and the
                    // close check.
                    dispatchTouchUp(event);
                    break;
            }
            // Consumes every event so the window keeps getting the whole gesture.
            return true;
        }
    }

    /**
     * Hides without detaching; show() makes it visible again without re-adding the window.
     */
    public void hideView() {
        visible = false;
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * Needs both the view's VISIBLE state and the visible flag, so a window hidden by hideView or
     * never shown reports false.
     */
    public boolean isShowing() {
        if (floatView != null && floatView.getVisibility() == View.VISIBLE) {
            return visible;
        } else {
            return false;
        }
    }

    /**
     * 关闭浮动菜单
     */
    public void dismiss() {
        // An attached window is removed, including one hidden with hideView.
        if (attached) {
            // Resets both flags, so a later show() adds the same floatView with the same
            // layoutParams again.
            windowManager.removeView(floatView);
            visible = false;
            attached = false;
        }
    }

    public void setListener(FloatEventListener listener) {
        this.listener = listener;
    }

    public void setState(FloatState newState) {
        // Called off the main thread, it re-posts itself to the main looper so view and handler
        // work happen there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> setState(newState));
            return;
        }
        this.state = newState;

        // INIT and any unlisted state fall through with the default icon.
        int defaultResId = R.mipmap.float_speed_defult;
        // 根据状态设置图标
        switch (newState) {
            case SELECT:
                defaultResId = R.mipmap.float_speed_play;
                break;
            case TRANSLATE:
                defaultResId = R.mipmap.float_speed_stop;
                // TRANSLATE and DEFAULT restart the idle timer from zero; SELECT leaves any
                // pending timer running.
                handler.removeCallbacks(idleCheckTask);
                handler.postDelayed(idleCheckTask, hideDelayMs);
                break;
            case DEFAULT:
                //先移除任务，然后再添加了一个隐藏功能
                handler.removeCallbacks(idleCheckTask);
                handler.postDelayed(idleCheckTask, hideDelayMs);
                break;
        }

        // Before the view exists only the state is stored; the icon is set on later calls.
        if (floatView != null) {
            floatView.setIconResource(defaultResId);
        }
    }

    public void setIconRes(int resId) {
        if (floatView != null) {
            floatView.setIconResource(resId);
        }
    }

    @SuppressLint("NewApi")
    public void show() {
      try {
          // Runs when the view is GONE or the flag is off; a window already showing is left alone.
          if (!isShowing()) {
              floatView.setVisibility(View.VISIBLE);
              // addView runs only once per attach; after hideView the view is only made visible
              // again.
              if (!attached) {
                  windowManager.addView(floatView, layoutParams);
                  attached = true;
              }
              visible = true;
              // Starts the auto-hide chain each time the window is shown.
              handler.postDelayed(idleCheckTask, hideDelayMs);
          }
      } catch (Exception e) {
          e.printStackTrace();
      }
    }

    /**
     * Sets window-level alpha, unlike the Builder value, which applies only at creation.
     */
    public void setAlpha(float alpha) {
        if (layoutParams != null && floatView != null) {
            layoutParams.alpha = alpha;
            try {
                windowManager.updateViewLayout(floatView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-reads the snap setting; callers use it after that setting changes.
     */
    public void updateSnapMode() {
        boolean enable = AppHelper2.isFloatTiebian(context);
        this.snapToEdge = enable;
        if (!enable) {
            // Turning snapping off restores the centred default icon, cancels both hide stages and
            // re-arms clicks.
            floatView.setIconResource(R.mipmap.float_speed_defult);
            handler.removeCallbacks(edgeIconTask);
            handler.removeCallbacks(idleCheckTask);

            toggleArmed = true;
        } else {
            // Turning it on snaps right away from the current x, then re-applies the auto-hide
            // setting.
            animateToEdge(layoutParams.x);
            updateAutoHide();
        }
    }

    public void updateAutoHide() {
        boolean enable = AppHelper2.isFloatHidden(context);
        // With auto-hide off, the same reset as disabling snap is done.
        if (!enable) {
            floatView.setIconResource(R.mipmap.float_speed_defult);
            handler.removeCallbacks(edgeIconTask);
            handler.removeCallbacks(idleCheckTask);
            toggleArmed = true;
        } else {
            if (!paused) {
                // Cancels a pending icon swap and restarts from the first stage.
                handler.removeCallbacks(edgeIconTask);
                handler.postDelayed(idleCheckTask, hideDelayMs);
            }
        }
    }

    /**
     * Example of the throttle: calls 10 ms and then 20 ms after an applied one skip the first and
     * apply the second; a dropped call does not store its position.
     */
    public void moveTo(float x, float y) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastUpdateTime < UPDATE_INTERVAL_MS) {
            return;
        }
        lastUpdateTime = currentTime;
        try {
            // Fractions are truncated, so 469.8 becomes 469.
            layoutParams.x = (int) x;
            layoutParams.y = (int) y;

            // updateViewLayout throws for a view that is not added; that is printed and ignored,
            // but layoutParams keeps the new values.
            windowManager.updateViewLayout(floatView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setScale(float scaleFactor) {
        if (layoutParams != null && floatView != null) {
            // widthDp is multiplied as is: 50 at factor 1.2 gives 60 px; WRAP_CONTENT sizes are
            // left untouched.
            if (widthDp != WindowManager.LayoutParams.WRAP_CONTENT) layoutParams.width = (int) (widthDp * scaleFactor);
            if (heightDp != WindowManager.LayoutParams.WRAP_CONTENT) layoutParams.height = (int) (heightDp * scaleFactor);
            Logger.error("更新悬浮球大小:"+scaleFactor+"\t"+ layoutParams.width);
            // When not attached, the new size is only stored and used by the next addView.
            if (attached) windowManager.updateViewLayout(floatView, layoutParams);
        }
    }

    /**
     * x is a deciding coordinate, the finger's raw x or the current window x, not the target; the
     * target is always the left or right edge.
     */
    public void animateToEdge(int x) {
        int current = layoutParams.x;
        // Example with screenWidth 1080 and view width 120: x 540 goes to 0, x 541 goes to 960.
        if (x <= screenWidth / 2) {
            layoutParams.x = 0;

            // The icon is only re-sided when the side icon is already showing, so it follows the
            // window to the new edge.
            if (floatView != null && !paused && !toggleArmed) {
                int resId = R.mipmap.float_speed_left_defult;
                switch (state) {
                    case SELECT:
                        resId = R.mipmap.float_speed_left_play;
                        break;
                    case TRANSLATE:
                        resId = R.mipmap.float_speed_left_stop;
                        break;
                }
                floatView.setIconResourceAtSide(resId, true);
            }
        } else {
            // getWidth is 0 until the view has been laid out, so the target is then screenWidth
            // itself.
            layoutParams.x = screenWidth - floatView.getWidth();
            if (floatView != null && !paused && !toggleArmed) {
                int resId = R.mipmap.float_speed_right_defult;
                switch (state) {
                    case SELECT:
                        resId = R.mipmap.float_speed_right_play;
                        break;
                    case TRANSLATE:
                        resId = R.mipmap.float_speed_right_stop;
                        break;
                }
                floatView.setIconResourceAtSide(resId, false);
            }
        }
        // Clamps the target inside the screen.
        if (layoutParams.x < 0) layoutParams.x = 0;

        if (layoutParams.x > screenWidth - floatView.getWidth()) layoutParams.x = screenWidth - floatView.getWidth();

        // Already at the target: no animation, just one move and a save of the position.
        if (current == layoutParams.x) {
            // Already at target, no need to animate
            moveTo(layoutParams.x, layoutParams.y);
            // 保存位置
            KeyValueStore.getInstance(context).putInt(AppConstants.floatXPositionKey, layoutParams.x);
            KeyValueStore.getInstance(context).putInt(AppConstants.floatYPositionKey, layoutParams.y);

            return;
        }


        // Animates from the current x to the target over 500 ms; the bounce interpolator
        // overshoots and settles at the end.
        ValueAnimator animator = ValueAnimator.ofFloat(current, layoutParams.x);
        animator.setDuration(500);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // On the final frame the throttle is reset so that frame's move is never dropped
                // and the window ends exactly at the target.
                if (animation.getAnimatedFraction() >= 1f) {
                    lastUpdateTime = 0;
                }
                moveTo(value, layoutParams.y);
                // 保存位置
                KeyValueStore.getInstance(context).putInt(AppConstants.floatXPositionKey, layoutParams.x);
                KeyValueStore.getInstance(context).putInt(AppConstants.floatYPositionKey, layoutParams.y);
            }
        });
        animator.start();
    }

    /**
     * 翻译动画view
     */
    class FloatView extends FrameLayout {
        private RotationAnimation captureProgress;//捕获进度，做动画模拟的
        /**
         * Down point for drag interception, kept apart from the one in TouchGestureHandler.
         */
        int downX = 0, downY = 0;
        private ImageView iconView;//显示图标
        private ImageView progressView;//真正做旋转用的
        public FloatView(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(com.mg.translation.R.layout.float_speed_capture, this);
            iconView = (ImageView) view.findViewById(com.mg.translation.R.id.iv_capture);
            progressView = (ImageView) view.findViewById(com.mg.translation.R.id.prpgressbar);
        }

        /**
         * resId 0 is ignored. The cast needs the icon's parent to be a RelativeLayout; any
         * exception is caught and logged.
         */
        public void setIconResource(int resId) {
            if (iconView != null && resId != 0) {
                try {
                    iconView.setImageResource(resId);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                    if (params != null) {
                        // addRule with 0 removes a rule; both side rules go before centring so an
                        // earlier side icon does not stay pinned.
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT); // 居中

                        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                } catch (Exception e) {
                    Logger.error("SpeedFloatWindow", "设置ImageView资源失败: " + e.getMessage());
                }
            }
        }

        /**
         * Pins the icon to the edge-facing side of the view (FIT_START on the left, FIT_END on the
         * right) so it sits against the screen edge.
         */
        public void setIconResourceAtSide(int resId, boolean isLeft) {
            if (iconView != null && resId != 0) {
                try {
                    iconView.setImageResource(resId);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                    if (params != null) {
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                        if (isLeft) {
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 从左边开始对齐
                            iconView.setScaleType(ImageView.ScaleType.FIT_START);
                        } else {
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 从右边开始对齐
                            iconView.setScaleType(ImageView.ScaleType.FIT_END);
                        }
                    }
                } catch (Exception e) {
                    Logger.error("SpeedFloatWindow", "设置ImageView资源失败: " + e.getMessage());
                }
            }
        }
        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            if (layoutParams == null) return;

            updateScreenMetrics();

            // Uses the same test as onTouchUp, taking the window corner plus 100 px as its right
            // extent.
            if (layoutParams.y >= closeAreaTop && layoutParams.x >= closeAreaLeft && layoutParams.x + 100 <= closeAreaRight) {
                // A window left over the close area is moved to mid-height so it does not sit on
                // the close target.
                layoutParams.y = screenHeight / 2;
            }

            if (layoutParams.y > screenHeight - getHeight()) {
                layoutParams.y = screenHeight - getHeight();
            }

            if (layoutParams.y < 0) {
                layoutParams.y = 0;
            }

            // The status-bar check comes last, so on a very short screen it wins over the bottom
            // clamp.
            if (layoutParams.y < statusBarHeight) {
                layoutParams.y = statusBarHeight;
            }

            // Re-read because the setting may have changed while the screen was changing.
            snapToEdge = AppHelper2.isFloatTiebian(context);
            if (snapToEdge) {
                animateToEdge(layoutParams.x);
            } else {
                if (floatView == null || layoutParams == null || windowManager == null) return;
                // 保证 x 不超过屏幕宽度
                if (layoutParams.x > screenWidth - getWidth()) {
                    layoutParams.x = screenWidth - getWidth();
                }
                if (layoutParams.x < 0) {
                    layoutParams.x = 0;
                }
                if (layoutParams.y > screenHeight - getHeight()) {
                    layoutParams.y = screenHeight - getHeight();
                }
                if (layoutParams.y < 0) {
                    layoutParams.y = 0;
                }
                if (layoutParams.y < statusBarHeight) {
                    layoutParams.y = statusBarHeight;
                }
                // Only this branch applies the layout directly; animateToEdge applies its own
                // moves.
                windowManager.updateViewLayout(floatView, layoutParams);
            }
        }

        /**
         * Intercepts only once a drag starts, so child views still get plain taps.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Both axes must exceed 5 px: a move of 20 px across and 2 px down does not
                    // count as dragging.
                    dragging = (Math.abs(ev.getX() - downX) > 5 && Math.abs(ev.getY() - downY) > 5);
                    return dragging;
                default:
                    return false;
            }
        }
    }
    /***
     * 监听浮动状态变化
     */
    public interface FloatEventListener {
        void onClick();

        void onDoubleClick();

        void onTouchUp();

        /**
         * fromTouch is true for moves coming from a finger drag.
         */
        void onMove(int x, int y, boolean fromTouch);

        void onLongPress();

        void onClose();
    }

    /**
     * Collects options for the private constructor; sizes default to -2, the value of
     * WRAP_CONTENT.
     */
    public static class Builder {
        private final Context context;
        private boolean snapToEdge;
        private boolean dismissible;
        private boolean focusable;
        private boolean touchEnabled;
        private int initialX, initialY;
        private float alpha = 1.0f;
        private int heightDp = -2;

        private int widthDp = -2;

        public Builder(Context context) {
            this.context = context;
        }

        public SpeedFloatWindow build() {
            return new SpeedFloatWindow(this);
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setSnapToEdge(boolean snap) {
            this.snapToEdge = snap;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setHeightDp(int heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public Builder setDismissible(boolean dismissible) {
            this.dismissible = dismissible;
            return this;
        }

        public Builder setTouchEnabled(boolean touchEnabled) {
            this.touchEnabled = touchEnabled;
            return this;
        }

        public Builder setInitialPosition(int x, int y) {
            this.initialX = x;
            this.initialY = y;
            return this;
        }

        public Builder setWidthDp(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }
    }

    /**
     * Order matters: metrics must exist before initLayoutParams clamps the position, and
     * initTouchListener creates floatView, so it is never null after construction.
     */
    private SpeedFloatWindow(Builder builder) {
        context = builder.context;
        snapToEdge = builder.snapToEdge;
        dismissible = builder.dismissible;
        touchEnabled = builder.touchEnabled;
        initialX = builder.initialX;
        initialY = builder.initialY;
        alpha = builder.alpha;
        heightDp = builder.heightDp;
        widthDp = builder.widthDp;
        focusable = builder.focusable;
        updateScreenMetrics();
        initLayoutParams();
        initTouchListener();
    }

    /**
     * Example: screen 1080x2340 with a 300x200 close background gives top 2140, left 390, right
     * 690.
     */
    private void updateScreenMetrics() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int[] screenSize = ScreenUtils.getScreenSize(context);
        screenWidth = screenSize[0];
        screenHeight = screenSize[1];
        statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        int bgWidth = context.getResources().getDimensionPixelSize(com.mg.translation.R.dimen.translation_close_bg_width);
        int bgHeight = context.getResources().getDimensionPixelSize(com.mg.translation.R.dimen.translation_close_bg_height);
        closeAreaTop = screenHeight - bgHeight;
        closeAreaLeft = (screenWidth - bgWidth) / 2;
        closeAreaRight = (screenWidth - bgWidth) / 2 + bgWidth;
    }
    /**
     * The window is not focusable, so key input stays with the app behind it.
     */
    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();

        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        layoutParams.flags = flags;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        int size = AppHelper2.getFloatSize(context);

        if (heightDp != WindowManager.LayoutParams.WRAP_CONTENT) {
            // The float-size setting acts in tenths: heightDp 60 with size 12 gives 72 px, and
            // size 10 leaves it unchanged.
            layoutParams.height = (int) (heightDp * size / 10.0f);
        }

        if (widthDp != WindowManager.LayoutParams.WRAP_CONTENT) {
            layoutParams.width = (int) (widthDp * size / 10.0f);
        }

        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.format = PixelFormat.TRANSLUCENT;

        // TYPE_APPLICATION_OVERLAY is required from Android O; earlier versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.dimAmount = 0f;
        layoutParams.alpha = alpha;

        // 将初始位置限制在屏幕内
        if (initialX < 0)
            this.initialX = 0;
        // With WRAP_CONTENT the width is -2, so this upper bound becomes screenWidth + 2.
        if (initialX > screenWidth - layoutParams.width)
            this.initialX = screenWidth - layoutParams.width;
        if (initialY < 0)
            this.initialY = 0;
        if (initialY > screenHeight - layoutParams.height)
            this.initialY = screenHeight - layoutParams.height;

        // Checked last, so a position under the status bar moves down even after the bottom clamp.
        if (initialY < statusBarHeight)
            this.initialY = statusBarHeight;

        layoutParams.x = this.initialX;
        layoutParams.y = this.initialY;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        // The view is always created; touch handling is installed only when touchEnabled is set.
        floatView = new FloatView(context);
        if (touchEnabled) {
            floatView.setOnTouchListener(new TouchGestureHandler(new GestureCallback() {
                @Override
                public void onClick() {
                    // Any click cancels both hide stages and brings back the full icon for the
                    // current state.
                    handler.removeCallbacks(idleCheckTask);
                    handler.removeCallbacks(edgeIconTask);
                    int defaultResId = R.mipmap.float_speed_defult;

                    switch (state) {
                        case SELECT:
                            defaultResId = R.mipmap.float_speed_play;
                            break;
                        case TRANSLATE:
                            defaultResId = R.mipmap.float_speed_stop;
                            break;
                    }
                    floatView.setIconResource(defaultResId);
                    //优先处理展开，然后才设置逻辑是否隐藏
                    if (toggleArmed) {
                        if (listener != null) listener.onClick();
                    } else {
                        handler.postDelayed(idleCheckTask, hideDelayMs);
                    }
                    toggleArmed = true;
                }

                @Override
                public void onDoubleClick() {
                    Logger.error("onDoubleClick");
                    if (listener != null) listener.onDoubleClick();
                }

                @Override
                public void onLongPress() {
                    Logger.error("OnLongPress");
                    if (listener != null) listener.onLongPress();
                }

                @Override
                public void onTouchUp(MotionEvent event) {
                    // Runs for every release, after drags as well as taps.
                    dragging = false;

                    if (!paused) {
                        //手指抬起时，延迟隐藏另一边的隐藏
                        handler.postDelayed(idleCheckTask, hideDelayMs);
                    }
                    // Uses the last raw finger position plus 100 px as the button's right extent;
                    // a release inside the band closes instead of snapping.
                    if (lastRawY >= closeAreaTop && lastRawX >= closeAreaLeft && lastRawX + 100 <= closeAreaRight) {
                        if (listener != null) listener.onClose();
                    } else {
                        // 贴边处理
                        if (snapToEdge) {
                            // The side is picked from where the finger lifted, not from the
                            // window's corner.
                            animateToEdge((int) event.getRawX());
                        } else {
                            // 保存位置
                            KeyValueStore.getInstance(context).putInt(AppConstants.floatXPositionKey, layoutParams.x);
                            KeyValueStore.getInstance(context).putInt(AppConstants.floatYPositionKey, layoutParams.y);
                        }
                        if (listener != null) listener.onTouchUp();
                    }
                }

                @Override
                public void onDrag(MotionEvent event, float dx, float dy) {

                    Logger.error("OnMove :");
                    // dx and dy become the window corner, clamped to the screen and kept below the
                    // status bar, as in initLayoutParams.
                    if (dx < 0) dx = 0;
                    if (dx > screenWidth - floatView.getWidth())
                        dx = screenWidth - floatView.getWidth();
                    if (dy < 0) dy = 0;
                    if (dy > screenHeight - floatView.getHeight())
                        dy = screenHeight - floatView.getHeight();
                    if (dy < statusBarHeight) {
                        dy = statusBarHeight;
                    }
                    // Dragging cancels both hide stages; onTouchUp restarts them.
                    handler.removeCallbacks(edgeIconTask);
                    handler.removeCallbacks(idleCheckTask);
                    // The listener gets the clamped position even when moveTo then drops the move
                    // under the throttle.
                    if (listener != null) listener.onMove((int) dx, (int) dy, true);
                    moveTo(dx, dy);
                }
            }));
        }
    }

    public FloatState getState() {
        return state;
    }
}
