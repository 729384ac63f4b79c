/*
 * Builds signed parameter maps for binding and unbinding a vehicle and for logging in on the
 * in-car unit, using either a scanned QR code or the DA id, client id, temporary token and code
 * hash typed in by the user. Every method starts from BaseApi.sign and adds its own fields.
 * getLink is the only method that checks its input before building the map.
 */
package com.lorrirex.dfi.api;

import java.util.Map;

public class BindCarApi extends BaseApi {
    /**
     * isLogin is passed through as an int; its allowed values are not checked here.
     */
    public static Map<String, Object> judgeDACode(String daCode, int isLogin) {
        Map<String, Object> params = sign("ly.dfi.app.judgeDACode");
        params.put("daCode", daCode);
        params.put("isLogin", isLogin);
        return params;
    }

    /**
     * The QR path sends only the scanned code, while inputUserBindVeh sends the separate fields
     * that identify the unit.
     */
    public static Map<String, Object> userBindVeh(String qrCode) {
        Map<String, Object> params = sign("ly.dfi.app.bindByQRCode");
        params.put("qrCode", qrCode);
        return params;
    }

    /**
     * The key casing, DAId, DAclientId and DAtempToken, is sent exactly as written and matches
     * inputLoginSure.
     */
    public static Map<String, Object> inputUserBindVeh(String daId,
                                                       String daTempToken, String daClientId, String expecialCodeMd5) {
        Map<String, Object> params = sign("ly.dfi.app.userBindVeh");
        params.put("DAId", daId);
        params.put("DAclientId", daClientId);
        params.put("DAtempToken", daTempToken);
        params.put("expecialCodeMd5", expecialCodeMd5);
        return params;
    }

    /**
     * The vehicle is identified only by its VIN.
     */
    public static Map<String, Object> userUnBindVeh(String vin) {
        Map<String, Object> params = sign("ly.dfi.app.userUnBindVeh");
        params.put("vin", vin);
        return params;
    }

    public static Map<String, Object> getLink(String serverType) {
        // Accepts only "1" or "2" and throws IllegalArgumentException otherwise; a null serverType
        // throws NullPointerException on the first equals call.
        if (!serverType.equals("1") && !serverType.equals("2")) {
            throw new IllegalArgumentException("类型参数只能为1或2");
        }
        Map<String, Object> params = sign("ly.dfi.config.realname.link");
        params.put("serverType", serverType);
        return params;
    }

    /**
     * Same shape as userBindVeh, but sent to the QR login endpoint.
     */
    public static Map<String, Object> loginCarMachine(String qrCode) {
        Map<String, Object> params = sign("ly.dfi.app.daLoginByQRCode");
        params.put("qrCode", qrCode);
        return params;
    }

    /**
     * tempToken and codeMd5 go under the same keys that inputUserBindVeh uses for the typed-in
     * flow.
     */
    public static Map<String, Object> inputLoginSure(String daId, String daClientId,
                                                      String tempToken, String codeMd5) {
        Map<String, Object> params = sign("ly.dfi.app.appCommitToLogin");
        params.put("DAId", daId);
        params.put("DAclientId", daClientId);
        params.put("DAtempToken", tempToken);
        params.put("expecialCodeMd5", codeMd5);
        return params;
    }

    /**
     * Sends the VIN together with a free-text reason, to a separate endpoint from userUnBindVeh.
     */
    public static Map<String, Object> unbindCarReasonSubmit(String vin, String reason) {
        Map<String, Object> params = sign("ly.dfi.app.userUnBindVehCommit");
        params.put("vin", vin);
        params.put("reason", reason);
        return params;
    }
}
