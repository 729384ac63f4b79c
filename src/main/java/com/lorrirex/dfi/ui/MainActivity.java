/*
 * Drives the home screen: each onResume reads the cached login response in Constants.cache and
 * switches the header and panels between not-logged-in, unbound, under-certification, certified
 * and uncertified states. When a vehicle is bound, the verification state comes from a server
 * request first. MainViewModel performs the network requests and exposes picUrl, whose change
 * callback registered in onCreate loads the car image with Glide. Push payloads arriving through
 * onNewIntent can change the cached verification status or open a web page or the message list.
 * The static stringOrder field lets other code close this activity, and UpdateUtil with
 * InstallApkManager handles update download and install results.
 */
package com.lorrirex.dfi.ui;

import android.Manifest;
import android.content.Intent;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.api.HomeApi;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.databinding.ActivityMainBinding;
import com.lorrirex.dfi.dialog.TansDialog;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.model.response.RealstatusResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.network.NoToastObserver;
import com.lorrirex.dfi.push.GTHandler;
import com.lorrirex.dfi.push.PushInfo;
import com.lorrirex.dfi.ui.bindcar.BindCarActivity;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.ui.home.MessageListActivity;
import com.lorrirex.dfi.ui.home.ScanActivity;
import com.lorrirex.dfi.ui.login.LoginActivity;
import com.lorrirex.dfi.ui.mine.AccountSafeActivity;
import com.lorrirex.dfi.utils.InstallApkManager;
import com.lorrirex.dfi.utils.LoggerUtils;
import com.lorrirex.dfi.utils.StringUtil;
import com.lorrirex.dfi.utils.TansObservableField;
import com.lorrirex.dfi.utils.ToastUtil;
import com.lorrirex.dfi.utils.UpdateUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InstallApkManager.FailureInstall so that onFailureInstal is called back when
 * installing a downloaded update fails.
 */
