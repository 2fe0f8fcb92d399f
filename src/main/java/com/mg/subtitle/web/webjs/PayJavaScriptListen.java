/*
 * Callbacks raised by page script through PayJavaScriptInterface: close screen, new user info.
 */
package com.mg.subtitle.web.webjs;

public interface PayJavaScriptListen {

    //关闭界面
    void finish();

    //回传新用户信息
    void newuserinfo(String value);
}
