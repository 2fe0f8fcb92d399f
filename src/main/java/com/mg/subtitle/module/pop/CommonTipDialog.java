/*
 * Shows a two-button tip dialog whose texts can be changed after creation, and reports which
 * button was tapped to an OnConfirmListener. onCreate inflates the layout and binds the views. The
 * setters and applyBottomStyle write to those views, so they take effect only after the dialog has
 * been shown and onCreate has run; before that they silently do nothing. Both buttons dismiss the
 * dialog first and then call the listener, if one is set.
 */
package com.mg.subtitle.module.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.subtitle.R;

public class CommonTipDialog extends androidx.appcompat.app.AppCompatDialog {
    private CommonTipDialog.OnConfirmListener listener;
    TextView tipText;
    TextView confirmText;
    TextView cancelText;
    private View spaceView;


    public CommonTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        tipText = findViewById(R.id.tip_textview);
        confirmText = findViewById(R.id.comfirm_textview);
        cancelText = findViewById(R.id.cancel_textview);
        spaceView = findViewById(R.id.space_view);
        // In both click handlers dismissal comes before the callback; with no listener set, a tap
        // only closes the dialog.
        findViewById(R.id.cancel_textview).setOnClickListener((v) -> {
            this.dismiss();
            if (this.listener != null) {
                this.listener.onCancel();
            }

        });
        confirmText.setOnClickListener((v) -> {
            this.dismiss();
            if (this.listener != null) {
                this.listener.onConfirm();
            }

        });
    }

    /**
     * Turns the dialog into a single-button form: it hides the cancel button and the space view
     * and gives the confirm button the bottom background.
     */
    public void applyBottomStyle() {
        if (cancelText != null) {
            cancelText.setVisibility(View.GONE);
        }
        if (spaceView != null) {
            spaceView.setVisibility(View.GONE);
        }
        if (confirmText != null) {
            confirmText.setBackgroundResource(R.drawable.bottom_bottom_bg);
        }
    }

    public void setCancelText(String text){
        if (cancelText != null){
            cancelText.setText(text);
        }
    }

    public void setListener(CommonTipDialog.OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setTipText(String text) {
        if (tipText != null) {
            tipText.setText(text);
        }
    }

    public void setConfirmText(String text) {
        if (confirmText != null) {
            confirmText.setText(text);
        }
    }

    /**
     * Null-safe like the single setters; each value is applied independently, so a missing view
     * for one does not block the other.
     */
    public void setButtonTexts(String confirmTextValue, String cancelTextValue) {
        if (confirmText != null) {
            confirmText.setText(confirmTextValue);
        }
        if (cancelText != null) {
            cancelText.setText(cancelTextValue);
        }
    }


    /**
     * Both callbacks run after the dialog has already been dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
