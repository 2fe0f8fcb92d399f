/*
 * Centred contact dialog with three buttons: one only closes it, one opens a QQ QR code through
 * AppUtils with a fixed key, and one opens the WeChat service through AppUtils. Each button
 * dismisses the dialog after its action.
 */
package com.mg.subtitle.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mg.subtitle.R;
import com.mg.subtitle.utils.AppUtils;

public class ContactDialog extends BaseDialog {

    private Context context;

    public ContactDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ContactDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        findViewById(R.id.close_btn).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.cancel_textview).setOnClickListener(view -> {
            AppUtils.openQqQrCode(context, "pv69LkI5sOHgNN2C6mr3GQUntbxwJbNI");
            dismiss();
        });

        findViewById(R.id.comfirm_textview).setOnClickListener(view -> {
            AppUtils.openWeChatService(context);
            dismiss();
        });

        // Runs after setContentView so the window sizing applies to the inflated layout.
        setCenterWindow();
    }

}
