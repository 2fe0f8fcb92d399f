/*
 * Hosts a ResultSettingFragment inside ToolbarActivity, titled with
 * setting_subtitle_translate_title_str; getTopImageRes returns 0 rather than an image resource id.
 */
package com.mg.subtitle.module.setting;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;

public class SubtitleSettingsActivity extends ToolbarActivity{

    @Override
    protected Fragment getContentFragment() {
        return new ResultSettingFragment();
    }

    @Override
    protected String getContentTittle() {
        return getString(R.string.setting_subtitle_translate_title_str);
    }

    @Override
    protected int getTopImageRes() {
        return 0;
    }

}
