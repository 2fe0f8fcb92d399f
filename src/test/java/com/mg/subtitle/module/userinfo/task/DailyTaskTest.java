/*
 * Drives the daily task list against LocalServer, which is reset before each test, and checks each
 * task's button label and the user's free uses as AccountManager holds them. Rows are found by
 * title in day_recyclerview, and claiming a task clicks its row button and settles. Some rewards
 * depend on outside events that the test produces itself: installing a package through
 * Robolectric's package manager shadow and broadcasting its arrival. The final checks launch a new
 * AppHost to show that the counts and done states come from the server, not from the running
 * screens.
 */
package com.mg.subtitle.module.userinfo.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.subtitle.AppHost;
import com.mg.subtitle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import account.AccountManager;
import localserver.LocalServer;

/** Daily tasks (TaskActivity, TaskFragment, DayItemAdapter): sign-in page, app install, share, rewards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DailyTaskTest {

    @Before
    public void freshServer() {
        LocalServer.reset();
    }

    /** The row of the task with this title. */
    private static View row(AppHost host, String title) {
        // Searches only the laid-out children; a missing title fails with the screen text for
        // context.
        RecyclerView list = (RecyclerView) host.find("day_recyclerview");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.day_title_textview)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no task " + title + "\n" + host.screenText());
    }

    private static String button(AppHost host, String title) {
        return ((TextView) row(host, title).findViewById(R.id.day_btn)).getText().toString();
    }

    private static AppHost claim(AppHost host, String title) {
        row(host, title).findViewById(R.id.day_btn).performClick();
        return host.settle();
    }

    private static int freeUses(AppHost host) {
        return AccountManager.getInstance(host.app).getUser().getTotalTimes();
    }

    @Test
    public void tasksFromTheExpiryPromptGiveFreeUses() {
        // With these grants the new account starts at 0 free uses, so each reward below shows as
        // an exact count.
        LocalServer.setNewUserGrants(0, 600);
        AppHost host = new AppHost().launch().tap("ok_btn").tap("task_layout").tap("privacy_check_box").tap("wx_textview");
        // Starting a subtitle and cancelling the prompt that follows leads to the task screen.
        host.tap("subtitle_start_btn").tap("cancel_textview");
        assertTrue(host.current() instanceof TaskActivity);
        assertEquals("Get", button(host, "Daily sign-in"));

        // signing in opens the page in a browser; the app claims no reward for it
        claim(host, "Daily sign-in");
        Intent page = host.systemRequests().get(host.systemRequests().size() - 1);
        assertEquals("https://www.vendor.example/app-download.html", page.getDataString());
        assertEquals(0, freeUses(host));

        // the other app's task opens its store page; once that app is installed the task is done
        claim(host, "Try our reader app");
        Intent store = host.systemRequests().get(host.systemRequests().size() - 1);
        assertEquals("market://details?id=com.vendor.example.reader", store.getDataString());
        // The install goes through the package manager shadow and is announced with
        // ACTION_PACKAGE_ADDED; on that broadcast the task is marked done and rewarded with one
        // use.
        PackageInfo reader = new PackageInfo();
        reader.packageName = "com.vendor.example.reader";
        shadowOf(host.app.getPackageManager()).installPackage(reader);
        host.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + reader.packageName)));
        host.settle();
        assertEquals("成功增加翻译时间", ShadowToast.getTextOfLatestToast());
        assertEquals("Done", button(host, "Try our reader app"));
        assertEquals(1, freeUses(host));

        // With the WeChat package not installed, the share fails and gives nothing.
        claim(host, "Share the app");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Share failed:"));
        assertEquals(1, freeUses(host));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.app.getPackageManager()).installPackage(weChat);
        // Once the package is present, the share intent targets it, and the reward raises the
        // count from 1 to 3.
        claim(host, "Share the app");
        Intent share = host.systemRequests().get(host.systemRequests().size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        assertEquals("Done", button(host, "Share the app"));
        assertEquals(3, freeUses(host));

        // The server kept them: a new start of the app logs in again and reads 3.
        AppHost again = new AppHost().launch();
        assertEquals(3, freeUses(again));
    }

    @Test
    public void aTaskIsRewardedOnceADay() {
        AppHost host = new AppHost().launch().tap("ok_btn").tap("task_layout").tap("privacy_check_box").tap("wx_textview");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.app.getPackageManager()).installPackage(weChat);
        host.tap("task_layout");
        // a second task screen, opened before the first shares
        host.app.startActivity(new Intent(host.app, TaskActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
        TaskActivity second = (TaskActivity) host.current();
        claim(host, "Share the app");
        assertEquals(7, freeUses(host));
        // Closing the second screen returns to the first, whose row may still offer the task; the
        // server refuses it as done today, and the count stays at 7.
        second.finish();
        host.settle();

        claim(host, "Share the app");
        assertEquals("This task is already done today", ShadowToast.getTextOfLatestToast());
        assertEquals(7, freeUses(host));

        // A new launch also shows the task as done and refuses it, so the server itself enforces
        // the once-a-day rule.
        AppHost later = new AppHost().launch().tap("task_layout");
        assertEquals("Done", button(later, "Share the app"));
        claim(later, "Share the app");
        assertEquals("This task is already done today", ShadowToast.getTextOfLatestToast());
        assertEquals(7, freeUses(later));
    }
}
