/*
 * Turns raw touches on a camera view into pinch-scale, single-tap, double-tap and long-press
 * callbacks. onTouch feeds each event first to a ScaleGestureDetector and, when no pinch is
 * running, to a GestureDetector; both detectors call the listener objects declared as fields,
 * which forward to an optional GestureCallback.
 */
package com.mg.subtitle.module.camera;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CameraTouchListener implements View.OnTouchListener {

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private GestureCallback listener;

    public CameraTouchListener(Context context) {
        // Field initializers run before the constructor body, so gestureListener and scaleListener
        // are already set when passed here.
        gestureDetector = new GestureDetector(context, gestureListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public void setGestureCallback(GestureCallback callback) {
        listener = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 1. 交给双指缩放检测器
        scaleDetector.onTouchEvent(event);
        // Skipping the gesture detector mid-pinch keeps a two-finger touch from being reported as
        // a tap or long press.
        if (scaleDetector.isInProgress()) { // 如果正在缩放，就不处理单击
            return true;
        }

        // 2. 交给手势检测器（单击、双击、长按）
        gestureDetector.onTouchEvent(event);

        // Always returns true so the view keeps receiving the rest of each touch sequence.
        return true;
    }

    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener != null) {
                listener.onSingleTap(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (listener != null) {
                listener.onLongPress(e.getX(), e.getY());
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // 消费滑动手势
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(e.getX(), e.getY());
            }
            return true;
        }
    };

    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning true makes the detector measure the next factor from this event, so each
            // value is per step: 1.05 means 5% larger than at the previous event, not since the
            // pinch began.
            float scaleFactor = detector.getScaleFactor(); // 拿到缩放因子
            if (listener != null) {
                listener.onScale(scaleFactor);
            }
            return true;
        }
    };

    public interface GestureCallback {

        void onScale(float scaleFactor);

        void onLongPress(float x, float y);

        void onDoubleTap(float x, float y);

        void onSingleTap(float x, float y);
    }

}
