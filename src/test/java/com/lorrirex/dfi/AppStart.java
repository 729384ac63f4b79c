package com.lorrirex.dfi;

import android.app.Application;
import android.content.pm.PackageManager;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, under Robolectric: the backend stand-in on this machine, then the manifest's launcher
 * through LanyouApp; the user allows the permissions the app asks for. Prints what the screen shows and saves it as
 * target/screen-N.png; screens shown on the way (a progress dialog) are printed too. Optional steps, one at a time:
 * -Dsteps="tap:同意;tap:登录/注册;type:0=13800000000;tap:#agree_iv;tap:@home_icon_setting;back" (tap a text, type into the
 * n-th text field, tap the shown view of an id or the shown image of a drawable, the back key), push:TEXT (the push
 * service hands the app a transmitted message with that payload), js:NAME or js:NAME=ARG (the shown page's script calls
 * window.webkit.NAME). The camera shows the QR code of -Dcamera.qr=TEXT (stubs/camera).
 * Run: mvn -q test -Dtest=AppStart -Dsteps=...   (surefire's default includes do not pick this class up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(8090);
        try {
            // the user allows every permission the app asks for
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            Host host = Host.launch();
            System.out.println(host.screen());
            save(host, 0);
            List<String> onTheWay = new ArrayList<>();
            host.onScreen = onTheWay::add;
            String steps = System.getProperty("steps", "");
            int n = 0, opened = 0;
            for (String step : steps.split(";")) {
                if (step.trim().isEmpty()) continue;
                String s = step.trim();
                System.out.println("\n> " + s);
                if (s.startsWith("tap:#")) host.tap(host.top().getResources().getIdentifier(s.substring(5), "id", host.top().getPackageName()));
                else if (s.startsWith("tap:@")) host.tapIcon(host.top().getResources().getIdentifier(s.substring(5), "drawable", host.top().getPackageName()));
                else if (s.startsWith("tap:")) host.tap(s.substring(4));
                else if (s.startsWith("type:")) host.type(Integer.parseInt(s.substring(5, s.indexOf('='))), s.substring(s.indexOf('=') + 1));
                else if (s.equals("back")) host.back();
                else if (s.startsWith("push:")) {
                    PushManager.getInstance().deliver(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("appid", app.getPackageName(),
                            "cid", "task" + n, "msg" + n, s.substring(5).getBytes(StandardCharsets.UTF_8)));
                    host.settle();
                } else if (s.startsWith("js:") && s.contains("=")) host.js(s.substring(3, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
                else if (s.startsWith("js:")) host.js(s.substring(3));
                String end = host.top() == null ? "(the app has closed)" : host.screen();
                for (String screen : onTheWay) if (!screen.equals(end)) System.out.println("(on the way) " + screen);
                onTheWay.clear();
                for (; opened < host.externalIntents.size(); opened++) System.out.println("opens another app: " + host.externalIntents.get(opened));
                System.out.println(end);
                if (host.top() == null) break;
                save(host, ++n);
            }
        } finally {
            server.stop();
        }
    }

    private static void save(Host host, int n) throws Exception {
        File png = new File("target/screen-" + n + ".png");
        host.png(png);
        System.out.println("(picture: " + png + ")");
    }
}
