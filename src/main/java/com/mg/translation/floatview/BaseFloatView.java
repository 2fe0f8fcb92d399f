/*
 * Provides a LinearLayout base for floating panels: it sizes a root view to a share of the screen
 * width chosen by orientation, and it turns back or settings key presses into an onBackPressed
 * hook that subclasses override. Subclasses call applyScreenWidth after inflating their layout.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mg.base.ScreenUtils;
import com.mg.translation.utils.ScaleConstants;

public class BaseFloatView extends LinearLayout {
    public BaseFloatView(Context context) {
        super(context);
    }

    /**
     * Called from dispatchKeyEvent for back or settings key-downs; empty here, so a panel ignores
     * those keys unless a subclass overrides it.
     */
    public void onBackPressed() {

    }


    /**
     *
     * 设置当前窗口大小
     *
     * @param rootView rootView
     */
    public void applyScreenWidth(Context context, View rootView) {
        int[] screenSize = ScreenUtils.getScreenSize(context);
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (screenSize[0] * ScaleConstants.PORTRAIT_WIDTH_RATIO);
        } else {
            width = (int) (screenSize[0] * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
        }

        // The view must already carry layout params; they are changed in place and set again so
        // the new width applies, and the height always wraps content.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootView.setLayoutParams(params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) {
            // Only ACTION_DOWN runs the hook, so one press and release calls it once; the event
            // still reaches super either way.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onBackPressed();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
