/*
 * Builds signed parameter maps for registration: sending a code to a phone, checking that code,
 * and creating the account. The final call RSA-encrypts the password and adds the device id.
 */
package com.lorrirex.dfi.api;

import android.text.TextUtils;

import com.lorrirex.dfi.LanyouApp;
import com.lorrirex.dfi.utils.AndroidUtil;
import com.lorrirex.dfi.utils.RSAHelper;

import java.util.Map;

public class RegisterApi extends BaseApi {

    public static Map<String, Object> sendValiCode2Phone(String phone, String type) {
        Map<String, Object> params = sign("ly.dfi.app.sendValiCode2Phone");
        params.put("phone", phone);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        return params;
    }

    public static Map<String, Object> judgeValicode(String phone, String valicode) {
        Map<String, Object> params = sign("ly.dfi.app.judgeValicode");
        params.put("phone", phone);
        params.put("valicode", valicode);
        return params;
    }

    /**
     * Unlike the password reset requests, nothing is checked for emptiness here, and the password
     * is encrypted whatever its value.
     */
    public static Map<String, Object> registUser(String password, String phone, String valicode) {
        Map<String, Object> params = sign("ly.dfi.app.registUser");
        params.put("password", RSAHelper.enCryptRSA(password));
        params.put("valicode", valicode);
        // 手机、用户名
        params.put("userName", phone);
        params.put("rsaVersion", "1");
        // The device id is read with the application instance, so LanyouApp.instance must already
        // be set.
        params.put("equipNo", AndroidUtil.getInstance().getDeviceId(LanyouApp.instance));
        return params;
    }
}
