/*
 * Builds one PopupWindow at a time around a caller's view and shows it below an anchor, through a
 * lazily created shared instance. Callers chain getInstance().init(...) and then showAt(...). Each
 * init replaces the window, and dismissing a window clears the field, so every showAt needs an
 * init before it.
 */
package com.mg.subtitle.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHelper {

    private static PopupHelper instance;
    private PopupWindow popupWindow;

    private PopupHelper() {
    }

    public static PopupHelper getInstance() {
        if (instance == null) {
            synchronized (PopupHelper.class) {
                if (instance == null) {
                    instance = new PopupHelper();
                }
            }
        }
        return instance;
    }

    public PopupHelper init(Context context, View customView, int bgColor) {
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        // -2 is WRAP_CONTENT, so the content view and the window both take the size the custom
        // view measures.
        customView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow.setContentView(customView);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        final PopupWindow window = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the field only if it still holds this window, so a late dismissal of an
                // older window cannot drop a window built by a later init.
                if (popupWindow == window) {
                    popupWindow = null;
                }
            }
        });
        return instance;
    }

    public PopupWindow showAt(Context context, View anchor,int gravity,int offset,int animStyle){
        popupWindow.setAnimationStyle(animStyle);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The left edge sits two-thirds of the anchor's width left of the anchor's screen x, and
        // the top edge sits at the anchor's bottom: an anchor at x=300, y=100 sized 90x40 gives
        // 300-60=240 and 100+40=140.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - anchor.getWidth() * 2 / 3, location[1] + anchor.getHeight());
        return popupWindow;
    }

}
