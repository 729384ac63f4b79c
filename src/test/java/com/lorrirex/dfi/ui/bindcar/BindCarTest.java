/*
 * Robolectric tests that drive the app screen by screen through Host against the server, checking
 * binding a car by QR scan, unbinding it, and the car-unit login screens. Each test signs in a
 * numbered account, sets the text the camera will read through a system property, then taps
 * through screens and asserts the top activity, screen text, toasts, the vibrator's last duration
 * and the method names in server.served. setUp grants the camera permission before any scan
 * starts. tearDown closes the process-wide camera driver and clears the property, so one test's
 * camera or code never carries into the next.
 */
package com.lorrirex.dfi.ui.bindcar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.bean.CacheBean;
import com.lorrirex.dfi.model.response.LoginResponse;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.home.ScanActivity;
import com.lorrirex.dfi.ui.login.RegisterSuccessActivity;
import com.lorrirex.dfi.utils.SPHelper;
import com.quatato.tansscanmachine.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a car by scanning its QR code, unbinding it, and the car-unit screens (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class BindCarTest extends Host.WithBackend {
    @Before
    public void setUp() throws Exception {
        Host.agreed();
        // Granted up front so ScanActivity can open the camera without a permission prompt
        // stopping the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // The null check covers tests that never opened the scan screen.
        if (CameraManager.get() != null) CameraManager.get().closeDriver(); // the camera module is a process-wide singleton
        // Cleared so a test that never calls cameraShows finds no code left by an earlier one.
        System.clearProperty("camera.qr");
    }

    /** Points the camera (stubs/camera) at the QR code of the text ("": nothing readable). */
    private static void cameraShows(String text) {
        // Can be changed while ScanActivity is running: later frames read the new value, which the
        // decode test relies on when it switches codes mid-scan.
        System.setProperty("camera.qr", text);
    }

    @Test
    public void bindingACertifiedCarShowsSuccessThenHomeBound() throws Exception {
        Host host = Host.signIn("13800000004");
        cameraShows("DFI-QR-0004");
        // The home scan icon opens ScanActivity, which reads the code set above and sends it to
        // the server.
        host.waitBeforeNextTap().tapIcon(R.drawable.home_icon_scan);
        // Robolectric's vibrator shadow keeps the last duration; 200 ms is the feedback once a
        // code is read (the decode test shows 0 before that).
        assertEquals(200, shadowOf(vibrator()).getMilliseconds());
        assertTrue(host.screen(), host.top() instanceof BindCarSuccessActivity && "绑车成功".equals(ShadowToast.getTextOfLatestToast()));
        host.tap("返回首页");
        assertTrue(host.screen(), host.top() instanceof MainActivity && host.screen().contains("英菲尼迪QX50 已认证"));
    }

    @Test
    public void bindingAnUncertifiedCarShowsItsVinThenSketchAndRealName() throws Exception {
        Host host = Host.signIn("13800000004");
        cameraShows("DFI-QR-0005");
        host.waitBeforeNextTap().tapIcon(R.drawable.home_icon_scan);
        // Code 0005 binds a car with verifyStatus 2 (see the verify-status test), so the VIN page
        // shows instead of the success page.
        assertTrue(host.screen(), host.top() instanceof ShowVinActivity && host.screen().contains("LDFI71A2024000005"));
        host.tap(R.id.iv_sketch_map);
        assertTrue(host.screen(), host.top() instanceof SketchMapActivity);
        // back returns from the sketch to the VIN page, whose 实名认证 opens the web page with the VIN
        // in its text.
        host.back().tap("实名认证");
        assertTrue(host.screen(), host.top() instanceof WebViewActivity
                && host.screen().contains("完成车辆实名认证。（VIN：LDFI71A2024000005）"));
        // Two backs reach home, which now offers [实名认证] because the bound car is not yet verified.
        host.back().back();
        assertTrue(host.screen(), host.top() instanceof MainActivity && host.screen().contains("[实名认证]"));
    }

    @Test
    public void aRefusedCodeShowsTheReminderWhoseButtonScansAgain() throws Exception {
        Host host = Host.signIn("13800000004");
        cameraShows("DFI-QR-0001");
        host.waitBeforeNextTap().tapIcon(R.drawable.home_icon_scan);
        // Code 0001 is refused by the server for this account, so a reminder dialog stays on the
        // scan screen.
        assertTrue(host.screen(), host.screen().contains("dialog: 提醒 该车辆已被其他账号绑定 [我知道了]"));
        // Set before dismissing the dialog, because 我知道了 resumes scanning and the next frame must
        // read a code that binds.
        cameraShows("DFI-QR-0004");
        host.tap("我知道了");
        assertTrue(host.screen(), host.top() instanceof BindCarSuccessActivity);
    }

    @Test
    public void registerSuccessAndAccountSafetyLeadToTheScan() {
        // 13900000009 is a number not yet registered, so the sign-up reaches
        // RegisterSuccessActivity.
        Host host = Host.launch().tap("登录/注册").tap("注册").type(0, "13900000009").tap("获取验证码");
        host.waitBeforeNextTap().tapIcon(R.drawable.ic_register_unchecked);
        host.tap("下一步").type(0, "abc123").tap("完成");
        assertTrue(host.screen(), host.top() instanceof RegisterSuccessActivity);
        host.tap("绑车说明");
        assertTrue(host.screen(), host.top() instanceof BindCarExplainActivity);
        host.back().tap("扫码绑车");
        assertTrue(host.screen(), host.top() instanceof ScanActivity);
        host.back().tap("进入首页");
        // With no car bound, the settings screen's entry leads to BindCarActivity, whose 扫一扫 opens
        // the scan.
        host.waitBeforeNextTap().tapIcon(R.drawable.home_icon_setting).waitBeforeNextTap().tap("未绑定车辆，去绑定");
        assertTrue(host.screen(), host.top() instanceof BindCarActivity);
        host.waitBeforeNextTap().tap("扫一扫");
        assertTrue(host.screen(), host.top() instanceof ScanActivity);
    }

    @Test
    public void unbindingAsksForAReasonThenGoesHomeUnbound() {
        Host host = Host.signIn("13800000003");
        // Account 13800000003 has a bound car, so settings offers 解绑车辆; 确认 goes on to the reason
        // screen.
        host.waitBeforeNextTap().tapIcon(R.drawable.home_icon_setting).waitBeforeNextTap().tap("解绑车辆").tap("确认");
        assertTrue(host.screen(), host.top() instanceof UnBindCarSuccessActivity);
        // The reason screen receives the unbound car's VIN in its "vin" extra.
        assertEquals("LDFI71A2024000006", host.top().getIntent().getStringExtra("vin"));
        // 其他原因 lets a reason be typed into the first field; 提交 commits the unbind.
        host.tap("其他原因").type(0, "换了新车").tap("提交");
        assertTrue(host.screen(), host.top() instanceof MainActivity && host.screen().contains("[绑定车辆]"));
        // Both the server call and the in-memory cache are checked, since home text alone would
        // not show the cache was updated.
        assertTrue(server.served.contains("ly.dfi.app.userUnBindVehCommit"));
        assertFalse(Constants.cache.loginResponse.user.bindVehicle);
    }

    @Test
    public void carUnitLoginSignsInByQrCodeOrUnitDataAndCancelCloses() {
        Host host = Host.signIn("13800000001");
        // PAGE "1" carries a QR code; PAGE "2" below carries unit data (DA_ID, client id, temp
        // token, MD5) instead.
        start(host, LoginCarMachineAffirmActivity.class, "PAGE", "1", "QRCODE", "DFI-QR-0001");
        host.tap("登录");
        assertTrue(host.screen(), host.top() instanceof MainActivity && "车机登录成功".equals(ShadowToast.getTextOfLatestToast()));
        start(host, LoginCarMachineAffirmActivity.class, "PAGE", "2", "DA_ID", "DA0002", "DA_CLIENT_ID", "c1",
                "DA_TEMP_TOKEN", "t1", "EXPECIAL_CODE_MD5", "m1");
        host.tap("登录");
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        start(host, LoginCarMachineAffirmActivity.class, "PAGE", "1", "QRCODE", "DFI-QR-0001");
        // The third start is cancelled, so it must send nothing.
        host.tap("取消");
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        // Each login method served exactly once proves the cancelled third screen made no call.
        assertEquals(1, Collections.frequency(server.served, "ly.dfi.app.daLoginByQRCode"));
        assertEquals(1, Collections.frequency(server.served, "ly.dfi.app.appCommitToLogin"));
    }

    @Test
    public void scanFailSketchMapAndCertificateScreensOpen() {
        Host host = Host.launch();
        // Opened with no extras, each screen is checked only for its fixed text.
        start(host, ScanFailActivity.class);
        assertTrue(host.screen(), host.screen().contains("未能识别车机二维码"));
        host.tap("返回");
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        start(host, SketchMapActivity.class);
        assertTrue(host.screen(), host.screen().contains("车架号(VIN)位于前挡风玻璃左下角"));
        start(host, SubmitCertificateSuccessActivity.class);
        assertTrue(host.screen(), host.screen().contains("认证资料已提交"));
    }

    /** Decoding: a frame without a code fails and the next frame is read; while the reminder is up no frame is read. */
    @Test
    public void decodeFailureReadsTheNextFrameAndAResultPausesScanning() throws Exception {
        Host host = Host.signIn("13800000004");
        host.waitBeforeNextTap().tapIcon(R.drawable.home_icon_scan);
        // Set after the scan screen is open, so it runs on frames with no readable code.
        cameraShows("");
        long second = System.currentTimeMillis() + 1000;
        // Frames keep arriving for a full second; none may bind, vibrate or raise a dialog.
        host.until(() -> System.currentTimeMillis() > second); // a second of frames without a code
        assertFalse(server.served.contains("ly.dfi.app.bindByQRCode"));
        assertEquals(0, shadowOf(vibrator()).getMilliseconds());
        assertNull(host.dialog());
        // A readable but unknown code is sent to the server, which answers with the 无效的二维码
        // reminder.
        cameraShows("HELLO");
        host.settle();
        assertEquals(200, shadowOf(vibrator()).getMilliseconds());
        assertTrue(host.screen(), host.screen().contains("dialog: 提醒 无效的二维码"));
        // With the reminder up no frame is read, so this valid code never reaches the server:
        // bindByQRCode stays at the single call made for HELLO, and the scan screen stays on top.
        cameraShows("DFI-QR-0004");
        host.settle();
        assertEquals(1, Collections.frequency(server.served, "ly.dfi.app.bindByQRCode"));
        assertTrue(host.screen(), host.top() instanceof ScanActivity);
    }

    /** After binding, verify status 0 or 1 leads to the success page and any other to the VIN page; the cache keeps the car. */
    @Test
    public void theVerifyStatusChoosesTheScreenAfterBinding() throws Exception {
        Host host = Host.signIn("13800000004");
        // Each row is code suffix, expected verifyStatus, expected failure reason, expected
        // screen; e.g. "8" scans DFI-QR-0008, expects VIN LDFI71A2024000008, status 3 with the
        // reason text, and ShowVinActivity.
        for (Object[] c : Arrays.asList(new Object[]{"7", 0, "", BindCarSuccessActivity.class},
                new Object[]{"5", 2, "", ShowVinActivity.class}, new Object[]{"8", 3, "行驶证信息与车辆不符", ShowVinActivity.class},
                new Object[]{"4", 1, "", BindCarSuccessActivity.class})) {
            cameraShows("DFI-QR-000" + c[0]);
            // A fresh ScanActivity per row reads the code set just above; start settles until it
            // has bound.
            start(host, ScanActivity.class);
            assertEquals(host.screen(), c[3], host.top().getClass());
            // Read back through SPHelper, so the saved cache is checked rather than
            // Constants.cache in memory.
            LoginResponse login = SPHelper.getInstance().getTarget(CacheBean.class).loginResponse;
            assertEquals("LDFI71A202400000" + c[0], login.carInfo.getVin());
            assertEquals(c[1], login.user.verifyStatus);
            assertEquals(c[2], login.user.verifyFailedReason);
            assertTrue(login.user.bindVehicle);
        }
    }

    /** Unbinding needs a reason (a listed one, or typed after 其他原因); a second car becomes the account's car. */
    @Test
    public void unbindingOneOfTwoCarsKeepsTheOtherAndNeedsAReason() throws Exception {
        Host host = Host.signIn("13800000004");
        // Binds 0005 (status 2) and then 0008, so the account holds two cars and 0008 is its
        // current one.
        for (String code : new String[]{"DFI-QR-0005", "DFI-QR-0008"}) {
            cameraShows(code);
            start(host, ScanActivity.class);
        }
        // Leaves the last scan result for home, where settings offers 解绑车辆.
        host.back();
        host.waitBeforeNextTap().tapIcon(R.drawable.home_icon_setting).waitBeforeNextTap().tap("解绑车辆").tap("确认");
        // The unbind screen names the car bound last.
        assertEquals("LDFI71A2024000008", host.top().getIntent().getStringExtra("vin"));
        // 其他原因 with nothing typed is refused with a toast and the screen stays.
        host.tap("其他原因").tap("提交");
        assertTrue(host.screen(), host.top() instanceof UnBindCarSuccessActivity && "请选择或填写解绑原因".equals(ShadowToast.getTextOfLatestToast()));
        // A listed reason alone is enough to submit.
        host.tap("车辆已经转卖了。").tap("提交");
        assertTrue(host.screen(), host.top() instanceof MainActivity && host.screen().contains("[实名认证]"));
        LoginResponse login = SPHelper.getInstance().getTarget(CacheBean.class).loginResponse;
        // The car left over becomes the account's car, keeping its status 2, so home shows [实名认证].
        assertEquals("LDFI71A2024000005", login.carInfo.getVin());
        assertEquals(2, login.user.verifyStatus);
        assertTrue(login.user.bindVehicle);
    }

    /**
     * Extras are key/value pairs: the count must be even, as extras[i + 1] is read for each key.
     */
    private static void start(Host host, Class<?> screen, String... extras) {
        Intent intent = new Intent(host.top(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        host.top().startActivity(intent);
        // Settled so the new screen is created and its first work done before the caller asserts.
        host.settle();
    }

    private static Vibrator vibrator() {
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }
}
