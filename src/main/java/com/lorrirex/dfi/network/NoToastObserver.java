/*
 * Silences every toast path of BaseObserver, including failure messages, parse errors and network
 * errors.
 */
package com.lorrirex.dfi.network;

//不显示任何提示信息的观察者
public abstract class NoToastObserver<T> extends BaseObserver<T> {

    @Override
    protected void showToast(String s) {
        //不显示弹窗
    }
}
