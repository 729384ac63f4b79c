/*
 * Holds five String fields, RespMsg, payNo, payType, OrderNo and RespCode, each behind a getter
 * and setter and all null until set.
 */
package com.lorrirex.dfi.model.bean;

public class UnionPayBean {
    private String RespMsg;
    private String payNo;
    private String payType;
    private String OrderNo;
    private String RespCode;

    public String getRespCode() {
        return RespCode;
    }

    /**
     * The field name starts with a capital and differs from the lowercase parameter, so assigning
     * without this still sets the field. The same holds in setRespMsg and setOrderNo.
     */
    public void setRespCode(String respCode) {
        RespCode = respCode;
    }

    public String getRespMsg() {
        return RespMsg;
    }

    public void setRespMsg(String respMsg) {
        RespMsg = respMsg;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
