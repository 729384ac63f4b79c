/*
 * Drives the inherited loading flag: true when the request is subscribed, false as soon as a reply
 * or error arrives.
 */
package com.lorrirex.dfi.network;

public abstract class DialogObserver<T> extends BaseObserver<T> {

    public DialogObserver() {
    }

    @Override
    protected void onStart() {
        showLoadingDialog.set(true);
    }

    @Override
    protected void onLoadingFinished() {
        showLoadingDialog.set(false);
    }
}
