package com.mg.subtitle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide left to reveal a menu. A row's root is a horizontal layout whose
 * second child (the menu, e.g. a delete button) lies beyond the right edge; a horizontal drag
 * scrolls the row by up to the menu's width, and on release it snaps open or shut. Touching
 * another row closes the open one.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final Scroller scroller;
    private ViewGroup slideItem;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                View child = findChildViewUnder(x, y);
                ViewGroup item = child instanceof ViewGroup ? (ViewGroup) child : null;
                if (slideItem != null && slideItem != item) {
                    closeMenu();
                }
                slideItem = item;
                menuWidth = item != null && item.getChildCount() > 1 ? item.getChildAt(1).getWidth() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - downX);
                if (slideItem != null && menuWidth > 0 && dx > touchSlop && dx > Math.abs(y - downY)) {
                    sliding = true;
                    lastX = x;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || slideItem == null) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int scrollX = (int) (slideItem.getScrollX() + lastX - x);
                slideItem.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int start = slideItem.getScrollX();
                int end = start > menuWidth / 2 ? menuWidth : 0;
                scroller.startScroll(start, 0, end - start, 0);
                invalidate();
                sliding = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset() && slideItem != null) {
            slideItem.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * Shuts the row whose menu is open, if any.
     */
    public void closeMenu() {
        if (slideItem != null && slideItem.getScrollX() != 0) {
            slideItem.scrollTo(0, 0);
        }
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // a recycled row must not come back with its menu open
        child.scrollTo(0, 0);
    }
}
