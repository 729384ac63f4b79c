/*
 * Checks a server for a newer APK, reconciles the answer with a download record saved through
 * SPHelper, and then drives dialogs and a bound DownLoadService through download and install. Call
 * setContext first, because the context is both the LiveData lifecycle owner and the dialog host;
 * then initUpdata, so its observers see later changes; then iniDown. iniDown requests APK info,
 * keeps or clears the saved record, and posts an Intent to showUpdateDialog. Its observer either
 * shows the update dialog or rebinds to a running download. curStatus is the shared state: every
 * change is turned into showStatus text and passed to the listener.
 */
package com.lorrirex.dfi.utils;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.LanyouApp;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.api.PersonalCenterApi;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.dialog.AppUpdateDialog;
import com.lorrirex.dfi.dialog.DownLoadDialog;
import com.lorrirex.dfi.dialog.TansDialog;
import com.lorrirex.dfi.model.bean.DownLoadBean;
import com.lorrirex.dfi.model.response.APKInfoResponse;
import com.lorrirex.dfi.network.BaseObserver;
import com.lorrirex.dfi.network.NetworkMachine;
import com.lorrirex.dfi.network.NoToastObserver;
import com.lorrirex.dfi.ui.service.DownLoadService;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Map;

public class UpdateUtil {

    //数据下载完成，可以安装
    public static final int INSTALLING_STATUS = 4;
    //正在下载数据
    public static final int DOWNLOADING_STATUS = 3;
    //发现新的版本
    public static final int HAS_UPDATE_STATUS = 2;
    //最新版，无更新
    public static final int NO_UPDATE_STATUS = 1;
    //暂停或者，未下载
    public static final int PAUSE_STATUS = 5;
    /**
     * Download URL, taken from the response's file path only when the server version is newer;
     * cleanDownInfo copies it into the saved record.
     */
    public  String PACKAGE_URL;


    /**
     * Must be set before initUpdata or any dialog or service call, since all of them dereference
     * it.
     */
    private BaseActivity context;
    //监测更新接口
    private NetworkMachine networkMachine;
    //服务器检测后APK资源类
    private APKInfoResponse mApkInfoResponse;
    //下载通知框
    DownLoadDialog downLoadDialog;
    //版本下载文件
    public File mFile;
    /**
     * Saved download record; its versions, fileSize, progress, downLoadState and MD5 are compared
     * with the server answer and the file on disk in iniDown.
     */
    public DownLoadBean mDownInfo;
    /**
     * One connection is shared by the first bind, the rebind in the showUpdateDialog observer and
     * the unbind in onDestroy.
     */
    private ServiceConnection connection;
    private DownLoadService.DownLoadBinder mDownLoadBinder;
    private DownLoadService mDownLoadService;
    private AppUpdateDialog mAppUpdateDialog;
    /**
     * Sent to the service as the DOWNLOADSTATE extra when a download is started.
     */
    public final String ACTION_UPDATE = "UPDATE";
    private InstallApkManager mInstallApkManager;
    /**
     * Extra keys for the Intent carried through showUpdateDialog; the observer reads every key
     * except UPDATE_STATE.
     */
    public String UPDATE_VERSION = "version";
    public String UPDATE_SIZE = "size";
    public String UPDATE_CONTENT_TITLE = "contentTitle";
    public String UPDATE_CONTENT = "updateContent";
    public String UPDATE_FILENAME = "filename";
    public String UPDATE_STATE = "state";
    /**
     * Holds the result of the last bindService call, so onDestroy unbinds only when a bind
     * succeeded.
     */
    private boolean isBind = false;
    public ObservableField<String> updateVersion = new ObservableField<>("");
    /**
     * Fixed query parameters passed to getAPKInfo together with the local version code.
     */
    private int FILETYPE = 3;
    private int ADAPTATIONTYPE = 1;
    private int versionCode;
    /**
     * Stays 0 until a response with a version has been parsed; cleanDownInfo stamps it into the
     * saved record.
     */
    private int mServerVersion = 0;
    public ObservableBoolean isShowDownloadDialog = new ObservableBoolean(false);
    /**
     * Holds one of the five status constants; the callback added in initUpdata reacts to each
     * change.
     */
    public final ObservableInt curStatus = new ObservableInt();
    public ObservableField<String> showStatus = new ObservableField<>("");
    /**
     * Its value is an Intent that only carries dialog fields and is never used to start a
     * component.
     */
    public MutableLiveData<Intent> showUpdateDialog = new MutableLiveData<>();
    public OnUpdateStatusChangeListener updateStatusChangeListener;

