/*
 * Draws a bordered crop rectangle with square corner handles and lets the user drag it. A
 * touch-down picks a mode from where the finger lands; each move then recomputes the bounds from
 * the touch-down bounds and the total finger offset, clamps them to the parent and writes them
 * into the FrameLayout margins and size. Each new layout passes the bounds on to the listener.
 */
package com.mg.translation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.mg.translation.R;

/**
 * The crop box of the region selector: a framed rectangle inside a FrameLayout that moves when
 * dragged from the inside and resizes when dragged by an edge or corner. Its bounds in the parent
 * are reported to the CropPositionListener after every change.
 */
public class DragScaleView extends View {
    /**
     * Bit flags: MOVE is the empty set, and a touch in a corner band combines two edges, e.g.
     * top-left gives LEFT|TOP = 3.
     */
    private static final int MOVE = 0;
    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width in pixels of the touch band along each edge that starts a resize instead of a move.
     */
    private final int edgeSize;
    /**
     * Smallest width and height a resize may leave.
     */
    private final int minSize;
    private final int handleSize;
    private CropPositionListener cropPositionListener;

    private int dragMode;
    private float downRawX, downRawY;
    private int startLeft, startTop, startRight, startBottom;

    public interface CropPositionListener {
        void onPositionChanged(int left, int top, int right, int bottom);
    }

    public DragScaleView(Context context) {
        this(context, null);
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.crop_border_width));
        borderPaint.setColor(ContextCompat.getColor(context, R.color.crop_border_color));
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(ContextCompat.getColor(context, R.color.crop_border_color));
        edgeSize = getResources().getDimensionPixelSize(R.dimen.crop_edge_touch_size);
        minSize = getResources().getDimensionPixelSize(R.dimen.crop_min_size);
        handleSize = getResources().getDimensionPixelSize(R.dimen.crop_handle_size);
    }

    /**
     * Reports the current bounds straight away, so a listener set after layout does not wait for
     * the next change.
     */
    public void setCropPositionListen(CropPositionListener listener) {
        this.cropPositionListener = listener;
        notifyPosition();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only changed bounds are reported; the layout call in applyDrag lands here, so every drag
        // step reaches the listener.
        if (changed) {
            notifyPosition();
        }
    }

    private void notifyPosition() {
        // Before the first layout the width is 0, so nothing is sent.
        if (cropPositionListener != null && getWidth() > 0) {
            cropPositionListener.onPositionChanged(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting by half its width keeps the whole border
        // inside the view.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, handleSize, handleSize, handlePaint);
        canvas.drawRect(w - handleSize, 0, w, handleSize, handlePaint);
        canvas.drawRect(0, h - handleSize, handleSize, h, handlePaint);
        canvas.drawRect(w - handleSize, h - handleSize, w, h, handlePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves while dragging;
                // offsets in its own coordinates would shift under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startLeft = getLeft();
                startTop = getTop();
                startRight = getRight();
                startBottom = getBottom();
                dragMode = MOVE;
                // Local coordinates decide the mode: a touch within edgeSize of an edge adds that
                // edge's bit.
                if (event.getX() < edgeSize) dragMode |= LEFT;
                if (event.getX() > getWidth() - edgeSize) dragMode |= RIGHT;
                if (event.getY() < edgeSize) dragMode |= TOP;
                if (event.getY() > getHeight() - edgeSize) dragMode |= BOTTOM;
                // Returning true on down claims the gesture, so the following move events come
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from touch-down, not from the last move, and applied to
                // the saved start bounds, so rounding does not add up over many events.
                int dx = (int) (event.getRawX() - downRawX);
                int dy = (int) (event.getRawY() - downRawY);
                applyDrag(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves or resizes from the bounds at touch-down, kept inside the parent and no smaller than
     * minSize.
     */
    private void applyDrag(int dx, int dy) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        int left = startLeft, top = startTop, right = startRight, bottom = startBottom;
        // Moving keeps the size and clamps the origin so the box stays inside the parent; e.g.
        // parent width 1000, width 300, startLeft 600, dx 200 gives min(800, 700) = 700, so right
        // ends at 1000.
        if (dragMode == MOVE) {
            int width = right - left;
            int height = bottom - top;
            left = Math.max(0, Math.min(startLeft + dx, parentWidth - width));
            top = Math.max(0, Math.min(startTop + dy, parentHeight - height));
            right = left + width;
            bottom = top + height;
        } else {
            // Each dragged edge is clamped to the parent and kept minSize from the opposite edge;
            // e.g. minSize 100, bounds 100..400, dx 350 on LEFT gives min(450, 300) = 300, a
            // 100-wide box.
            if ((dragMode & LEFT) != 0) left = Math.max(0, Math.min(startLeft + dx, right - minSize));
            if ((dragMode & RIGHT) != 0) right = Math.min(parentWidth, Math.max(startRight + dx, left + minSize));
            if ((dragMode & TOP) != 0) top = Math.max(0, Math.min(startTop + dy, bottom - minSize));
            if ((dragMode & BOTTOM) != 0) bottom = Math.min(parentHeight, Math.max(startBottom + dy, top + minSize));
        }
        // Margins and size go into the layout params too, so a later layout pass of the parent
        // puts the box where the drag left it.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.leftMargin = left;
            params.topMargin = top;
            params.width = right - left;
            params.height = bottom - top;
            setLayoutParams(params);
        }
        // Laid out at once so the bounds read by the selector are current before the next pass.
        layout(left, top, right, bottom);
    }
}
