/*
 * Toolbar-based screen with an empty title and the top_bg header image. Each time the base class
 * asks for content, it gets a new MineFragment.
 */
package com.mg.subtitle.module.userinfo;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;
import com.mg.subtitle.module.userinfo.my.MineFragment;

public class UserActivity extends ToolbarActivity {

    @Override
    protected String getContentTittle() {
        return  "";
    }

    @Override
    protected int getTopImageRes() {
        return R.mipmap.top_bg;
    }

    @Override
    protected Fragment getContentFragment() {
        return  new MineFragment();
    }
}
