/*
 * Builds the shared parts of every request that the API classes in this package send. sign creates
 * the base parameter map, and every endpoint method elsewhere starts from it before adding its own
 * keys. map2UrlBody and appendUrlArgument turn parameters into query text. When
 * Constants.cache.loginResponse is set, both signing paths read the user id and token from it and
 * hash them with the current time in seconds, so a request signed while logged out carries only
 * the app identifiers.
 */
package com.lorrirex.dfi.api;

import com.lorrirex.dfi.constants.Constants;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseApi {
    /**
     * Returns a new mutable HashMap on each call, so callers may add or overwrite keys; a later
     * put with the same key, such as projectType, replaces the value set here.
     */
    public static Map<String, Object> sign(String api) {
        Map<String, Object> params = new HashMap<>();
        if (null != Constants.cache.loginResponse) {
            int userId = Constants.cache.loginResponse.user.userId;
            String sessionKey = Constants.cache.loginResponse.token;
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The int userId is turned into text before the token and timestamp are joined, e.g.
            // userId 42, token "abc", timestamp "1700000000" gives "42abc1700000000", which is
            // then hashed.
            String s = userId + sessionKey + timestamp;
            String sign = encodeMd5(s);
            params.put("userId", userId);
            params.put("sign", sign);
            params.put("timestamp", timestamp);
            params.put("token", sessionKey);
        }
        // These identifiers are added whether or not a user is logged in.
        params.put("api", api);
        params.put("appCode", "dfi");
        params.put("appversion", "1.0.6");
        params.put("projectType", "dfi-71a");
        return params;
    }

    /**
     * Joins entries as key=value pairs separated by "&", in the HashMap's iteration order, with
     * values written through string concatenation.
     */
    public static String map2UrlBody(Map<String, Object> params) {
        StringBuilder stringBuilder = new StringBuilder("");
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            stringBuilder.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        // Drops the leading "&"; params must not be empty, because deleteCharAt(0) on an empty
        // builder throws StringIndexOutOfBoundsException.
        stringBuilder.deleteCharAt(0);
        return stringBuilder.toString();
    }

    /**
     * Hashes the UTF-8 bytes of the input, writes each byte as two upper-case hex digits and
     * lower-cases the result, so byte 0x0A becomes "0a" and the output is 32 characters; on any
     * exception it returns the empty string.
     */
    public static String encodeMd5(String sign) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sign.getBytes("UTF-8"));
            byte[] mdRet = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : mdRet)
                sb.append(String.format("%02X", b));
            sign = sb.toString().toLowerCase();
        } catch (Exception ex) {
            ex.printStackTrace();
            sign = "";
        }
        return sign;
    }

    public static String appendUrlArgument() {
        String projectCode = "dfi-71a";
        // Dots are replaced with underscores, turning "1.0.6" into "1_0_6".
        String appVersion = "1.0.6".replaceAll("\\.", "_");
        String appendMap = "?appCode=dfi" + "&projectType=" + projectCode
                + "&version=" + appVersion;
        // When logged out, only the fixed app fields and apiPre=dfi are returned, with no
        // signature.
        if (Constants.cache.loginResponse == null) {
            return appendMap + "&apiPre=dfi";
        } else {
            int userId = Constants.cache.loginResponse.user.userId;
            String sessionKey = Constants.cache.loginResponse.token;
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String s = userId + sessionKey + timestamp;
            // The logged-in branch signs the same way as sign, but takes apiPre from the login
            // response and sends no token.
            appendMap += "&apiPre="
                    + Constants.cache.loginResponse.apiPre
                    + "&userId="
                    + userId + "&sign=" + encodeMd5(s) + "&timestamp="
                    + timestamp;
        }
        return appendMap;
    }

    /**
     * Falls back to "egt.ev" when no one is logged in or the user has no bound vehicle; only a
     * user with a bound vehicle gets the prefix from the login response.
     */
    public static String getApiPre() {
        if (Constants.cache.loginResponse == null || !Constants.cache.loginResponse.user.bindVehicle) {
            return "egt.ev";
        } else {
            return Constants.cache.loginResponse.apiPre;
        }
    }
}
