/*
 * Collects device and app facts through one eagerly created shared instance: a device id, the
 * model and OS release, this app's version name and code, and the phone number. Lookups that can
 * fail fall back to a hardware-derived id, "" or 0 instead of throwing.
 */
package com.lorrirex.dfi.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备与应用信息
 */
public class AndroidUtil {
    private static final AndroidUtil instance = new AndroidUtil();

    public static AndroidUtil getInstance() {
        return instance;
    }

    /**
     * 设备ID：ANDROID_ID，取不到时由设备硬件信息生成
     */
    public String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty ANDROID_ID or a failed lookup falls back to a name-based UUID of six Build
        // fields with the hyphens removed, giving 32 hex characters. Devices with the same board,
        // brand, device, maker, model and product therefore share this id.
        if (TextUtils.isEmpty(id)) {
            String hardware = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
            id = UUID.nameUUIDFromBytes(hardware.getBytes()).toString().replace("-", "");
        }
        return id;
    }

    public String getSystemModel() {
        return Build.MODEL;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed package lookup yields "" here and 0 in getVersionCode, not null.
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本机号码，没有权限或取不到时返回""
     */
    public String getSysUserPhone(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission this throws a SecurityException, which is caught
            // below, so the method returns "". A SIM that reports no number also ends as "".
            String phone = tm.getLine1Number();
            return phone == null ? "" : phone;
        } catch (Exception e) {
            return "";
        }
    }

    private PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
