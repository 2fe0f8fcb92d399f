/*
 * Toolbar-based account screen titled from userinfo_new_account_str, with no header image (0),
 * that hosts a new AccountFragment.
 */
package com.mg.subtitle.module.userinfo.account;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;
import com.umeng.socialize.UMShareAPI;

public class AccountActivity extends ToolbarActivity {

    @Override
    protected String getContentTittle() {
        return getString(R.string.userinfo_new_account_str);
    }

    @Override
    protected int getTopImageRes() {
        return 0;
    }

    @Override
    protected Fragment getContentFragment() {
        return new AccountFragment();
    }

    /**
     * Every result is passed to UMShareAPI after the base handling, so flows started through that
     * API from this screen get their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
