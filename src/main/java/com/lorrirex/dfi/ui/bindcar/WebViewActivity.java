/*
 * Hosts a web page inside the app and lets the page's script drive native screens and dialogs.
 * onCreate reads the launch extras, sets up the title bar and calls initWeb, which configures the
 * WebView and its two clients and registers WebAppInterface under the name "webkit". Script calls
 * to the bridge are posted to the UI thread, and the activity answers the page by loading or
 * evaluating "javascript:" URLs. Picking an image runs from ChoosePicturePopUpWindow through
 * onPopClick to the camera or Matisse, then to UCrop and onActivityResult, which hands the result
 * either to the page's pending file-chooser callback or to the view model's upload. The title
 * field is shared state: it is set from the extras, from the page title and from setAppTitle, and
 * it decides the right-hand title-bar button and some result branches.
 */
package com.lorrirex.dfi.ui.bindcar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.databinding.ActivityWebviewBinding;
import com.lorrirex.dfi.dialog.LoadingDialog;
import com.lorrirex.dfi.dialog.TansDialog;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.bindcar.viewmodel.WebViewViewModel;
import com.lorrirex.dfi.ui.home.TakePhotoActivity;
import com.lorrirex.dfi.ui.mine.AboutActivity;
import com.lorrirex.dfi.utils.Glide4Engine;
import com.lorrirex.dfi.utils.ImmersionBarUtil;
import com.lorrirex.dfi.utils.LoggerUtils;
import com.lorrirex.dfi.utils.ToastUtil;
import com.lorrirex.dfi.widget.popupwindow.ChoosePicturePopUpWindow;
import com.quatato.amlivenessmachine.activity.AmLivenessActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPopClickListener so that the picture pop-up's item clicks come back to onPopClick
 * and its dismissal comes back to onPopDismiss.
 */
public class WebViewActivity extends BaseActivity<WebViewViewModel, ActivityWebviewBinding> implements ChoosePicturePopUpWindow.OnPopClickListener {
    /**
     * Extra keys read in onCreate. Other screens, and also openInVoice and WebViewPageJump here,
     * use them to launch this activity with a URL and title.
     */
    public final static String URL = "**url**";
    public final static String TITLE = "**title**";
    public static final String PAGE = "**PAGE**";
    public static final String SECOND_URL = "**second_url**";
    public static final String THIRD_URL = "**third__url**";
    /**
     * 拍照的请求码
     */
    public static final int REQUEST_CODE_PHOTOGRAPH = 0x111;
    /**
     * Folder that receives UCrop output files; cropRawPhoto creates it on demand. The path is
     * computed once, when the class is loaded.
     */
    private static final String EXTERNAL_STORAGE_DIRECTORY = Environment.getExternalStorageDirectory().getPath() + File.separator + "dfi";
    /**
     * Request code for the liveness screen. onActivityResult matches it and sends both captured
     * images to the page's getOcrPhoto.
     */
    public static final int REQUEST_CODE_LIVENESS = 0x114;
    /**
     * title changes after launch: onReceivedTitle and setAppTitle overwrite it, and
     * setTitleRightText, onActivityResult and unicombundSuccessBackToBottom read it.
     */
    private String url, title, second_url, third_url;
    /**
     * Starts as "" but is overwritten with null when extras exist without PAGE; chooseFromPhone
     * tests it with TextUtils.isEmpty, which accepts both values.
     */
    private String page = "";
    /** The page the web view is loading or showing: its script is what calls the bridge. */
    private String pageUrl;
    /**
     * Replaced by a new pop-up each time a chooser is requested; dispatchTouchEvent checks whether
     * the latest one is showing.
     */
    private ChoosePicturePopUpWindow popUpWindow;
    /**
     * Pending file-input callbacks: mUploadMessage comes from the openFileChooser overloads and
     * mUploadCallbackAboveL from onShowFileChooser. onActivityResult delivers a result or null and
     * clears them.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Built lazily on the first gallery pick and reused for later picks.
     */
    private Matisse from;
    private final static int REQUEST_CODE_GET_GALLERY_IMAGE = 0x110;
    /**
     * Created at the end of onCreate; showLoading and hideLoading check it for null, so bridge
     * calls made before then do nothing.
     */
    private LoadingDialog loadingDialog;

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // enableSlowWholeDocumentDraw only takes effect if it is called before any WebView is
        // created. binding is already used right after super.onCreate, so that call is where the
        // WebView comes into being.
        checkSdkVersion();
        super.onCreate(savedInstanceState);
        // With no extras at all, url, title and the other URLs stay null and page stays "".
        Bundle bundle = getIntent().getExtras();
        if (Objects.nonNull(bundle)) {
            page = bundle.getString(PAGE);
            title = bundle.getString(TITLE);
            url = bundle.getString(URL);
            second_url = bundle.getString(SECOND_URL);
            third_url = bundle.getString(THIRD_URL);
        }
        // Runs again from onPageFinished, onReceivedTitle and setAppTitle, because the title known
        // here is only the launch title.
        setTitleRightText();
        LoggerUtils.e("WebViewActivity", "url = " + url);

