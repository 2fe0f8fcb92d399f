/*
 * Toolbar screen that hosts a new AboutFragment under the action_about title and passes 0 as its
 * top image resource.
 */
package com.mg.subtitle.module.setting.about;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;

public class AboutActivity extends ToolbarActivity {

    @Override
    protected Fragment getContentFragment() {
        return new AboutFragment();
    }

    @Override
    protected String getContentTittle() {
        return getString(R.string.action_about);
    }

    @Override
    protected int getTopImageRes() {
        return 0;
    }
}
