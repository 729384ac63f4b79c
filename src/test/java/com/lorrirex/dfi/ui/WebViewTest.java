/*
 * Calls the H5 bridge methods directly and checks what the app does in reply: the JavaScript it
 * sends back to the page, the title and share items, the loading dialog, the external intents for
 * a phone call or a download, and jumps to other screens. A second test checks that a page from
 * another origin is shown but gets no answers from the bridge. A third runs the account methods,
 * which end real-name verification, unbind the car and sign out. Replies to the page are loaded as
 * javascript: URLs, which is why sent reads the web view's last loaded URL.
 */
package com.lorrirex.dfi.ui;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.ui.bindcar.UnBindCarSuccessActivity;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.ui.login.LoginActivity;
import com.lorrirex.dfi.ui.mine.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 pages' bridge, called as a page's JavaScript would call window.webkit. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends Host.WithBackend {
    /** What the app last sent to the page. */
    private static String sent(Host host) {
        // The app answers the page by loading javascript: URLs, so the last loaded URL is its last
        // reply.
        return shadowOf(host.web()).getLastLoadedUrl();
    }

    @Test
    public void pageBridgeShowsAndOpensWhatItIsAsked() {
        Host host = Host.signIn("13800000001").tap("新手指南");
        WebView page = host.web();
        host.back();
        // Back first calls backTo() in the page; this page does not handle it, so the activity
        // closes.
        assertEquals("javascript:backTo()", shadowOf(page).getLastEvaluatedJavascript());
        assertTrue("the page did not handle backTo(): the page closes", host.top() instanceof MainActivity);

        host.tap("新手指南");
        host.bridge().getAppUserInfo();
        assertTrue(sent(host), sent(host).startsWith("javascript:setAppUserInfo('{") && sent(host).endsWith("}')"));
        // The regex cuts off everything up to the first quote and the closing ') so that only the
        // JSON argument is parsed.
        JsonObject info = JsonParser.parseString(sent(host).replaceAll("^[^']*'|'\\)$", "")).getAsJsonObject();
        // The sign is the MD5 of the userId, the session token and the timestamp, joined in that
        // order.
        String signed = info.get("userId").getAsString() + Constants.cache.loginResponse.token + info.get("timestamp").getAsString();
        assertEquals(BaseApi.encodeMd5(signed), info.get("sign").getAsString());
        assertEquals("LDFI71A2024000001", info.get("vin").getAsString());

        host.bridge().setAppTitle("保养预约");
        assertTrue(host.screen(), host.screen().contains("WebViewActivity: 保养预约"));
        host.bridge().setNeedShare();
        // Title bar item 1 is the share item: its child 1 holds the label, and tapping child 2
        // asks the page for its share URL.
        ViewGroup share = (ViewGroup) host.titleBarItem(1);
        assertEquals("分享", ((TextView) share.getChildAt(1)).getText().toString());
        host.tap(share.getChildAt(2));
        assertEquals("javascript:getShareUrl()", sent(host));
        host.bridge().setShareHidden();
        assertFalse(host.screen().contains("分享"));
        // An empty message still shows the loading dialog, and hideLoading removes it.
        host.bridge().showLoading("");
        assertTrue(host.dialog() != null && host.dialog().isShowing());
        host.bridge().hideLoading();
        assertNull(host.dialog());

        host.bridge().callPhone("4000000000");
        host.bridge().downLoadApp(server.baseUrl() + "/apk/dfi.apk");
        // Settling lets both intents go out; the phone call comes first, as it was called first.
        host.settle();
        assertEquals("tel:4000000000", host.externalIntents.get(0).getDataString());
        assertEquals(Intent.ACTION_VIEW, host.externalIntents.get(1).getAction());
        assertEquals(server.baseUrl() + "/apk/dfi.apk", host.externalIntents.get(1).getDataString());

        // The jump takes a JSON argument whose url opens in the web view.
        host.bridge().WebViewPageJump("{\"url\":\"" + server.baseUrl() + "/h5/33.html\"}");
        host.settle();
        assertTrue(host.screen(), host.screen().contains("WebViewActivity: 用户协议 <page: 用户协议"));
        host.bridge().jumpAboutPage();
        assertTrue(host.settle().top() instanceof AboutActivity);
        host.back();
        host.bridge().toHelpAndFeedback();
        host.settle();
        // Help and feedback opens the /h5/40.html page with the title 客服.
        assertEquals("客服", host.top().getIntent().getStringExtra(WebViewActivity.TITLE));
        assertTrue(host.url(), host.url().startsWith(server.baseUrl() + "/h5/40.html?"));
        host.back();
        host.bridge().pushVc();
        assertTrue(host.settle().screen().contains("WebViewActivity: 客服 <page: 客服"));
        // BackToToot returns to the home screen.
        host.bridge().BackToToot();
        assertTrue(host.settle().top() instanceof MainActivity);
    }

    @Test
    public void onlyTheAppsOwnPagesReachTheBridge() {
        Host host = Host.signIn("13800000001").tap("新手指南");
        // Pages may not mix secure and insecure content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, host.web().getSettings().getMixedContentMode());
        // Same server under another host name, so the page is the same but its origin differs.
        String elsewhere = server.baseUrl().replace("127.0.0.1", "localhost") + "/h5/33.html";
        host.bridge().WebViewPageJump("{\"url\":\"" + elsewhere + "\"}");
        host.settle().bridge().getAppUserInfo();
        host.bridge().setAppTitle("外部");
        host.bridge().WebViewPageJump("{\"url\":\"" + server.baseUrl() + "/h5/7.html\"}");
        // None of the three calls was answered: the last load is still the outside page, the jump
        // to /h5/7.html did not happen, and the title stays 用户协议.
        assertEquals("a page from elsewhere is shown but its script is not answered", elsewhere, sent(host.settle()));
        assertTrue(host.screen(), host.screen().contains("WebViewActivity: 用户协议 <page: 用户协议"));
    }

    @Test
    public void accountBridgeEndsRealNameUnbindsAndSignsOut() {
        Host host = Host.signIn("13800000003").tap("实名认证").tap("立即实名认证");
        host.bridge().unicombundBackToBottom();
        // The bridge call asks for confirmation first, and 确定 confirms it.
        host.settle().tap("确定");
        assertTrue("the page closes after the confirmation", host.top() instanceof MainActivity);

        host.tap("实名认证").tap("立即实名认证");
        host.bridge().unicombundSuccessBackToBottom();
        assertEquals("submitted: under review until the server says otherwise", 0, Constants.cache.loginResponse.user.verifyStatus);
        // Only the home screen remains after the success call.
        assertEquals("back on the one home screen", 1, host.settle().activities().size());
        assertTrue(host.top() instanceof MainActivity);

        host.tap("实名认证").tap("立即实名认证");
        host.bridge().toUntyingVehicles();
        // Confirming the unbind opens the success screen with this car's vin and marks the cached
        // user as no longer bound.
        host.settle().tap("确认");
        assertTrue(host.top() instanceof UnBindCarSuccessActivity);
        assertEquals("LDFI71A2024000006", host.top().getIntent().getStringExtra("vin"));
        assertFalse(Constants.cache.loginResponse.user.bindVehicle);

        host.back();
        host.bridge().loginOut();
        // Signing out from the page opens LoginActivity and clears the cached login.
        assertTrue(host.settle().top() instanceof LoginActivity);
        assertNull(Constants.cache.loginResponse);
    }
}