        // The title-bar back arrow and the hardware back key (onKeyUp) both go through backTo, so
        // the page gets the first chance to handle going back.
        binding.titlebar.setLeftOnClickListener(v -> backTo());
        // The action depends on the button's current text. "分享" asks the page to run
        // getShareUrl(), "开发票" opens the invoice page, and "历史" does nothing here.
        binding.titlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("分享".equals(binding.titlebar.getRightText())) {
                    binding.webView.loadUrl("javascript:getShareUrl()");
                } else if ("历史".equals(binding.titlebar.getRightText())) {

                } else if ("开发票".equals(binding.titlebar.getRightText())) {
                    openInVoice();
                }
            }
        });
        initWeb();
        // Whenever the view model sets loadUrl, this same WebView loads the new address.
        viewModel.loadUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.webView.loadUrl(viewModel.loadUrl.get());
            }
        });
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * The right-hand button is driven by title. "车联服务套餐" sets the text to "历史" and leaves
     * visibility as it is. "历史" sets the text to "开发票" but hides the button. Every other title,
     * null included, hides it. Because onReceivedTitle calls this, a later page title can hide a
     * button that setNeedShare has just shown.
     */
    private void setTitleRightText() {
        if ("车联服务套餐".equals(title)) {
            binding.titlebar.setRightText("历史");
        } else if ("历史".equals(title)) {
            binding.titlebar.setRightText("开发票");
            binding.titlebar.setViewRightVisibility(View.GONE);
        } else if ("汽车小知识".equals(title) || "套餐生效规则".equals(title) || "购买历史详情".equals(title)) {
            binding.titlebar.setViewRightVisibility(View.GONE);
        } else {
            binding.titlebar.setViewRightVisibility(View.GONE);
        }
    }

    /**
     * Opens another instance of this activity on second_url with title "开发票". That title matches
     * no case in setTitleRightText, so the new screen's right-hand button is hidden.
     */
    private void openInVoice() {
        Bundle bundle = new Bundle();
        bundle.putString(WebViewActivity.TITLE, "开发票");
        bundle.putString(WebViewActivity.URL, second_url);
        startActivity(WebViewActivity.class, bundle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWeb() {
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // No cache is used, so every load, including back navigation, goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);// 关键点
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, http resources inside an https page are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The load is only started here; callbacks for it arrive later on the UI thread, by which
        // time the clients below are installed.
        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith(WebView.SCHEME_TEL)) {
                    AndPermission.with(WebViewActivity.this)
                            .runtime()
                            .permission(Manifest.permission.CALL_PHONE)
                            .onGranted(permissions -> {
                                call(url);
                            })
                            .onDenied(permissions -> {
                                ToastUtil.show("拨打电话权限未开启，请前往系统设置中打开拨打电话权限开关");
                            })
                            .start();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Updated at the start of every navigation, redirects included; the bridge guard
                // compares this value against the base URL.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoggerUtils.i("WebViewActivity", "onPageFinished: " + url);
                // Re-applies the right-hand button once the page is fully loaded.
                setTitleRightText();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Every case just breaks, so for any kind of SSL error the handler is cancelled
                // and the page load stops.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        break;
                    // 证书的主机名与服务器的不匹配
                    case SslError.SSL_IDMISMATCH:
                        break;
                    case SslError.SSL_NOTYETVALID:
                        break;
                    // 证书已过期
                    case SslError.SSL_EXPIRED:
                        break;
                    default:
                        break;
                }
                handler.cancel();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String newTitle) {
                title = newTitle;//设置webview重定向之后，title用该view的title；
                binding.titlebar.setCenterText(title);
                setTitleRightText();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 80) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }

            // These overloads carry no @Override because WebChromeClient's public API does not
            // declare them. The one- and two-argument forms chain into the three-argument one,
            // which ignores acceptType and capture, stores the single-Uri callback and opens the
            // picker pop-up.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                popUpWindow = new ChoosePicturePopUpWindow(WebViewActivity.this, WebViewActivity.this);
                popUpWindow.showPopUpWindow(binding.getRoot());
            }

            @Override
            public boolean onShowFileChooser(final WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                LoggerUtils.e("WebViewActivity", "onShowFileChooser");
                mUploadCallbackAboveL = uploadMsg;

                popUpWindow = new ChoosePicturePopUpWindow(WebViewActivity.this, WebViewActivity.this);
                popUpWindow.showPopUpWindow(binding.getRoot());
                return true;
            }
        });
        // Page script reaches the methods below as webkit.<name>(...).
        binding.webView.addJavascriptInterface(new WebAppInterface(), "webkit");
    }

    /**
     * ACTION_VIEW with a tel: URI hands the number to the system, which opens a dialer rather than
     * placing the call directly.
     */
    private void call(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void checkSdkVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    /**
     * Resumes the WebView that onPause paused. The immersion bar is rebuilt on every resume, and
     * any previous instance is destroyed first.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
        if (immersionBarUtil != null) {
            immersionBarUtil.destroy();
            immersionBarUtil = new ImmersionBarUtil(this).reset().initWhiteFontImmersionBar();
        } else {
            immersionBarUtil = new ImmersionBarUtil(this).reset().initWhiteFontImmersionBar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    /**
     * 销毁Webview
     */
    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy, and both steps run before
        // super.onDestroy.
        binding.rootLayout.removeView(binding.webView);
        binding.webView.destroy();
        super.onDestroy();
    }

    public class WebAppInterface {
        /**
         * Every bridge call below runs through this: it acts only for the app's own pages (those the backend serves),
         * not for any other page that the web view is led to.
         */
        private void runOnUiThread(Runnable action) {
            // The pageUrl check runs inside the posted task, so it sees the page current when the
            // task runs, not when the script made the call.
            WebViewActivity.this.runOnUiThread(() -> {
                if (pageUrl != null && pageUrl.startsWith(getString(R.string.base_url))) {
                    action.run();
                }
            });
        }

        @JavascriptInterface
        public void unicombundBackToPage() {
            LoggerUtils.e("WebViewActivity", "回退一页");
        }

        @JavascriptInterface
        public void BackToToot() {
            // Starts MainActivity without finishing this activity.
            runOnUiThread(() -> startActivity(MainActivity.class));
        }

        @JavascriptInterface
        public void setShareHidden() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.titlebar.setViewRightVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void setNeedShare() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.titlebar.setViewRightVisibility(View.VISIBLE);
                    binding.titlebar.setRightText("分享");
                }
            });
        }

        @JavascriptInterface
        public void showLoading(String text) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
            });
        }

        @JavascriptInterface
        public void hideLoading() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }

        @JavascriptInterface
        public void loginOut() {
            runOnUiThread(() -> viewModel.handleLogout());
        }

        @JavascriptInterface
        public void setAppTitle(final String str) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    title = str;
                    binding.titlebar.setCenterText(title);
                    setTitleRightText();
                }
            });
        }

        @JavascriptInterface
        public void toHelpAndFeedback() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewModel.toHelpAndFeedBack();
                }
            });
        }

        @JavascriptInterface
        public void downLoadApp(final String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoggerUtils.i("url", "下载的app url:" + url);
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void toQueryViolation(String param) {
        }

        @JavascriptInterface
        public void callPhone(final String phone) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void WebViewPageJump(final String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        String url = jsonObject.optString("url");
                        Bundle bundle = new Bundle();
                        bundle.putString(WebViewActivity.URL, url);
                        startActivity(WebViewActivity.class, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void getAppUserInfo() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Constants.cache.loginResponse != null) {
                        if (Constants.cache.loginResponse.user != null && Constants.cache.loginResponse.user.bindVehicle) {
                            Map<String, Object> params = BaseApi.sign("");
                            params.remove("api");
                            params.put("vin", Constants.cache.loginResponse.carInfo.vin);
                            params.put("dcmType", Constants.cache.loginResponse.carInfo.dcmType);
                            binding.webView.loadUrl("javascript:setAppUserInfo('" + new Gson().toJson(params) + "')");
                        } else {
                            binding.webView.loadUrl("javascript:setAppUserInfo('{}')");
                        }
                    } else {
                        binding.webView.loadUrl("javascript:setAppUserInfo('{}')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void jumpAboutPage() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivity(AboutActivity.class);
                }
            });
        }

        @JavascriptInterface
        public void toUntyingVehicles() {
            // Only asks for confirmation here; the unbinding itself happens in the view model when
            // the dialog's right button is pressed.
            runOnUiThread(() -> showUnbincarDialog());
        }


        /**
         * The dialog can't be dismissed by tapping outside, and only the right-hand "确认" button is
         * given an action.
         */
        private void showUnbincarDialog() {
            TansDialog.Builder mBuilder = new TansDialog.Builder(WebViewActivity.this);
            mBuilder.setCanBeCancledOutside(false)
                    .setTextLeft("取消")
                    .setTextRight("确认")
                    .setRightOnClickListener(() -> viewModel.onClickUnBindCar());
            mBuilder.setTitle("确认解绑车辆？");
            mBuilder.show();
        }

        @JavascriptInterface
        public void unicombundSuccessBackToBottom() {
            runOnUiThread(() -> {
                if (title.equals("实名认证")) {
                    Constants.cache.loginResponse.user.verifyStatus = 0;
                } else if (title.equals("解除实名认证") || title.equals("解绑实名认证")) {
                    Constants.cache.loginResponse.user.verifyStatus = 3;
                }
                Constants.cache.saveCache();
                viewModel.goBackMainActivity();
            });
        }

        @JavascriptInterface
        public void unicombundBackToBottom() {
            LoggerUtils.e("WebViewActivity", "退出app");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new TansDialog.Builder(WebViewActivity.this)
                            .setContent("返回信息将被清理，确认返回？")
                            .setCanBeCancledOutside(false)
                            .setTextLeft("取消").setTextRight("确定")
                            .setRightOnClickListener(new TansDialog.OnClickDialogListener() {
                                @Override
                                public void OnClickListener() {
                                    finish();
                                }
                            })
                            .show();
                }
            });
        }

        @JavascriptInterface
        public void livingSpoofing() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AndPermission.with(WebViewActivity.this)
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(permissions -> {
                                startActivityForResult(new Intent(WebViewActivity.this, AmLivenessActivity.class), REQUEST_CODE_LIVENESS);
                            })
                            .onDenied(permissions -> {
                                ToastUtil.show("相机权限未开启");
                            })
                            .start();
                }
            });
        }

        @JavascriptInterface
        public void pushVc() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewModel.requestCustomerService();
                }
            });
        }

        @JavascriptInterface
        public void helpAndFeedBack(int type, String extra) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type == 2) {//上传图片
                        popUpWindow = new ChoosePicturePopUpWindow(WebViewActivity.this, WebViewActivity.this);
                        popUpWindow.showPopUpWindow(binding.getRoot());
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backTo();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Asks the page's backTo() first. evaluateJavascript returns the JSON form of the result, so a
     * missing function or an undefined result arrives as "null". In that case, or when the result
     * is empty, the WebView goes back a page or the activity finishes; any other value means the
     * page handled it. Before KitKat the page is not asked at all.
     */
    private void backTo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.evaluateJavascript("javascript:backTo()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LoggerUtils.e("WebViewActivity", "js返回值 = " + value);
                    if (TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value)) {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack();
                        } else {
                            finish();
                        }
                    }
                }
            });
        } else {
            if (binding.webView.canGoBack())
                binding.webView.goBack();
            else finish();
        }
    }

    @Override
    public void onPopClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photograph:
                AndPermission.with(WebViewActivity.this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {
                            Intent intent = new Intent(WebViewActivity.this, TakePhotoActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_PHOTOGRAPH);
                        })
                        .onDenied(permissions -> {
                            ToastUtil.show("需要照相机与文件读写权限，请在本地设置中打开");
                        })
                        .start();
                break;
            case R.id.tv_choose_from_phone:
                AndPermission.with(WebViewActivity.this)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {
                            chooseFromPhone();
                        })
                        .onDenied(permissions -> {
                            ToastUtil.show("读写手机@存储权限未开启，请前往系统设置中打开读写手机存储权限开关");
                        })
                        .start();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (popUpWindow != null && popUpWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onPopDismiss() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == UCrop.RESULT_ERROR) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    // On the "客服" page the crop is uploaded by the view model, and return skips
                    // the payment check. Otherwise a content: or file: URI goes to the pending
                    // callback, the array form first, and that callback is cleared so it is used
                    // only once.
                    Uri resultUri = UCrop.getOutput(intent);
                    if (title.equals("客服")) {
                        viewModel.file = new File(getFilePathsFromUri(this, resultUri));
                        viewModel.isImage = true;
                        viewModel.upImage(binding.webView);
                        return;
                    }
                    if (ContentResolver.SCHEME_CONTENT.equals(resultUri.getScheme())) {
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{resultUri});
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(resultUri);
                            mUploadMessage = null;
                        }
                    }
                    if (ContentResolver.SCHEME_FILE.equals(resultUri.getScheme())) {
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{resultUri});
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(resultUri);
                            mUploadMessage = null;
                        }
                    }
                    break;
                case REQUEST_CODE_PHOTOGRAPH:
                    // TakePhotoActivity's returned URI goes to cropping, and its result comes back
                    // here as UCrop.REQUEST_CROP.
                    cropRawPhoto(intent.getData());
                    break;
                case REQUEST_CODE_GET_GALLERY_IMAGE:
                    // Only the first selection is used, since maxSelectable is 1. Image files go
                    // to cropping. Other files, which are possible only in "service" mode, are
                    // uploaded as they are with isImage false.
                    List<String> select = Matisse.obtainPathResult(intent);
                    if (isImage(select.get(0))) {
                        viewModel.isImage = true;
                        List<Uri> selectList = Matisse.obtainResult(intent);
                        Uri uri = selectList.get(0);
                        cropRawPhoto(uri);
                    } else {
                        viewModel.isImage = false;
                        viewModel.file = new File(select.get(0));
                        viewModel.upImage(binding.webView);
                    }
                    break;
                case REQUEST_CODE_LIVENESS:
                    // Builds {"type":"livingSpoofing","imgData1":…,"imgData2":…} from the base64
                    // images the liveness screen returns. The object is passed to getOcrPhoto as a
                    // literal, not as a quoted string.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("type", "livingSpoofing");
                    jsonObject.addProperty("imgData1", AmLivenessActivity.getFirstImageBase64());
                    jsonObject.addProperty("imgData2", AmLivenessActivity.getLastImageBase64());
                    binding.webView.evaluateJavascript("javascript:getOcrPhoto(" + jsonObject.toString() + ")", null);
                    break;
            }
        } else {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
        if (Objects.isNull(intent)) {
            return;
        }
        // A "pay_result" extra maps "success", "fail" and "cancel", in any case, to a toast.
        // Success reports "1" and failure reports "0" with viewModel.orderNo; cancel only shows
        // the toast, and any other value is ignored.
        String payResult = Objects.isNull(intent.getExtras()) ? "" : intent.getExtras().getString("pay_result");
        if (TextUtils.isEmpty(payResult)) {
            return;
        }
        String msg = "";
        if (payResult.equalsIgnoreCase("success")) {
            msg = "支付成功";
        } else if (payResult.equalsIgnoreCase("fail")) {
            msg = "支付失败";
        } else if (payResult.equalsIgnoreCase("cancel")) {
            msg = "支付已取消";
        }

        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
            if (msg.equals("支付成功")) {
                viewModel.payResult("1", viewModel.orderNo);
            } else if (msg.equals("支付失败")) {
                viewModel.payResult("0", viewModel.orderNo);
            }
        }
    }

    /**
     * 裁剪原图
     */
    public void cropRawPhoto(Uri uri) {
        // The crop opens with a 1:1 frame that free-style mode lets the user resize. The output is
        // a JPEG at quality 100, no larger than 800×800, written to a file named after the current
        // time in milliseconds.
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setToolbarColor(Color.parseColor("#0C1A34"));
        cropOptions.setToolbarTitle("裁剪");
        cropOptions.setStatusBarColor(Color.parseColor("#0C1A34"));
        cropOptions.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);//设置手势
        cropOptions.setHideBottomControls(true);
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);//设置图片输出格式
        cropOptions.setCompressionQuality(100); //选择质量
        cropOptions.setFreeStyleCropEnabled(true);
        File file = new File(EXTERNAL_STORAGE_DIRECTORY);
        if (!file.exists()) {
            file.mkdirs();
        }
        UCrop.of(uri, Uri.fromFile(new File(EXTERNAL_STORAGE_DIRECTORY, System.currentTimeMillis() + ".jpg")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(800, 800)
                .withOptions(cropOptions)
                .start(this);
    }

    /**
     * 从相册中选取
     */
    private void chooseFromPhone() {
        // In "service" mode any media type may be picked; otherwise only images. Either way one
        // item is allowed and the result returns under REQUEST_CODE_GET_GALLERY_IMAGE.
        if (from == null) {
            from = Matisse.from(this);
        }
        if (!TextUtils.isEmpty(page) && page.equals("service")) {
            from.choose(MimeType.ofAll())
                    .countable(false)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .capture(false)
                    .forResult(REQUEST_CODE_GET_GALLERY_IMAGE);
        } else {
            from.choose(MimeType.ofImage())
                    .countable(false)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .capture(false)
                    .forResult(REQUEST_CODE_GET_GALLERY_IMAGE);
        }


    }

    public String getFilePathsFromUri(Context context, Uri uri) {
        String path = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }

            if (path != null) {

                return path;
            }
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            path = uri.toString();
            path = path.replace("file://", "");
            return path;
        }
        return path;
    }

    /**
     * Lower-cases the path and checks how it ends, so "/x/B.JPG" counts while "b.webp" doesn't.
     * Only the trailing letters are compared, not a dot-separated extension.
     */
    private boolean isImage(String filePath) {
        filePath = filePath.toLowerCase();
        return filePath.endsWith("png") || filePath.endsWith("gif") ||
                filePath.endsWith("jpg") || filePath.endsWith("jpeg") || filePath.endsWith("bmp");
    }

    /**
     * 判断是否没有定位权限
     */
    private boolean hasNoLocationPermission() {
        // True while fine location has not been granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    private static final int REQ_LOCATION_CODE = 100;

    /**
     * 申请位置权限
     */
    private void requestLocationPermission() {
        // Asks only when the permission is missing; the answer arrives in
        // onRequestPermissionsResult under REQ_LOCATION_CODE (100).
        if (hasNoLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_LOCATION_CODE);
        }
    }

    /**
     * 获取定位成功消息并回调给JS端
     *
     * @param province
     * @param city
     * @param longitude
     * @param latitude
     */
    private void locationSuccessAndCallbackJs(String province, String city, String longitude, String latitude) {
        // Sends {"city","longitude","latitude","province"} to the page's getLocationInfoResult as
        // a single-quoted string. org.json's put drops a key whose value is null, so a null city
        // leaves out "city", and any exception is only printed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city", city);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("province", province);
            binding.webView.loadUrl("javascript:getLocationInfoResult('" + jsonObject.toString() + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
