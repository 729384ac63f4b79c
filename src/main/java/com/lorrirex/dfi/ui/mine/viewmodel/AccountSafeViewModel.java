/*
 * Backs the account and security screen. onResume copies the cached login state into the bound
 * fields: the masked phone, whether a vehicle is bound, and whether anyone is logged in. Its
 * actions open H5 pages, move to other screens, or drive dialogs through counters and LiveData.
 * Unbinding a vehicle writes the server reply into Constants.cache.loginResponse and saves the
 * cache, so other screens that read that cache see the new bind state.
 */
package com.lorrirex.dfi.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.BindCarApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.api.HomeApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.response.BaseResponse;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.model.response.UnBindCarResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.bindcar.BindCarActivity;
import com.lorrirex.dfi.ui.bindcar.UnBindCarSuccessActivity;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.ui.mine.AboutActivity;
import com.lorrirex.dfi.ui.mine.ModifyPswActivity;
import com.lorrirex.dfi.utils.StringUtil;
import com.lorrirex.dfi.utils.TansObservableField;
import com.lorrirex.dfi.utils.ToastUtil;

import java.util.Map;

public class AccountSafeViewModel extends BaseViewModel {

    public final ObservableField<String> phone = new ObservableField<>("");

    private String mVin;

    //退出登录
    public MutableLiveData<Boolean> showLogoutDialog = new MutableLiveData<>();
    /**
     * Both flags start as true and stay that way until the first onResume sets them from the
     * cache.
     */
    public ObservableBoolean isBindcar, isLogin;
    //查看实名认证 解绑车辆
    public TansObservableField<Integer> showRelieveRealNameDialog = new TansObservableField<>(1);
    public TansObservableField<Integer> showUnbincarDialog = new TansObservableField<>(1);

