/*
 * Public-field holder whose boolean and int fields default to false and 0.
 */
package com.lorrirex.dfi.model.bean;

import java.util.List;

public class LongCacheBean {
    //    当前协议的版本
    public String agreementVersion;
    //    是否已读第一次打开软件的协议
    public boolean isReadFirstAgreement;
    //    当前设备存储的用户名
    public String userName;
    //    当前账号登录总数
    public int numUserName;
    //    历史设置的指纹
    public List<Boolean> hasSetFingerprintHistory;
    //    历史指纹是否开启
    public List<Boolean> isFingerprintOpenHistory;
    /**
     * All three lists start null, so callers must create them before adding.
     */
    public List<String> userNameHistory;
}
