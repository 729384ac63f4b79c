/*
 * Shows the app's version and drives an in-app update, mirroring the status codes reported by
 * UpdateUtil into the view model so the status text follows them. Clicking the update row picks an
 * action from the same status code. InstallApkManager is shared between this screen and
 * UpdateUtil, and a failed install clears the download so the user starts over.
 */
package com.lorrirex.dfi.ui.mine;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityAboutBinding;
import com.lorrirex.dfi.ui.mine.viewmodel.AboutViewModel;
import com.lorrirex.dfi.utils.AndroidUtil;
import com.lorrirex.dfi.utils.InstallApkManager;
import com.lorrirex.dfi.utils.ToastUtil;
import com.lorrirex.dfi.utils.UpdateUtil;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity<AboutViewModel, ActivityAboutBinding> implements InstallApkManager.FailureInstall {
    /**
     * Created in init and used by startUpdate, onActivityResult, onFailureInstal and onDestroy, so
     * those must not run before onCreate.
     */
    UpdateUtil updateUtil;
    private InstallApkManager mInstallApkManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mInstallApkManager = new InstallApkManager();
        mInstallApkManager.setOnFailureInstall(this);

        binding.titlebar.setBackgroundColor(getResources().getColor(R.color.white));
        // The label is the app name followed directly by the version name, with no separator.
        viewModel.tipsVersion.set(getString(R.string.app_name) + AndroidUtil.getInstance().getVersionName(this));
        // Registered before the UpdateUtil listener, so every status mirrored into
        // viewModel.curStatus also refreshes showStatus.
        viewModel.curStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getStatusText(viewModel.curStatus.get());
            }
        });

        binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdate(v);
            }
        });

        // UpdateUtil gets the same InstallApkManager whose failure callback points back at this
        // activity.
        updateUtil = new UpdateUtil(mInstallApkManager);
        viewModel.updateVersion = updateUtil.updateVersion;
        updateUtil.setContext(this);
        UpdateUtil.OnUpdateStatusChangeListener listener = new UpdateUtil.OnUpdateStatusChangeListener() {
            @Override
            public void onChange(int type) {
                viewModel.curStatus.set(type);
            }
        };
        // The listener is attached before initUpdata and iniDown, so status changes reported
        // during those calls already reach the view model.
        updateUtil.setUpdateStatusChangeListener(listener);
        updateUtil.initUpdata();
        updateUtil.iniDown();
    }

    /**
     * Reads the status from updateUtil, not from the view model, and does nothing for 1 or any
     * other unlisted code.
     */
    public void startUpdate(View view) {
        int type = updateUtil.curStatus.get();
        switch (type) {
            // Installs the downloaded file, checked against the MD5 of the download info, with
            // request code 110, which onActivityResult matches.
            case UpdateUtil.INSTALLING_STATUS:
                mInstallApkManager.installApk(this, updateUtil.mFile, updateUtil.mDownInfo.MD5, 110);
                break;
            // Codes 3 and 5 both open the download dialog.
            case UpdateUtil.DOWNLOADING_STATUS:
                updateUtil.isShowDownloadDialog.set(true);
                break;
            case UpdateUtil.HAS_UPDATE_STATUS:
                updateUtil.getLatestVersion();
                break;
            case UpdateUtil.PAUSE_STATUS:
                updateUtil.isShowDownloadDialog.set(true);
                break;
        }

    }

    /**
     * Maps a status code to the text shown; for any other code, showStatus keeps its previous
     * value.
     */
    public void getStatusText(int status) {
        switch (status) {
            case UpdateUtil.INSTALLING_STATUS:
                viewModel.showStatus.set(getString(R.string.about_cur_is_intalling));
                break;
            case UpdateUtil.DOWNLOADING_STATUS:
                viewModel.showStatus.set(getString(R.string.about_cur_is_loading));
                break;
            case UpdateUtil.NO_UPDATE_STATUS:
                viewModel.showStatus.set(getString(R.string.about_cur_is_new));
                break;
            case UpdateUtil.PAUSE_STATUS:
                viewModel.showStatus.set(getString(R.string.about_cur_is_pause));
                break;
            // Code 2 uses the view model's version text in place of a fixed string.
            case UpdateUtil.HAS_UPDATE_STATUS:
                viewModel.showStatus.set(viewModel.getVersionText());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        updateUtil.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 110 retries the install, with the same file and MD5.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 110:
                    mInstallApkManager.installApk(this, updateUtil.mFile, updateUtil.mDownInfo.MD5, 110);
                    break;
            }
        }
    }

    @Override
    public AboutViewModel createModel() {
        return super.createModel();
    }

    @Override
    public void onFailureInstal() {
        updateUtil.cleanDownInfo();
        ToastUtil.show("版本更新失败，请重新下载");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
