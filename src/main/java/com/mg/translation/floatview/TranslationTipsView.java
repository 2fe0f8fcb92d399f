/*
 * Shows a tip text placed just below the floating button's saved vertical position. If either
 * stored coordinate is missing (-1), the vertical position falls back to half the screen height.
 * The top margin is that position plus one and a half float widths plus 15 px, so the tip clears
 * the button.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.KeyValueStore;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationTipsBinding;
import com.mg.translation.utils.AppConstants;

public class TranslationTipsView extends LinearLayout {

    private final Context context;
    private final TranslationTipsBinding binding;

    public TranslationTipsView(Context context, String content) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_tips_view, this, true);
        int floatXPosition = KeyValueStore.getInstance(context).getInt(AppConstants.floatXPositionKey, -1);
        int floatYPosition = KeyValueStore.getInstance(context).getInt(AppConstants.floatYPositionKey, -1);
        if (floatXPosition == -1 || floatYPosition == -1) {
            int[] screens = ScreenUtils.getScreenSize(context);
            int width = screens[0];
            int height = screens[1];
            floatYPosition = height / 2;
        }
        binding.tipsText.setText(content);
        // In this LinearLayout subclass LayoutParams means LinearLayout.LayoutParams, so the tip
        // text's parent must be a LinearLayout.
        LayoutParams params = (LayoutParams) binding.tipsText.getLayoutParams();
        int defaultFloatWidth = context.getResources().getDimensionPixelSize(R.dimen.float_width);
        // Example: float_width 100 px and a stored Y of 800 give x = 150 and a top margin of 800 +
        // 150 + 15 = 965 px; the 15 is in raw pixels.
        int x = defaultFloatWidth + (defaultFloatWidth / 2);
        params.setMargins(params.leftMargin, floatYPosition + x + 15, 0, 0);
    }
}
