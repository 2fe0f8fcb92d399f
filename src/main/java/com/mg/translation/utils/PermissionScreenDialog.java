/*
 * Shows a permission prompt built through data binding whose title and body switch on a voiceMode
 * flag fixed at construction. Confirm is forwarded to an optional listener, while close dismisses
 * the dialog directly; after the content is set, the window is sized to a share of the screen
 * width chosen by orientation.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.PermissionScreenDialogBinding;

public class PermissionScreenDialog extends androidx.appcompat.app.AlertDialog {
    private final Context context;
    private PermissionScreenListener listener;
    private boolean voiceMode;

    public PermissionScreenDialog(@androidx.annotation.NonNull Context context, int themeResId, boolean voiceMode) {
        super(context, themeResId);
        this.context = context;
        this.voiceMode = voiceMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a null parent the attach flag has no effect, so the binding's root is the freshly
        // inflated view, which becomes the content next.
        PermissionScreenDialogBinding binding = DataBindingUtil.inflate((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.permission_screen_dialog, null, true);
        setContentView(binding.getRoot());
        // A true voiceMode selects the voice title and content strings; false selects the screen
        // title and the subtitle content.
        binding.titleTextView.setText(context.getString(voiceMode ? R.string.permission_voice_title : R.string.permission_screen_new_title));
        binding.contentTextView.setText(context.getString(voiceMode ? R.string.permission_voice_new_content : R.string.permission_subtitle_content));
        // Confirm leaves the dialog open; closing it after onConfirm is up to the listener.
        binding.openButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        binding.closeButton.setOnClickListener(v -> {
            // Closing dismisses without notifying the listener, so callers learn of it only
            // through any dismiss listener they set on the dialog.
            this.dismiss();
        });

        adjustWindowSize();
    }


    public void adjustWindowSize() {
        // 确保窗口存在
        if (getWindow() == null) return;

        // 获取屏幕尺寸
        int dialogWidth;
        // 判断当前屏幕方向
        int orientation = this.context.getResources().getConfiguration().orientation;
        // Non-portrait orientations use the landscape ratio; the screen width is fetched from
        // ScreenUtils inside each branch.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏时使用竖屏宽度占比
            dialogWidth = (int) (ScreenUtils.getScreenWidth(this.context) * ScaleConstants.PORTRAIT_WIDTH_RATIO);
        } else {
            // 横屏时使用横屏宽度占比
            dialogWidth = (int) (ScreenUtils.getScreenWidth(this.context) * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
        }

        // 设置新尺寸
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dialogWidth;
        getWindow().setAttributes(params);

        // 居中
        getWindow().setGravity(Gravity.CENTER);

        // 设置动画
        getWindow().setWindowAnimations(R.style.take_photo_anim);

        setCanceledOnTouchOutside(true);
        getWindow().setDimAmount(0.3f); // 背景透明度（0.0 ~ 1.0）
        setCancelable(true); // 允许按返回键关闭
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    public void setListener(PermissionScreenListener listener) {
        this.listener = listener;
    }

    public interface PermissionScreenListener {
        void onConfirm();
    }
}
