package com.mg.subtitle.module.userinfo;

import android.view.View;

import com.mg.subtitle.AppHost;

import java.util.List;

/** A user's steps around the account screens, on top of AppHost. */
final class UserSteps {

    private UserSteps() {
    }

    /** From Main: personal centre, log in with the platform's button (WeChat wx_textview, QQ qq_textview), back. */
    static AppHost logIn(AppHost host, String platformButton) {
        return host.tap("userInfoView").tap("group_login").tap("privacy_check_box").tap(platformButton);
    }

    /** Types into the text field of the dialog in front and presses its OK button. */
    static AppHost enter(AppHost host, String text) {
        List<View> windows = host.type("", text).windows();
        return host.tap(windows.get(windows.size() - 1).findViewById(android.R.id.button1));
    }
}
