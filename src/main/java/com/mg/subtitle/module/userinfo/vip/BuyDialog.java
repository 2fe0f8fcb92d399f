/*
 * Bottom dialog that confirms the purchase of one plan. It shows the plan's name and price and
 * offers two payment options whose check boxes are kept mutually exclusive. The buy button hands
 * the plan to a listener together with a flag that is simply whether the wx check box is checked,
 * so the caller chooses the payment flow. The dialog does not dismiss itself on buy; the listener
 * has to do that.
 */
package com.mg.subtitle.module.userinfo.vip;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.base.AppHelper2;
import com.mg.subtitle.R;
import com.mg.subtitle.databinding.BottomBuyBinding;
import com.mg.subtitle.dialog.BaseDialog;
import com.mg.subtitle.module.buy.PayVO;

public class BuyDialog extends BaseDialog {

    private BottomBuyBinding binding;
    private Context context;
    private PayVO payItem;
    /**
     * Receives the confirmed plan; when it is null the buy button does nothing.
     */
    private PayConfirmListener listener;

    public BuyDialog( @NonNull Context context,  int themeResId, PayVO payVO, PayConfirmListener listener) {
        super(context, themeResId);
        this.context = context;
        this.payItem = payVO;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.fragment_bottom_buy,null,false);
        setContentView(binding.getRoot());
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.titleText.setText(payItem.getProdName());
        // A positive discount is applied as a multiplier and the product is truncated to int. For
        // example, price 3000 with discount 0.8 passes 2400 to formatMoney. A zero or negative
        // discount shows the full price.
        if(payItem.getDiscount() > 0) {
            binding.moneyText.setText(AppHelper2.formatMoney((int)(payItem.getPrice() * payItem.getDiscount())) + "元");
        } else{
            binding.moneyText.setText(AppHelper2.formatMoney(payItem.getPrice()) + "元");
        }
        // The check box and its row button both select the same option, so tapping either one
        // leaves exactly one of the two boxes checked.
        binding.wxCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.wxCheck.setChecked(true);
                binding.zdbCheck.setChecked(false);
            }
        });
        binding.wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.wxCheck.setChecked(true);
                binding.zdbCheck.setChecked(false);
            }
        });
        // An alipayOnly value of "yes" hides the wx row and preselects the other box, so buy
        // reports isWx false unless the wx box is tapped.
        if("yes".equals(payItem.getAlipayOnly())){
            binding.wxButton.setVisibility(View.GONE);
            binding.wxCheck.setChecked(false);
            binding.zdbCheck.setChecked(true);
        }
        binding.zdbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.wxCheck.setChecked(false);
                binding.zdbCheck.setChecked(true);
            }
        });
        binding.zfbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.wxCheck.setChecked(false);
                binding.zdbCheck.setChecked(true);
            }
        });
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isWx is read when the button is clicked; if neither box is checked it is false.
                if(listener != null){
                    listener.onConfirm(payItem,binding.wxCheck.isChecked());
                }
            }
        });
        setBottomWindow();
    }
    @Override
    public void setCenterWindow() {
        // Stretches the dialog to the full display width and lets a touch outside the dialog
        // cancel it.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = wm.getDefaultDisplay().getWidth();
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Callback for the buy button; isWx mirrors the state of the wx check box at click time.
     */
    public interface PayConfirmListener {
        void onConfirm(PayVO vo ,boolean isWx);
    }
}
