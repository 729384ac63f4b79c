/*
 * Builds signed parameter maps for login, verification codes, command passwords, messages, vehicle
 * checks and home page data. Every method starts from BaseApi.sign and then adds or overwrites
 * keys; detect, homePage and getMainData replace the projectType that sign set. Passwords go
 * through RSAHelper.enCryptRSA before they are stored. detectHistory reads the VIN from
 * Constants.cache.loginResponse, so it must only be called after login.
 */
package com.lorrirex.dfi.api;

import android.text.TextUtils;

import com.lorrirex.dfi.LanyouApp;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.utils.AndroidUtil;
import com.lorrirex.dfi.utils.RSAHelper;

import java.util.Map;

public class HomeApi extends BaseApi {

    /**
     * The type key is added only when type is neither null nor empty.
     */
    public static Map<String, Object> sendValiCode2Phone(String phone,
                                                         String type) {
        Map<String, Object> params = sign("ly.dfi.app.sendValiCode2Phone");
        params.put("phone", phone);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        return params;
    }

    /**
     * Collects device details through AndroidUtil and adds each optional one only when it is not
     * empty, so missing values leave their keys out rather than sending blanks.
     */
    public static Map<String, Object> userLogin(String userName,
                                                String password,
                                                String valicode, String channelId) {
        Map<String, Object> params = sign("ly.dfi.app.userLogin");
        params.put("rsaVersion", "1");
        params.put("userName", userName);
        // The device id is read with the application instance, so LanyouApp.instance must already
        // be set.
        params.put("equipNo", AndroidUtil.getInstance().getDeviceId(LanyouApp.instance));
        params.put("channelId", channelId);
        //设备信息
        String phoneType = AndroidUtil.getInstance().getSystemModel();
        if (!TextUtils.isEmpty(phoneType)) {
            params.put("phoneType", phoneType);
        }
        // This appVersion key is separate from the lower-case appversion key that sign sets,
        // because map keys are case-sensitive, so both are sent.
        String appVersion = AndroidUtil.getInstance().getVersionName(LanyouApp.instance);
        if (!TextUtils.isEmpty(appVersion)) {
            params.put("appVersion", appVersion);
        }
        String phoneSysVersion = AndroidUtil.getInstance().getSystemVersion();
        if (!TextUtils.isEmpty(phoneSysVersion)) {
            params.put("phoneSysVersion", phoneSysVersion);
        }
        String currentPhoneNo = AndroidUtil.getInstance().getSysUserPhone(LanyouApp.instance);
        if (!TextUtils.isEmpty(currentPhoneNo)) {
            params.put("currentPhoneNo", currentPhoneNo);
        }
        params.put("appType", "1");
        params.put("deviceType", "2");
        //验证码 可以为空
        if (!TextUtils.isEmpty(valicode)) {
            params.put("valicode", valicode);
        }
        // The password is RSA-encrypted before it is placed in the map, and rsaVersion "1" is sent
        // with it.
        params.put("password", RSAHelper.enCryptRSA(password));
        return params;
    }

    public static Map<String, Object> getVehInfoByDAId(String daId,
                                                       String daTempToken,
                                                       String expecialCodeMd5) {
        Map<String, Object> params = sign("ly.dfi.app.getVehInfoByDAId");
        params.put("DAId", daId);
        params.put("DAtempToken", daTempToken);
        params.put("expecialCodeMd5", expecialCodeMd5);
        return params;
    }

    public static Map<String, Object> userLogout() {
        Map<String, Object> params = sign("ly.dfi.app.userLogout");
        return params;
    }

    /**
     * Unlike valiCmdPsw, this call sends no rsaVersion key.
     */
    public static Map<String, Object> addCmdPsw(String cmdPsw) {
        Map<String, Object> params = sign("ly.dfi.app.addCmdPsw");
        params.put("newCmdPsw", RSAHelper.enCryptRSA(cmdPsw));
        return params;
    }

    public static Map<String, Object> valiCmdPsw(String cmdPsw) {
        Map<String, Object> params = sign("ly.dfi.app.valiCmdPsw");
        params.put("cmdPsw", RSAHelper.enCryptRSA(cmdPsw));
        params.put("rsaVersion", "1");
        return params;
    }