public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> implements InstallApkManager.FailureInstall {

    private InstallApkManager mInstallApkManager;

    public static final String Order_Finish = "Order_Finish";

    /**
     * Static and shared by every instance: setting it to Order_Finish finishes each MainActivity
     * whose callback is still registered, since initOrder subscribes and onDestroy unsubscribes.
     */
    public static final TansObservableField<String> stringOrder = new TansObservableField<>();

    private LongCacheBean longCacheBean;

    private UpdateUtil updateUtil;

    /**
     * Kept so onDestroy can remove the same callback from the static stringOrder; otherwise the
     * static field would keep holding this finished activity through the anonymous inner callback.
     */
    private Observable.OnPropertyChangedCallback orderCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initOrder runs here, before onResume's first checkStatus, so the picUrl callback is
        // already registered when checkStatus first sets the image URL.
        initOrder();
        initEvent();

        mInstallApkManager = new InstallApkManager();
        mInstallApkManager.setOnFailureInstall(this);

        updateUtil = new UpdateUtil(mInstallApkManager);
        updateUtil.setContext(this);
        updateUtil.initUpdata();
        updateUtil.iniDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on every resume so the screen reflects login, binding or verification
        // changes made in the screens started from here.
        checkStatus();
    }

    private void checkStatus() {
        // No cached login response means not logged in; every other branch below reads
        // loginResponse and its user without further null checks.
        if (Constants.cache.loginResponse == null) {
            setNotLoggedIn();
        } else {
            if (Constants.cache.loginResponse.getCarInfo() != null) {
                // The cached image URL is shown right away; when dcmType is also known,
                // selectCarImage fetches a fresh URL, which replaces it and is written back to the
                // cache.
                if (StringUtil.isNotBlank(Constants.cache.loginResponse.getCarInfo().carTypeImg)) {
                    viewModel.picUrl.set(Constants.cache.loginResponse.getCarInfo().carTypeImg);
                }
                if (StringUtil.isNotBlank(Constants.cache.loginResponse.getCarInfo().dcmType)) {
                    viewModel.selectCarImage();
                }
            } else {
                // Without car info no URL is set, so the placeholder drawable goes on the view
                // directly instead of through the picUrl callback.
                binding.carImage.setImageResource(R.drawable.test);
            }

            viewModel.requestUnRead();
            // An unbound user gets the bind prompt with the scan button; a bound user loses the
            // scan button, and the panel is chosen only once the server verification status
            // arrives.
            if (!Constants.cache.loginResponse.user.bindVehicle) {
                setUnBind();
            } else {
                binding.titlebar.setScanVisible(View.GONE);
                getVerifyStatus();
            }
        }
    }

    /**
     * Fetches the real-name status, merges it into the cached user, and then picks the panel from
     * the cached value, so a missing or blank server status falls back to whatever was cached
     * before.
     */
    public void getVerifyStatus() {
        viewModel.request(HomeApi.getRealstatus(), new NoToastObserver<RealstatusResponse>() {

            @Override
            protected void onSuccess(RealstatusResponse response) {
                if (response.getRows() != null) {
                    if (StringUtil.isNotBlank(response.getRows().getVerifyStatus())) {
                        // A non-numeric verifyStatus string makes parseInt throw here.
                        int status = Integer.parseInt(response.getRows().getVerifyStatus());
                        // The cache is rewritten, together with the failure reason, only when the
                        // server value differs from the cached one.
                        if (Constants.cache.loginResponse.user.verifyStatus != status) {
                            Constants.cache.loginResponse.user.verifyStatus = status;
                            Constants.cache.loginResponse.user.verifyFailedReason = response.getRows().getFailedReason();
                            Constants.cache.saveCache();
                        }
                    }
                    // Example: status 0 shows the bound panel with the under-certification text, 1
                    // shows it with the certified text, and any other value, such as 2 or 3, shows
                    // the real-name button in the unbound/uncertified panel.
                    if (Constants.cache.loginResponse.user.verifyStatus == 0) {
                        setUnderCertification();
                    } else if (Constants.cache.loginResponse.user.verifyStatus == 1) {
                        setCertified();
                    } else {
                        setUnCertified();
                    }
                }
            }

            @Override
            protected void onFailure(RealstatusResponse response, JsonObject body) {
                super.onFailure(response, body);
                // "169": no vehicle bound
                if (response.result.equals("169")) {
                    setUnBind();
                }
            }
        });
    }

    /**
     * Shares the llUnbindUncertified container with the unbound and not-logged-in states; only
     * which of the three action buttons is visible differs.
     */
    private void setUnCertified() {
        binding.titlebar.setTextToRightOfImageViewLeft(userNameDesensitization(Constants.cache.loginResponse.user.userName));

        binding.llUnbindUncertified.setVisibility(View.VISIBLE);
        binding.llBindCertified.setVisibility(View.GONE);

        binding.tvLoginRegister.setVisibility(View.GONE);
        binding.tvBind.setVisibility(View.GONE);
        binding.tvRealName.setVisibility(View.VISIBLE);
    }

    /**
     * Maps two known dcmType codes to a model suffix that callers append to brandName; a null,
     * blank or any other code gives an empty string, so only the brand is shown.
     */
    public String getCarType(){
        if (Constants.cache.loginResponse.carInfo.dcmType != null) {
            String dcmType = Constants.cache.loginResponse.carInfo.dcmType;
            if (StringUtil.isNotBlank(dcmType)) {
                if (dcmType.equals("l53h")){
                    return "Q50L";
                }else if (dcmType.equals("p71a")){
                    return "QX50";
                }
            }
        }
        return "";
    }
    /**
     * Unlike setUnBind, this leaves the scan button as checkStatus set it, which is hidden on this
     * path.
     */
    private void setCertified() {
        binding.titlebar.setTextToRightOfImageViewLeft(userNameDesensitization(Constants.cache.loginResponse.user.userName));

        binding.llUnbindUncertified.setVisibility(View.GONE);
        binding.llBindCertified.setVisibility(View.VISIBLE);

        binding.tvCarType.setText(Constants.cache.loginResponse.carInfo.brandName + getCarType());
        binding. tvVerifyStatus.setText(getString(R.string.certified));
    }

    /**
     * Same layout as setCertified; only the status text differs.
     */
    private void setUnderCertification() {
        binding.titlebar.setTextToRightOfImageViewLeft(userNameDesensitization(Constants.cache.loginResponse.user.userName));

        binding.llUnbindUncertified.setVisibility(View.GONE);
        binding.llBindCertified.setVisibility(View.VISIBLE);

        binding.tvCarType.setText(Constants.cache.loginResponse.carInfo.brandName + getCarType());
        binding.tvVerifyStatus.setText(getString(R.string.under_certification));
    }

    private void setUnBind() {
        binding.titlebar.setTextToRightOfImageViewLeft(userNameDesensitization(Constants.cache.loginResponse.user.userName));

        binding.titlebar.setScanVisible(View.VISIBLE);

        binding.llUnbindUncertified.setVisibility(View.VISIBLE);
        binding.llBindCertified.setVisibility(View.GONE);

        binding.tvLoginRegister.setVisibility(View.GONE);
        binding.tvBind.setVisibility(View.VISIBLE);
        binding.tvRealName.setVisibility(View.GONE);
    }

    /**
     * Used when no login response is cached, so it shows a fixed title instead of a user name and
     * offers only the login/register button.
     */
    private void setNotLoggedIn() {
        binding.titlebar.setTextToRightOfImageViewLeft(getString(R.string.no_logged_in));

        binding.titlebar.setScanVisible(View.GONE);

        binding.llUnbindUncertified.setVisibility(View.VISIBLE);
        binding.llBindCertified.setVisibility(View.GONE);

        binding.tvLoginRegister.setVisibility(View.VISIBLE);
        binding.tvBind.setVisibility(View.GONE);
        binding.tvRealName.setVisibility(View.GONE);
    }

    /**
     * Registered once from onCreate; most handlers ignore the tap when isFastClick() returns true.
     */
    private void initEvent() {
        binding.llMessage.setOnClickListener(view -> onclickMessageView());

        binding.llGuide.setOnClickListener(v -> {
            viewModel.requestGuide();
        });

        binding.llCallCenter.setOnClickListener(view -> {
            // The dial intent starts only after CALL_PHONE is granted; on denial a toast asks the
            // user to enable the permission in system settings.
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CALL_PHONE)
                    .onGranted(permissions -> call())
                    .onDenied(permissions -> ToastUtil.show("拨打电话权限未开启，请前往系统设置中打开拨打电话权限开关"))
                    .start();
        });
        binding.titlebar.setImageRightOnClickListener(view -> {
            if (!isFastClick()) {
                startActivity(AccountSafeActivity.class);
            }
        });
        binding.titlebar.setScanOnClickListener(view -> {
            if (!isFastClick()) {
                // ScanActivity opens only after the camera permission is granted; a denial shows a
                // toast instead.
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(permissions -> {
                            startActivity(ScanActivity.class);
                        })
                        .onDenied(permissions -> ToastUtil.show("相机权限未开启，请前往系统设置中打开相机权限开关"))
                        .start();
            }
        });
        binding.tvLoginRegister.setOnClickListener(view -> {
            if (!isFastClick()) {
                startActivity(LoginActivity.class);
            }
        });
        binding.tvBind.setOnClickListener(view -> {
            if (!isFastClick()) {
                startActivity(BindCarActivity.class);
            }
        });

        binding.tvRealName.setOnClickListener(view -> {
            if (!isFastClick()) {
                // The dialog cannot be dismissed by touching outside it, and only its right button
                // goes on to requestRealName, which fetches the verification page link.
                TansDialog.Builder builder = new TansDialog.Builder(this);
                builder.isLargeContent();
                builder.setContent(getResources().getText(R.string.main_real_name_tips));
                builder.setCanBeCancledOutside(false).setTextLeft("取消").setTextRight("立即实名认证")
                        .setRightOnClickListener(() -> {
                            viewModel.requestRealName();
                        });
                builder.setTitle("实名认证");
                builder.show();
            }
        });
    }

    private void call() {
        // Hands a tel: URI to whichever app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:4000000000"));
        startActivity(intent);
    }

    public void onclickMessageView() {
        if (!isFastClick()) {
            // Without a cached login, the message entry leads to the login screen instead of the
            // message list.
            if (Constants.cache.loginResponse != null) {
                startActivity(MessageListActivity.class, new Bundle());
            } else {
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed here, so the activity closes only when the user confirms with the right
        // button of the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new TansDialog.Builder(this)
                    .setContent("确定要退出应用?")
                    .setTextLeft("否").setTextRight("是").setRightOnClickListener(() -> finish())
                    .show();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initOrder() {
        stringOrder.addOnPropertyChangedCallback(orderCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every change of stringOrder but finishes only for the Order_Finish
                // value.
                if (Order_Finish.equals(stringOrder.get())) {
                    finish();
                }
            }
        });

        // One drawable serves as the placeholder while loading, the image on a load error, and the
        // fallback when the URL is null.
        RequestOptions glideOptions = new RequestOptions()
                .error(R.drawable.test)
                .fallback(R.drawable.test)
                .placeholder(R.drawable.test);
        viewModel.picUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (binding.carImage != null) {
                    Glide.with(MainActivity.this)
                            .load(viewModel.picUrl.get())
                            .apply(glideOptions)
                            .into(binding.carImage);
                }
            }
        });
    }

    /**
     * Masks an 11-character all-digit user name, keeping the first three and the last four
     * characters; for example 12345678901 becomes 123****8901. Empty, non-numeric or other-length
     * names are returned unchanged.
     */
    private String userNameDesensitization(String userName) {
        if (!TextUtils.isEmpty(userName) && TextUtils.isDigitsOnly(userName) && userName.length() == 11) {
            return userName.substring(0, 3) + "****" + userName.substring(7);
        } else {
            return userName;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls see this intent. Push payloads are read only
        // from intents delivered to an already running instance, not from the one that created it.
        setIntent(intent);
        onGetPushMessage(intent);
    }

    /**
     * Reads the push content string from the extras, parses it as JSON, and routes on its type
     * field.
     */
    private void onGetPushMessage(Intent i) {
        Bundle extras = i.getExtras();
        if (extras != null) {
            String messageObjStr = extras.getString(GTHandler.MESSAGE_NOTIFICATION_CONTENT);
            if (!StringUtil.isNotBlank(messageObjStr))
                return;
            LoggerUtils.e("getui", PushInfo.LOG_PUSH_TAG + ",  objStr" + messageObjStr);
            try {
                JSONObject lanyouMessage = new JSONObject(messageObjStr);
                String type = lanyouMessage.optString("type");
                if (type == null)
                    return;
                // These three types change only the verification status; the PushInfo types listed
                // next are deliberately ignored.
                if ("110".equals(type) || "111".equals(type) || "112".equals(type)) {
                    handleVerifyStatus(type);
                } else if (PushInfo.PUSH_TYPE_1011.equals(type) || PushInfo.PUSH_TYPE_11.equals(type) ||
                        PushInfo.PUSH_TYPE_14.equals(type)|| PushInfo.PUSH_TYPE_3.equals(type) || PushInfo.PUSH_TYPE_301.equals(type)) {
                    // no action for these push types
                } else {
                    String url = lanyouMessage.optString("url");
                    String messageId = lanyouMessage.optString("id");
                    // A non-blank id takes priority over url: the page link is fetched and the id
                    // is added to it. Otherwise a url opens directly, and types 1 and 2 without
                    // either open the message list.
                    if (StringUtil.isNotBlank(messageId)){
                       fuckNullUrl(Integer.parseInt(messageId));
                    }else if (StringUtil.isNotBlank(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebViewActivity.TITLE, "消息详情");
                        bundle.putString(WebViewActivity.URL, url);
                        startActivity(WebViewActivity.class, bundle);
                    } else if (PushInfo.PUSH_TYPE_1.equals(type)) {
                        startActivity(MessageListActivity.class, new Bundle());
                    } else if (PushInfo.PUSH_TYPE_2.equals(type)) {
                         startActivity(MessageListActivity.class, new Bundle());
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is printed and the push is dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the message detail URL from the link fetched with key 10: the signed parameter map,
     * minus its api entry and plus id and type=1, is appended as a query after '?'.
     */
    private void fuckNullUrl(int id){
        viewModel.request(H5Api.getLink("10"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse response) {
                if (response.getRows() != null) {
                    Bundle bundle = new Bundle();
                    Map map = BaseApi.sign("");
                    map.remove("api");
                    map.put("id",id);
                    map.put("type",1);
                    String url = response.getRows().getUrl() +"?"+ BaseApi.map2UrlBody(map);
                    bundle.putString(WebViewActivity.URL,url);
                    bundle.putString(WebViewActivity.TITLE, "消息详情");
                    MainActivity.this.startActivity(WebViewActivity.class,bundle);
                }
            }
        });
    }

    /**
     * Only the types 110, 111 and 112 reach here, mapping to 3, 1 and 2. The new value is held in
     * memory only; when a vehicle is bound, checkStatus fetches the server status, which replaces
     * it if it differs.
     */
    private void handleVerifyStatus(String type) {
        int verifyStatus = 1;
        if ("110".equals(type)) {
            verifyStatus = 3;
        } else if ("111".equals(type)) {
            verifyStatus = 1;
        } else if ("112".equals(type)) {
            verifyStatus = 2;
        }
        // With no cached login there is no user to update, and checkStatus then shows the
        // not-logged-in state.
        if (Constants.cache.loginResponse != null) {
            Constants.cache.loginResponse.user.verifyStatus = verifyStatus;
        }
        checkStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stringOrder.removeOnPropertyChangedCallback(orderCallback);
        updateUtil.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 with RESULT_OK continues the install, passing the file UpdateUtil
        // downloaded and its MD5 value.
        if (resultCode == RESULT_OK && requestCode == 110) {
            mInstallApkManager.installApk(MainActivity.this, updateUtil.mFile, updateUtil.mDownInfo.MD5, 110);
        }
    }

    @Override
    public void onFailureInstal() {
        updateUtil.cleanDownInfo();
        ToastUtil.show("版本更新失败，请重新下载");
    }
}
