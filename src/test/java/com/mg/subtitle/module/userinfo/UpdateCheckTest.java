/*
 * Checks the update dialog against versions set on LocalServer, both at launch and from the update
 * row in the personal centre. An @After reset puts the server back to its default version, so a
 * newer version set here does not reach other tests. The dialog is detected by its
 * content_textview, and its download action by the last intent in AppHost's system requests.
 */
package com.mg.subtitle.module.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.mg.subtitle.AppHost;
import com.mg.subtitle.R;
import com.mg.subtitle.module.UiSteps;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The update check (AppUpdater) at the start and from the personal centre's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateCheckTest {

    @After
    public void resetServer() {
        LocalServer.reset();
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheDialogAtTheStart() {
        // Version 2 has HTML in its notes, and the dialog shows the notes as text with the tags
        // dropped.
        LocalServer.setAppVersion(2, "Faster <b>OCR</b>", false);
        AppHost host = new AppHost().launch().tap("ok_btn");
        assertEquals("Faster OCR", ((TextView) host.find("content_textview")).getText().toString());
        host.tap("ok_btn");
        // The newest system request is the download: a view intent for the download page.
        Intent download = host.systemRequests().get(host.systemRequests().size() - 1);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.vendor.example/app-download.html", download.getDataString());
        assertNull("an optional update closes", host.find("content_textview"));

        // a required update cannot be closed
        LocalServer.setAppVersion(3, "Required", true);
        host = new AppHost().launch();
        assertNull(host.find("close_btn"));
        host.tap("ok_btn");
        assertNotNull(host.find("content_textview"));
    }

    @Test
    public void theMenuSaysWhenThisIsTheLatestVersion() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        assertNull("no newer version, no dialog", host.find("content_textview"));
        host.tap("userInfoView").tapText(host.app.getString(R.string.update_title_str));
        assertEquals(host.app.getString(R.string.update_latest_str), ShadowToast.getTextOfLatestToast());
        assertNull(host.find("content_textview"));

        // The version is set while the app runs, so the next menu check sees version 2 without a
        // new launch.
        LocalServer.setAppVersion(2, "New", false);
        host.tapText(host.app.getString(R.string.update_title_str));
        assertEquals("the update dialog, which can be closed", "New", ((TextView) host.find("content_textview")).getText().toString());
        assertNotNull(host.find("close_btn"));
    }
}
