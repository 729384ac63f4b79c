package com.quatato.tansscanmachine;

/**
 * 二维码回调接口
 */
public interface ScanCallback {
    /**
     * 扫码成功处理
     *
     * @param text 二维码数据
     */
    void onResult(String text);
}
