/*
 * Drives the app through Host against the test backend in server and checks what the home screen
 * shows for different accounts. It also checks where each home action leads and how account safety
 * and rotation behave. The accounts differ by phone number: 13800000001 has a verified car and
 * unread messages, 13800000002 has a car under review, and 13800000003 has a car that is not yet
 * verified. Each test taps through screens and then reads the visible text, the URLs opened, or
 * the intents sent outside the app.
 */
package com.lorrirex.dfi.ui;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.api.BindCarApi;
import com.lorrirex.dfi.network.NetworkMachine;
import com.lorrirex.dfi.ui.home.MessageListActivity;
import com.lorrirex.dfi.ui.login.LoginActivity;
import com.lorrirex.dfi.ui.mine.AboutActivity;
import com.lorrirex.dfi.ui.mine.AccountSafeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends Host.WithBackend {
    /**
     * The second child of the message container holds the unread count.
     */
    private static TextView badge(Host host) {
        return (TextView) ((ViewGroup) host.top().findViewById(R.id.ll_message)).getChildAt(1);
    }

    @Test
    public void signedInHomeShowsTheCarItsStatusAndUnreadCount() {
        Host host = Host.signIn("13800000001");
        String screen = host.screen();
        // The phone number is masked in the middle, four digits on each side, and is followed by
        // the car model and its status.
        assertTrue(screen, host.top() instanceof MainActivity && screen.contains("138****0001 英菲尼迪QX50 已认证"));
        assertEquals("12", badge(host).getText().toString());
        assertEquals(View.VISIBLE, badge(host).getVisibility());
        // This title bar item is hidden while a car is bound; verifyStatusPanes shows it once the
        // car is unbound.
        assertEquals(View.GONE, host.titleBarItem(2).getVisibility());
        ImageView car = host.top().findViewById(R.id.car_image);
        assertNotEquals("the picture from the stand-in, not the placeholder", R.drawable.test, shadowOf(car.getDrawable()).getCreatedFromResId());
        // server.served records the backend actions that were called, so this shows the home
        // screen fetched the car picture.
        assertTrue(server.served.contains("ly.dfi.app.selectImg"));
    }

    @Test
    public void homeActionsOpenTheirScreens() {
        // While signed out, tapping 消息 opens the sign-in screen instead of the message list.
        Host host = Host.launch().tap("同意").tap("消息");
        assertTrue("signed out: the sign-in screen", host.top() instanceof LoginActivity);
        host.back().tap("登录/注册").logIn("13800000003", "abc123");
        assertTrue(host.screen(), host.screen().contains("138****0003 [实名认证]"));
        host.tap("消息");
        assertTrue(host.top() instanceof MessageListActivity);
        host.back().tap("新手指南");
        // The query string is removed so that only the page path is compared.
        assertEquals(server.baseUrl() + "/h5/7.html", host.url().replaceAll("\\?.*", ""));
        assertTrue(host.screen(), host.screen().contains("WebViewActivity: 新手指南 <page: 新手指南"));
        // CALL_PHONE is granted first so that the hotline tap sends a tel: intent; externalIntents
        // collects intents that leave the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.back().tap("客服热线");
        assertEquals("tel:4000000000", host.externalIntents.get(0).getDataString());
        host.tapIcon(R.drawable.home_icon_setting);
        assertTrue(host.top() instanceof AccountSafeActivity);
        host.back().tap("实名认证");
        assertTrue(host.screen(), host.screen().contains("dialog: 实名认证"));
        host.tap("立即实名认证");
        // The vin at the end belongs to account 13800000003.
        assertTrue(host.url(), host.url().startsWith(server.baseUrl() + "/h5/1.html?") && host.url().endsWith("&vin=LDFI71A2024000006"));
        // Going back twice from home asks for exit confirmation, and 是 closes every activity.
        host.back().back();
        assertTrue(host.screen(), host.screen().contains("确定要退出应用?"));
        host.tap("是");
        assertTrue(host.activities().isEmpty());
    }

    @Test
    public void accountSafetyOpensAccountDeletionAndRealNameRelease() {
        Host host = Host.signIn("13800000001");
        host.tapIcon(R.drawable.home_icon_setting).waitBeforeNextTap();
        host.tap("注销账号");
        // 10001 is the user id the backend gives account 13800000001.
        assertTrue(host.url(), host.url().startsWith(server.baseUrl() + "/h5/39.html?") && host.url().contains("userId=10001"));
        assertTrue(host.screen(), host.screen().contains("<page: 注销账号"));
        host.back().tap("解绑车辆").tap("前往解除");
        assertTrue(host.url(), host.url().startsWith(server.baseUrl() + "/h5/2.html?") && host.url().endsWith("&vin=LDFI71A2024000001"));
        assertTrue(host.screen(), host.screen().contains("WebViewActivity: 解除实名认证"));
    }

    /** Turned, a screen is made again around the same view model: a tap after it opens its screen once. */
    @Test
    public void aTurnedScreenOpensOneScreen() {
        Host host = Host.signIn("13800000001");
        host.tapIcon(R.drawable.home_icon_setting).waitBeforeNextTap();
        // Three activities, home, account safety and about, show that the rotated screen opened
        // About only once.
        host.rotate().tap("关于");
        assertTrue(host.top() instanceof AboutActivity);
        assertEquals(host.activities().toString(), 3, host.activities().size());
        host.back().back().rotate().tap("新手指南");
        assertTrue("the turned home screen's view model still makes requests", host.screen().contains("WebViewActivity: 新手指南"));
    }

    /** Under review (0) shows 认证中; when the server answers 169 (no car bound any more) the unbound pane. */
    @Test
    public void verifyStatusPanes() {
        Host host = Host.signIn("13800000002");
        assertTrue(host.screen(), host.screen().contains("138****0002 英菲尼迪QX50 认证中"));
        assertEquals("no unread messages, no badge", View.GONE, badge(host).getVisibility());

        // The car is unbound on the backend directly and blocks until the server answers, so the
        // server has changed before home loads again.
        new NetworkMachine().request(BindCarApi.userUnBindVeh("LDFI71A2024000003")).blockingFirst();
        // Opening a page and coming back makes home ask for the status again, which now returns
        // 169.
        host.tap("新手指南").back();
        assertTrue("the car was unbound elsewhere: 169 → unbound pane\n" + host.screen(), host.screen().contains("[绑定车辆]"));
        assertEquals(View.VISIBLE, host.titleBarItem(2).getVisibility());
    }
}