    public static Map<String, Object> firstlist() {
        Map<String, Object> params = sign("ly.dfi.app.msg.firstlist");
        return params;
    }

    /**
     * The page size is fixed at 10 rows, and pageIndex is passed through unchanged.
     */
    public static Map<String, Object> list(int type, int pageIndex) {
        Map<String, Object> params = sign("ly.dfi.amsg.list");
        params.put("type", type);
        params.put("rows", 10);
        params.put("pageIndex", pageIndex);
        return params;
    }

    /**
     * Unread counts are always requested for type 2.
     */
    public static Map<String, Object> unread() {
        Map<String, Object> params = sign("ly.dfi.amsg.unread");
        params.put("type", 2);
        return params;
    }

    public static Map<String, Object> setread() {
        Map<String, Object> params = sign("ly.dfi.app.msg.setread");
        return params;
    }

    /**
     * A non-zero isExperience picks the experience endpoint with projectType "renault"; zero picks
     * the normal endpoint with "hje". Either value replaces the "dfi-71a" that sign set.
     */
    public static Map<String, Object> detect() {
        Map<String, Object> params;
        if (Constants.cache.isExperience != 0) {
            params = sign("ly.hje.app.detectserver.detect.exp");
            params.put("projectType", "renault");
        } else {
            params = sign("ly.hje.app.detectserver.detect");
            params.put("projectType", "hje");
        }
        params.put("version", "1");
        return params;
    }

    /**
     * Requires Constants.cache.loginResponse and its carInfo to be non-null, otherwise reading vin
     * throws NullPointerException.
     */
    public static Map<String, Object> detectHistory(int pageIndex) {
        Map<String, Object> params = sign("ly.hje.app.detectserver.history.get");
        params.put("vinCode", Constants.cache.loginResponse.carInfo.vin);
        params.put("version", "1");
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        return params;
    }

    public static Map<String, Object> getWSocket() {
        Map<String, Object> params = sign("renault.app.getWSocket");
        return params;
    }

    public static Map<String, Object> getLookValueList() {
        Map<String, Object> params = sign("egt.lookupvalue.list");
        params.put("lookupTypeCode", "227");
        return params;
    }

    public static Map<String, Object> checkRealNameStatus() {
        Map<String, Object> params = sign("ly.dfi.app.unicombund.realnamestatus");
        return params;
    }

    /**
     * version is sent as an int and type as its string form, e.g. type 3 is sent as "3".
     */
    public static Map<String, Object> homePage(int type) {
        Map<String, Object> params = sign("ly.dfi.app.appIndex");
        params.put("version", 1);
        params.put("type", String.valueOf(type));
        params.put("projectType", "renault");
        return params;
    }

    /**
     * The appVersion here is the int 1, unlike userLogin, which sends the installed version name.
     */
    public static Map<String, Object> getMainData() {
        Map<String, Object> params = sign("ly.hje.app.detectserver.indexpage");
        params.put("version", 1);
        params.put("appVersion", 1);
        params.put("projectType", "hje");
        return params;
    }

    /**
     * @param dcmNo          终端号
     */
    public static Map<String, Object> setRailState(String dcmNo, String arrivedSafety) {
        // arrivedSafety is passed through as a string without any check.
        Map<String, Object> params = sign("ly.dfi.app.platForm.quickSwitch");
        params.put("dcmNo", dcmNo);
        params.put("arrivedSafety", arrivedSafety);
        return params;
    }

    public static Map<String, Object> getAgreemente(){
        Map<String, Object> params = sign("ly.dfi.introduce.check");
        return params;
    }
    public static Map<String, Object> agreeProtocols(){
        Map<String, Object> params = sign("ly.dfi.introduce.agreenIntroduce");
        return params;
    }
    /**
     * 获取车辆图片
     */
    public static Map<String, Object> getCarImage(String massProductionCode){
        // The vehicle image is looked up by the mass production code alone.
        Map<String, Object> params = sign("ly.dfi.app.selectImg");
        params.put("massProductionCode", massProductionCode);
        return params;
    }
    public static Map<String, Object> getRealstatus(){
        Map<String, Object> params = sign("iov.dfi.realstatus");
        return params;
    }
}
