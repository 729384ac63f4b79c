/*
 * Gson target for a car-binding reply: the base result and message plus a verification status,
 * reason text, failure code, whether the phone matched, and the bound car's details.
 */
package com.lorrirex.dfi.model.response;

import com.lorrirex.dfi.model.bean.CarInfoBean;

public class BindCarResponse extends BaseResponse {
    /**
     * verifyReason : 校验车辆VIN已绑定过车！
     * verifyStatus : 4
     * phoneIsMatch : true
     * failedReason : 106
     */

    private String verifyReason;
    /**
     * Stays 0 when the key is missing, since Gson leaves primitive fields at their default.
     */
    private int verifyStatus;
    private CarInfoBean carInfo;
    /**
     * Reads false when the key is absent, so a missing key looks the same as a mismatch.
     */
    private boolean phoneIsMatch;
    private String failedReason;

    public String getVerifyReason() {
        return verifyReason;
    }

    public void setVerifyReason(String verifyReason) {
        this.verifyReason = verifyReason;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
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
