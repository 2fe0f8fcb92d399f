/*
 * Centred prompt showing the translation_new_expire_tips text, whose two button labels depend on
 * type. For type 2 they read cancel and buy-hour; for any other type they read open-VIP and task.
 * Confirm always opens VipActivity with the same type, and cancel opens TaskActivity only when
 * type is not 2; both then dismiss. The views come from the generated ActivityCommonDialogBinding.
 */
package com.mg.subtitle.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.subtitle.R;
import com.mg.subtitle.databinding.ActivityCommonDialogBinding;
import com.mg.subtitle.module.userinfo.task.TaskActivity;
import com.mg.subtitle.module.userinfo.vip.VipActivity;

public class ExpireTipsDialog extends BaseDialog {

    private ActivityCommonDialogBinding binding;
    private final Context context3;

    private int type;

    public ExpireTipsDialog(@NonNull Context context, int type, int themeResId) {
        super(context, themeResId);
        context3 = context;
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = (LayoutInflater) context3.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //通过DataBindingUtil加载编译生成的Binding类
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_common_dialog, null, true);
        setContentView(binding.getRoot());

        // Default tip text, which setTipsText can replace later.
        binding.tipText.setText(context3.getString(R.string.translation_new_expire_tips));
        if (type == 2) {
            binding.cancelText.setText(R.string.cancel);
            binding.confirmText.setText(R.string.vip_buy_hour_str);
        } else {
            binding.confirmText.setText(R.string.mine_vip_open_str);
            binding.cancelText.setText(R.string.translation_new_task_tips);
        }

        binding.confirmText.setOnClickListener(view -> {
            VipActivity.start(context3, type);
            dismiss();
        });

        binding.cancelText.setOnClickListener(view -> {
            if (type != 2) {
                context3.startActivity(new Intent(context3, TaskActivity.class));
            }
            dismiss();
        });


        setCenterWindow();
    }

    /**
     * binding is assigned only in onCreate, so this works only once the dialog has been shown;
     * calling it earlier reaches a null binding.
     */
    public void setTipsText(String text) {
        binding.tipText.setText(text);
    }


}
