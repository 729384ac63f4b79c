/*
 * Gson target for an unbind reply: the base result and message plus a verification status and
 * failure text, the VIN now current, an API prefix, an app code and the car's details.
 */
package com.lorrirex.dfi.model.response;

import com.lorrirex.dfi.model.bean.CarInfoBean;

public class UnBindCarResponse extends BaseResponse {
    /**
     * verifyStatus : 1
     * verifyFailedReason : xxxx
     * newCurrVin: xxxx
     * apiPre : apipre
     * curAppCode : format
     */

    private int verifyStatus;
    /**
     * Named verifyFailedReason here rather than failedReason, so the JSON key it is filled from
     * differs from the bind replies.
     */
    private String verifyFailedReason;
    private String newCurrVin;
    private String apiPre;
    private String curAppCode;

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyFailedReason() {
        return verifyFailedReason;
    }

    public void setVerifyFailedReason(String verifyFailedReason) {
        this.verifyFailedReason = verifyFailedReason;
    }

    public String getNewCurrVin() {
        return newCurrVin;
    }

    public void setNewCurrVin(String newCurrVin) {
        this.newCurrVin = newCurrVin;
    }

    public String getApiPre() {
        return apiPre;
    }

    public void setApiPre(String apiPre) {
        this.apiPre = apiPre;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Declared after its accessors; field order has no effect on Gson mapping or on the getters.
     */
    private CarInfoBean carInfo;

    public String getCurAppCode() {
        return curAppCode;
    }

    public void setCurAppCode(String curAppCode) {
        this.curAppCode = curAppCode;
    }

}
