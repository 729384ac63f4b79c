/*
 * Gson target for a car-info reply. Unlike the other replies it does not extend BaseResponse, so
 * it declares its own result and msg with accessors. Alongside them it carries a verification
 * status, account identifiers, a login-or-bind flag, a failure reason, the phone match and the
 * car's details.
 */
package com.lorrirex.dfi.model.response;

import com.lorrirex.dfi.model.bean.CarInfoBean;

public class CarInfoResponse {

    /**
     * result :
     * msg :
     * verifyStatus : 1
     * DAclientId : xxxxxxx
     * DAId : xxxxxxx
     * loginOrBind : 1
     */

    private String result;
    private String msg;
    private int verifyStatus;
    /**
     * Field names must match the JSON keys exactly, including the uppercase DA prefix, since Gson
     * maps by field name here.
     */
    private String DAclientId;
    private String DAId;
    /**
     * A String, unlike the int verifyStatus, so a numeric value in the reply is read as its text,
     * e.g. 1 becomes "1".
     */
    private String loginOrBind;
    private String failedReason;
    private boolean phoneIsMatch;
    private CarInfoBean carInfo;

    /**
     * Gson reads and writes the private fields directly; these accessors are only for calling
     * code.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLoginOrBind() {
        return loginOrBind;
    }

    public void setLoginOrBind(String loginOrBind) {
        this.loginOrBind = loginOrBind;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getDAclientId() {
        return DAclientId;
    }

    public void setDAclientId(String DAclientId) {
        this.DAclientId = DAclientId;
    }

    public String getDAId() {
        return DAId;
    }

    public void setDAId(String DAId) {
        this.DAId = DAId;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public boolean isPhoneIsMatch() {
        return phoneIsMatch;
    }

    public void setPhoneIsMatch(boolean phoneIsMatch) {
        this.phoneIsMatch = phoneIsMatch;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
