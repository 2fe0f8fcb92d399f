/*
 * Configures the shared result-settings layout for speech translation: it shows a fixed sample
 * source and translation pair in the speech result view instead of the crop view, and binds two
 * switches to stored flags. Each toggle writes its flag to KeyValueStore and posts an empty string
 * on LiveEventBus, so observers re-read the flag.
 */
package com.mg.subtitle.module.setting;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.KeyValueStore;
import com.mg.subtitle.databinding.FragmentSettingBinding;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.AppConstants;

public class SpeedSettingsFragment extends ResultSettingFragment {

    @Override
    public void initData() {
        super.initData();
        // A finished (end = true) sample entry, so the preview shows a complete source line with
        // its translation.
        SpeedResultVO speedResultVO = new SpeedResultVO();
        speedResultVO.setSource("您好,欢迎来到实时语音翻译！");
        speedResultVO.setTranslate("Hello,Welcome to Real-time Voice Translate!");
        speedResultVO.setEnd(true);
        mViewDataBinding.speedResultView.setResultList(speedResultVO);
        mViewDataBinding.cropResultView.setVisibility(View.GONE);
        mViewDataBinding.speedResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        super.initView();
        mViewDataBinding.settingsLayout.setVisibility(View.VISIBLE);
        mViewDataBinding.seventhDividerView.setVisibility(View.VISIBLE);
        // The stored value is applied before the listener is attached, so restoring it neither
        // rewrites the flag nor posts an event; both flags default to false.
        mViewDataBinding.thirdSwitch.setChecked(KeyValueStore.getInstance(requireContext().getApplicationContext()).getBoolean("SPEED_SOURCE_SHOW_KEY", false));
        mViewDataBinding.thirdSwitch.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            KeyValueStore.getInstance(requireContext().getApplicationContext()).putBoolean("SPEED_SOURCE_SHOW_KEY", isChecked);
            LiveEventBus.get(AppConstants.settingHideSourceValueChange, String.class).post("");
        }));
        mViewDataBinding.contentLayout.setVisibility(View.VISIBLE);
        mViewDataBinding.firstDividerView.setVisibility(View.VISIBLE);
        mViewDataBinding.secondSwitch.setChecked(KeyValueStore.getInstance(requireContext()).getBoolean("SPEED_HIDE_OPTION_KEY", false));
        mViewDataBinding.secondSwitch.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            KeyValueStore.getInstance(requireContext()).putBoolean("SPEED_HIDE_OPTION_KEY", isChecked);
            LiveEventBus.get(AppConstants.speedOptionValueChange, String.class).post("");
        }));
    }
}
