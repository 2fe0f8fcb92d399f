/*
 * Shows a permission prompt from the permission_dialog layout whose open and close buttons call an
 * optional listener, then sizes the window to a share of screen width set by orientation.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.mg.base.ScreenUtils;
import com.mg.translation.R;

public class PermissionDialog2 extends androidx.appcompat.app.AlertDialog {
    /**
     * Read when a button is clicked, not when the buttons are wired, so setListener works before
     * or after the dialog is shown.
     */
    private PermissionDialogListener listener;
    private TextView openButton;
    private  final Context context;

    public PermissionDialog2(@androidx.annotation.NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.permission_dialog);
        openButton = findViewById(R.id.open_btn);
        openButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpen();
            }
        });
        // Neither button dismisses the dialog itself; unless the listener does so, only the back
        // key or an outside tap closes it.
        findViewById(R.id.close_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.close();
            }
        });
        adjustWindowSize();
    }

    public interface PermissionDialogListener {
        void onOpen();
        void close();
    }

    public void adjustWindowSize() {
        // 确保窗口存在
        if (getWindow() == null) return;

        // 获取屏幕尺寸
        int dialogWidth;
        int[] screenSize = ScreenUtils.getScreenSize(this.context);
        // 判断当前屏幕方向
        int orientation = this.context.getResources().getConfiguration().orientation;
        // Any orientation other than portrait, including undefined, takes the landscape ratio;
        // both ratios are non-final statics read on each call. For example, a landscape width of
        // 2400 times 0.5 gives 1200, and the int cast truncates any fraction.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏时使用竖屏宽度占比
            dialogWidth = (int) (screenSize[0] * ScaleConstants.PORTRAIT_WIDTH_RATIO);
        } else {
            // 横屏时使用横屏宽度占比
            dialogWidth = (int) (screenSize[0] * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
        }

        // 设置新尺寸
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dialogWidth;
        getWindow().setAttributes(params);

        // 居中
        getWindow().setGravity(Gravity.CENTER);

        // 设置动画
        getWindow().setWindowAnimations(R.style.take_photo_anim);

        // The cancel settings are applied here too, so every call of this method reapplies them.
        setCanceledOnTouchOutside(true);
        getWindow().setDimAmount(0.3f); // 背景透明度（0.0 ~ 1.0）
        setCancelable(true); // 允许按返回键关闭
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

}
