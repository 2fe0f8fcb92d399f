/*
 * Presents a bottom action sheet with three icons for a history entry and forwards two of them to
 * an OnHistoryActionListener. onCreate inflates the data-bound layout, wires the clicks through
 * setupListeners and then sizes the window with configureWindow. The listener is read only when a
 * click happens, so it can be set at any time before a tap. Each of the three taps ends by
 * dismissing the dialog.
 */
package com.mg.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.base.ScreenUtils;
import com.mg.subtitle.R;
import com.mg.subtitle.databinding.BottomHistoryLayoutBinding;
import com.mg.translation.utils.ScaleConstants;

public class HistoryBottomDialog extends Dialog {
    private Context context;
    private OnHistoryActionListener listener;
    private BottomHistoryLayoutBinding binding;

    public HistoryBottomDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Uses binding, so it must run after onCreate has inflated it. The delete icon only closes the
     * dialog. Play maps to onSecondaryAction and the arrow maps to onPrimaryAction; each calls the
     * listener before dismissing, and with no listener set the tap just closes.
     */
    public void setupListeners() {
        binding.deleteImageView.setOnClickListener((v) -> this.dismiss());

        binding.playImageView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onSecondaryAction();
            }
            this.dismiss();
        });

        binding.arrowImageView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onPrimaryAction();
            }
            this.dismiss();
        });

    }

    public void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int[] ints = ScreenUtils.getScreenSize(context);
        // Same sizing as FontSelectDialog: the full first screen-size entry in portrait, and that
        // entry times LANDSCAPE_WIDTH_RATIO in landscape. The height keeps its current value.
        params.width = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? (ints[0]) : ((int) ((ints[0]) * ScaleConstants.LANDSCAPE_WIDTH_RATIO)); //设置宽度
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setDimAmount(0.3F);
        getWindow().setWindowAnimations(R.style.take_photo_anim);
        setCanceledOnTouchOutside(true); // 外部是否可以点掉
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setListener(OnHistoryActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.bottom_history_layout, null, false);
        setContentView(binding.getRoot());
        // Both setupListeners and configureWindow depend on the binding and the content view set
        // just above, so they must follow them.
        setupListeners();
        configureWindow();
    }

    public interface OnHistoryActionListener {
        void onPrimaryAction();
        void onSecondaryAction();
    }

    public HistoryBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
}
