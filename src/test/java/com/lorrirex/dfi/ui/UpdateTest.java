/*
 * Tests the app's update flow end to end: the version check, the update dialogs, the download with
 * its progress, pauses on network changes, resuming from a saved break point, MD5 checks and the
 * hand-off to the installer. A download's state lives in a DownLoadBean saved through SPHelper and
 * in the file dfi1.apk on external storage; saveDownload, apk and breakPoint write and read those
 * two. server.offeredVersion and server.apkStallAt control which version the backend offers and
 * where it pauses the file stream, and network plays the system's side of a connectivity change.
 * Before each test, setUp clears FileProvider's path cache, marks the agreement as accepted, and
 * grants storage but not installs.
 */
package com.lorrirex.dfi.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;

import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.dialog.AppUpdateDialog;
import com.lorrirex.dfi.dialog.LoadingDialog;
import com.lorrirex.dfi.model.bean.DownLoadBean;
import com.lorrirex.dfi.network.download.ProgressDownloader;
import com.lorrirex.dfi.network.download.ProgressResponseBody;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.ui.mine.AboutActivity;
import com.lorrirex.dfi.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends Host.WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache"); // a new process: FileProvider learns this run's storage
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Marks the agreement as accepted, so the launches below reach the home screen rather than
        // the agreement screen.
        Host.agreed();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allowed storage
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false); // but not installs (Robolectric keeps it static)
    }

    /** Home → account safety (the title bar's right icon) → 关于. */
    private static Host about(Host host) {
        // Opens 关于 from the home screen's settings icon and fails at once if the about screen is
        // not on top.
        host.tapIcon(R.drawable.home_icon_setting).waitBeforeNextTap().tap("关于");
        assertTrue(host.screen(), host.top() instanceof AboutActivity);
        return host;
    }

    @Test
    public void aboutShowsVersionCopyrightLinksAndUpToDate() {
        Host host = about(Host.launch());
        String screen = host.screen();
        assertTrue(screen, screen.contains("英菲尼迪1.0.6") && screen.contains("版权所有©" + Calendar.getInstance().get(Calendar.YEAR)));
        assertTrue(screen, screen.contains("当前已是最新版本"));
        host.tap("检查更新");
        // With nothing newer on offer, checking again shows no dialog and stays on the about
        // screen.
        assertNull(host.screen(), host.dialog());
        assertTrue(host.top() instanceof AboutActivity);

        host.waitBeforeNextTap().tap("《用户协议》");
        assertEquals(server.baseUrl() + "/h5/33.html" + BaseApi.appendUrlArgument(), host.url());
        host.back();
        host.waitBeforeNextTap().tap("《英菲实名认证隐私政策》");
        assertTrue(host.top() instanceof WebViewActivity);
        assertEquals(server.baseUrl() + "/h5/38.html" + BaseApi.appendUrlArgument(), host.url());
    }

    @Test
    public void updateFromHomeAndAboutDownloadsChecksMd5AndInstalls() {
        // The backend offers 107, higher than the app's own 106 (1.0.6 on the about screen), so
        // 1.0.7 counts as an update.
        server.offeredVersion = 107;
        Host host = Host.launch();
        assertTrue(host.screen(), host.screen().contains("dialog: dfi-1.0.7.apk 200.38KB 新版本 1.0.7 更新内容"));
        // The first 取消 dismisses the dialog shown at launch, and the second dismisses the one the
        // about screen shows.
        about(host.tap("取消")).tap("取消");
        assertTrue(host.screen(), host.screen().contains("[可用版本1.0.7]"));
        host.tap("检查更新").tap("立即更新");
        // Without WiFi, the download first asks for confirmation.
        assertTrue(host.screen(), host.screen().contains("当前为非WiFi网络"));
        List<String> screens = new CopyOnWriteArrayList<>();
        // The progress dialog only shows while the download runs, so screens are collected as they
        // appear rather than read afterwards.
        host.onScreen = screens::add;
        // Waits until the app sends its first intent to the system, which happens once the file is
        // downloaded and checked.
        host.tap("继续下载").until(() -> !host.externalIntents.isEmpty());
        assertTrue(screens.toString(), screens.stream().anyMatch(screen -> screen.contains("dialog: 正在下载… ")));
        // the MD5 matched; installing from this app needs the user's leave first (request 110)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, host.externalIntents.get(0).getAction());
        // Allowing installs and returning RESULT_OK for request 110 lets the app go on to send the
        // install intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        host.result(110, Activity.RESULT_OK, null);
        Intent install = host.externalIntents.get(1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The file is shared through the app's FileProvider under its external root, and the
        // installer is granted read access to it.
        assertEquals("content://com.lorrirex.dfi.fileprovider/external/dfi1.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(host.screen(), host.screen().contains("[立即安装]") && host.dialog() == null);
        // Notification 1000 carries the download's progress, as read in another test; it is gone
        // once the install intent is sent.
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000));
    }

    @Test
    public void damagedFileOrFailedDownloadTakesTheFailurePath() throws Exception {
        server.offeredVersion = 107;
        // Starting on WiFi skips the non-WiFi confirmation, so 立即更新 starts the download directly.
        network(ConnectivityManager.TYPE_WIFI);
        Host host = Host.launch().tap("立即更新");
        host.until(() -> !host.externalIntents.isEmpty());
        File apk = apk();
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            // The file changes after its first check, so the check made when the user returns from
            // settings fails.
            f.write(0); // damaged while the user is in the settings
        }
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        host.result(110, Activity.RESULT_OK, null);
        assertEquals("版本更新失败，请重新下载", ShadowToast.getTextOfLatestToast());
        // The settings intent is the only one sent; no installer is opened.
        assertEquals(1, host.externalIntents.size());
        // The failed file is deleted.
        assertFalse(apk.exists());

        about(host).tap("取消");
        assertTrue(host.screen(), host.screen().contains("[可用版本1.0.7]"));
        server.offeredVersion = 0; // the file is withdrawn: 404
        host.tap("检查更新").tap("立即更新");
        host.until(() -> "更新失败，请检查你的网络连接".equals(ShadowToast.getTextOfLatestToast()));
        // downLoadState ends at 2, the same value it takes below when an old or mismatched
        // download is dropped.
        assertEquals(2, SPHelper.getInstance().getTarget(DownLoadBean.class).downLoadState);
    }

    @Test
    public void networkChangesPauseTheDownloadAndResumeItFromTheBreakPoint() {
        server.offeredVersion = 107;
        // The backend stops the file stream at byte 60000, so the saved break point waits there.
        server.apkStallAt = 60000;
        network(ConnectivityManager.TYPE_WIFI);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Host host = Host.launch().tap("立即更新");
        host.until(() -> breakPoint() == 60000);
        // 60000 of the file's roughly 205,000 bytes (200.38KB × 1024) gives 29%, the figure both
        // the dialog and the notification show.
        assertTrue(host.screen(), host.screen().contains("dialog: 正在下载… 29%"));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
        assertEquals(29, n.extras.getInt(Notification.EXTRA_PROGRESS));

        server.apkStallAt = 150000;
        network(ConnectivityManager.TYPE_MOBILE); // turns to mobile: paused, and it stays so
        host.settle();
        // While paused, the saved state is 5 and the break point stays at 60000.
        assertEquals(5, SPHelper.getInstance().getTarget(DownLoadBean.class).downLoadState);
        assertEquals(60000, breakPoint());
        network(ConnectivityManager.TYPE_WIFI); // WiFi again: continued with Range from 60000 to the next stall
        // The backend now stops at 150000, so the resumed part ends there and the break point
        // moves to it.
        host.until(() -> breakPoint() == 150000);
        network(-1); // drops: paused, and it stays so
        host.settle();
        assertEquals(5, SPHelper.getInstance().getTarget(DownLoadBean.class).downLoadState);
        network(ConnectivityManager.TYPE_WIFI); // continued from 150000 to the end (a wrong offset fails the MD5 check: no installer)
        host.until(() -> !host.externalIntents.isEmpty());
        // The first external intent is the installer itself, since installs were allowed before
        // the download began.
        assertEquals(Intent.ACTION_VIEW, host.externalIntents.get(0).getAction());
    }

    @Test
    public void onlyAHigherVersionIsOfferedAndADownloadOfAnotherVersionIsDropped() throws Exception {
        server.offeredVersion = 106; // the app's own
        Host host = Host.launch();
        assertNull(host.screen(), host.dialog());
        assertTrue(host.screen(), about(host).screen().contains("[当前已是最新版本]") && host.dialog() == null);

        // A paused 1.0.5 download of 1000 bytes with no MD5 is left behind; launching with 1.0.7
        // on offer has to drop it.
        saveDownload(105, 5, 40, new byte[1000], ""); // 1.0.5's download, paused
        server.offeredVersion = 107;
        assertTrue(Host.launch().screen().contains("[立即更新]"));
        DownLoadBean info = SPHelper.getInstance().getTarget(DownLoadBean.class);
        // The saved info is reset for 107 with no break point and state 2, and the old file is
        // deleted.
        assertEquals(107, info.versions);
        assertEquals(0, info.breakPoints);
        assertEquals(2, info.downLoadState);
        assertFalse(apk().exists());
    }

    @Test
    public void aFinishedDownloadIsCheckedAgainstItsMd5AtStart() throws Exception {
        server.offeredVersion = 107;
        // The file is fetched outside the app so the test can save a finished download together
        // with its true MD5. Reading the digest as an unsigned BigInteger and formatting it with
        // %032x keeps the leading zeros, so the result is always 32 lowercase hex digits.
        byte[] bytes = Host.download(server.baseUrl() + "/apk/dfi-1.0.7.apk");
        saveDownload(107, 4, 100, bytes, String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // With a finished download whose MD5 matches, launch offers 立即安装, and tapping it sends the
        // installer at once.
        Host host = Host.launch().tap("立即安装");
        assertEquals(Intent.ACTION_VIEW, host.externalIntents.get(0).getAction());

        // Flipping one bit of byte 100 keeps the size but changes the MD5, so the next launch
        // deletes the file and offers 立即更新 again.
        bytes[100] ^= 1;
        Files.write(apk().toPath(), bytes);
        assertTrue(Host.launch().screen().contains("[立即更新]"));
        assertEquals(2, SPHelper.getInstance().getTarget(DownLoadBean.class).downLoadState);
        assertFalse(apk().exists());
    }

    @Test
    public void aDownloadFromABreakPointWritesTheRestAtItsOffset() throws Exception {
        server.offeredVersion = 107;
        byte[] bytes = Host.download(server.baseUrl() + "/apk/dfi-1.0.7.apk");
        File file = apk();
        // Only the first 100000 bytes are on disk, as if an earlier download had stopped there.
        Files.write(file.toPath(), Arrays.copyOf(bytes, 100000));
        List<String> heard = new CopyOnWriteArrayList<>();
        ProgressResponseBody.ProgressListener listener = new ProgressResponseBody.ProgressListener() {
            public void onPreExecute(long contentLength) {
                heard.add("size " + contentLength);
            }

            public void update(long totalBytesRead, boolean done) {
                if (done) heard.add("done " + totalBytesRead);
            }

            public void onHttpFailure(String exception) {
                heard.add(exception);
            }
        };
        ProgressDownloader downloader = new ProgressDownloader(server.baseUrl() + "/apk/dfi-1.0.7.apk", file, listener);
        // Asks for the rest from offset 100000: the listener hears the whole file's size, and done
        // reports only the bytes read in this request, length − 100000.
        downloader.download(100000);
        downloader.download(bytes.length); // nothing left: 416
        long end = System.currentTimeMillis() + 10000;
        while (heard.size() < 3 && System.currentTimeMillis() < end) Thread.sleep(20);
        assertEquals(new HashSet<>(Arrays.asList("size " + bytes.length, "done " + (bytes.length - 100000), "HTTP 416")), new HashSet<>(heard));
        // The file equals the full download, so the rest was written after the kept 100000 bytes
        // and the 416 request changed nothing.
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void updateDialogsWithoutTitleOrSizeShowAndLoadingWheelStopsWhenClosed() {
        Host host = Host.launch();
        Activity home = host.top();
        new AppUpdateDialog.Builder(home).setNewVersionTitle("dfi.apk").setSize("1KB").setUpdateContent("更新内容").show(); // no update title
        assertTrue(host.screen(), host.settle().screen().contains("dialog: dfi.apk 1KB 更新内容 [我知道了]"));
        AppUpdateDialog update = new AppUpdateDialog.Builder(home).setUpdateTitle("新版本").setUpdateContent("更新内容")
                .setCanBeCancledOutside(false).show(); // no title, no size
        assertTrue(host.screen(), host.settle().screen().contains("dialog: 新版本 更新内容 [我知道了]"));
        // The dialog was built with setCanBeCancledOutside(false), so a touch outside it leaves it
        // showing.
        update.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(update.isShowing());

        LoadingDialog loading = new LoadingDialog(home);
        View wheel = loading.findViewById(R.id.imageview_wheel);
        loading.show();
        loading.dismiss();
        // Rotation is read only after dismiss, so an unchanged value after 500 ms of main-looper
        // time shows that the wheel has stopped.
        float at = wheel.getRotation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(at, wheel.getRotation(), 0);
        loading.show(); // shown again: turns again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotEquals(at, wheel.getRotation(), 0);
    }

    /** What the app keeps of a download it made earlier: its info and its file. */
    private static void saveDownload(int version, int state, int progress, byte[] file, String md5) throws Exception {
        DownLoadBean info = new DownLoadBean();
        info.versions = version;
        info.downLoadState = state;
        info.progress = progress;
        // The break point and the size are both the saved bytes' length, so the file on disk
        // matches the info.
        info.breakPoints = info.fileSize = file.length;
        info.MD5 = md5;
        SPHelper.getInstance().setTarget(info);
        Files.write(apk().toPath(), file);
    }

    private static File apk() {
        return new File(Environment.getExternalStorageDirectory(), "dfi1.apk");
    }

    private static long breakPoint() {
        return SPHelper.getInstance().getTarget(DownLoadBean.class).breakPoints;
    }

    /** The system's side of a network change: the active network (-1: none) and the CONNECTIVITY_ACTION broadcast. */
    private void network(int type) {
        // A negative type leaves no active network; any other type gives a connected network of
        // that type.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is sent after the network is set, so receivers read the new state.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
