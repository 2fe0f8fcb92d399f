/*
 * Logs in from Main's share entry, then opens the invite screen and checks the code that is shown,
 * copied to the clipboard, and shared through a chooser.
 */
package com.mg.subtitle.module.userinfo.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mg.subtitle.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.AccountManager;

/** The invite screen shows the user's invite code, copies it and shares it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InviteTest {

    @Test
    public void showsCopiesAndSharesTheUsersCode() {
        // The first share_layout tap leads to login, because no user is signed in yet; the second
        // tap, once logged in, opens the invite screen.
        AppHost host = new AppHost().launch().tap("ok_btn").tap("share_layout").tap("privacy_check_box").tap("wx_textview");
        host.tap("share_layout");
        assertTrue(host.current() instanceof InviteActivity);
        String code = AccountManager.getInstance(host.app).getUser().getInvite();
        // The code is read from AccountManager's user and is expected to be six characters long.
        assertEquals(6, code.length());
        assertEquals("My invite code: " + code, ((TextView) host.find("userinfo_invite_textview")).getText().toString());

        host.tap("userinfo_invite_textview");
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // On this screen userinfo_loginout_button shares: the newest system request is a chooser
        // wrapping a send intent whose text holds the code and the download link.
        host.tap("userinfo_loginout_button");
        Intent chooser = host.systemRequests().get(host.systemRequests().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(code) && text.contains("https://www.vendor.example/app-download.html"));
    }
}
