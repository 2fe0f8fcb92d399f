/*
 * Robolectric tests for the app's web pages and the things they reach. The agreement test follows
 * about → user agreement, checks that the WebView loaded a page the local server serves, and calls
 * the JS bridge the way page script would. It then feeds URLs to the page's WebViewClient to see
 * which ones open other apps, which are dropped, and which leave the bridge behind. The second
 * test covers the feedback contact sheet and the help page. fetch, callFromPage and shownPage are
 * shared helpers.
 */
package com.mg.subtitle.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mg.base.AppHelper2;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.R;
import com.mg.subtitle.module.UiSteps;
import com.mg.subtitle.web.activity.WebActivity;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** About, agreements, help and contact; the web pages come from the local server and the page's JS bridge answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {

    private static String fetch(String url) throws IOException {
        // This is a real HTTP request to the local server. A status other than 200 fails the test
        // before the body is read, and the body is decoded as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Calls a method of the bridge the way the page's script does: only @JavascriptInterface methods are reachable. */
    private static Object callFromPage(Object bridge, String name) throws Exception {
        // getMethod finds only public methods with no parameters, inherited ones included, and
        // throws NoSuchMethodException otherwise.
        Method m = bridge.getClass().getMethod(name);
        assertNotNull(name + " is not exposed to the page", m.getAnnotation(JavascriptInterface.class));
        // The method is invoked with no arguments, and its raw return value is handed back.
        // getBaseInfo returns a JSON string.
        return m.invoke(bridge);
    }

    private static WebView shownPage(AppHost host) {
        assertTrue(host.current() instanceof WebActivity);
        // This returns null when the screen has no "webview" view.
        return (WebView) host.find("webview");
    }

    @Test
    public void agreementPageComesFromTheLocalServerAndItsBridgeAnswers() throws Exception {
        AppHost host = new AppHost().launch().tap("ok_btn").tap("userInfoView");
        // The about entry is reached by its visible label from the string resources, not by id.
        host.tapText(host.app.getString(R.string.action_about)).tap("layout_user_agreement");
        WebView page = shownPage(host);
        assertNotNull(AppHost.withText(host.current().getWindow().getDecorView(), host.app.getString(R.string.welcome_service_str)));
        String url = shadowOf(page).getLastLoadedUrl();
        // The page's address is the local server's base URL followed by a path that carries the
        // site's host name.
        assertEquals(LocalServer.start().url() + "/www.vendor.example/app-user-agreement.html", url);
        assertTrue(fetch(url).contains("User agreement"));

        // The bridge is registered under the name "mghdweb", and page script reaches it through
        // that name.
        Object bridge = shadowOf(page).getJavascriptInterface("mghdweb");
        JSONObject info = new JSONObject((String) callFromPage(bridge, "getBaseInfo"));
        assertEquals(host.app.getPackageManager().getPackageInfo(host.app.getPackageName(), 0).versionName, info.getString("client_ver"));
        assertEquals(AppHelper2.getChannel(host.app), info.getString("channel"));
        assertEquals(AppHelper2.getPhoneId(host.app), info.getString("phone"));
        // The test never signs in, and the info then has no objectId key.
        assertFalse(info.has("objectId"));

        // links to other apps go to them; intent:// links are dropped; neither loads in the page
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Requests recorded earlier are cleared, so the count below covers only the two URLs tried
        // here.
        host.systemRequests().clear();
        assertTrue(client.shouldOverrideUrlLoading(page, "intent://pay#Intent;scheme=alipays;end"));
        assertTrue(client.shouldOverrideUrlLoading(page, "weixin://dl/business/?t=abc"));
        // Returning true means the WebView itself does not load either URL. settle lets any
        // activity start that was posted run, after which only the weixin link has reached the
        // system.
        host.settle();
        assertEquals(1, host.systemRequests().size());
        assertEquals("weixin://dl/business/?t=abc", host.systemRequests().get(0).getDataString());
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // a page of another site loading here does not get the bridge
        assertFalse(client.shouldOverrideUrlLoading(page, "https://www.bilibili.com/"));
        // A false return lets the WebView load the other site, and by then the bridge is no longer
        // registered on the page.
        assertNull(shadowOf(page).getJavascriptInterface("mghdweb"));
    }

    @Test
    public void feedbackOffersTheQqGroupAndHelpOpensTheServedHelpPage() throws Exception {
        AppHost host = new AppHost().launch().tap("ok_btn").tap("userInfoView");
        // The feedback entry is found by the label from R.string.action_facebook, and it opens the
        // contact sheet.
        host.tapText(host.app.getString(R.string.action_facebook));
        assertNotNull(host.find("contact_title"));
        host.tap("cancel_textview");
        assertNull(host.find("contact_title"));
        // After the sheet is cancelled, the most recent system request is expected to be an
        // mqqopensdkapi intent.
        Intent qq = host.systemRequests().get(host.systemRequests().size() - 1);
        assertEquals("mqqopensdkapi", qq.getData().getScheme());

        host.tapText(host.app.getString(R.string.action_help));
        WebView page = shownPage(host);
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the prefix is checked, and the URL itself is the failure message, so an unexpected
        // address shows up in the report.
        assertTrue(url, url.startsWith(LocalServer.start().url() + "/"));
        assertTrue(fetch(url).contains("How to use the app"));
        // The help page loads without the mghdweb bridge.
        assertNull(shadowOf(page).getJavascriptInterface("mghdweb"));
    }
}
