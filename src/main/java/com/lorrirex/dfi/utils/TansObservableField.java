/*
 * Observable data-binding field that also notifies when set receives the object it already holds.
 */
package com.lorrirex.dfi.utils;

import android.databinding.ObservableField;

/**
 * 每次set都会通知，即使值未改变
 */
public class TansObservableField<T> extends ObservableField<T> {

    public TansObservableField() {
    }

    public TansObservableField(T value) {
        super(value);
    }

    /**
     * 参数取Object（set(T)的擦除），原始类型的BaseObserver字段取出的值（NetworkMachine）也能直接set
     */
    @Override
    @SuppressWarnings("unchecked")
    public void set(Object value) {
        // For the same reference the base set would skip notifying, so observers are told
        // directly. Any other value, even an equal one, goes to the base set.
        if (value == get()) {
            notifyChange();
        } else {
            super.set((T) value);
        }
    }
}
