/*
 * Picks a fingerprint backend by probing four implementations in a fixed order: standard Android,
 * NativeAndroidFingerprint, Samsung, then MeiZu. Probing stops at the first backend that has both
 * hardware and an enrolled fingerprint. mSubFingerprint keeps the last probed backend with
 * hardware, and mFingerprint keeps the chosen backend with enrolment. isHardwareEnable and
 * isRegisteredFingerprint report whether each was found. Callers should check
 * isRegisteredFingerprint before startIdentify or resumeIdentify, which call mFingerprint
 * directly, while cancelIdentify accepts a null mFingerprint.
 */
package com.lorrirex.dfi.widget.fingerprint;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;
import com.wei.android.lib.fingerprintidentify.impl.AndroidFingerprint;
import com.wei.android.lib.fingerprintidentify.impl.MeiZuFingerprint;
import com.wei.android.lib.fingerprintidentify.impl.SamsungFingerprint;

public class TansFingerprintIdentify {
    /**
     * mSubFingerprint:硬件支持 mFingerprint:硬件支持+录入
     */
    private BaseFingerprint mSubFingerprint,mFingerprint;
    public TansFingerprintIdentify(Context mContext) {
        BaseFingerprint androidFingerprint = new AndroidFingerprint(mContext, null);
        // Hardware without enrolment sets only mSubFingerprint and moves on, so a later backend
        // with hardware replaces it.
        if (androidFingerprint.isHardwareEnable()) {
            mSubFingerprint = androidFingerprint;
            if (androidFingerprint.isRegisteredFingerprint()) {
                mFingerprint = androidFingerprint;
                return;
            }
        }

        // On the vivo brand, probing stops after the standard Android check, and the other three
        // backends are never tried.
        if ("vivo".equals(android.os.Build.BRAND)) {
            return;
        }

        androidFingerprint = new NativeAndroidFingerprint(mContext, null);
        if (androidFingerprint.isHardwareEnable()) {
            mSubFingerprint = androidFingerprint;
            if (androidFingerprint.isRegisteredFingerprint()) {
                mFingerprint = androidFingerprint;
                return;
            }
        }

        androidFingerprint = new SamsungFingerprint(mContext, null);
        if (androidFingerprint.isHardwareEnable()) {
            mSubFingerprint = androidFingerprint;
            if (androidFingerprint.isRegisteredFingerprint()) {
                mFingerprint = androidFingerprint;
                return;
            }
        }

        // This is the last candidate, so no early return is needed; if it also fails, mFingerprint
        // stays null.
        androidFingerprint = new MeiZuFingerprint(mContext, null);
        if (androidFingerprint.isHardwareEnable()) {
            mSubFingerprint = androidFingerprint;
            if (androidFingerprint.isRegisteredFingerprint()) {
                mFingerprint = androidFingerprint;
            }
        }
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.FingerprintIdentifyListener identifyListener) {
        mFingerprint.startIdentify(maxAvailableTimes,identifyListener);
    }

    public void cancelIdentify() {
        // Null when no backend had an enrolled fingerprint, so cancelling is then a no-op.
        if (null != mFingerprint)
            mFingerprint.cancelIdentify();
    }

    public void resumeIdentify(){
        mFingerprint.resumeIdentify();
    }

    public boolean isHardwareEnable() {
        return mSubFingerprint != null;
    }

    public boolean isRegisteredFingerprint() {
        return mFingerprint != null;
    }
}
