/*
 * Paints a dim mask over the whole screen except the crop rectangle and keeps a cancel and confirm
 * button bar beside it. The crop bounds arrive through updatePosition, which stores them,
 * repositions the bar and redraws; until the first call the mask covers everything. Button taps
 * are forwarded to the ButtonClickListener when one is set.
 */
package com.mg.translation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.translation.R;

/**
 * The full-screen layer under the crop box: it dims everything outside the crop region and holds
 * the cancel and confirm buttons, placed below the region (above it when there is no room). Taps
 * elsewhere fall through to the views beneath.
 */
public class SelectBtnView extends FrameLayout {
    private final Paint maskPaint = new Paint();
    private final LinearLayout buttonBar;
    private final int gap;
    private int cropLeft, cropTop, cropRight, cropBottom;
    /**
     * False until updatePosition first runs; until then there are no bounds to cut out or place
     * buttons against.
     */
    private boolean hasCrop;
    private ButtonClickListener buttonClickListener;

    public interface ButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    public SelectBtnView(Context context) {
        this(context, null);
    }

    public SelectBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this the mask would never be painted.
        setWillNotDraw(false);
        maskPaint.setColor(ContextCompat.getColor(context, R.color.crop_mask_color));
        gap = getResources().getDimensionPixelSize(R.dimen.crop_button_gap);

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(context, R.string.crop_select_cancel_str, R.color.crop_cancel_button_color);
        TextView confirm = createButton(context, R.string.crop_select_confirm_str, R.color.crop_confirm_button_color);
        cancel.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onConfirm();
            }
        });
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        confirmParams.leftMargin = gap;
        buttonBar.addView(cancel);
        buttonBar.addView(confirm, confirmParams);
        // The bar is positioned by its left and top margins from the top-left corner, which
        // placeButtons sets.
        addView(buttonBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    private TextView createButton(Context context, int textRes, int colorRes) {
        TextView button = new TextView(context);
        int padding = getResources().getDimensionPixelSize(R.dimen.crop_button_padding);
        button.setPadding(padding * 2, padding, padding * 2, padding);
        button.setText(textRes);
        button.setTextColor(ContextCompat.getColor(context, R.color.crop_button_text_color));
        button.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public void setButtonClickListen(ButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    /**
     * Takes the crop box bounds (in this view's coordinates) and moves the buttons next to it.
     */
    public void updatePosition(int left, int top, int right, int bottom) {
        cropLeft = left;
        cropTop = top;
        cropRight = right;
        cropBottom = bottom;
        hasCrop = true;
        placeButtons();
        invalidate();
    }

    private void placeButtons() {
        if (!hasCrop) {
            return;
        }
        // Measured with no limits to get the bar's natural size, which is needed before it has
        // been laid out.
        buttonBar.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int barWidth = buttonBar.getMeasuredWidth();
        int barHeight = buttonBar.getMeasuredHeight();
        // Before this view is laid out its height is 0, so the screen height stands in.
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        // The bar's right edge lines up with the crop's right edge, clamped at the left side of
        // the screen.
        int x = Math.max(0, cropRight - barWidth);
        int y = cropBottom + gap;
        // Below the crop first, then above; if neither fits it goes inside the crop's bottom. E.g.
        // height 2000, gap 20, bar 100, crop 50..1900: below needs 2020, above gives -70, so y =
        // 1780.
        if (y + barHeight > height) {
            y = cropTop - gap - barHeight;
            if (y < 0) {
                y = cropBottom - gap - barHeight;
            }
        }
        LayoutParams params = (LayoutParams) buttonBar.getLayoutParams();
        // Params are only reset when the position changed, avoiding a layout request on every drag
        // step with the same result.
        if (params.leftMargin != x || params.topMargin != y) {
            params.leftMargin = x;
            params.topMargin = y;
            buttonBar.setLayoutParams(params);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Placed again here because an earlier call may have used the screen height instead of
        // this view's.
        placeButtons();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (!hasCrop) {
            canvas.drawRect(0, 0, w, h, maskPaint);
            return;
        }
        // Four strips cover the outside: full-width bands above and below, and side bands between
        // cropTop and cropBottom. onDraw runs before the children are drawn, so the buttons sit on
        // top of the mask.
        canvas.drawRect(0, 0, w, cropTop, maskPaint);
        canvas.drawRect(0, cropBottom, w, h, maskPaint);
        canvas.drawRect(0, cropTop, cropLeft, cropBottom, maskPaint);
        canvas.drawRect(cropRight, cropTop, w, cropBottom, maskPaint);
    }
}
