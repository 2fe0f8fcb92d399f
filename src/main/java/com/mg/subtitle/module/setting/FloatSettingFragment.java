/*
 * Settings screen for the floating window. Two switches and two seek bars write their values to
 * AppHelper2 and then send a local broadcast with an action string, so other components can react.
 * initData reads the stored size and alpha and applies them to the ivCapture preview. The seek bar
 * listeners call initData again after each write, so the preview follows the bar. The auto-align
 * switch also turns the auto-hide controls on or off through setControlsEnabled. onViewCreated
 * runs initData before initView.
 */
package com.mg.subtitle.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mg.base.AppHelper2;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.databinding.FragmentFloatSettingBinding;

public class FloatSettingFragment extends BaseFragment<FragmentFloatSettingBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_setting;
    }

    /**
     * Preview size and alpha use a tenths scale. With a float_width of 100 px and a stored size of
     * 6, the image becomes 60 by 60 px. A stored alpha of 3 gives a view alpha of (10 - 3) / 10 =
     * 0.7, so a higher stored value means a more transparent preview.
     */
    @Override
    public void initData() {
        super.initData();
        int curSize = AppHelper2.getFloatSize(requireContext());
        int curAlpha = AppHelper2.getFloatAlpha(requireContext());
        int mResultViewWidth = getResources().getDimensionPixelOffset(R.dimen.float_width);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mViewDataBinding.ivCapture.getLayoutParams();
        layoutParams1.width = (int) (mResultViewWidth * 1.0f * curSize / 10);
        // Height copies width to keep the preview square.
        layoutParams1.height = layoutParams1.width;
        mViewDataBinding.ivCapture.setAlpha((10 - curAlpha) * 1.0f / 10);
        mViewDataBinding.ivCapture.setLayoutParams(layoutParams1);

    }

    /**
     * Each control is set from storage before its listener is attached. That way the initial
     * setChecked or setProgress neither writes the value back nor sends a broadcast.
     */
    public void initView() {
        boolean switchFloat = AppHelper2.isFloatTiebian(requireContext());
        mViewDataBinding.autoAlignSwitch.setChecked(switchFloat);
        // The auto-hide row is enabled only while auto-align is on, both at startup and whenever
        // the switch flips.
        this.setControlsEnabled(switchFloat);
        mViewDataBinding.autoAlignSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppHelper2.setFloatTiebian(requireContext(), isChecked);
            setControlsEnabled(isChecked);
            // The value is stored first and the broadcast sent second, so a receiver that reads
            // AppHelper2 sees the new value.
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("ACTION_FLOAT_AUTO_ALIGN"));
        });

        mViewDataBinding.autoHideSwitch.setChecked(AppHelper2.isFloatHidden(requireContext()));
        mViewDataBinding.autoHideSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppHelper2.setFloatHidden(requireContext(), isChecked);
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("ACTION_FLOAT_AUTO_HIDDE"));
        });

        int curSize = AppHelper2.getFloatSize(requireContext());
        mViewDataBinding.sizeSeekBar.setProgress(curSize);
        mViewDataBinding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for every progress change, including ones not made by the user. Each
                // step writes the value, broadcasts, and re-runs initData, which reads the value
                // just stored to resize the preview.
                AppHelper2.setFloatSize(requireContext(), progress);
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("ACTION_FLOAT_SIZE"));
                initData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        int curAlpha = AppHelper2.getFloatAlpha(requireContext());
        mViewDataBinding.alphaSeekBar.setProgress(curAlpha);
        mViewDataBinding.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same order as the size bar: store, broadcast, then refresh the preview alpha
                // from storage.
                AppHelper2.setFloatAlpha(requireContext(), progress);
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("ACTION_FLOAT_ALPHA"));
                initData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    /**
     * When disabled, the auto-hide row stops taking clicks, its switch is disabled and its title
     * and description turn to the muted color. Enabling restores the clickable row, the switch,
     * and the normal title and description colors.
     */
    public void setControlsEnabled(boolean enabled) {
        if (!enabled) {
            mViewDataBinding.autoHideLayout.setClickable(false);
            mViewDataBinding.autoHideTitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_a6a6ac));
            mViewDataBinding.autoHideSwitch.setEnabled(false);
            mViewDataBinding.autoHideDescText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_a6a6ac));
            return;
        }
        mViewDataBinding.autoHideLayout.setClickable(true);
        mViewDataBinding.autoHideTitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333));
        mViewDataBinding.autoHideSwitch.setEnabled(true);
        mViewDataBinding.autoHideDescText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_555555));
    }

}
