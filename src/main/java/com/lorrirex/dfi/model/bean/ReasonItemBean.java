/*
 * Pairs a reasonName string with an int showReason, which is 0 until set; both are reached through
 * plain getters and setters.
 */
package com.lorrirex.dfi.model.bean;

public class ReasonItemBean {

    private String reasonName;
    private int showReason;

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public int getShowReason() {
        return showReason;
    }

    public void setShowReason(int showReason) {
        this.showReason = showReason;
    }
}
