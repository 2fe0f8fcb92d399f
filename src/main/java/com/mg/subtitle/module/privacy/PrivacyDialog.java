/*
 * Shows an agreement dialog whose body text carries two clickable links, each opening WebActivity
 * with a title and a URL from AppConfig, and whose two buttons forward to listeners the caller
 * supplies. onCreate inflates the layout through data binding and then calls showWelcomeText, so
 * the binding field can only be used once the dialog has been created. Callers register listeners
 * with setAgreeListener and setDisagreeListener. A listener left null makes its button do nothing,
 * and neither button dismisses the dialog on its own.
 */
package com.mg.subtitle.module.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.base.ScreenUtils;
import com.mg.subtitle.R;
import com.mg.subtitle.databinding.AgreementDialogBinding;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.web.activity.WebActivity;

public class PrivacyDialog extends Dialog {
    private AgreementDialogBinding binding;
    private AgreementListener agreeListener;
    private AgreementListener disagreeListener;
    /**
     * The context passed at construction, kept for string lookup, layout inflation, sizing and
     * launching WebActivity.
     */
    private Context context;

    /* Callback for the dialog buttons */
    public interface AgreementListener {
        void onAction();
    }

    public PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setAgreeListener(AgreementListener agreementListener) {
        this.agreeListener = agreementListener;
    }

    /**
     * Precondition: binding must already exist, so this only works after onCreate has run. The
     * span offsets are fixed character positions into the welcome_content_str text. If that string
     * changes or is translated, the links land on the wrong characters, and an offset past the end
     * of the text makes setSpan throw.
     */
    public void showWelcomeText() {
        String content = context.getString(R.string.welcome_content_str);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        // The color span and the click span cover the same range, 51 to 57 with the end exclusive,
        // so the colored text is exactly what can be tapped. The second link does the same for 58
        // to 69.
        spannableString.setSpan(colorSpan, 51, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(context, context.getString(R.string.welcome_privacy_str), AppConfig.privacyPayUrl);
            }
        }, 51, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(context, context.getString(R.string.welcome_service_str), AppConfig.payAgreeUrl);
            }
        }, 58, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), 58, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.contentText.setText(spannableString);

    }

    /**
     * Resizes the root layout to 90% of screen width and 60% of screen height, truncated to int;
     * on a 1080 by 2400 screen that gives 972 by 1440. It reads binding, so call it after
     * onCreate.
     */
    public void adjustDialogSize(){
        if(context==null)
            return;
        ViewGroup.LayoutParams linearLayout = binding.rootLayout.getLayoutParams();
        int[] screenSize = ScreenUtils.getScreenSize(context);
        linearLayout.width = (int) (screenSize[0] * 0.9);
        linearLayout.height = (int) (screenSize[1] * 0.6);
        binding.rootLayout.setLayoutParams(linearLayout);
    }


    public void setDisagreeListener(AgreementListener disagreeListener) {
        this.disagreeListener = disagreeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent and then set as the content view. The button
        // listeners are bound afterwards, so they attach to this inflated view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_agreement, null, false);
        setContentView(binding.getRoot());
        showWelcomeText();
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (disagreeListener == null) return;
                disagreeListener.onAction();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeListener == null) return;
                agreeListener.onAction();
            }
        });
    }



}