    //每次服务器检测的MD5，用于校验下载内容是否正确
    public String mServiceMD5;

    public void setContext(BaseActivity context) {
        this.context = context;
    }

    /**
     * The connection takes effect only once bindService is called. On connect it keeps the binder
     * and service and registers a callback. Progress goes to the download dialog if one exists,
     * failure shows a toast, and completion marks the state as installing, hides the dialog and
     * installs mFile.
     */
    public UpdateUtil(InstallApkManager mInstallApkManager) {
        networkMachine = new NetworkMachine();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mDownLoadBinder = (DownLoadService.DownLoadBinder) service;
                mDownLoadService = mDownLoadBinder.getService();
                isBind = true;
                mDownLoadService.setCallback(new DownLoadService.Callback() {
                    @Override
                    public void getProgrees(int progress) {
                        if (downLoadDialog != null) downLoadDialog.setProgrees(progress);
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.show("下载失败");
                    }

                    @Override
                    public void accomplish() {
                        curStatus.set(INSTALLING_STATUS);
                        isShowDownloadDialog.set(false);
                        // Checks the file against the MD5 kept in the saved record; the install
                        // path in createUpdateDialog uses mServiceMD5 instead. 110 is passed
                        // through unchanged as the last argument.
                        UpdateUtil.this.mInstallApkManager.installApk(context, mFile, mDownInfo.MD5, 110);
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        this.mInstallApkManager = mInstallApkManager;
    }

    public void request(Map<String, Object> convert, BaseObserver baseObserver) {
        networkMachine.request(convert, baseObserver);
    }

    /**
     * Resets the status, reads the local version code, loads or creates the saved record, then
     * checks the server asynchronously; every outcome sets curStatus.
     */
    public void iniDown() {
        curStatus.set(NO_UPDATE_STATUS);
        versionCode = AndroidUtil.getInstance().getVersionCode(LanyouApp.instance);
        initDownInfo();
        // Every version downloads to this one fixed path, so a stale or partial file has to be
        // deleted by cleanDownInfo before a new download.
        mFile = new File(Environment.getExternalStorageDirectory(), "dfi1.apk");
        //检查是否需要更新
        request(PersonalCenterApi.getAPKInfo(FILETYPE, ADAPTATIONTYPE, versionCode + ""), new NoToastObserver<APKInfoResponse>() {
            @Override
            protected void onSuccess(APKInfoResponse data) {
                mApkInfoResponse = data;
                // A missing body or missing rows is treated as "no update", not as a failure.
                if (mApkInfoResponse == null || mApkInfoResponse.getRows() == null) {
                    curStatus.set(NO_UPDATE_STATUS);
                    return;
                }
                if (TextUtils.isEmpty(mApkInfoResponse.getRows().getVersion())) {
                    curStatus.set(NO_UPDATE_STATUS);
                    return;
                }
                // The version must be a plain integer string; anything else makes parseInt throw
                // inside onSuccess.
                mServerVersion = Integer.parseInt(mApkInfoResponse.getRows().getVersion());
                // Reset on every check so that an MD5 from an earlier response is never kept; a
                // null MD5 becomes the empty string.
                mServiceMD5 = "";
                if (null != mApkInfoResponse.getRows().getMD5()) {
                    mServiceMD5 = mApkInfoResponse.getRows().getMD5();
                }
                //有新版
                if (mServerVersion > versionCode) {
                    if (mApkInfoResponse.getRows().getShowVersion() != null) {
                        updateVersion.set(mApkInfoResponse.getRows().getShowVersion());
                    }
                    // The saved record is kept only when it still matches this server version.
                    // Example with server version 6: a record for 5 that is not downloading is
                    // cleared. A record for 5 that is downloading is cleared only if the service
                    // is no longer running. A record for 6 is cleared if the file is missing, its
                    // length differs, or a complete file fails MD5. Otherwise it becomes
                    // INSTALLING, or, when under 100%, goes back to its saved state such as
                    // PAUSE_STATUS.
                    PACKAGE_URL=data.getRows().getFilePath();
                  if (mDownInfo!=null){
                      if (mDownInfo.versions != mServerVersion) {
                          if (mDownInfo.downLoadState != DOWNLOADING_STATUS) {
                              cleanDownInfo();
                          } else {
                              //判断服务是否运行，再决定是否清理下载
                              if (!ServiceUtils.isServiceRunning(LanyouApp.instance, "com.lorrirex.dfi.ui.service.DownLoadService")) {
                                  cleanDownInfo();
                              }
                          }
                      } else {
                          if (mFile.exists()) {
                              //文件大小不匹配
                              if (mFile.length() != mDownInfo.fileSize) {
                                  cleanDownInfo();
                              } else {
                                  //判断文件是否下载完成
                                  if (mDownInfo.progress >= 100) {
                                      //校验APK是否正确
                                      if (mDownInfo.MD5.equals(FileUtil.encode(mFile))) {
                                          curStatus.set(INSTALLING_STATUS);
                                      } else {
                                          cleanDownInfo();
                                      }
                                  } else {
                                      curStatus.set(mDownInfo.downLoadState);
                                  }
                              }
                          }else {
                              cleanDownInfo();
                          }

                      }
                  }else {
                      cleanDownInfo();
                  }

                    // Runs on every branch where the server is newer, whatever the record check
                    // decided, so the update dialog path is always triggered.
                    getLatestVersion();
                } else {
                    curStatus.set(NO_UPDATE_STATUS);
                }
            }

            @Override
            protected void onFailure(APKInfoResponse data, JsonObject jsonObject) {
                super.onFailure(data, jsonObject);
                // A failed request still ends in a defined state, so the UI shows "up to date"
                // rather than a stale status.
                curStatus.set(NO_UPDATE_STATUS);
            }
        });
    }

    /**
     * 初始化保存下载进度
     **/
    private void initDownInfo() {
        //获取下载状态
        mDownInfo = SPHelper.getInstance().getTarget(DownLoadBean.class);
        // On first run this saves a default record with versions 0. Any real server version then
        // differs from it, so iniDown takes the version-mismatch branch.
        if (mDownInfo == null) {
            mDownInfo = new DownLoadBean();
            mDownInfo.breakPoints = 0;
            mDownInfo.fileSize = 0;
            mDownInfo.versions = 0;
            mDownInfo.progress = 0;
            mDownInfo.downLoadState = HAS_UPDATE_STATUS;
            SPHelper.getInstance().setTarget(mDownInfo);
        }
    }

    /**
     * Uses mApkInfoResponse, so it is only valid after a successful response with rows. A file
     * size that is absent is left out, and the dialog then receives null for it.
     */
    public void getLatestVersion() {
        Intent intent = new Intent();
        intent.putExtra(UPDATE_VERSION, updateVersion.get());
        if (mApkInfoResponse.getRows().getFileSize() != null) {
            // The size arrives as a decimal string of bytes; it is parsed to long and turned into
            // display text by bytes2kb.
            intent.putExtra(UPDATE_SIZE, FileUtil.bytes2kb(Long.parseLong(mApkInfoResponse.getRows().getFileSize())));
        }
        intent.putExtra(UPDATE_FILENAME, mApkInfoResponse.getRows().getFileName());
        intent.putExtra(UPDATE_CONTENT_TITLE, mApkInfoResponse.getRows().getRemark());
        intent.putExtra(UPDATE_CONTENT, mApkInfoResponse.getRows().getDetail());
        intent.putExtra(UPDATE_STATE, 1);
        // setValue notifies the observer registered in initUpdata; if none is registered yet,
        // LiveData keeps the value and delivers it once an active observer appears.
        showUpdateDialog.setValue(intent);
    }

    //保存断点信息数据信息
    private void saveDownInfo(long breakPoint, long fileSize, int versions, int progrees, int state, String url) {
        if (mDownInfo == null) {
            mDownInfo = new DownLoadBean();
        }
        mDownInfo.breakPoints = breakPoint;
        mDownInfo.fileSize = fileSize;
        mDownInfo.versions = versions;
        mDownInfo.progress = progrees;
        mDownInfo.downLoadState = state;
        mDownInfo.url = url;
        SPHelper.getInstance().setTarget(mDownInfo);
    }

    /**
     * Each call adds new callbacks and a new observer, so it should run once per context.
     */
    public void initUpdata() {
        curStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The text is refreshed before the listener runs, so a listener that reads
                // showStatus sees the new value.
                getStatusText(curStatus.get());
                if (updateStatusChangeListener != null)
                    updateStatusChangeListener.onChange(curStatus.get());
            }
        });
        // Reacts to both true and false: it re-reads the saved progress and lets
        // showDownloadDialog show or dismiss the dialog.
        isShowDownloadDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DownLoadBean info = SPHelper.getInstance().getTarget(DownLoadBean.class);
                if (info != null)
                    showDownloadDialog(info.progress);
                else {
                    showDownloadDialog(0);
                }
            }
        });
        showUpdateDialog.observe(context, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                //判断服务是否运行并且本地状态是否已进入安装状态
                if (!ServiceUtils.isServiceRunning(context, "com.lorrirex.dfi.ui.service.DownLoadService") && mDownInfo.downLoadState != INSTALLING_STATUS) {
                    //没运行
                    curStatus.set(HAS_UPDATE_STATUS);
                    // Read back from storage rather than using mDownInfo; initDownInfo has already
                    // saved a record on the iniDown path.
                    DownLoadBean bean = SPHelper.getInstance().getTarget(DownLoadBean.class);
                    bean.downLoadState = HAS_UPDATE_STATUS;
                    SPHelper.getInstance().setTarget(bean);
                } else {
                    //正在或者即将下载
                    if (mDownInfo.downLoadState == DOWNLOADING_STATUS) {
                        //如果在下载中，重新绑定服务
                        Intent serviceIntent = new Intent(context, DownLoadService.class);
                        // Rebinding restores the progress callback for a download that is already
                        // running; returning here skips the update dialog.
                        isBind = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
                        return;
                    }
                }
                if (intent == null) return;
                createUpdateDialog(intent.getStringExtra(UPDATE_VERSION), intent.getStringExtra(UPDATE_SIZE), intent.getStringExtra(UPDATE_CONTENT_TITLE), intent.getStringExtra(UPDATE_CONTENT), intent.getStringExtra(UPDATE_FILENAME));
            }
        });
    }

    /**
     * A complete download (progress at least 100) turns the right button into install. Otherwise
     * the button checks the network: Wi-Fi goes straight to the permission request, a mobile
     * connection shows a warning first, and no connection shows a toast. The dialog cannot be
     * cancelled.
     */
    private void createUpdateDialog(String version, String size, String contentTitle, String updateContent, String fileName) {
        String btnText = context.getString(R.string.about_download_now);
        if (mDownInfo.progress >= 100) btnText = context.getString(R.string.about_cur_is_intalling);
        mAppUpdateDialog = new AppUpdateDialog.Builder(context)
                .setNewVersionTitle(fileName)
                .setSize(size)
                .setUpdateTitle(contentTitle)
                .setUpdateContent(updateContent)
                .setTextRight(btnText)
                .setTextLeft(context.getString(R.string.about_cancel))
                .setRightOnClickListener(new AppUpdateDialog.OnClickDialogListener() {
                    @Override
                    public void OnClickListener() {
                        if (mDownInfo.progress >= 100) {
                            mInstallApkManager.installApk(context, mFile, mServiceMD5, 110);
                        } else {
                            if (NetWorkUtil.isNetworkAvailable(context)) {
                                if (NetWorkUtil.isWifi(context)) {
                                    getPermissions();
                                } else {
                                    showNetWorkReminderDialog();
                                }
                            } else {
                                ToastUtil.show("更新失败，请检查你的网络连接");
                            }
                        }
                    }
                }).show();
        mAppUpdateDialog.setCancelable(false);
    }

    /**
     * 权限申请
     */
    private void getPermissions() {
        // The download starts only after storage permission is granted. The progress dialog is
        // raised through isShowDownloadDialog, which triggers showDownloadDialog via the callback
        // in initUpdata.
        AndPermission.with(context)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    controlDownLoad(ACTION_UPDATE, connection);
                    curStatus.set(DOWNLOADING_STATUS);
                    if (mDownInfo.progress < 100)
                        isShowDownloadDialog.set(true);
                })
                .onDenied(permissions -> ToastUtil.show("读写手机@存储权限未开启，请前往系统设置中打开读写手机存储权限开关"))
                .start();
    }

    /**
     * The title and starting progress apply only when the dialog is first built. Later calls reuse
     * the same dialog and only show or dismiss it, with progress then coming from the service
     * callback.
     */
    public void showDownloadDialog(int progress) {
        String title = context.getString(R.string.about_pause);
        if (curStatus.get() == DOWNLOADING_STATUS) {
            title = context.getString(R.string.about_downloading);
        } else {
            title = context.getString(R.string.about_download_continu);
            title = context.getString(R.string.about_download_pauseing);
        }
        if (downLoadDialog == null) {
            // The builder's show() displays the dialog as it is created; the check below then
            // decides whether it stays visible.
            downLoadDialog = new DownLoadDialog.Builder(context)
                    .setTitle(title)
                    .setProgress(progress)
                    .setCanBeCancledOutside(false)
                    .show();
            downLoadDialog.setCancelable(false);
        }
        if (isShowDownloadDialog.get() == true) {
            downLoadDialog.show();
        } else {
            downLoadDialog.dismiss();
        }
    }

    /**
     * bindService is needed to receive the progress callback. startService keeps the service
     * running after an unbind, for example from onDestroy.
     */
    private void controlDownLoad(String state, ServiceConnection connection) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra("DOWNLOADSTATE", state);
        isBind = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        context.startService(intent);
    }

    /**
     * 网络提醒dialog
     */
    public void showNetWorkReminderDialog() {
        // Continue checks only that some network is available, not Wi-Fi, so the download can go
        // ahead over mobile data.
        new TansDialog.Builder(context)
                .setTitle(context.getString(R.string.about_download_notify))
                .setContent(context.getString(R.string.about_net_type_notify))
                .setTextLeft(context.getString(R.string.about_cancel))
                .setTextRight(context.getString(R.string.about_download_continu))
                .setRightOnClickListener(new TansDialog.OnClickDialogListener() {
                    @Override
                    public void OnClickListener() {
                        if (NetWorkUtil.isNetworkAvailable(context)) {
                            getPermissions();
                        } else {
                            ToastUtil.show("更新失败，请检查你的网络连接");
                        }
                    }
                }).show().setCancelable(false);
    }

    /**
     * A value outside the five constants leaves showStatus unchanged.
     */
    public void getStatusText(int state) {
        switch (state) {
            case NO_UPDATE_STATUS:
                showStatus.set(context.getString(R.string.about_cur_is_new));
                break;
            case HAS_UPDATE_STATUS:
                showStatus.set(getVersionText());
                break;
            case PAUSE_STATUS:
                showStatus.set(context.getString(R.string.about_cur_is_pause));
                break;
            case DOWNLOADING_STATUS:
                showStatus.set(context.getString(R.string.about_cur_is_loading));
                break;
            case INSTALLING_STATUS:
                showStatus.set(context.getString(R.string.about_cur_is_intalling));
                break;
        }
    }

    public String getVersionText() {
        return "可用版本" + updateVersion.get();
    }

    //清理下载信息
    public void cleanDownInfo() {
        if (mDownInfo == null) {
            mDownInfo = new DownLoadBean();
        }
        mDownInfo.breakPoints = 0;
        mDownInfo.fileSize = 0;
        mDownInfo.versions = mServerVersion;
        mDownInfo.progress = 0;
        mDownInfo.downLoadState = HAS_UPDATE_STATUS;
        mDownInfo.url = PACKAGE_URL;
        mDownInfo.MD5 = mServiceMD5;
        SPHelper.getInstance().setTarget(mDownInfo);
        curStatus.set(HAS_UPDATE_STATUS);
        FileUtil.delete(mFile);
    }

    public OnUpdateStatusChangeListener getUpdateStatusChangeListener() {
        return updateStatusChangeListener;
    }

    public void setUpdateStatusChangeListener(OnUpdateStatusChangeListener updateStatusChangeListener) {
        this.updateStatusChangeListener = updateStatusChangeListener;
    }

    public interface OnUpdateStatusChangeListener {
        void onChange(int status);
    }

    /**
     * Only unbinds; a download started with startService keeps running, and the next
     * showUpdateDialog change can rebind to it.
     */
    public void onDestroy() {
        if (isBind) {
            context.unbindService(connection);
            isBind = false;
        }
    }

}
