/*
 * Robolectric tests that drive the app through AppHost to the membership screen and check how
 * purchases end. The helper signs in and opens that screen from the personal centre. The first
 * test reads the plan prices and finds that neither WeChat Pay nor Alipay makes the user a member
 * when no payment completes. The second test swaps Alipay's PayTask for a shadow that reports the
 * order paid to the local server, then checks that the app refreshes the user as a member. Every
 * test starts from a reset LocalServer, since the server's state outlives a single test.
 */
package com.mg.subtitle.module.userinfo.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonParser;
import com.mg.base.http.ServerAddress;
import com.mg.subtitle.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import account.AccountManager;
import localserver.LocalServer;

/** Membership purchase (VipActivity, BuyDialog, WeChat Pay, Alipay) from the personal centre and the expiry prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MembershipPurchaseTest {

    @Before
    public void freshServer() {
        // LocalServer is static and shared, so each test starts from its reset state instead of
        // from orders or grants a previous test left behind.
        LocalServer.reset();
    }

    /** Signs in (Home's tasks entry asks for it) and opens the membership screen from the personal centre. */
    private static AppHost membershipFromPersonalCentre() {
        AppHost host = new AppHost().launch().tap("ok_btn").tap("task_layout").tap("privacy_check_box").tap("wx_textview");
        host.tap("userInfoView").tap("open_vip_btn");
        // The assertion means a caller always gets back a host whose current screen is
        // VipActivity.
        assertTrue(host.current() instanceof VipActivity);
        return host;
    }

    private static String text(AppHost host, String id) {
        // The cast fails with ClassCastException if the id is not a TextView, and find returns
        // null for an absent view (see the assertNull checks), which gives a NullPointerException
        // here.
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void bothPaymentMethodsEndUnpaid() {
        AppHost host = membershipFromPersonalCentre();
        assertEquals("Join VIP", text(host, "open_vip_btn"));
        // The voice tab offers a 10-hour plan at 10元, and the buy button's label carries the
        // selected plan's price.
        host.tap("voice_title_textview");
        assertEquals("10 hours", text(host, "tips_name"));
        assertEquals("立即购买(10元)", text(host, "buy_btn"));
        host.tap("subtitle_title_textview");
        RecyclerView plans = (RecyclerView) host.find("recyclerview");
        // The subtitle tab lists two plans, and the first one is selected by default.
        assertEquals(2, plans.getChildCount());
        assertEquals("1 month", text(host, "tips_name"));
        plans.getChildAt(1).performClick();
        // settle lets the click's UI update run, so the buy button reads 128元 for the second plan
        // rather than the first plan's price.
        host.settle();
        assertEquals("立即购买(128元)", text(host, "buy_btn"));

        host.tap("buy_btn");
        assertEquals("12 months", text(host, "title_textview"));
        assertEquals("128元", text(host, "money_text"));
        // The first buy_btn opened the payment sheet. This second tap pays with the sheet's
        // default method, which the assertion below ties to WeChat.
        host.tap("buy_btn");
        assertNull("the sheet closes; without the WeChat app nothing is paid", host.find("wx_check"));

        // This reopens the sheet, switches to Alipay and pays. With no PayTask shadow the SDK
        // returns no success, and the app shows the failure toast.
        host.tap("buy_btn").tap("zfb_btn").tap("buy_btn");
        assertEquals("支付失败:", ShadowToast.getTextOfLatestToast());

        // isExpire() stays false here, whereas the paid case below expects true after a successful
        // payment.
        assertFalse(AccountManager.getInstance(host.app).getUser().isExpire());
        assertEquals("Join VIP", text(host, "open_vip_btn"));
        assertNull(host.find("time_tips_textview"));
    }

    /**
     * Test-only Alipay: the user pays, Alipay reports the order paid on the order's notify_url
     * (the backend then grants what the order bought) and answers "9000".
     */
    @Implements(PayTask.class)
    public static class ShadowPaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            // The notify request runs before the result is returned, so the backend has already
            // granted the plan when the app reacts to the success status.
            reportPaid(orderInfo);
            Map<String, String> result = new HashMap<>();
            // These are the three keys payV2 returns in its result map.
            result.put("resultStatus", "9000");
            result.put("result", "{}");
            result.put("memo", "");
            return result;
        }

        /** What Alipay tells the backend once the order (an order string) is paid. */
        public static void reportPaid(String orderInfo) {
            // orderInfo is parsed as &-separated key=value pairs, split at the first '=' with only
            // the value URL-decoded as UTF-8. For example, "a=1&b=x%3Dy" gives a→1 and b→x=y. A
            // pair with no '=' throws StringIndexOutOfBoundsException, and a repeated key keeps
            // its last value.
            Map<String, String> fields = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                fields.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
            // biz_content holds a JSON object, and its out_trade_no names the order the backend
            // should mark paid.
            String tradeNo = JsonParser.parseString(fields.get("biz_content")).getAsJsonObject().get("out_trade_no").getAsString();
            // The success query is appended with '?', so this expects a notify_url that carries no
            // query of its own.
            String notify = ServerAddress.resolve(fields.get("notify_url")) + "?trade_status=TRADE_SUCCESS&out_trade_no=" + tradeNo;
            try (InputStream in = new URL(notify).openStream()) {
                // The whole body is read so the request completes. The IOException is rethrown
                // unchecked because payV2 cannot declare it.
                in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the Alipay SDK classes, which the PayTask
     * shadow needs in order to take effect.
     */
    @Test
    @Config(shadows = ShadowPaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void aPaidResultFromTheExpiryPromptRefreshesTheUserAsAMember() {
        LocalServer.setNewUserGrants(0, 600);
        // The first start tap asks for sign-in. Once signed in, the second tap, under the grants
        // set above, brings up the expiry prompt and not the capture flow.
        AppHost host = new AppHost().launch().tap("ok_btn").tap("subtitle_start_btn");
        host.tap("privacy_check_box").tap("wx_textview").tap("subtitle_start_btn");
        assertEquals("Become a member", text(host, "comfirm_textview"));
        host.tap("comfirm_textview");
        assertTrue(host.current() instanceof VipActivity);

        host.tap("buy_btn").tap("zfb_btn").tap("buy_btn");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountManager.getInstance(host.app).getUser().isExpire());
        assertTrue(text(host, "time_tips_textview").startsWith("有效期至:"));
        assertNull(host.find("open_vip_btn"));
        // Finishing VipActivity and settling returns to the screen below it, so the personal
        // centre is read from a fresh view.
        host.current().finish();
        host.settle();
        host.tap("userInfoView");
        assertNull("the personal centre shows a member", host.find("open_vip_btn"));
    }
}
