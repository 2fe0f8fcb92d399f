package com.mg.subtitle.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mg.subtitle.R;
import com.mg.subtitle.utils.AppUtils;

/**
 * Contact choices. Each button opens its channel through AppUtils and then closes the dialog.
 */
public class ContactDialog extends BaseDialog {

    private Context context2;

    public ContactDialog(@NonNull Context context) {
        super(context);
        context2 = context;
    }

    public ContactDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        context2 = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        findViewById(R.id.close_btn).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.cancel_textview).setOnClickListener(view -> {
            AppUtils.openQqQrCode(context2, "pv69LkI5sOHgNN2C6mr3GQUntbxwJbNI");
            dismiss();
        });

        findViewById(R.id.comfirm_textview).setOnClickListener(view -> {
            AppUtils.openWeChatService(context2);
            dismiss();
        });

        // Sizing runs last in onCreate, once the content view is in place.
        setCenterWindow();
    }

}
