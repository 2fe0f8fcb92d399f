/*
 * Hosts a SpeedSettingsFragment inside ToolbarActivity, titled with speed_setting_str;
 * getTopImageRes returns 0 rather than an image resource id.
 */
package com.mg.subtitle.module.setting;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;

public class VoiceSettingsActivity extends ToolbarActivity{

    @Override
    protected Fragment getContentFragment() {
        return new SpeedSettingsFragment();
    }

    @Override
    protected String getContentTittle() {
        return getString(R.string.speed_setting_str);
    }

    @Override
    protected int getTopImageRes() {
        return 0;
    }

}
