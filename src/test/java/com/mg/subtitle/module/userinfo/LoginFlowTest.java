/*
 * Runs the WeChat login and the auto-login at start against LocalServer, which is reset before
 * each test. The first test logs in from the personal centre and checks the user screen and the
 * stored Google key. The second test changes server and local state between launches of new
 * AppHost instances and checks what each launch restores. Each new launch relies on the state left
 * by the last one: the token kept by AccountManager, the SecretStore contents, and the server's
 * accounts and orders.
 */
package com.mg.subtitle.module.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonParser;
import com.mg.base.AppHelper2;
import com.mg.base.http.ServerAddress;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.R;
import com.mg.subtitle.module.main.MainActivity;
import com.mg.subtitle.utils.AppConfig;
import com.mg.subtitle.module.userinfo.vip.MembershipPurchaseTest;
import com.mg.subtitle.utils.SecretStore;

import account.AccountManager;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Login and Splash's auto-login: log in from the personal centre, log in again at the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginFlowTest {

    @Before
    public void resetServer() {
        LocalServer.reset();
    }

    @Test
    public void weChatLoginFromThePersonalCentreShowsTheUserAndStoresTheKeys() throws Exception {
        // Opens the login screen from Main without ticking the privacy box.
        AppHost host = new AppHost().launch().tap("ok_btn").tap("userInfoView").tap("group_login");
        host.tap("wx_textview");
        assertEquals("the agreement must be checked first", host.app.getString(R.string.login_common_agree_protocol_Str),
                ShadowToast.getTextOfLatestToast());
        // Without the agreement, no user is created.
        assertNull(BasicApp.getInstance2().getPhoneUser());

        host.tap("privacy_check_box").tap("wx_textview");
        PhoneUser user = BasicApp.getInstance2().getPhoneUser();
        assertNotNull(user);
        assertTrue(host.current() instanceof UserActivity);
        String screen = host.screenText();
        // Screen text is matched in its #id "text" form, and the whole dump is passed as the
        // failure message.
        assertTrue(screen, screen.contains("#tv_login \"" + user.getNickName() + "\""));
        assertTrue(screen, screen.contains("#tv_desc \"ID: " + user.getId() + "\""));
        assertTrue(screen, screen.contains("#open_vip_btn"));
        // Login also stores a Google key, and the test expects the local server's test-googleKey-
        // prefix.
        assertTrue(SecretStore.getInstance(host.app).getString(SecretStore.GOOGLE_KEY_NAME).startsWith("test-googleKey-"));

        // the same WeChat user of this install logs in to the same account
        host.tap("group_login").tap("userinfo_loginout_button").tap("comfirm_textview");
        assertNull(BasicApp.getInstance2().getPhoneUser());
        // privacy_textview opens a web screen whose start_web_url extra is the privacy page;
        // finishing that screen returns to the login screen.
        host.tap("group_login").tap("privacy_textview");
        assertEquals(AppConfig.privacyPayUrl, host.current().getIntent().getStringExtra("start_web_url"));
        host.current().finish();
        host.tap("privacy_check_box").tap("wx_textview");
        assertEquals(user.getId(), BasicApp.getInstance2().getPhoneUser().getId());
    }

    @Test
    public void theNextStartLogsInAgainWithTheTokenAndFetchesTheKeys() throws Exception {
        AppHost host = UserSteps.logIn(new AppHost().launch().tap("ok_btn"), "wx_textview").settle();
        // isExpire is false before any purchase and true after the paid order below.
        assertFalse(BasicApp.getInstance2().getPhoneUser().isExpire());
        // Clearing the keys makes the next launch fetch them again, so their return shows that
        // start-up fetches them.
        SecretStore.getInstance(host.app).clearAll();
        // meanwhile a month of membership is bought for the account elsewhere: an Alipay order that Alipay reports paid
        HttpURLConnection order = (HttpURLConnection) new URL(ServerAddress.resolve("https://api.example/zmfy/api/alipay/createOrder?id=101")).openConnection();
        order.setRequestProperty("token", AccountManager.getInstance(host.app).getToken());
        String answer = new String(order.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"data\""));
        MembershipPurchaseTest.ShadowPaidPayTask.reportPaid(JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString());

        // A new launch logs in with the stored token, and the user it gets from the server now
        // carries the membership.
        host = new AppHost().launch();
        assertTrue(host.current() instanceof MainActivity);
        assertTrue("the server's user of this token", BasicApp.getInstance2().getPhoneUser().isExpire());
        assertTrue(SecretStore.getInstance(host.app).getString(SecretStore.GOOGLE_KEY_NAME).startsWith("test-googleKey-"));
        assertNotNull("member badge", host.tap("userInfoView").find("vip_flag_end_view"));
        // The membership end shown in the personal centre is the user's date formatted by
        // AppHelper2.
        assertEquals(AppHelper2.formatDateTime(BasicApp.getInstance2().getPhoneUser().getDate()),
                ((TextView) host.find("mine_vip_textview")).getText().toString());

        // keys signed for another certificate are not stored
        SecretStore.getInstance(host.app).clearAll();
        host = new AppHost();
        // The property is set after the host is built but before launch, so this launch reads it;
        // the keys are then not stored, while the login itself still succeeds.
        System.setProperty("mg.appSign", "0000");
        host.launch();
        assertNull(SecretStore.getInstance(host.app).getString(SecretStore.GOOGLE_KEY_NAME));
        assertNotNull(BasicApp.getInstance2().getPhoneUser());

        // a token the server no longer knows logs the user out
        LocalServer.reset();
        host = new AppHost().launch();
        assertTrue(host.current() instanceof MainActivity);
        assertNull(BasicApp.getInstance2().getPhoneUser());
        assertEquals(host.app.getString(R.string.personal_login_tip), ((TextView) host.tap("userInfoView").find("tv_desc")).getText().toString());
    }
}
