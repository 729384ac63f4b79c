/*
 * Builds signed parameter maps for the personal centre: profile data, nickname and plate number
 * updates, emergency contacts, home and company addresses, and app upgrade checks. Each method
 * begins with BaseApi.sign and adds only the fields its endpoint needs.
 */
package com.lorrirex.dfi.api;

import java.util.Map;

public class PersonalCenterApi extends BaseApi {
    public static Map<String, Object> getPersonInfo() {
        Map<String, Object> params = sign("ly.dfi.app.owninfo.getAll");
        return params;
    }

    /**
     * The argument is sent under the key nickName.
     */
    public static Map<String, Object> uploadNickName(String nickname) {
        Map<String, Object> params = sign("ly.dfi.app.owninfo.set");
        params.put("nickName", nickname);
        return params;
    }

    /**
     * The plate number goes under carNo and is tied to the vehicle by its VIN.
     */
    public static Map<String, Object> updateCarNum(String carNum, String vin) {
        Map<String, Object> params = sign("ly.dfi.app.updateCarNo");
        params.put("carNo", carNum);
        params.put("vin", vin);

        return params;
    }

    public static Map<String, Object> getEmergencyContact() {
        Map<String, Object> params = sign("ly.dfi.app.getContactList");
        return params;
    }

    /**
     * 添加联系人
     */
    public static Map<String, Object> addEmergencyContact() {
        // Only the base fields from sign are sent to this endpoint.
        Map<String, Object> params = sign("ly.dfi.app.addAllEmerContact");
        return params;
    }

    public static Map<String, Object> getHomeAndCompanyAddress() {
        Map<String, Object> params = sign("ly.dfi.app.getHomeGsAddr");
        return params;
    }

    /**
     * 获得apk更新信息
     *
     * @param fileType       apk类型
     * @return API请求参数
     */
    public static Map<String, Object> getAPKInfo(int fileType, int
            adaptationType, String version) {
        // fileType and adaptationType are sent as ints and version as a string, all passed through
        // without checks.
        Map<String, Object> params = sign("dfi.appUpgradefile.upgrade");
        params.put("fileType", fileType);
        params.put("adaptationType", adaptationType);
        params.put("version", version);
        return params;
    }
}
