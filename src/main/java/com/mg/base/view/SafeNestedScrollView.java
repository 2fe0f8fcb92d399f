/*
 * NestedScrollView whose scroll, layout, measure, attach, detach and invalidate overrides each
 * wrap the superclass call in try/catch. Any Exception is logged through Logger.error and the
 * method returns normally instead of propagating up the view hierarchy. Throwables that are Errors
 * rather than Exceptions still pass through. Only onMeasure does extra work after a failure.
 */
package com.mg.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mg.base.Logger;

public class SafeNestedScrollView extends NestedScrollView {

    public SafeNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public SafeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void computeScroll() {
        // computeScroll is called during drawing while a fling or smooth scroll is running. If the
        // superclass throws, the rest of its work for that call does not run, and the failure is
        // logged each time it recurs.
        try {
            super.computeScroll();
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView computeScroll error: "+e.getMessage());
        }
    }

    @Override
    public void invalidate() {
        try {
            super.invalidate();
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView invalidate error: "+e.getMessage());
        }
    }

    @Override
    public void onAttachedToWindow() {
        try {
            super.onAttachedToWindow();
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView onAttachedToWindow error: "+e.getMessage());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView onDetachedFromWindow error: "+e.getMessage());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView onLayout error: "+e.getMessage());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView onMeasure error: "+e.getMessage());
            // View.measure requires onMeasure to call setMeasuredDimension, so on failure this
            // falls back to the default size. With an EXACTLY or AT_MOST spec of 500 px the result
            // is 500; with UNSPECIFIED it is the suggested minimum width or height.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView onSizeChanged error: "+e.getMessage());
        }
    }

    @Override
    public void requestLayout() {
        try {
            // requestLayout and invalidate are also called from the superclass's own code through
            // virtual dispatch, so an exception swallowed here returns quietly into those internal
            // callers too.
            super.requestLayout();
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView requestLayout error: "+e.getMessage());
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        try {
            super.scrollBy(x, y);
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView scrollBy error: "+e.getMessage());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        try {
            // View.scrollBy forwards to scrollTo, so a failure reached from either method is
            // logged here rather than thrown.
            super.scrollTo(x, y);
        } catch (Exception e) {
            Logger.error("SafeNestedScrollView scrollTo error: "+e.getMessage());
        }
    }
}
