/*
 * Hosts the membership screen. start() puts a plan type into the "type" extra, and
 * getContentFragment reads it back, defaulting to 1 when it is absent, to build the VipFragment.
 * Activity results are forwarded to the Umeng share SDK.
 */
package com.mg.subtitle.module.userinfo.vip;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.base.ToolbarActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * 会员管理页面
 */
public class VipActivity extends ToolbarActivity {
    /**
     * The type chooses which plan list and tab the fragment opens on; see VipFragment.loadPayList.
     */
    public static void start(Context context, int type){
        Intent starter = new Intent(context, VipActivity.class);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }
    @Override
    protected int getTopImageRes() {
        return R.mipmap.vip_top_bg;
    }

    @Override
    protected String getContentTittle() {
        return getString(R.string.vip_center_title);
    }

    @Override
    protected Fragment getContentFragment() {
        int mCurPayType = 1;
        if(getIntent() != null &&getIntent().hasExtra("type") ){
            mCurPayType = getIntent().getIntExtra("type", 1);
        }
        return VipFragment.newInstance(mCurPayType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the results of activities launched through it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
