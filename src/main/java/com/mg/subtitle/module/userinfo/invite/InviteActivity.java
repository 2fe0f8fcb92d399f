package com.mg.subtitle.module.userinfo.invite;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;

/**
 * Invite page, opened from the home screen's invite entry for a signed-in user.
 */
public class InviteActivity extends ToolbarActivity {

    @Override
    protected Fragment getContentFragment() {
        return new InviteFragment();
    }

    @Override
    protected String getContentTittle() {
        return getString(R.string.home_invite_text);
    }

    @Override
    protected int getTopImageRes() {
        return R.mipmap.top_bg;
    }
}
