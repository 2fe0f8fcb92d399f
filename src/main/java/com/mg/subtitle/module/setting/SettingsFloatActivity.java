/*
 * Hosts a FloatSettingFragment inside ToolbarActivity, titled with float_setting_str;
 * getTopImageRes returns 0 rather than an image resource id.
 */
package com.mg.subtitle.module.setting;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;

public class SettingsFloatActivity extends ToolbarActivity{

    @Override
    protected Fragment getContentFragment() {
        return new FloatSettingFragment();
    }

    @Override
    protected String getContentTittle() {
        return getString(R.string.float_setting_str);
    }

    @Override
    protected int getTopImageRes() {
        return 0;
    }

}
