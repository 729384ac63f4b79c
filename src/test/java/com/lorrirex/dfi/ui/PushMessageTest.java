/*
 * Hands push messages to the app the way the push SDK would, through
 * PushManager.getInstance().deliver, and checks where each payload leads. The tests cover the
 * alias bound at sign-in and cleared at sign-out, the client id kept on the application class, the
 * feedback entry for each message, and the screen each message type opens or leaves alone. setUp
 * first unbinds any alias left by an earlier test and then signs in. Each delivery settles the app
 * before returning, so the next assertion sees what that message did.
 */
package com.lorrirex.dfi.ui;

import android.app.Activity;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.LanyouApp;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.push.GTHandler;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.ui.home.MessageListActivity;
import com.lorrirex.dfi.utils.AndroidUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends Host.WithBackend {
    private static final String DETAIL = "{\"type\":\"1\",\"id\":\"13\"}"; // backend.json's system message of 13800000001
    private Host host;
    /**
     * Number of deliveries so far; push uses it to give every message its own task and message
     * ids, so the first push is task1/msg1.
     */
    private int sent;

    @Before
    public void setUp() {
        PushManager push = PushManager.getInstance(); // the stand-in outlives a test
        // Unbinding first means the alias checked later can only come from this test's own
        // sign-in.
        push.unBindAlias(RuntimeEnvironment.getApplication(), push.getAlias(), false);
        host = Host.signIn("13800000001");
    }

    /** Hands the app's push service (IOVGTIntentService) a message, as the Getui SDK does. */
    private void deliver(String extra, Serializable message) {
        PushManager.getInstance().deliver(extra, message);
        sent++;
        host.settle();
    }

    private void push(String payload) {
        deliver(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("appid", "com.lorrirex.dfi", "cid-1",
                "task" + sent, "msg" + sent, payload.getBytes()));
    }

    private String page7() {
        return server.baseUrl() + "/h5/7.html";
    }

    @Test
    public void signedInUserFollowsEachKindOfMessageToItsScreen() {
        // Sign-in has already bound an alias that contains this device's id, before any message
        // arrives.
        assertEquals("VENUCIA" + AndroidUtil.getInstance().getDeviceId(RuntimeEnvironment.getApplication()) + "1",
                PushManager.getInstance().getAlias());
        deliver(GTIntentService.EXTRA_CLIENT_ID, "cid-42");
        // A client-id delivery ends up in the application class's static channelId.
        assertEquals("cid-42", ReflectionHelpers.getStaticField(LanyouApp.class, "channelId"));

        // Counted before the push, so the check below sees exactly one new status request caused
        // by it.
        int checks = Collections.frequency(server.served, "iov.dfi.realstatus");
        push("{\"type\":\"111\"}");
        List<String> feedbacks = PushManager.getInstance().getFeedbacks();
        // The newest feedback names this push's task and message ids (task1/msg1, since it is the
        // first push) followed by 90001.
        assertEquals("task1/msg1/90001", feedbacks.get(feedbacks.size() - 1));
        assertTrue(host.screen(), host.top() instanceof MainActivity && host.screen().contains("已认证"));
        assertEquals(checks + 1, Collections.frequency(server.served, "iov.dfi.realstatus"));

        // A type-1 payload with an id opens that message's detail page in the web view.
        push(DETAIL);
        assertTrue(host.screen(), host.top() instanceof WebViewActivity && host.screen().contains("系统升级通知"));
        host.back();
        // A type-2 payload with a url opens that url as given.
        push("{\"type\":\"2\",\"url\":\"" + page7() + "\"}");
        assertEquals(page7(), host.url());
        assertTrue(host.screen(), host.screen().contains("扫描车机上的二维码"));
        host.back();
        // Type 1 without an id opens the message list instead of a detail page.
        push("{\"type\":\"1\"}");
        assertTrue(host.screen(), host.top() instanceof MessageListActivity && host.screen().contains("车辆保养提醒"));
        host.back();

        host.tapIcon(R.drawable.home_icon_setting).waitBeforeNextTap().tap("退出登录");
        host.tap("确定");
        // Signing out unbinds the alias.
        assertNull(PushManager.getInstance().getAlias());
        host.back();
        push("{\"type\":\"110\"}");
        assertTrue("signed out, a verify message leaves the home screen as it is\n" + host.screen(),
                host.top() instanceof MainActivity && host.screen().contains("未登录 [登录/注册]"));
    }

    @Test
    public void verifyTypesSetTheStatusAndTheHomeScreenShowsTheBackendsAnswer() {
        MainActivity main = (MainActivity) host.top();
        // Each pair is a payload type and the verifyStatus it sets straight away: 110 gives 3, 111
        // gives 1, 112 gives 2.
        for (String[] c : new String[][]{{"110", "3"}, {"111", "1"}, {"112", "2"}}) {
            // The notification content is handed to the home screen through onNewIntent, the path
            // a tapped notification takes.
            main.onNewIntent(new Intent().putExtra(GTHandler.MESSAGE_NOTIFICATION_CONTENT, "{\"type\":\"" + c[0] + "\",\"id\":\"13\"}"));
            assertEquals(Integer.parseInt(c[1]), Constants.cache.loginResponse.user.verifyStatus);
            host.settle(); // the home screen asks the backend again, whose answer (car 1: 已认证) it keeps and shows
            // Whatever the payload set, settling brings back the backend's 1.
            assertEquals(1, Constants.cache.loginResponse.user.verifyStatus);
            assertTrue(host.screen(), host.top() == main && host.screen().contains("已认证"));
        }
    }

    @Test
    public void otherPayloadsOpenNothingAndAnIdGoesBeforeAUrl() {
        List<Activity> home = host.activities();
        // None of these types opens a screen, even with a url; type 5 also gets an empty url.
        for (String type : new String[]{"3", "11", "14", "301", "1011", "5"}) {
            push("{\"type\":\"" + type + "\",\"url\":\"" + (type.equals("5") ? "" : page7()) + "\"}");
            assertEquals(type, home, host.activities());
        }
        // A body that is not JSON, and an empty one, are both ignored without opening anything.
        push("not json");
        push("");
        assertEquals(home, host.activities());

        // When a payload has both a url and an id, the id's detail page wins.
        push("{\"type\":\"2\",\"url\":\"" + page7() + "\",\"id\":\"13\"}");
        assertTrue(host.screen(), host.top() instanceof WebViewActivity && host.screen().contains("系统升级通知"));
    }
}
