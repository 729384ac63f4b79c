/*
 * Gson target for a VIN check reply: the base result and message plus two account identifiers, a
 * verification status, the car's details and a failure reason.
 */
package com.lorrirex.dfi.model.response;

import com.lorrirex.dfi.model.bean.CarInfoBean;

public class JudgeVinResponse extends BaseResponse {


    /**
     * Names must match the JSON keys exactly, including case, since Gson maps by field name.
     */
    private String DAId;

    private String DAclientId;

    /**
     * Reads 0 when the key is absent.
     */
    private int verifyStatus;

    private CarInfoBean carInfo;
    private String failedReason;


    public String getDAId() {
        return DAId;
    }

    public void setDAId(String DAId) {
        this.DAId = DAId;
    }

    public String getDAclientId() {
        return DAclientId;
    }

    public void setDAclientId(String DAclientId) {
        this.DAclientId = DAclientId;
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

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