    public AccountSafeViewModel() {
        isBindcar = new ObservableBoolean(true);
        isLogin = new ObservableBoolean(true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If the cached phone is null or shorter than 11 characters, phone keeps its previous
        // value, which starts as "".
        String userPhone = "";
        if (Constants.cache.loginResponse != null) {
            userPhone = Constants.cache.loginResponse.user.userPhone;
        }
        if (userPhone != null && userPhone.length() >= 11) {
            phone.set(StringUtil.invisibleInfo(3, 8, userPhone));
        }

        // With no cached login, isBindcar ends up true. It becomes false only for a logged-in user
        // whose bindVehicle is false.
        if (Constants.cache.loginResponse != null && !Constants.cache.loginResponse.user.bindVehicle)
            isBindcar.set(false);
        else
            isBindcar.set(true);

        if (Constants.cache.loginResponse == null)
            isLogin.set(false);
        else
            isLogin.set(true);
    }

    //注销账号
    public void DelAccount() {
        if (isFastClick()) return;
        request(H5Api.getLink("39")
                , new DialogObserver<GetLinkResponse>() {
                    @Override
                    protected void onSuccess(GetLinkResponse response) {
                        if (response.getRows() != null) {
                            Bundle bundle = new Bundle();
                            // The signed parameter map drops its "api" entry and is then
                            // serialized as the query string after "?". This is unlike the other
                            // pages, which use appendUrlArgument.
                            Map params = BaseApi.sign("");
                            params.remove("api");
                            bundle.putString(WebViewActivity.URL, response.getRows().getUrl()
                                    + "?" + BaseApi.map2UrlBody(params));
                            bundle.putString(WebViewActivity.TITLE, "注销账号");
                            startActivity(WebViewActivity.class, bundle);
                        }

                    }
                });
    }

    /**
     * 解除实名认证
     */
    public void requestRelieveRealName() {
        request(H5Api.getLink("2")
                , new DialogObserver<GetLinkResponse>() {
                    @Override
                    protected void onSuccess(GetLinkResponse response) {
                        if (response.getRows() != null) {
                            Bundle bundle = new Bundle();
                            // The vin is added with "&", so it comes after the arguments produced
                            // by appendUrlArgument.
                            String url = response.getRows().getUrl()
                                    + BaseApi.appendUrlArgument()
                                    + "&vin=" + Constants.cache.loginResponse.carInfo.getVin()
                            ;
                            bundle.putString(WebViewActivity.TITLE, "实名认证");
                            bundle.putString(WebViewActivity.URL, url);
                            startActivity(WebViewActivity.class, bundle);
                        }

                    }
                });
    }

    /**
     * 一键解除绑定车辆
     */
    public void onClickUnBindCar() {
        // No request is sent when the cache holds no car info.
        if (Constants.cache.loginResponse.carInfo != null) {
            request(BindCarApi.userUnBindVeh(Constants.cache.loginResponse.carInfo.getVin()), new DialogObserver<UnBindCarResponse>() {
                @Override
                protected void onSuccess(UnBindCarResponse response) {
                    // The old vin is saved before carInfo is replaced by the response, because the
                    // replacement may be null and the success screen still needs the unbound vin.
                    mVin = Constants.cache.loginResponse.carInfo.getVin();
                    Constants.cache.loginResponse.carInfo = response.getCarInfo();
                    Constants.cache.loginResponse.user.verifyStatus = response.getVerifyStatus();
                    Constants.cache.loginResponse.user.verifyFailedReason = response.getVerifyFailedReason();
                    // bindVehicle follows whether the response still carries car info. A null
                    // getCarInfo means no vehicle is bound.
                    if (response.getCarInfo() == null) {
                        Constants.cache.loginResponse.user.bindVehicle = false;
                    } else {
                        Constants.cache.loginResponse.user.bindVehicle = true;
                    }
                    // The updated cache is saved before moving on, so the new bind and verify
                    // state stays after this screen.
                    Constants.cache.saveCache();
                    Bundle bundle = new Bundle();
                    bundle.putString("vin", mVin);
                    startActivity(UnBindCarSuccessActivity.class, bundle);
                }
            });
        }
    }

    public void unBindOrBind() {
        if (isFastClick()) return;
        // Nothing happens when no one is logged in. A logged-in user with no vehicle goes to
        // BindCarActivity.
        if (Constants.cache.loginResponse != null) {
            if (Constants.cache.loginResponse.user.bindVehicle) {
                // Branches on verifyStatus: 1 raises the real-name dialog, 2, 3 and 4 raise the
                // unbind dialog, and 0 shows a toast saying verification is under review and
                // unbinding is not allowed yet. Any other value does nothing.
                if (Constants.cache.loginResponse.user.verifyStatus == 1) {
                    showRelieveRealNameDialog.set(showRelieveRealNameDialog.get() + 1);
                } else if (Constants.cache.loginResponse.user.verifyStatus == 3 || Constants.cache.loginResponse.user.verifyStatus == 4 || Constants.cache.loginResponse.user.verifyStatus == 2) {
                    showUnbincarDialog.set(showUnbincarDialog.get() + 1);
                } else if (Constants.cache.loginResponse.user.verifyStatus == 0) {
                    ToastUtil.show("您的实名认证信息正在审核，暂不能解绑车辆");
                }
            } else {
                startActivity(BindCarActivity.class);
            }

        }

    }


    //点击修改密码
    public void modifyPassword() {
        if (isFastClick()) return;
        startActivity(ModifyPswActivity.class);
    }

    public void onClickAbout() {
        if (isFastClick()) return;
        startActivity(AboutActivity.class);
    }

    public void onClickAbout2() {
        if (isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("vin", "LGB612E27CS009275");
        startActivity(UnBindCarSuccessActivity.class, bundle);
    }

    //        点击退出登录
    public void logOut() {
        if (isFastClick()) return;

        // This only asks the view to show the confirmation dialog; no logout request is sent here.
        showLogoutDialog.setValue(true);
    }

    public void apiLogout() {
        // When isExperience is non-zero, the local logout runs at once with no server call.
        // Otherwise handleLogout runs only after the server request succeeds.
        if (Constants.cache.isExperience != 0) {
            handleLogout();
            return;
        }

        request(HomeApi.userLogout()
                , new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        handleLogout();
                    }
                });
    }

}
