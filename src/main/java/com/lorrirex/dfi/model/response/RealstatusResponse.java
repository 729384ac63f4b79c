/*
 * Holds a verification status and a failure reason inside rows, both as strings; the sample above
 * pairs status "1" with an empty reason.
 */
package com.lorrirex.dfi.model.response;

public class RealstatusResponse extends BaseResponse {

    /**
     * rows : {"verifyStatus":"1","failedReason":""}
     */

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private String verifyStatus;
        private String failedReason;

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public String getFailedReason() {
            return failedReason;
        }
    }
}
