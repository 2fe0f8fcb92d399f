/*
 * A text overlay that reads its colours, alpha, size and font from AppHelper2 on every new text
 * and on each settings event. The second constructor wires a height callback and a display-end
 * callback; setResultList shows the text and schedules the end after DISPLAY_MS. Attach registers
 * the style observers, and detach removes them and ends any pending display, so each text produces
 * at most one onDisplayEnd.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper2;
import com.mg.translation.R;
import com.mg.translation.databinding.CropResultViewBinding;
import com.mg.translation.utils.AppConstants;

/**
 * The subtitle result overlay (and its preview in the result settings): the translated text drawn
 * with the user's result style (text colour, background colour and alpha, text size, font). The
 * style follows the settings events while the view is attached. Each shown text reports, after
 * DISPLAY_MS or when the view goes away, that its display has ended, which lets the capture take
 * the next frame.
 */
public class CropResultView extends LinearLayout {
    /**
     * Milliseconds a text counts as displayed before onDisplayEnd is reported.
     */
    private static final long DISPLAY_MS = 1000;

    private final CropResultViewBinding binding;
    private HeightListener heightListener;
    private CropListener cropListener;
    /**
     * Set only when a cropListener exists, so endDisplay can call it without a null check.
     */
    private boolean displayPending;
    /**
     * Last measured height; starts at 0, so the first layout with a non-zero height reports.
     */
    private int lastHeight;

    /**
     * Kept as one instance so removeCallbacks can cancel the exact runnable that was posted.
     */
    private final Runnable displayEndRunnable = this::endDisplay;
    /**
     * One observer is shared by all five events, so removing it once per event undoes the
     * registrations.
     */
    private final Observer<String> styleObserver = value -> applyStyle();

    public interface HeightListener {
        void onHeightChanged(int resultHeight);
    }

    public interface CropListener {
        void onDisplayEnd();
    }

    /**
     * Used from layout XML; with no listeners, texts never report a display end.
     */
    public CropResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.crop_result_view, this, true);
        applyStyle();
    }

    public CropResultView(Context context, String result, HeightListener heightListener, CropListener cropListener) {
        super(context);
        this.heightListener = heightListener;
        this.cropListener = cropListener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.crop_result_view, this, true);
        // Reports only real height changes: a layout from 120 to 160 pixels calls
        // onHeightChanged(160), and another layout at 160 does not.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int height = bottom - top;
            if (height != lastHeight) {
                lastHeight = height;
                if (this.heightListener != null) {
                    this.heightListener.onHeightChanged(height);
                }
            }
        });
        // Runs after the listeners are set, so this first text starts the display timer.
        setResultList(result);
    }

    /**
     * Shows a new text with the current style.
     */
    public void setResultList(String result) {
        applyStyle();
        binding.translateTextView.setText(result);
        if (cropListener != null) {
            // A new text restarts the window: texts at 0 ms and 400 ms give a single onDisplayEnd
            // near 1400 ms.
            removeCallbacks(displayEndRunnable);
            displayPending = true;
            postDelayed(displayEndRunnable, DISPLAY_MS);
        }
    }

    private void endDisplay() {
        // Guards against a second report, such as a detach after the timer has already fired.
        if (displayPending) {
            displayPending = false;
            cropListener.onDisplayEnd();
        }
    }

    private void applyStyle() {
        Context context = getContext();
        int textColor = AppHelper2.getResultItemColor(context, AppHelper2.getResultTextColor(context));
        int background = AppHelper2.getResultItemColor(context, AppHelper2.getResultBackgroundColor(context));
        // Clamps the stored alpha to 0..255: 300 becomes 255 and -5 becomes 0.
        int alpha = Math.max(0, Math.min(255, AppHelper2.getResultAlpha(context)));
        binding.translateTextView.setTextColor(textColor);
        binding.translateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppHelper2.getResultTextSize(context));
        binding.translateTextView.setTypeface(AppHelper2.getTypefaceByPosition(context, AppHelper2.getTypefaceType(context)));
        // The background keeps its colour's RGB but takes the clamped alpha in place of its own.
        binding.rootView.setBackgroundColor(Color.argb(alpha, Color.red(background), Color.green(background), Color.blue(background)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever has no lifecycle owner, so each registration must be removed on detach to
        // stop updates to a removed view.
        LiveEventBus.get(AppConstants.settingBackgroundValueChange, String.class).observeForever(styleObserver);
        LiveEventBus.get(AppConstants.settingTextcolorValueChange, String.class).observeForever(styleObserver);
        LiveEventBus.get(AppConstants.settingAlphaValueChange, String.class).observeForever(styleObserver);
        LiveEventBus.get(AppConstants.settingTextsizeValueChange, String.class).observeForever(styleObserver);
        LiveEventBus.get(AppConstants.settingKeyFontTypeChange, String.class).observeForever(styleObserver);
    }

    /**
     * A text whose display time has not run out ends its display here, so a removed overlay never
     * keeps the capture waiting.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveEventBus.get(AppConstants.settingBackgroundValueChange, String.class).removeObserver(styleObserver);
        LiveEventBus.get(AppConstants.settingTextcolorValueChange, String.class).removeObserver(styleObserver);
        LiveEventBus.get(AppConstants.settingAlphaValueChange, String.class).removeObserver(styleObserver);
        LiveEventBus.get(AppConstants.settingTextsizeValueChange, String.class).removeObserver(styleObserver);
        LiveEventBus.get(AppConstants.settingKeyFontTypeChange, String.class).removeObserver(styleObserver);
        // The timer is cancelled before endDisplay, so the end is reported once, here, rather than
        // later from the queue.
        removeCallbacks(displayEndRunnable);
        endDisplay();
    }
}
