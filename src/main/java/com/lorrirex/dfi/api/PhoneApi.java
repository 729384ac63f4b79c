/*
 * Builds the signed requests used to change the phone number: first checking the password for the
 * current phone, then updating the number with a verification code. Both methods add the user
 * fields only when every one of them is non-empty.
 */
package com.lorrirex.dfi.api;

import android.text.TextUtils;

import com.lorrirex.dfi.utils.RSAHelper;

import java.util.Map;

/**
 * 修改手机号
 */
public class PhoneApi extends BaseApi {
    public static Map<String, Object> valiPswByPhone(String userId, String phone, String password) {
        Map<String, Object> params = sign("ly.dfi.app.valiPswByPhone");
        // All three fields are added together or none of them are. The String userId here replaces
        // the int userId that sign adds when a user is logged in.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            params.put("userId", userId);
            params.put("phone", phone);
            params.put("password", RSAHelper.enCryptRSA(password));
        }
        // This flag is sent even when the user fields above were skipped.
        params.put("valiPswByPhone", "1");
        return params;
    }

    public static Map<String, Object> updatePhoneNo(String userId, String newPhone, String valiCode) {
        Map<String, Object> params = sign("ly.dfi.app.updatePhoneNo");
        // If any of the three fields is empty, only the base signed fields are sent.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(newPhone) && !TextUtils.isEmpty(valiCode)) {
            params.put("userId", userId);
            params.put("newPhone", newPhone);
            params.put("valiCode", valiCode);
        }
        return params;
    }
}
