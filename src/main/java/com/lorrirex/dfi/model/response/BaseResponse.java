/*
 * Result code and message fields that Gson fills from every reply.
 */
package com.lorrirex.dfi.model.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    /**
     * result : 1002
     * msg : 服务器异常
     */

    public String result;
    public String msg;
}
