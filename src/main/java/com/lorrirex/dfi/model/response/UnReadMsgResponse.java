/*
 * Holds the unread count as a primitive int, so a missing value reads as 0.
 */
package com.lorrirex.dfi.model.response;

public class UnReadMsgResponse extends BaseResponse {

    /**
     * unread : 0
     */

    private int unread;

    public int getUnread() {
        return unread;
    }
}
