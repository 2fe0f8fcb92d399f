/*
 * AlertDialog showing the permission_dialog layout with an open and a close button, each passing
 * its click to an optional PermissionDialogListener.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mg.translation.R;

public class PermissionDialog extends AlertDialog {
    private PermissionDialogListener listener;
    private TextView openButton;

    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_dialog);

        // Clicks do nothing when no listener is set; setListener can be called before or after
        // show, since the handler reads the field at click time.
        openButton = findViewById(R.id.open_btn);
        openButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpenClicked();
            }
        });
        // The close button only notifies the listener; dismissing the dialog is left to that
        // listener.
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.close();
                }
            }
        });
    }

    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    public interface PermissionDialogListener {
        void onOpenClicked();

        void close();
    }
}
