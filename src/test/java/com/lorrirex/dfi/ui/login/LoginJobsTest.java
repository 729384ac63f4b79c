/*
 * Robolectric tests that run sign-up, sign-in and the forgotten password through Host against
 * BackendServer, asserting screens, toasts, intent extras, cached account data and which method
 * names the server served. setUp calls Host.agreed() before each test. 13800000001 is already
 * registered and 13900000009 is not, which the first test checks.
 */
package com.lorrirex.dfi.ui.login;

import android.databinding.DataBindingUtil;
import android.text.InputType;
import android.view.ViewGroup;

import com.igexin.sdk.PushManager;
import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.LanyouApp;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.databinding.ActivityRegisterPswBinding;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.utils.AndroidUtil;
import com.lorrirex.dfi.utils.SPHelper;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-up, sign-in and the forgotten password, run as a user does on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends Host.WithBackend {
    @Before
    public void setUp() {
        Host.agreed();
    }

    @Test
    public void signUp() {
        // A registered number stops on the password screen with the already-registered toast
        // instead of reaching success.
        Host host = Host.launch().tap("登录/注册").tap("注册").type(0, "13800000001").tap("获取验证码")
                .tap(R.id.agree_iv).tap("下一步").type(0, "abc1234").tap("完成");
        assertTrue(host.top() instanceof RegisterPswActivity);
        assertEquals("该手机号已注册，请直接登录", ShadowToast.getTextOfLatestToast());

        host = Host.launch().tap("登录/注册").tap("注册").type(0, "13900000009").tap("获取验证码");
        // Settles up to five times, one per countdown tick, until the resend label appears.
        for (int i = 0; i < 5 && !host.screen().contains("[重新获取 ("); i++) host.settle(); // the countdown ticks each second
        // A six-digit code in braces followed by the resend button with its seconds left, e.g.
        // {123456} [重新获取 (59s)].
        assertTrue(host.screen(), host.screen().matches("(?s).*\\{\\d{6}} \\[重新获取 \\(\\d+s\\)].*"));
        host.tap(R.id.agree_iv).tap("下一步");
        // pswType 1 marks the password screen as sign-up; the forgotten-password flow passes 2.
        assertEquals(1, host.top().getIntent().getIntExtra("pswType", 0));
        // DataBindingUtil finds the layout's binding from any view in it.
        ActivityRegisterPswBinding psw = DataBindingUtil.findBinding(host.top().findViewById(R.id.imageview_user));
        host.tapIcon(R.drawable.ic_login_eye_grey); // the password shows as typed, in a text field still
        // Showing the password keeps the text class and only changes the variation, so it stays a
        // single-line text field.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, psw.edittextPsw.getInputType());
        host.type(0, "abc1234").tap("完成");
        assertTrue(host.top() instanceof RegisterSuccessActivity);
        host.tap("进入首页");
        assertTrue(host.screen(), host.top() instanceof MainActivity && host.screen().contains("139****0009 [绑定车辆]"));
    }

    /** A get-code request the network drops leaves get-code working: the next tap, online again, gets the code. */
    @Test
    public void signUpCodeAfterTheNetworkDrops() {
        Host host = Host.launch().tap("登录/注册").tap("注册").type(0, "13900000009");
        // Stopped so the get-code request fails as a dropped network would.
        server.stop();
        host.tap("获取验证码");
        assertEquals("咦，断网了，检查下网络吧", ShadowToast.getTextOfLatestToast());
        // A new server on 8090 is stored in server, so later checks in this test read it.
        server = BackendServer.start(8090);
        host.tap("获取验证码");
        assertTrue(host.screen(), host.screen().matches("(?s).*\\{\\d{6}}.*"));
    }

    /** A rotation recreates the sign-in screen and the framework puts its forms back: one shows, none is added over them. */
    @Test
    public void rotationKeepsOneForm() {
        Host host = Host.launch().tap("登录/注册").tap("注册").rotate();
        ViewGroup frame = host.top().findViewById(R.id.frame);
        int shown = 0;
        for (int i = 0; i < frame.getChildCount(); i++) if (frame.getChildAt(i).isShown()) shown++;
        // Both forms are still children of the frame, and only one of them is shown.
        assertEquals(host.screen(), 2, frame.getChildCount());
        assertEquals(1, shown);
    }

    @Test
    public void signInNeedsACodeAfterThreeWrongPasswords() {
        // Clears the push alias left by an earlier test, so the check at the end sees the one set
        // by this sign-in.
        PushManager.getInstance().unBindAlias(null, PushManager.getInstance().getAlias(), false); // left by an earlier test
        Host host = Host.launch().tap("登录/注册").type(0, "13800000001").tap(R.id.agree_iv);
        for (int i = 0; i < 3; i++) {
            host.type(1, "wrong" + i).tap("登录");
            // Each wrong password brings the same dialog, dismissed before the next try.
            assertTrue(host.screen(), host.screen().contains("dialog: 密码不正确 密码错误，请重新输入 [知道了]"));
            host.tap("知道了");
        }
        // After three failures even the right password is not enough: a code field and 获取验证码
        // appear.
        host.type(1, "abc123").tap("登录");
        assertTrue(host.screen().contains("{hint: 请输入验证码} [获取验证码]"));
        host.tap("获取验证码").tap("登录");
        assertTrue(host.screen(), host.top() instanceof MainActivity && host.screen().contains("138****0001"));
        // The alias is built from a fixed prefix, the device id and "1".
        assertEquals("VENUCIA" + AndroidUtil.getInstance().getDeviceId(LanyouApp.instance) + "1", PushManager.getInstance().getAlias());
        // The user name is kept in the long-lived cache.
        assertEquals("13800000001", SPHelper.getInstance().getTarget(LongCacheBean.class).userName);
    }

    /** Turned, the sign-in screen makes its form again around the same view model; 忘记密码 still opens its screen. */
    @Test
    public void forgottenPasswordAfterATurn() {
        Host host = Host.launch().tap("登录/注册").rotate().tap("忘记密码");
        assertTrue(host.screen(), host.top() instanceof ForgetPswActivity);
        // Three activities in the stack: the turn replaced the sign-in screen rather than adding
        // another.
        assertEquals(3, host.activities().size());
    }

    @Test
    public void forgottenPassword() {
        Host host = Host.launch().tap("登录/注册").type(0, "13800000002").tap("忘记密码").tap("获取验证码").tap("下一步");
        assertEquals(2, host.top().getIntent().getIntExtra("pswType", 0));
        host.type(0, "newpw99").tap("完成");
        assertTrue(host.screen(), host.top() instanceof LoginActivity);
        // A reset leaves no login response in the cache; the user must sign in again.
        assertNull(Constants.cache.loginResponse);

        // The old password now fails with a dialog, and the new one signs in.
        host.logIn("13800000002", "abc123");
        assertNotNull(host.dialog());
        host.tap("知道了").type(1, "newpw99").tap("登录");
        assertTrue(host.top() instanceof MainActivity);
    }

    /** The sign-in and sign-up forms stop a request with their toasts; nothing reaches the backend. */
    @Test
    public void formChecksStopTheRequest() {
        // Checked in order: a 10-digit phone, then a 5-character password, then the unticked
        // agreement; each toast stops the request.
        Host host = Host.launch().tap("登录/注册").type(0, "1380000000").type(1, "abc123").tap("登录");
        assertEquals("请输入11位长度的手机号", ShadowToast.getTextOfLatestToast());
        host.type(0, "13800000001").type(1, "abc12").tap("登录");
        assertEquals("请输入6位长度的密码", ShadowToast.getTextOfLatestToast());
        host.type(1, "abc123").tap("登录");
        assertEquals("请先同意《用户协议》和《英菲实名认证隐私政策》", ShadowToast.getTextOfLatestToast());

        host.tap("注册").type(0, "1390000000").tap("获取验证码");
        assertEquals("请输入11位长度的手机号", ShadowToast.getTextOfLatestToast());
        host.type(0, "13900000009").tap("获取验证码").tap("下一步");
        assertEquals("请先同意《用户协议》和《英菲实名认证隐私政策》", ShadowToast.getTextOfLatestToast());
        // Neither the sign-in nor the code-check method was served, so every check stopped its
        // request before it left the app.
        assertFalse(server.served.toString(), server.served.contains("ly.dfi.app.userLogin") || server.served.contains("ly.dfi.app.judgeValicode"));
    }
}
