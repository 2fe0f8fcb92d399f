/*
 * Untitled loading dialog that inflates loading_dialog and keeps its tv_content view for an
 * optional message. The view is built in the constructors, so setLoadingMessage works before
 * show(). Window sizing waits for onCreate, where transparentWindow chooses between a see-through,
 * undimmed window and the default one; both wrap to content.
 */
package com.mg.subtitle.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.mg.subtitle.R;

/**
 * 等待框
 */
public class LoadingDialog extends AppCompatDialog {

    private TextView contentView;

    /**
     * Only the boolean constructor sets it; the other two leave it false.
     */
    private boolean transparentWindow;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public LoadingDialog(@NonNull Context context, boolean transparentWindow) {
        super(context);
        this.transparentWindow = transparentWindow;
        initView();
    }

    private void initView() {
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        contentView = findViewById(R.id.tv_content);
    }

    public void setLoadingMessage(String message) {
        // Null or empty messages are ignored, so the layout keeps its existing text.
        if (!TextUtils.isEmpty(message)) {
            if (contentView != null) {
                contentView.setText(message);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        if (transparentWindow) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // -2 is WRAP_CONTENT for both width and height, so the window shrinks to fit the
            // layout.
            window.setLayout(-2, -2);
            window.setDimAmount(0);
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            window.setLayout(-2, -2);
        }
    }


}
