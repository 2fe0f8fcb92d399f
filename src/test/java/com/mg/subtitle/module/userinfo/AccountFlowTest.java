/*
 * Checks code redemption on the account screen and account cancellation against LocalServer. The
 * server is reset before each test, so codes and accounts from one test do not reach another. The
 * redemption test logs in with QQ to obtain a second account's invite code, then logs out and logs
 * in with WeChat as the user who redeems it. Each step enters text through UserSteps.enter and
 * reads the outcome from the latest toast, the PhoneUser held by BasicApp, or the screen text.
 */
package com.mg.subtitle.module.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account screen (invite code, gift code) and account cancellation in the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountFlowTest {

    @Before
    public void resetServer() {
        LocalServer.reset();
    }

    @Test
    public void inviteAndGiftCodesShowTheErrorsAndRedeem() throws Exception {
        AppHost host = UserSteps.logIn(new AppHost().launch().tap("ok_btn"), "qq_textview");
        // This QQ account's code later serves as a friend's code, valid because it belongs to a
        // different account.
        String friendsCode = BasicApp.getInstance2().getPhoneUser().getInvite();
        host.tap("group_login").tap("userinfo_loginout_button").tap("comfirm_textview");
        // Logging in with WeChat after logging out gives a second account, the one whose codes are
        // tested.
        host.tap("group_login").tap("privacy_check_box").tap("wx_textview");
        PhoneUser user = BasicApp.getInstance2().getPhoneUser();
        host.tap("group_login");

        // Four cases in order: empty, unknown, the user's own code, then the friend's code; only
        // the last is accepted.
        UserSteps.enter(host.tap("invite_btn"), "");
        assertEquals(host.app.getString(R.string.invite_code_null_tips_str), ShadowToast.getTextOfLatestToast());
        UserSteps.enter(host.tap("invite_btn"), "NOCODE");
        // The server's own message is shown as is, not a string resource.
        assertEquals("The invite code does not exist", ShadowToast.getTextOfLatestToast());
        UserSteps.enter(host.tap("invite_btn"), user.getInvite());
        assertEquals(host.app.getString(R.string.invite_code_same_tips_str), ShadowToast.getTextOfLatestToast());
        UserSteps.enter(host.tap("invite_btn"), friendsCode);
        assertEquals(friendsCode, BasicApp.getInstance2().getPhoneUser().getInviteEd());
        // Once a code is accepted, the state line shows the activated string in the screen text's
        // #id "text" form, and the button is disabled so no second code can be entered.
        assertTrue(host.screenText().contains("#invite_state \"" + host.app.getString(R.string.invite_jihuo_str) + "\""));
        assertTrue(!host.find("invite_btn").isEnabled());

        // Registers on the server a gift code worth 5 uses.
        LocalServer.addGiftCode("GIFT5", 5);
        UserSteps.enter(host.tap("fuli_qq_btn"), "NOGIFT");
        assertEquals(host.app.getString(R.string.fuli_code_not_exist_tips_str), ShadowToast.getTextOfLatestToast());
        // Records the uses before redeeming, so the gain can be checked as exactly 5.
        int uses = BasicApp.getInstance2().getPhoneUser().getTotalTimes();
        UserSteps.enter(host.tap("fuli_qq_btn"), "GIFT5");
        assertEquals(host.app.getString(R.string.fuli_code_user_tips_str), ShadowToast.getTextOfLatestToast());
        assertEquals(uses + 5, BasicApp.getInstance2().getPhoneUser().getTotalTimes());
        // A gift code that was already used is refused with the same message as an unknown one and
        // adds nothing.
        UserSteps.enter(host.tap("fuli_qq_btn"), "GIFT5");
        assertEquals(host.app.getString(R.string.fuli_code_not_exist_tips_str), ShadowToast.getTextOfLatestToast());
        assertEquals(uses + 5, BasicApp.getInstance2().getPhoneUser().getTotalTimes());
    }

    @Test
    public void cancellingTheAccountDeletesIt() throws Exception {
        AppHost host = UserSteps.logIn(new AppHost().launch().tap("ok_btn"), "wx_textview");
        String id = BasicApp.getInstance2().getPhoneUser().getId();
        // rlRoot opens the settings, where the cancel row and its confirm dialog delete the
        // account.
        host.tap("rlRoot").tapText(host.app.getString(R.string.setting_cancel_account_str)).tap("comfirm_textview");
        assertEquals(host.app.getString(R.string.login_out_zhuxiaos_success_str), ShadowToast.getTextOfLatestToast());
        assertNull(BasicApp.getInstance2().getPhoneUser());
        assertNull("the account row is gone", host.findText(host.app.getString(R.string.setting_cancel_account_str)));
        host.current().onBackPressed();
        // Logging in again with WeChat must create a new account with a different id, whereas
        // after a plain logout the same WeChat login returns the same account.
        host.tap("group_login").tap("privacy_check_box").tap("wx_textview");
        assertTrue("a new account", !id.equals(BasicApp.getInstance2().getPhoneUser().getId()));
    }
}
