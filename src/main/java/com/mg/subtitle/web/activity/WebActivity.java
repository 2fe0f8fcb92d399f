/*
 * Opens a web page in its own screen. The static starters pack the title, URL and skip flag into
 * the intent, and getContentFragment reads them back to build the WebFragment that does the
 * loading. setPageTitle logs a title and sets it on the toolbar.
 */
package com.mg.subtitle.web.activity;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.mg.base.Logger;
import com.mg.subtitle.base.ToolbarActivity;
import com.mg.subtitle.web.fragment.WebFragment;

public class WebActivity extends ToolbarActivity {
    /**
     * Skip on means WebFragment opens tapped links in a new WebActivity instead of in place.
     */
    public static void start(Context context, String title, String url) {
        startWithSkip(context, title, url, true);
    }

    public static void startWithSkip(Context context, String title, String url, boolean isSkip) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("start_web_title", title);
        intent.putExtra("start_web_url", url);
        intent.putExtra("start_web_isskip", isSkip);
        // NEW_TASK also lets a non-activity context start the screen; without skip, SINGLE_TOP
        // reuses an instance already on top instead of stacking another.
        if (isSkip) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment getContentFragment() {
        BaseBundle intentParams = getIntent().getExtras();
        String title = "";
        String url = "";
        // Used when the intent has no extras: empty title and URL, skip on.
        boolean isSkip = true;
        if (intentParams != null) {
            title = intentParams.getString("start_web_title");
            url = intentParams.getString("start_web_url");
            isSkip = intentParams.getBoolean("start_web_isskip", true);
        }
        return WebFragment.newInstance(title, url, isSkip);
    }

    @Override
    protected String getContentTittle() {
        return "";
    }

    @Override
    protected int getTopImageRes() {
        return 0;
    }

    public void setPageTitle(String title) {
        Logger.error("setTitle:"+title);
        setToolbar(mViewDataBinding.toolbar,title);
    }
}
