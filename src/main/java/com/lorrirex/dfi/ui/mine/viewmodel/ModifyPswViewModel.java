/*
 * Backs the change-password screen. Fields bound both ways hold the old and new passwords, along
 * with visibility toggles and flags that text-change callbacks set once a field reaches six
 * characters. modifyPsw checks the input locally, then calls PswApi.updatePassword. On success it
 * logs out and closes the screen. When the server answers with result 3003 or 3004, it stores the
 * message and code and flips ShowCodeError so the view can show a dialog.
 */
package com.lorrirex.dfi.ui.mine.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.api.PswApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.login.ForgetPswActivity;
import com.lorrirex.dfi.utils.StringUtil;
import com.lorrirex.dfi.utils.ToastUtil;

import org.json.JSONObject;

public class ModifyPswViewModel extends BaseViewModel {


    public final ObservableField<String> oldPassword = new ObservableField<>("");
    public final ObservableBoolean showOldPsw = new ObservableBoolean(false);

    public final ObservableField<String> newPassword = new ObservableField<>("");
    public final ObservableBoolean showNewPsw = new ObservableBoolean(false);

    public ObservableField<Boolean> isOldSixOverPsw = new ObservableField<>(false);
    public ObservableField<Boolean> isNewSixOverPsw = new ObservableField<>(false);

    /**
     * ShowCodeError is flipped instead of set to true, so each new error changes the value, even
     * when the error repeats.
     */
    public final ObservableBoolean ShowCodeError = new ObservableBoolean(false);
    public String codeErrorMsg;
    /**
     * The default value holds until a failure replaces it with the result code from the server.
     */
    public String errorType = "3003";


    public void onClickEyeOld() {
        showOldPsw.set(!showOldPsw.get());
    }

    public void onClickEyeNew() {
        showNewPsw.set(!showNewPsw.get());
    }

    public void modifyPsw() {
        // Empty or too-short input returns with no message. The length here is untrimmed, while
        // the text callbacks trim. For example, "12345 " passes this check at length 6, but its
        // flag stays false because the trimmed length is 5.
        if (TextUtils.isEmpty(oldPassword.get())) return;
        if (TextUtils.isEmpty(newPassword.get())) return;
        if (oldPassword.get().length() < 6) return;
        if (newPassword.get().length() < 6) return;
        //校验密码格式
        if (!StringUtil.isLetterDigit(newPassword.get())) {
            ToastUtil.show("请输入正确格式的新密码");
            return;
        }
        //校验新旧密码不能相同
        if (oldPassword.get().equals(newPassword.get())) {
            ToastUtil.show("不能与原密码相同");
            return;
        }

        request(PswApi.updatePassword(oldPassword.get() , newPassword.get())
                , new DialogObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject response) {
                        ToastUtil.show("修改成功");
                        // handleLogout runs before finish, so the session is cleared while this
                        // screen is still open.
                        handleLogout();
                        finish();
                    }

                    @Override
                    protected void onFailure(JSONObject response, JsonObject json) {
                        // The base handling runs first, and the dialog logic is added after it.
                        super.onFailure(response, json);
                        //弹窗
                        if (json.has("result")
                                && (json.get("result").getAsString().equals("3003")||json.get("result").getAsString().equals("3004"))) {
                            // When "msg" is absent, codeErrorMsg keeps whatever earlier value it
                            // had.
                            if (json.has("msg")) codeErrorMsg = json.get("msg").getAsString();
                            errorType = json.get("result").getAsString();
                            ShowCodeError.set(!ShowCodeError.get());
                        }
                    }
                });
    }



    /*
     *清除旧的密码
     * */
    public void oldPClear() {
        oldPassword.set("");
    }

    /*
     *清除新的密码
     * */
    public void newPClear() {
        newPassword.set("");
    }

    public void onOldTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A trimmed length above 5 means at least six characters, so surrounding spaces do not
        // count toward the minimum.
        if (charSequence.toString().trim().length() > 5) {//输入至少6位

            isOldSixOverPsw.set(true);
        } else {
            isOldSixOverPsw.set(false);
        }
    }

    public void onNewTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.toString().trim().length() > 5) {//输入至少6位

            isNewSixOverPsw.set(true);
        } else {
            isNewSixOverPsw.set(false);
        }
    }





    //忘记密码
    public void forgetPwd() {
        startActivity(ForgetPswActivity.class);
    }

}
