/*
 * Builds signed parameter maps for resetting and changing passwords and for sending and checking
 * verification codes. Passwords are RSA-encrypted with RSAHelper before they go into the map, and
 * rsaVersion "1" is added to both password requests even when the password fields are skipped.
 */
package com.lorrirex.dfi.api;

import android.text.TextUtils;

import com.lorrirex.dfi.utils.RSAHelper;

import java.util.Map;

public class PswApi extends BaseApi {

    public static Map<String, Object> sendValiCode2Phone(String phone, String type) {
        Map<String, Object> params = sign("ly.dfi.app.sendValiCode2Phone");
        // type is optional, but phone is always put, even when it is null.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("phone", phone);
        return params;
    }

    public static Map<String, Object> judgeValicode(String phone, String valicode) {
        Map<String, Object> params = sign("ly.dfi.app.judgeValicode");
        params.put("phone", phone);
        params.put("valicode", valicode);
        return params;
    }

    public static Map<String, Object> resetPassword(String phone, String newPassword, String valicode) {
        Map<String, Object> params = sign("ly.dfi.app.resetPassword");
        // phone and newPassword are added only as a pair, when both are non-empty.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(newPassword)) {
            params.put("phone", phone);
            params.put("newPassword", RSAHelper.enCryptRSA(newPassword));
        }
        // The verification code is checked on its own, so it can be sent even when the phone and
        // password pair is left out.
        if (!TextUtils.isEmpty(valicode)) {
            params.put("valicode", valicode);
        }
        params.put("rsaVersion", "1");
        return params;
    }

    public static Map<String, Object> updatePassword(String oldPassword, String newPassword) {
        Map<String, Object> params = sign("ly.dfi.app.updatePassword");
        // Both passwords are encrypted and added only when both are non-empty.
        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword)) {
            params.put("oldPassword", RSAHelper.enCryptRSA(oldPassword));
            params.put("newPassword", RSAHelper.enCryptRSA(newPassword));
        }
        params.put("rsaVersion", "1");
        return params;
    }
}
