/*
 * Hosts a SettingsFragment inside ToolbarActivity, titled with mine_setting_str; getTopImageRes
 * returns 0 rather than an image resource id.
 */
package com.mg.subtitle.module.setting;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;

public class SettingsActivity extends ToolbarActivity{

    @Override
    protected Fragment getContentFragment() {
        return new SettingsFragment();
    }

    @Override
    protected String getContentTittle() {
        return getString(R.string.mine_setting_str);
    }

    @Override
    protected int getTopImageRes() {
        return 0;
    }

}
