/*
 * Empty subclass of Umeng's WeChat callback activity; all handling is inherited.
 */
package com.mg.subtitle.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
