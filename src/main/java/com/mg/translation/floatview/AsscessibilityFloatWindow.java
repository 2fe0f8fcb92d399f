/*
 * Shows a draggable floating button in a system overlay window and turns raw touches on it into
 * clicks, double taps, long presses, drags and releases, which are passed on to a
 * FloatWindowListener. The builder feeds the private constructor. That constructor reads the
 * screen and close-area bounds first, then builds clamped WindowManager.LayoutParams from them,
 * then creates the FloatView with a TouchGestureDetector that reports to an anonymous
 * GestureListener. That listener moves the window while dragging and fires onClose when the button
 * is released over the bottom close area; otherwise it snaps the button to the nearer side or
 * saves its position. An auto-hide timer on the main-thread handler chains delayedSnapRunnable
 * into snapRunnable, which swaps in an edge-aligned icon and clears idle, and the next single
 * click restores the full icon instead of reporting a click. The view is only on screen after
 * show() adds it, and hide() removes it again.
 */
package com.mg.translation.floatview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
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

/**
 * Holds one overlay button; every window change goes through layoutParams and windowManager, so it
 * relies on the constructor having built both.
 */
public class AsscessibilityFloatWindow {
    private final Context context;
    private final float alpha;
    /**
     * Chooses what a release does: true snaps the button to an edge, false saves x and y where it
     * was dropped. refreshPermission and onConfigurationChanged overwrite it with
     * AppHelper2.isFloatTiebian(context).
     */
    public boolean hasPermission;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private FloatView floatView;
    private FloatWindowListener listener;
    /**
     * 屏幕底部关闭区域的范围
     */
    private int closeAreaTop, closeAreaLeft, closeAreaRight;
    /**
     * Filled by updateScreenBounds and used by every clamp; refreshed on configuration change, so
     * a rotation swaps the limits.
     */
    private int screenWidth, screenHeight;//屏幕的宽高
    private int statusBarHeight;//状态栏高度
    private boolean dragging;//是否在拖动
    private boolean attached;//悬浮按钮是否是被添加
    private boolean visible;
    private int initialX,initialY;//初始位置
    private final int baseHeight;//基准高度
    private final int baseWidth;//基准宽度
    private final boolean touchable;//是否可以拖动和手势
    /**
     * While true, snapRunnable does nothing, snapToEdge keeps the current icon, and neither
     * touch-up nor refreshAutoHide restarts the timer.
     */
    private boolean suspended;//是否被挂起
    /**
     * Used only by FloatView.onInterceptTouchEvent; TouchGestureDetector uses its own TAP_SLOP of
     * 10.
     */
    private static final int TOUCH_SLOP = 5;
    /**
     * Last screen coordinates of any touch, written at the start of every onTouch call and read by
     * the close-area test on release.
     */
    private int rawX,rawY;//触摸点的X,Y
    private final boolean touchEnabled;//是否靠边
    /**
     * False once snapRunnable has shown the edge-aligned icon. While false, a single click only
     * restores the full icon and restarts the timer instead of calling onClick, and snapToEdge may
     * swap the icon.
     */
    private boolean idle=true;//是否闲置
    /**
     * Selects the icon family (default, play or stop), each in a centred and a left or right
     * edge-aligned variant.
     */
    private FloatState state=FloatState.DEFAULT;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Used for both stages, so the icon reaches the edge about 6000 ms after the timer starts:
     * 3000 ms until delayedSnapRunnable runs, then 3000 ms more until snapRunnable runs.
     */
    private int hideDelayMillis=3000;
    /**
     * First stage of auto-hide: it only schedules snapRunnable, and only if both AppHelper2 checks
     * are true when it runs, so turning either off during the wait stops the chain.
     */
    public Runnable delayedSnapRunnable = new Runnable() {
        @Override
        public void run() {
            if(AppHelper2.isFloatTiebian(context)){
                if(AppHelper2.isFloatHidden(context)) {//设置了自动隐藏时延迟执行贴边隐藏
                    handler.postDelayed(snapRunnable, hideDelayMillis);
                }
            }

        }
    };
    /**
     * Second stage: picks the left or right icon by the half of the screen that holds the window's
     * left edge, then marks the button not idle. It doesn't move the window; the position comes
     * from snapToEdge.
     */
    public Runnable snapRunnable = new Runnable() {
        @Override
        public void run() {
            if (AppHelper2.isFloatTiebian(context)) {
                if (AppHelper2.isFloatHidden(context)) {//设置了自动隐藏
                    if (floatView != null) {
                        if (suspended) {
                            return;
                        }
                        // Starts from the default icon, so DEFAULT, which has no case below, keeps
                        // it.
                        int iconResId = R.mipmap.float_left_defult;
                        // Compares the window's left edge with half the width; with screenWidth
                        // 1080, an x of 539 chooses the left set and 540 the right set.
                        if (layoutParams.x < screenWidth / 2) {
                            // 吸附到左边
                            switch (state) {
                                case SELECT:
                                    iconResId = R.mipmap.float_left_play;
                                    break;
                                case TRANSLATE:
                                    iconResId = R.mipmap.float_left_stop;
                                    break;
                            }
                            floatView.setIconAligned(iconResId, true);
                        } else {
                            iconResId = R.mipmap.float_right_defult;
                            switch (state) {
                                case SELECT:
                                    iconResId = R.mipmap.float_right_play;
                                    break;
                                case TRANSLATE:
                                    iconResId = R.mipmap.float_right_stop;
                                    break;
                            }
                            floatView.setIconAligned(iconResId, false);
                        }
                        idle = false;
                    }
                }

            }
        }
    };

