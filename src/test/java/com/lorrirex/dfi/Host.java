package com.lorrirex.dfi;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric, as Android would: it launches the manifest's launcher, keeps the
 * task's activity stack (starting what the app starts, delivering results and new intents, destroying what finishes),
 * runs the services the app binds or starts (Services), tells the app once a preview surface exists, waits for the
 * app's background work, and reads or taps what the screen shows.
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();

    public static Host launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Host host = new Host();
        host.start(launcher, -1);
        host.settle();
        return host;
    }

    /** For a test class that runs the app against the backend stand-in: started on 8090 before each test, stopped after. */
    public abstract static class WithBackend {
        protected BackendServer server;

        @Before
        public void startBackend() {
            server = BackendServer.start(8090);
        }

        @After
        public void stopBackend() {
            Services.stopAll();
            server.stop();
        }
    }

    /**
     * The system's side of the app's services (registered in robolectric.properties): a service is created when the app
     * first binds or starts it, a bind hands its binder to the app's connection and a start runs onStartCommand with its
     * intent, each on the main looper after the call returns, as Android does.
     */
    @Implements(className = "android.app.ContextImpl")
    public static class Services extends ShadowContextImpl {
        private static final Map<ComponentName, ServiceController<? extends Service>> running = new HashMap<>();
        private static int startId;

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            new Handler(Looper.getMainLooper()).post(() -> service(intent).withIntent(intent).startCommand(0, ++startId));
            return intent.getComponent();
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            new Handler(Looper.getMainLooper()).post(() -> {
                IBinder binder = service(intent).get().onBind(intent);
                connection.onServiceConnected(intent.getComponent(), binder);
            });
            return true;
        }

        @SuppressWarnings("unchecked")
        private static ServiceController<? extends Service> service(Intent intent) {
            ServiceController<? extends Service> s = running.get(intent.getComponent());
            if (s != null) return s;
            try {
                s = Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            running.put(intent.getComponent(), s);
            s.create(); // runs the main looper: a start posted after this bind may come first, and finds it here
            // Android then hands a receiver the new service registered the sticky network state
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            return s;
        }

        /** Destroys the running services (the end of a test: the app's static listeners forget them). */
        public static void stopAll() {
            for (ServiceController<? extends Service> s : running.values()) s.destroy();
            running.clear();
        }
    }

    /** As if the user accepted the agreement on an earlier launch (LongCacheBean.isReadFirstAgreement): no agreement dialog. */
    public static void agreed() {
        LongCacheBean cache = SPHelper.getInstance().getTarget(LongCacheBean.class);
        cache.isReadFirstAgreement = true;
        SPHelper.getInstance().setTarget(cache);
    }

    /** Launches the app (agreement accepted before) and signs in through the login screen; the home screen is on top after it. */
    public static Host signIn(String phone, String password) {
        agreed();
        Host host = launch().tap("登录/注册").logIn(phone, password);
        if (!(host.top() instanceof MainActivity && Constants.cache.loginResponse != null)) throw new AssertionError(host.screen());
        return host;
    }

    public static Host signIn(String phone) {
        return signIn(phone, "abc123");
    }

    /** On the login screen: types the phone and the password, ticks the agreement and taps 登录. */
    public Host logIn(String phone, String password) {
        return type(0, phone).type(1, password).tap(R.id.agree_iv).tap("登录");
    }

    /** Waits as a person would before the next tap: the app's FastClick ignores a tap within 500 ms of the last one. */
    public Host waitBeforeNextTap() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Told each new screen while the app settles (AppStart prints them, such as a download's progress dialog). */
    public Consumer<String> onScreen;
    private String lastScreen;

    /** Settles until the condition holds: background work (a download, uCrop's tasks) may outlast one settle. */
    public Host until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("still waiting:\n" + screen());
            settle(condition);
        }
        return settle(condition);
    }

    /** A configuration change (a rotation): the top activity is made again, its view model kept. */
    public Host rotate() {
        stack.get(stack.size() - 1).recreate();
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) list.add(c.get());
        return list;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity top = top();
            if (top != null && top.getClass() == cls && (singleTop(cls) || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
                stack.get(stack.size() - 1).newIntent(intent);
                return;
            }
            if (top != null) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean singleTop(Class<?> cls) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), cls), 0);
            return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Runs the main looper and waits for background work until the app is quiet, following every start and finish. */
    public Host settle() {
        return settle(() -> false);
    }

    /** Settles; once the condition holds, background work still running (a download the backend stalls) is not waited for. */
    private Host settle(BooleanSupplier done) {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = followStarts() | removeFinished() | (top() != null && loadPages(top().getWindow().getDecorView()))
                    | (top() != null && surfaces(top().getWindow().getDecorView()));
            if (onScreen != null && top() != null) {
                String now = screen();
                if (!now.equals(lastScreen)) onScreen.accept(lastScreen = now);
            }
            if (changed || !shadowOf(Looper.getMainLooper()).isIdle() || backgroundBusy() && !done.getAsBoolean()) quietSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - quietSince > 400) break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        return this;
    }

    /**
     * Whether the app's background work (RxJava's io threads, OkHttp's calls, Glide's loads, an IntentService, the scan's
     * decoding) or the backend stand-in is still running. A call waiting for an answer the backend does not send (a
     * stalled download) is not work.
     */
    private static boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String name = t.getKey().getName();
            StackTraceElement[] stack = t.getValue();
            if (t.getKey().getState() != Thread.State.RUNNABLE) continue;
            boolean decoding = false, waiting = false;
            for (int i = 0; i < stack.length; i++) {
                decoding |= stack[i].getClassName().startsWith("net.sourceforge.zbar");
                waiting |= i < 4 && stack[i].getClassName().equals("sun.nio.ch.NioSocketImpl") && stack[i].getMethodName().equals("park");
            }
            if (!waiting && (name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp") || name.startsWith("glide-")
                    || name.startsWith("IntentService[") || name.equals("backend") || decoding)) {
                return true;
            }
        }
        return false;
    }

    private final Set<Object> surfaces = new HashSet<>();

    /** What Android does once a shown SurfaceView's surface (or a TextureView's surface texture) exists: tells the app's callbacks. */
    private boolean surfaces(View v) {
        boolean changed = false;
        if (!shown(v)) return false;
        if (v instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) v).getHolder();
            for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks())) {
                if (surfaces.add(c)) {
                    c.surfaceCreated(holder);
                    changed = true;
                }
            }
        } else if (v instanceof TextureView && ((TextureView) v).getSurfaceTextureListener() != null
                && surfaces.add(((TextureView) v).getSurfaceTextureListener())) {
            ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), v.getWidth(), v.getHeight());
            changed = true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) changed |= surfaces(((ViewGroup) v).getChildAt(i));
        return changed;
    }

    private final Map<WebView, String> pages = new HashMap<>();
    private final Set<Object> answered = new HashSet<>();

    /**
     * Robolectric's WebView loads nothing and runs no JavaScript: the host loads each page that the app's WebView is
     * given (all on this machine), hands its title to the app's clients, and answers scripts the app evaluates as a
     * page without them would (null).
     */
    private boolean loadPages(View v) {
        boolean changed = false;
        if (v instanceof WebView) {
            WebView w = (WebView) v;
            ShadowWebView sw = shadowOf(w);
            String url = sw.getLastLoadedUrl();
            if (url != null && url.startsWith("http") && !url.equals(urls.get(w))) {
                urls.put(w, url);
                if (sw.getWebViewClient() != null) sw.getWebViewClient().onPageStarted(w, url, null);
                String html = fetch(url);
                pages.put(w, html.replaceAll("(?s)<title>.*?</title>|<script.*?</script>", "").replaceAll("<[^>]*>", " ")
                        .replaceAll("\\s+", " ").trim());
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
                if (sw.getWebChromeClient() != null) {
                    sw.getWebChromeClient().onProgressChanged(w, 100);
                    if (m.find()) sw.getWebChromeClient().onReceivedTitle(w, m.group(1));
                }
                if (sw.getWebViewClient() != null) sw.getWebViewClient().onPageFinished(w, url);
                changed = true;
            }
            ValueCallback<String> callback = sw.getLastEvaluatedJavascriptCallback();
            if (callback != null && answered.add(callback)) {
                callback.onReceiveValue("null");
                changed = true;
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) changed |= loadPages(g.getChildAt(i));
        }
        return changed;
    }

    private final Map<WebView, String> urls = new HashMap<>();

    private static String fetch(String url) {
        try {
            return new String(download(url), "UTF-8");
        } catch (Exception e) {
            return "(page not loaded: " + e + ")";
        }
    }

    public static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The shown page's WebView, the bridge (window.webkit) its JavaScript calls, and the address WebViewActivity was given. */
    public WebView web() {
        return top().findViewById(R.id.web_view);
    }

    public WebViewActivity.WebAppInterface bridge() {
        return (WebViewActivity.WebAppInterface) shadowOf(web()).getJavascriptInterface("webkit");
    }

    /** Calls the shown page's bridge method as the page's script does (window.webkit.NAME(args)), on WebView's JavaBridge thread. */
    public Host js(String name, String... args) throws Exception {
        Object bridge = shadowOf(web()).getJavascriptInterface("webkit");
        for (Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            Exception[] failed = new Exception[1];
            Thread javaBridge = new Thread(() -> {
                try {
                    m.invoke(bridge, (Object[]) args);
                } catch (Exception e) {
                    failed[0] = e;
                }
            }, "JavaBridge");
            javaBridge.start();
            javaBridge.join();
            if (failed[0] != null) throw failed[0];
            return settle();
        }
        throw new AssertionError("the page's bridge has no " + name + " taking " + args.length + " argument(s)");
    }

    public String url() {
        return top().getIntent().getStringExtra(WebViewActivity.URL);
    }

    private boolean followStarts() {
        // Robolectric hands back the last start first: take them all, then start them in the order the app did.
        List<ShadowActivity.IntentForResult> starts = new ArrayList<>();
        ShadowActivity.IntentForResult started;
        while ((started = nextStarted()) != null) starts.add(0, started);
        for (ShadowActivity.IntentForResult s : starts) {
            if (s.intent.getComponent() == null) externalIntents.add(s.intent);
            else start(s.intent, s.requestCode);
        }
        return !starts.isEmpty();
    }

    /** Intents for other apps (dialer, browser, installer, pickers) that the app started. */
    public final List<Intent> externalIntents = new ArrayList<>();

    private ShadowActivity.IntentForResult nextStarted() {
        Activity top = top();
        if (top == null) return null;
        ShadowActivity shadow = shadowOf(top);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent == null) return null;
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (forResult != null && forResult.intent == intent) {
            shadow.getNextStartedActivityForResult();
            return forResult;
        }
        return new ShadowActivity.IntentForResult(intent, -1, null);
    }

    private boolean removeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            int requestCode = requestCodes.get(i);
            ShadowActivity shadow = shadowOf(c.get());
            if (wasTop) c.pause();
            c.stop().destroy();
            stack.remove(i);
            requestCodes.remove(i);
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                if (requestCode >= 0) {
                    shadowOf(below.get()).receiveResult(c.get().getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
                below.restart().resume();
            }
        }
        return changed;
    }

    /** Hands a result for a request that went to another app (a picker, the installer) to the top activity. */
    public Host result(int requestCode, int resultCode, Intent data) {
        shadowOf(top()).callOnActivityResult(requestCode, resultCode, data);
        return settle();
    }

    public Dialog dialog() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && owner(d.getContext()) == top()) last = d;
        return last;
    }

    private static Activity owner(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Taps the shown view whose text is the given one (in the dialog on top, if any), or its nearest clickable parent. */
    public Host tap(String text) {
        View v = find(root(), text);
        if (v == null && tapLink(root(), text)) return settle();
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen:\n" + screen());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    /** Taps a view that shows no text (an icon). */
    public Host tap(View v) {
        v.performClick();
        return settle();
    }

    /** Taps the shown view with the given id (a hidden fragment's view of the same id is skipped). */
    public Host tap(int id) {
        View v = findId(root(), id);
        if (v == null) throw new AssertionError("no view " + id + " on screen:\n" + screen());
        v.performClick();
        return settle();
    }

    /** Taps the shown image of the given drawable (an icon without text, such as the home screen's settings icon). */
    public Host tapIcon(int drawable) {
        View v = findIcon(root(), drawable);
        if (v == null) throw new AssertionError("no icon " + drawable + " on screen:\n" + screen());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    /** The i-th item of the title bar's row (TitleBar and HomeTitleBar: the home bar's 2 is the scan icon). */
    public View titleBarItem(int i) {
        return ((ViewGroup) ((ViewGroup) top().findViewById(R.id.titlebar)).getChildAt(1)).getChildAt(i);
    }

    private static View findIcon(View v, int drawable) {
        if (!shown(v)) return null;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findIcon(((ViewGroup) v).getChildAt(i), drawable);
            if (found != null) return found;
        }
        return null;
    }

    private static View findId(View v, int id) {
        if (!shown(v)) return null;
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findId(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Types into the n-th shown text field (from 0) of the screen. */
    public Host type(int n, String text) {
        List<EditText> fields = new ArrayList<>();
        collectFields(root(), fields);
        fields.get(n).setText(text);
        return settle();
    }

    public Host back() {
        Dialog d = dialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) d.dispatchKeyEvent(event);
            else top().dispatchKeyEvent(event);
        }
        return settle();
    }

    private static View find(View v, String text) {
        if (!shown(v)) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a link (a clickable span) over the given words inside a shown text. */
    private static boolean tapLink(View v, String text) {
        if (!shown(v)) return false;
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned spanned = (Spanned) ((TextView) v).getText();
            int at = spanned.toString().indexOf(text);
            ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : spanned.getSpans(at, at + text.length(), ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(v);
                return true;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (tapLink(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void collectFields(View v, List<EditText> fields) {
        if (!shown(v)) return;
        if (v instanceof EditText) fields.add((EditText) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectFields(g.getChildAt(i), fields);
        }
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    private int toasts;

    /** What the screen shows: the top activity's texts, then those of the dialog over it; [x] marks what can be tapped. */
    public String screen() {
        StringBuilder sb = new StringBuilder(top().getClass().getSimpleName()).append(":");
        dump(top().getWindow().getDecorView(), sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("\n  dialog:");
            dump(d.getWindow().getDecorView(), sb);
        }
        if (ShadowToast.shownToastCount() > toasts) sb.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb) {
        if (!shown(v)) return;
        if (v instanceof WebView && pages.containsKey(v)) {
            sb.append(" <page: ").append(pages.get(v)).append(">");
        } else if (v instanceof EditText) {
            EditText e = (EditText) v;
            sb.append(" {").append(e.getText().length() > 0 ? e.getText() : "hint: " + e.getHint()).append("}");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            boolean clickable = false;
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) clickable |= p.isClickable();
            String t = ((TextView) v).getText().toString().replace('\n', ' ');
            sb.append(clickable ? " [" + t + "]" : " " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }

    /** Saves a picture of the screen (and of the dialog over it) as a PNG. */
    public void png(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
