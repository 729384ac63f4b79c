/*
 * Drives the account-safety screens in Robolectric against the backend the base class runs, and
 * checks three ways a signed-in user ends up signed out. Each test signs in through Host and acts
 * on the screens by tapping and typing. It then checks dialogs, toasts, the operations in
 * server.served and the cached login state. accountSafe and assertSignedOut are the shared opening
 * and closing steps. The third test signs the same phone in again over a raw HTTP request, outside
 * the app, and then checks that the app's next action shows the expired-login dialog.
 */
package com.lorrirex.dfi.ui.mine;

import com.igexin.sdk.PushManager;
import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.login.LoginActivity;
import com.lorrirex.dfi.utils.RSAHelper;
import com.lorrirex.dfi.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Change password, sign out and the forced sign-out, from the home screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeJobsTest extends Host.WithBackend {
    /** Taps the home screen's settings icon, which opens account safety. */
    private static Host accountSafe(Host host) {
        assertTrue(host.tapIcon(R.drawable.home_icon_setting).top() instanceof AccountSafeActivity);
        return host.waitBeforeNextTap();
    }

    /** Signed out: the sign-in screen over a home screen that shows the logged-out pane. */
    private static void assertSignedOut(Host host) {
        assertTrue(host.screen(), host.top() instanceof LoginActivity);
        // Going back from the sign-in screen must show the home screen under it, so the sign-in
        // screen has to be pushed over home rather than replace it.
        Host below = host.back();
        assertTrue(below.screen(), below.top() instanceof MainActivity && below.screen().contains("未登录 [登录/注册]"));
        // Clearing the screen is not enough: the login response cached in Constants must be gone
        // as well.
        assertNull(Constants.cache.loginResponse);
    }

    @Test
    public void changePassword() {
        Host host = accountSafe(Host.signIn("13800000001")).tap("修改密码");
        // Field 0 takes the old password and field 1 the new one; a wrong old password must come
        // back from the server as the 原密码不正确 dialog.
        host.type(0, "wrong1").type(1, "newpw99").tap("确认修改");
        assertTrue(host.screen(), host.screen().contains("dialog: 密码不正确 原密码不正确 [知道了]"));
        host.tap("知道了").type(0, "abc123").tap("确认修改");
        // A successful change shows the server's message as a toast and must then sign the user
        // out.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertSignedOut(host);
        // Signing in with the new password shows that the change reached the backend.
        Host.signIn("13800000001", "newpw99");
    }

    @Test
    public void signOut() {
        Host host = accountSafe(Host.signIn("13800000001")).tap("退出登录");
        assertTrue(host.screen().contains("dialog: 确定要退出登录? [取消] [确定]"));
        host.tap("确定");
        // Logging out must reach the backend, not only clear local state.
        assertTrue(server.served.contains("ly.dfi.app.userLogout"));
        // The push alias must be cleared so this device stops getting the user's pushes.
        assertNull(PushManager.getInstance().getAlias());
        assertSignedOut(host);
    }

    @Test
    public void signingInElsewhereSignsThisAppOut() throws Exception {
        Host host = Host.signIn("13800000001");
        // This second sign-in of the same phone is posted straight to the API, as the app's form
        // would be, with the password RSA-encrypted and then URL-encoded.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/iov_gw/api").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("api=ly.dfi.app.userLogin&userName=13800000001&password="
                + URLEncoder.encode(RSAHelper.enCryptRSA("abc123"), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // The \A delimiter reads the whole answer; requiring result 1 rules out a failed sign-in
        // here as the cause of the dialog later on.
        assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"result\":\"1\""));

        // Opening messages after the outside sign-in must show the expired-login dialog.
        host.tap("消息");
        assertTrue(host.screen(), host.screen().contains("dialog: 登录已失效，请重新登录 [确定]"));
        host.tap("确定");
        assertTrue(host.top() instanceof LoginActivity);
        // A forced sign-out must keep the long-lived cache: the agreement flag and the phone in
        // the sign-in history.
        LongCacheBean kept = SPHelper.getInstance().getTarget(LongCacheBean.class);
        assertTrue(kept.isReadFirstAgreement && kept.userNameHistory.contains("13800000001"));
        assertTrue(host.screen().contains("{13800000001}"));
    }
}