    /**
     * Order matters: updateScreenBounds runs first because buildLayoutParams clamps the start
     * position against screenWidth, screenHeight and statusBarHeight, and createFloatView comes
     * last. No view is added to the window here.
     */
    private AsscessibilityFloatWindow(FloatWindowBuilder builder) {
        this.context = builder.context;
        this.hasPermission =  builder.hasPermission;
        this.touchEnabled = builder.stickToEdge;
        this.touchable = builder.touchable;
        this.initialX = builder.initialX;
        this.initialY = builder.initialY;
        this.alpha = builder.alpha;
        this.baseHeight = builder.height;
        this.baseWidth = builder.width;

        updateScreenBounds();
        buildLayoutParams();
        createFloatView();
    }
    @SuppressLint("ClickableViewAccessibility")
    private void createFloatView() {
        floatView = new FloatView(context);
        if(touchable) {
            floatView.setOnTouchListener(new TouchGestureDetector(new GestureListener() {
                @Override
                public void onSingleClick() {
                    // Any click restores full opacity and cancels both auto-hide stages before
                    // deciding what the click means.
                    setWindowAlpha(1.0f);
                    handler.removeCallbacks(delayedSnapRunnable);
                    handler.removeCallbacks(snapRunnable);
                    int escIcon=R.mipmap.float_defult;
                    switch (state){
                        case DEFAULT:
                            escIcon=R.mipmap.float_defult;
                            break;
                        case SELECT:
                            escIcon=R.mipmap.float_play;
                            break;
                        case TRANSLATE:
                            escIcon=R.mipmap.float_stop;
                            break;
                    }
                    floatView.setIcon(escIcon);
                    // The branch depends on idle as it was before this click, and idle is reset to
                    // true afterwards. So a click on a hidden button only wakes it, and the next
                    // click reaches onClick.
                    if(idle){//悬浮球闲置状态时
                        if (listener != null) listener.onClick();
                    }else {//贴边隐藏后单击时恢复，重新开始自动隐藏的计时
                        handler.postDelayed(delayedSnapRunnable, hideDelayMillis);
                    }
                    idle=true;

                }

                @Override
                public void onDoubleTap() {
                    Logger.error("onDoubleClick");
                        if (listener != null) listener.onDoubleClick();
                }

                @Override
                public void onLongPress() {
                    Logger.error("OnLongPress");
                        if (listener != null) listener.onLongPress();
                        //会继续调用 onTuchUp
                }

                @Override
                public void onTouchUp(MotionEvent event) {
                    // Runs after every release, including those ending a click, double tap or long
                    // press. So each of them also restarts the timer and ends in either onClose or
                    // a snap or save followed by onDragEnd.
                    dragging = false;
                    setWindowAlpha(1.0f);
                    if (!suspended) {
                        handler.removeCallbacks(snapRunnable);
                        handler.postDelayed(delayedSnapRunnable, hideDelayMillis);
                    }
                    //拖到关闭区域时关闭
                    boolean isCloseHit = (rawY >= closeAreaTop && rawX >= closeAreaLeft && rawX + 100 <= closeAreaRight);
                    // The test uses the finger's last screen point, not the window: rawY must
                    // reach closeAreaTop and rawX must lie between closeAreaLeft and
                    // closeAreaRight minus 100. With width 1080 and a 300 px close area, left is
                    // 390 and right is 690, so a rawX from 390 to 590 hits.
                    if (isCloseHit) {
                        if (listener != null) listener.onClose();
                    } else {
                        if (hasPermission) {
                            // Picks the side by where the finger was released, not by the window's
                            // left edge.
                            snapToEdge((int) event.getRawX());
                        } else {
                            // Without the edge behaviour the position is saved as dropped, under
                            // the same keys that snapToEdge writes.
                            KeyValueStore.getInstance(context).putInt(AppConstants.floatXPositionKey, layoutParams.x);
                            KeyValueStore.getInstance(context).putInt(AppConstants.floatYPositionKey, layoutParams.y);
                        }
                        if (listener != null) listener.onDragEnd();
                    }
                }

                @Override
                public void onDrag(MotionEvent event,float dx, float dy) {
                    Logger.error("OnMove :");
                    // dx and dy already hold the wanted window corner (see notifyDrag). They are
                    // clamped so the button stays on screen, and the status bar check runs last,
                    // so it wins over the bottom limit on a very short screen.
                    if (dx < 0) dx = 0;
                    if (dx > screenWidth - floatView.getWidth()) {
                        dx = screenWidth - floatView.getWidth();
                    }
                    if (dy < 0) dy = 0;
                    if (dy > screenHeight - floatView.getHeight()) {
                        dy = screenHeight - floatView.getHeight();
                    }
                    if (dy < statusBarHeight) dy = statusBarHeight;
                    // Dragging cancels auto-hide; the timer only restarts on release.
                    handler.removeCallbacks(snapRunnable);
                    handler.removeCallbacks(delayedSnapRunnable);
                    // The listener gets the clamped corner before the window actually moves.
                    if (listener != null) listener.onMove((int) dx, (int) dy, true);
                    moveTo(dx, dy);
                }
            }));
        }
    }
    /**
     * The window takes no key focus, so key input stays with whatever is below it, and it may be
     * laid out over the whole screen, including the status bar area.
     */
    private void buildLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Explicit sizes are scaled by the stored float size in tenths: a base height of 100 with
        // a size of 8 gives (int)(100*8/10.0f) = 80. WRAP_CONTENT sizes are left alone.
        int floatSize = AppHelper2.getFloatSize(context);
        if(baseHeight != WindowManager.LayoutParams.WRAP_CONTENT){
            layoutParams.height = (int)(baseHeight*floatSize/10.0f);
        }
        if(baseWidth != WindowManager.LayoutParams.WRAP_CONTENT){
            layoutParams.width = (int)(baseWidth*floatSize/10.0f);
        }
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // TYPE_APPLICATION_OVERLAY exists from API 26; older systems use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.dimAmount = 0;
        layoutParams.alpha = alpha;
        // Clamps the start position into the screen. Example with width 80 on a 1080 screen: an
        // initialX of 1200 becomes 1000. With WRAP_CONTENT the width is -2, so the right limit
        // becomes screenWidth + 2.
        if (initialX < 0) initialX = 0;
        if (initialX > screenWidth - layoutParams.width) initialX = screenWidth - layoutParams.width;
        if (initialY < 0) initialY = 0;
        if (initialY > screenHeight - layoutParams.height) initialY = screenHeight - layoutParams.height;
        if (initialY < statusBarHeight) initialY = statusBarHeight;//不能被状态栏挡住
        layoutParams.x = initialX;
        layoutParams.y = initialY;
    }
    /**
     * Also fetches windowManager, so it must run before any add or update. The close area is a box
     * of the dimen size, centred horizontally at the bottom: on a 1080 x 2340 screen with 300 x
     * 200 dimensions, top is 2140, left 390 and right 690.
     */
    private void updateScreenBounds() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int[] screenSize = ScreenUtils.getScreenSize(context);

        screenWidth = screenSize[0];
        screenHeight = screenSize[1];
        statusBarHeight = ScreenUtils.getStatusBarHeight(context);

        Resources res = context.getResources();
        int closeWidth = res.getDimensionPixelSize(com.mg.translation.R.dimen.translation_close_bg_width);
        int closeHeight = res.getDimensionPixelSize(com.mg.translation.R.dimen.translation_close_bg_height);
        closeAreaTop = screenHeight - closeHeight;
        closeAreaLeft = (screenWidth - closeWidth) / 2;
        closeAreaRight = closeAreaLeft + closeWidth;
    }
    public boolean isAttached() {
        return attached;
    }
    /**
     * Needs both the visible flag and a VISIBLE view, so after hideIcon this is false even though
     * the view stays attached.
     */
    public boolean isShowing() {
        if (floatView == null || floatView.getVisibility() != View.VISIBLE) return false;
        return visible;
    }
    /**
     * Removes the view from the window manager; unlike after hideIcon, the next show() has to add
     * it again.
     */
    public void hide() {
        if (attached) {
            windowManager.removeView(floatView);
            visible = false;
            attached = false;
        }
    }
    public void setListener(FloatWindowListener listener) {
        this.listener = listener;
    }
    /**
     * Records the state and shows its centred icon. DEFAULT and TRANSLATE restart the two-stage
     * timer, while SELECT leaves any pending timer as it is.
     */
    public void setState(FloatState state) {
        this.state = state;
        int escIcon=R.mipmap.float_defult;
        switch (state){
            case DEFAULT:
                escIcon=R.mipmap.float_defult;
                handler.removeCallbacks(delayedSnapRunnable);
                handler.removeCallbacks(snapRunnable);
                handler.postDelayed(delayedSnapRunnable, hideDelayMillis);
                break;
            case SELECT:
                escIcon=R.mipmap.float_play;
                break;
            case TRANSLATE:
                escIcon=R.mipmap.float_stop;
                handler.removeCallbacks(delayedSnapRunnable);
                handler.removeCallbacks(snapRunnable);
                handler.postDelayed(delayedSnapRunnable, hideDelayMillis);
                break;
        }
        if(floatView != null) {
            // Shows the centred icon but leaves idle as it was.
            floatView.setIcon(escIcon);
        }
    }
    public void setIcon(int resId) {
        if (floatView != null) floatView.setIcon(resId);
    }
    @SuppressLint("NewApi")
    public void show() {
        try {
            if (!isShowing()) {
                floatView.setVisibility(View.VISIBLE);
                if (!attached) {
                    windowManager.addView(floatView, layoutParams);
                    attached = true;
                }
                visible = true;
                handler.removeCallbacks(snapRunnable);
                handler.postDelayed(delayedSnapRunnable, hideDelayMillis);//延迟后自动隐藏
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置透明度
     */
    public void setWindowAlpha(float alpha) {
        // Updates the live window. If the view isn't attached, updateViewLayout throws and the
        // exception is printed, but layoutParams keeps the new alpha for the next addView.
        if (layoutParams != null&&floatView!=null) {
            layoutParams.alpha = alpha;
            try {
                windowManager.updateViewLayout(floatView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Re-reads the setting. When it is on, the button snaps to the side nearer its left edge and
     * the auto-hide timer is re-armed; otherwise it gets the centred default icon, loses pending
     * hides and becomes idle.
     */
    public void refreshPermission(){
        hasPermission =  AppHelper2.isFloatTiebian(context);
        if(hasPermission){
            snapToEdge(layoutParams.x);//移动到合适位置
            refreshAutoHide();
        }else{
            floatView.setIcon(R.mipmap.float_defult);
            handler.removeCallbacks(snapRunnable);
            handler.removeCallbacks(delayedSnapRunnable);//移除隐藏的任务
            idle = true;//处于闲置状态
        }
    }
    /**
     * When auto-hide is on and the button isn't suspended, it restarts the two-stage timer from
     * the beginning. When auto-hide is off, it cancels both stages and returns the button to the
     * centred, idle look.
     */
    public void refreshAutoHide(){
        if(AppHelper2.isFloatHidden(context)){
            if(!suspended) {
                handler.removeCallbacks(snapRunnable);
                handler.postDelayed(delayedSnapRunnable, hideDelayMillis);
            }
        }else{
            floatView.setIcon(R.mipmap.float_defult);
            handler.removeCallbacks(snapRunnable);
            handler.removeCallbacks(delayedSnapRunnable);
            idle = true;//处于闲置状态
        }
    }
    /**
     * Truncates the values to int and pushes the layout. If the view is detached, the error is
     * printed, but the new x and y are kept for the next show.
     */
    public void moveTo(float x, float y) {
        try {
            layoutParams.x = (int) x;
            layoutParams.y = (int) y;
            windowManager.updateViewLayout(floatView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Scales from the builder's base size directly, not by the tenths that buildLayoutParams uses:
     * a base width of 100 with scale 0.8 gives 80. It only updates the live window when attached.
     */
    public void setScale(float scale) {
        if (layoutParams != null&&floatView!=null) {
            if (baseWidth != WindowManager.LayoutParams.WRAP_CONTENT) layoutParams.width = (int)(baseWidth*scale);
            if (baseHeight != WindowManager.LayoutParams.WRAP_CONTENT) layoutParams.height = (int)(baseHeight*scale);
             Logger.error("更新悬浮球大小:"+scale+"\t"+layoutParams.width);
            if (attached) windowManager.updateViewLayout(floatView, layoutParams);
        }
    }
    /**
     * startX picks the side: a value at or below half the width goes left to x = 0, anything else
     * goes right so the button's right edge meets the screen edge. The edge icon is applied only
     * when the button is neither idle nor suspended, so an awake button keeps its centred icon
     * while it moves.
     */
    public void snapToEdge(int startX) {
        float start = layoutParams.x;
        if (startX <= screenWidth / 2) {
            layoutParams.x = 0;
            if(floatView != null && !suspended && !idle) {
                int escIcon=R.mipmap.float_left_defult;
                switch (state){
                    case SELECT:
                        escIcon=R.mipmap.float_left_play;
                        break;
                    case TRANSLATE:
                        escIcon=R.mipmap.float_left_stop;
                        break;
                }
                floatView.setIconAligned(escIcon, true);
            }
        } else {
            // With screenWidth 1080 and a view width of 120, x becomes 960.
            layoutParams.x = screenWidth - floatView.getWidth() ;
            if(floatView != null && !suspended&& !idle) {
                int escIcon = R.mipmap.float_right_defult;
                switch (state) {
                    case SELECT:
                        escIcon = R.mipmap.float_right_play;
                        break;
                    case TRANSLATE:
                        escIcon = R.mipmap.float_right_stop;
                        break;
                }
                floatView.setIconAligned(escIcon ,false);
            }
        }
         if(layoutParams.x < 0)layoutParams.x=0;
         if(layoutParams.x>screenWidth-floatView.getWidth())layoutParams.x=screenWidth-floatView.getWidth();
        int end = layoutParams.x;
        // When the button is already at the edge, the position is applied and saved at once.
        // Otherwise a 500 ms bounce animation moves it and saves x and y on every frame, so the
        // last saved value is the end position.
        if(start == end){
            moveTo(end,layoutParams.y);
            KeyValueStore.getInstance(context).putInt(AppConstants.floatXPositionKey, layoutParams.x);
            KeyValueStore.getInstance(context).putInt(AppConstants.floatYPositionKey, layoutParams.y);
        }else {
            ValueAnimator animator = ValueAnimator.ofFloat(start, end);
            animator.setDuration(500);
            animator.setInterpolator(new BounceInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // y is read from layoutParams on each frame, so the animation only changes x.
                    moveTo(value, layoutParams.y);

                    KeyValueStore.getInstance(context).putInt(AppConstants.floatXPositionKey, layoutParams.x);
                    KeyValueStore.getInstance(context).putInt(AppConstants.floatYPositionKey, layoutParams.y);
                }
            });
            animator.start();

        }
    }

    public FloatState getState() {
        return state;
    }

    /**
     * Hides the button without detaching it; pending timers keep running, and show() only has to
     * make it visible again.
     */
    public void hideIcon() {
        visible = false;
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public enum FloatState{
        /**
         * 初始状态下
         */
        DEFAULT,
        /**
         * 图片选区时
         */
        SELECT,
        /**
         * 图片翻译时
         */
        TRANSLATE
    }
    /**
     * Defaults are full opacity, WRAP_CONTENT size and position 0,0, with no touch handling and no
     * edge behaviour until the setters say otherwise.
     */
    public static class FloatWindowBuilder {
        private float alpha = 1.0f;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean hasPermission;
        private final Context context;
        private boolean visibleOnCreate;
        private boolean stickToEdge;
        private boolean touchable;
        private int initialX,initialY;//悬浮按钮初始位置

        public FloatWindowBuilder(Context context) {
            this.context = context;
        }
        /**
         * Creates the window and its view but does not show it.
         */
        public AsscessibilityFloatWindow build() {
            return new AsscessibilityFloatWindow(this);
        }
        public FloatWindowBuilder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }
        public FloatWindowBuilder setHasPermission(boolean hasPermission) {
            this.hasPermission = hasPermission;
            return this;
        }
        public FloatWindowBuilder setVisibleOnCreate(boolean visibleOnCreate) {
            this.visibleOnCreate = visibleOnCreate;
            return this;
        }
        public FloatWindowBuilder setHeight(int height) {
            this.height = height;
            return this;
        }
        public FloatWindowBuilder setStickToEdge(boolean stickToEdge) {
            this.stickToEdge = stickToEdge;
            return this;
        }
        public FloatWindowBuilder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }
        public FloatWindowBuilder setWidth(int width) {
            this.width = width;
            return this;
        }
        /**
         * These values are clamped into the screen later by buildLayoutParams.
         */
        public FloatWindowBuilder setInitialPosition(int x,int y){
            this.initialX = x;
            this.initialY = y;
            return this;
        }
    }
    /**
     * Calls arrive on the main thread from the view's touch handling; in this class onMove always
     * carries the clamped corner and true for isDrag.
     */
    public interface FloatWindowListener {
        void onDoubleClick();//双击
        void onLongPress();//长按
        void onClick();//单击
        void onDragEnd();//结束拖动，松手时调用
        void onMove(int x,int y,boolean isDrag);//拖动中的坐标
        void onClose();//拖到关闭区域
    }
    /**
     * Classifies the touch stream with timers on its own main-thread handler. A press arms a long
     * press 400 ms later, and a short release that moved 10 px or less arms a single click 220 ms
     * later. A second press within 400 ms of the first cancels both timers and reports a double
     * tap, while moving more than 10 px from the press point cancels everything and reports a
     * drag.
     */
    class TouchGestureDetector implements View.OnTouchListener{
        private static final int CLICK_DELAY = 220;
        private static final int TAP_SLOP = 10;
        private int downX,downY;
        private int clickCount;
        private long downTime;
        private long firstClickTime;  // 第一次点击的时间
        private long secondClickTime; // 第二次的
        private final GestureListener callback;
        /**
         * Set by a double tap until the next release, so that press arms no long press and its
         * release posts no click.
         */
        private boolean doubleTapping = false;
        private static final int DOUBLE_TAP_TIMEOUT = 400;
        private final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        public TouchGestureDetector(GestureListener callback) {
            this.callback = callback;
        }
        private final Runnable clickRunnable = new Runnable() {
            @Override
            public void run() {
                // Resetting clickCount makes the next press count as a first click again.
                clickCount = 0;
                callback.onSingleClick();//通知单击
            }
        };
        private final Runnable longPressRunnable = new Runnable() {
            @Override
            public void run() {//通知长按
                clickCount = 0;
                callback.onLongPress();
            }
        };
        private void notifyUp(MotionEvent event) {
            callback.onTouchUp(event);
        }
        private void handleDoubleTap() {
            doubleTapping = true;
            clickCount = 0;
            firstClickTime = 0;
            secondClickTime = 0;
            handler.removeCallbacks(clickRunnable);
            handler.removeCallbacks(longPressRunnable);
            callback.onDoubleTap();//通知双击
        }
        private void notifyDrag(MotionEvent event, float dx, float dy){
            callback.onDrag(event,dx,dy);//拖动
        }
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Screen coordinates are stored in the outer fields for every action, so onTouchUp can
            // test the close area.
            rawX = (int)event.getRawX();
            rawY = (int)event.getRawY();
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: {
                        downTime = System.currentTimeMillis();
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        // Counts presses; the count goes back to 0 when a click or long press
                        // fires, on a drag, on a double tap, or on a slow or moved release.
                        clickCount++;
                        handler.removeCallbacks(clickRunnable);
                        if (!doubleTapping) {
                            handler.postDelayed(longPressRunnable, DOUBLE_TAP_TIMEOUT);
                        }
                        if (1 == clickCount) {//第一次点击
                            firstClickTime = System.currentTimeMillis();
                        } else if (2 == clickCount) {//第二次点击
                            secondClickTime = System.currentTimeMillis();
                            // Times are measured from press to press: pressing at 0 ms and again
                            // at 300 ms is a double tap, while a second press at 450 ms is not.
                            if (secondClickTime - firstClickTime <= DOUBLE_TAP_TIMEOUT) {//判断是否算在一个双击里
                                handleDoubleTap();//处理双击
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int currentX = (int) event.getX();
                        int currentY = (int) event.getY();
                        // Both axes compare view-local coordinates with the press point, so moving
                        // more than 10 px in either direction turns the gesture into a drag.
                        if (Math.abs(currentX - downX) > TAP_SLOP || Math.abs(currentY - downY) > TAP_SLOP) {
                            handler.removeCallbacks(longPressRunnable);
                            handler.removeCallbacks(clickRunnable);
                            doubleTapping = false;
                            clickCount = 0;
                            // Passes the screen point minus the in-view press point, which is the
                            // window corner that keeps the finger on the same spot of the button:
                            // a finger at raw x 500 that pressed 30 px into the view gives 470.
                            notifyDrag(event, rawX - downX, rawY - downY);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    {
                        long upTime = System.currentTimeMillis();
                        // 点击处理
                        int currentX = (int) event.getX();
                        int currentY = (int) event.getY();
                        // A release only counts as a tap if it moved 10 px or less and came within
                        // 400 ms of the press; a longer hold resets the count and posts no click.
                        if (Math.abs(currentX - downX) <= TAP_SLOP && Math.abs(currentY - downY) <= TAP_SLOP) {//未达到滑动的距离
                            if (upTime - downTime <= DOUBLE_TAP_TIMEOUT) {
                                handler.removeCallbacks(longPressRunnable);
                                if (!doubleTapping) {
                                    // The 220 ms delay leaves time for a second press to cancel
                                    // this click and become a double tap.
                                    handler.postDelayed(clickRunnable, CLICK_DELAY);
                                    //延迟判定这次的事件是不是单击
                                }
                            } else {
                                clickCount = 0;
                            }
                        } else {
                                clickCount = 0;
                        }
                        // Cleared on every release, so the next gesture starts in the normal way.
                        if(doubleTapping)doubleTapping = false;
                        notifyUp(event);
                    }
                    break;
                }
            // Always consumes the event, so the later actions of the gesture keep arriving here.
            return true;
        }
    }
    public interface GestureListener {
        void onSingleClick();
        void onDoubleTap();
        void onLongPress();
        void onTouchUp(MotionEvent event);
        void onDrag(MotionEvent event,float deltaX, float deltaY);
    }
    /**
     * Inflates the button layout into itself. The icon is placed with RelativeLayout rules, so its
     * parent in that layout has to be a RelativeLayout for the casts in setIcon and setIconAligned
     * to succeed.
     */
    class FloatView extends FrameLayout {
        private ImageView iconView;
        int downX =0;
        int downY =0;
        public FloatView(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(com.mg.translation.R.layout.float_capture, this);
            iconView = (ImageView) view.findViewById(com.mg.translation.R.id.iv_capture);
            ImageView prpgressbar=(ImageView) view.findViewById(com.mg.translation.R.id.prpgressbar);
        }
        /**
         * Clears any left or right alignment that an edge icon set, centres the image and
         * stretches it to the view with FIT_XY.
         */
        public void setIcon(int resId){
            if(iconView != null){
                iconView.setImageResource(resId);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        }
        /**
         * With nonull true, the image is pinned left and drawn from its start; with false, it is
         * pinned right and drawn from its end. CENTER_IN_PARENT is cleared first so it no longer
         * centres the image over the side rule.
         */
        public void setIconAligned(int resId,boolean nonull) {
            if (iconView != null) {
                iconView.setImageResource(resId);
                // 获取 LayoutParams 并设置图片居左或居右
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                if(nonull) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    iconView.setScaleType(ImageView.ScaleType.FIT_START);
                }else{
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    iconView.setScaleType(ImageView.ScaleType.FIT_END);
                }
            }
        }
        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
             if(layoutParams!= null) {
                updateScreenBounds();
                 // Tests the window corner, not a touch point, with the same 100 px margin as the
                 // release test.
                 if (layoutParams.y >= closeAreaTop && layoutParams.x >= closeAreaLeft && layoutParams.x + 100 <= closeAreaRight) {
                     layoutParams.y = screenHeight / 2;//悬浮球上移
                 }
                if (layoutParams.y > screenHeight - getHeight()) layoutParams.y = screenHeight - getHeight();
                if (layoutParams.y < 0) layoutParams.y = 0;
                if (layoutParams.y < statusBarHeight) layoutParams.y = statusBarHeight;
                hasPermission = AppHelper2.isFloatTiebian(context);
                if (hasPermission) {
                    snapToEdge( layoutParams.x);
                } else {
                    if (floatView != null && layoutParams != null && windowManager != null) {
                        if(layoutParams.x > screenWidth - getWidth())layoutParams.x=screenWidth-getWidth();
                        if(layoutParams.x < 0)layoutParams.x=0;
                        if(layoutParams.y > screenHeight - getHeight())layoutParams.y=screenHeight-getHeight();
                        if(layoutParams.y < 0)layoutParams.y=0;
                        if(layoutParams.y < statusBarHeight)layoutParams.y=statusBarHeight;
                        windowManager.updateViewLayout(floatView, layoutParams);
                    }
                }
            }
        }
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            boolean result = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE://移动操作
                    result = (Math.abs(event.getX() - downX) > TOUCH_SLOP && Math.abs(event.getY() - downY) > TOUCH_SLOP);
                    dragging = result;
                    break;
                case MotionEvent.ACTION_DOWN://按下
                    downX = (int)event.getX();
                    downY = (int)event.getY();
                    break;
                default: break;
            }
            return result;
        }
    }
}
