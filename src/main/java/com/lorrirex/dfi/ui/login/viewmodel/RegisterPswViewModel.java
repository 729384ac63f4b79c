/*
 * Handles the password step shared by registration and password reset. The caller fills phone,
 * valicode or captcha, and pswType. modifyPwd validates the bound password and dispatches on
 * pswType: 1 registers a new account, 2 resets the password. Registration stores the returned
 * login data and the user name before opening the success screen.
 */
package com.lorrirex.dfi.ui.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.api.PswApi;
import com.lorrirex.dfi.api.RegisterApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.model.response.LoginResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.login.RegisterSuccessActivity;
import com.lorrirex.dfi.utils.SPHelper;
import com.lorrirex.dfi.utils.StringUtil;
import com.lorrirex.dfi.utils.ToastUtil;

public class RegisterPswViewModel extends BaseViewModel {

    public final ObservableBoolean isPswVisible = new ObservableBoolean(false);
    public final ObservableField<String> password = new ObservableField<>("");
    public String phone;
    public String captcha;
    /**
     * 1 selects registration with valicode and 2 selects reset with captcha. Any other value makes
     * modifyPwd do nothing after validation.
     */
    public int pswType = 1;
    public ObservableField<Boolean> isSixOverPsw = new ObservableField<>(false);
    public ObservableInt isShowProgress = new ObservableInt(0);
    public String valicode;
    public final ObservableField<String> edtHintText = new ObservableField<>("使用6-20个数字和字母组合，提高安全性。");

    public void modifyPwd() {
        if (isFastClick()) return;
        if (TextUtils.isEmpty(password.get())) return;
        // A password shorter than 6 characters stops here with a toast, before the
        // letter-and-digit check.
        if (password.get().length() < 6) {
            ToastUtil.show("请输入6-20位长度的密码");
            return;
        }

        boolean legal = StringUtil.isLetterDigit(password.get());
        if (!legal) {
            ToastUtil.show("请输入正确格式的新密码");
            return;
        }
        if (pswType == 1) {
            registerUser(phone, password.get(), valicode);
        } else if (pswType == 2) {
            resetPsw(phone, password.get(), captcha);
        }
    }

    public void onclickEye() {
        isPswVisible.set(!isPswVisible.get());
    }

    /**
     * The text is trimmed before measuring, so the flag turns true at 6 characters: "abc12 " trims
     * to 5 and stays false, while "abc123" gives true.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 5) {
            isSixOverPsw.set(true);
        } else {
            isSixOverPsw.set(false);
        }

    }

    private void registerUser(String phone, String newPassword, String captcha) {
        // The arguments go to registUser in the order password, phone, code.
        request(RegisterApi.registUser(newPassword, phone, captcha), new DialogObserver<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse bean) {
                // The login response is saved to the shared cache. The user name is written into
                // LongCacheBean so that LoginViewModel prefills it next time.
                Constants.cache.loginResponse = bean;
                Constants.cache.saveCache();
                LongCacheBean longCacheBean = SPHelper.getInstance().getTarget(LongCacheBean.class);
                longCacheBean.userName = bean.user.userName;
                SPHelper.getInstance().setTarget(longCacheBean);

                // Sets a shared flag on MainActivity, then opens RegisterSuccessActivity and
                // closes this screen.
                MainActivity.stringOrder.set("Order_Finish");
                startActivity(RegisterSuccessActivity.class);
                finish();
            }
        });
    }

    private void resetPsw(String phone, String newPassword, String captcha) {
        request(PswApi.resetPassword(phone, password.get(), captcha), new DialogObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject response) {
                ToastUtil.show("修改成功");
                // After a reset, the session is ended through handleLogout before the screen
                // closes.
                handleLogout();
                finish();
            }
        });

    }
}
