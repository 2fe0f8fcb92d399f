/*
 * Toolbar screen that hosts a TaskFragment, titles it with the new-task tips string and sets the
 * top background image.
 */
package com.mg.subtitle.module.userinfo.task;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;
import com.umeng.socialize.UMShareAPI;

public class TaskActivity extends ToolbarActivity {
    @Override
    protected Fragment getContentFragment() {
        return new TaskFragment();
    }

    @Override
    protected String getContentTittle() {
        return getString(R.string.translation_new_task_tips);
    }

    @Override
    protected int getTopImageRes() {
        return R.mipmap.top_bg;
    }

    /**
     * Every activity result is passed on to the share library after the normal handling, so a
     * share flow started by TaskFragment can deliver its outcome to its listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
