package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng's WeChat callback page (Umeng's share SDK is not on Maven Central). WeChat
 * opens it with the result of a sign-in or share started through Umeng; the stand-in SDK starts
 * none, so the page has no result to hand on and closes at once.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
