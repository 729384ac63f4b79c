/*
 * Checks a downloaded APK against the expected hash and opens the system installer on it. A
 * mismatch goes to the optional FailureInstall listener. When the app may not install packages,
 * the user is sent to the unknown-sources setting and nothing is installed, so the caller must
 * call installApk again after the result for requestCode.
 */
package com.lorrirex.dfi.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 校验并安装下载的APK
 */
public class InstallApkManager {
    private static final String AUTHORITY = "com.lorrirex.dfi.fileprovider";
    private FailureInstall mFailureInstall;

    public void setOnFailureInstall(FailureInstall failureInstall) {
        mFailureInstall = failureInstall;
    }

    /**
     * @param md5         服务器下发的文件MD5
     * @param requestCode 申请"安装未知应用"权限的请求码
     */
    public void installApk(Activity activity, File file, String md5, int requestCode) {
        // A missing file, a null md5, or any difference (case included) counts as failure.
        if (!file.exists() || !FileUtil.encode(file).equals(md5)) {
            if (mFailureInstall != null) {
                mFailureInstall.onFailureInstal();
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is shared through the FileProvider with this authority, and the read grant lets
        // the installer open that content URI.
        intent.setDataAndType(FileProvider.getUriForFile(activity, AUTHORITY, file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public interface FailureInstall {
        void onFailureInstal();
    }
}
