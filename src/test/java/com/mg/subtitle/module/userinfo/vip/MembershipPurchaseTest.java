package com.mg.subtitle.module.userinfo.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonParser;
import com.mg.subtitle.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import account.AccountManager;
import localserver.LocalServer;

/** Job 9: membership purchase (VipActivity, BuyDialog, WeChat Pay, Alipay) from the personal centre and the expiry prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MembershipPurchaseTest {

    @Before
    public void freshServer() {
        LocalServer.reset();
    }

    /** Signs in (Home's tasks entry asks for it) and opens the membership screen from the personal centre. */
    private static AppHost membershipFromPersonalCentre() {
        AppHost host = new AppHost().launch().tap("ok_btn").tap("task_layout").tap("privacy_check_box").tap("wx_textview");
        host.tap("userInfoView").tap("open_vip_btn");
        assertTrue(host.current() instanceof VipActivity);
        return host;
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void bothPaymentMethodsEndUnpaid() {
        AppHost host = membershipFromPersonalCentre();
        assertEquals("Join VIP", text(host, "open_vip_btn"));
        host.tap("voice_title_textview");
        assertEquals("10 hours", text(host, "tips_name"));
        assertEquals("立即购买(10元)", text(host, "buy_btn"));
        host.tap("subtitle_title_textview");
        RecyclerView plans = (RecyclerView) host.find("recyclerview");
        assertEquals(2, plans.getChildCount());
        assertEquals("1 month", text(host, "tips_name"));
        plans.getChildAt(1).performClick();
        host.settle();
        assertEquals("立即购买(128元)", text(host, "buy_btn"));

        host.tap("buy_btn");
        assertEquals("12 months", text(host, "title_textview"));
        assertEquals("128元", text(host, "money_text"));
        host.tap("buy_btn");
        assertNull("the sheet closes", host.find("wx_check"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        host.tap("buy_btn").tap("zfb_btn").tap("buy_btn");
        assertEquals("支付失败:", ShadowToast.getTextOfLatestToast());

        assertFalse(AccountManager.getInstance(host.app).getUser().isExpire());
        assertEquals("Join VIP", text(host, "open_vip_btn"));
        assertNull(host.find("time_tips_textview"));
    }

    /**
     * Test-only Alipay: the user pays, Alipay tells the backend (which grants the membership of
     * the order's user, passed back in passback_params) and answers "9000".
     */
    @Implements(PayTask.class)
    public static class ShadowPaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            String biz = null;
            for (String pair : orderInfo.split("&")) {
                if (pair.startsWith("biz_content=")) {
                    biz = URLDecoder.decode(pair.substring("biz_content=".length()), StandardCharsets.UTF_8);
                }
            }
            String userId = JsonParser.parseString(biz).getAsJsonObject().get("passback_params").getAsString();
            LocalServer.grantMembership(userId, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "{}");
            result.put("memo", "");
            return result;
        }
    }

    @Test
    @Config(shadows = ShadowPaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void aPaidResultFromTheExpiryPromptRefreshesTheUserAsAMember() {
        LocalServer.setNewUserGrants(0, 600);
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
        host.current().finish();
        host.settle();
        host.tap("userInfoView");
        assertNull("the personal centre shows a member", host.find("open_vip_btn"));
    }
}
