/*
 * Holds a response whose rows object carries one url; getRows is null when no rows object was
 * parsed.
 */
package com.lorrirex.dfi.model.response;

public class GetLinkResponse extends BaseResponse {

    /**
     * rows : {"url":"http://..."}
     */

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
