/*
 * Update prompt built on a data-bound common_dialog_ant layout; it shows a title and HTML content
 * from UpdateResult and reports button taps to an optional UpdateListener. The confirm button only
 * notifies the listener and leaves the dialog open, so showProgress can then swap that button for
 * a progress bar and percentage. The close button notifies the listener, then dismisses.
 * hideCancelButton, showUpdateInfo and showProgress use binding, which exists only after onCreate,
 * so they are called once the dialog is shown.
 */
package com.mg.subtitle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.mg.subtitle.R;
import com.mg.subtitle.data.result.UpdateResult;
import com.mg.subtitle.databinding.CommonDialogAntBinding;

public class UpdateDialog extends AlertDialog {

    private Context context;
    /**
     * Optional; with no listener set, taps do nothing beyond the close button's dismiss.
     */
    private UpdateListener listener;
    private CommonDialogAntBinding binding;


    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //通过DataBindingUtil加载编译生成的Binding类
        binding = DataBindingUtil.inflate(inflater, R.layout.common_dialog_ant, null, true);
        setContentView(binding.getRoot());
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });

    }


    public void hideCancelButton() {
        binding.closeButton.setVisibility(View.GONE);
    }

    public void showUpdateInfo(UpdateResult result) {

        if (result == null) {
            return;
        }

        binding.titleTextView.setText("更新提示");
        // The content is parsed as HTML, so markup in it is rendered rather than shown as plain
        // text.
        binding.contentTextView.setText(Html.fromHtml(result.getContent()));
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for the two buttons: onConfirm for the ok button, and cancel just before the
     * dialog closes.
     */
    public interface UpdateListener {

        void onConfirm();

        void cancel();
    }

    public void showProgress(int progerss) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressText.setVisibility(View.VISIBLE);
        binding.okButton.setVisibility(View.GONE);

        binding.progressBar.setProgress(progerss);
        // The label is built from the same value, so 42 shows as "42%".
        binding.progressText.setText(progerss + "%");
    }


}
