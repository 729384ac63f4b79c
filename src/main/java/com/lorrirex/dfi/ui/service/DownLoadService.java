/*
 * Runs a resumable APK download in the background and keeps its state in a DownLoadBean stored
 * through SPHelper, so a paused download restarts from the saved byte offset. onStartCommand
 * reloads that bean and acts on the DOWNLOADSTATE extra. Only the UPDATE action creates the
 * ProgressDownloader, so starting, pausing and resuming do nothing useful before it has run. The
 * downloader reports back through the ProgressListener methods, which compute the overall
 * percentage, refresh a progress notification, save the bean and pass progress and completion to a
 * Callback on the main thread. A network listener pauses downloads on mobile data or on loss of
 * connection and resumes paused ones on Wi-Fi. Clients reach the instance through DownLoadBinder.
 */
package com.lorrirex.dfi.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.model.bean.DownLoadBean;
import com.lorrirex.dfi.network.NetworkChange;
import com.lorrirex.dfi.network.download.ProgressDownloader;
import com.lorrirex.dfi.network.download.ProgressResponseBody;
import com.lorrirex.dfi.utils.LoggerUtils;
import com.lorrirex.dfi.utils.SPHelper;
import com.lorrirex.dfi.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class DownLoadService extends Service implements ProgressResponseBody.ProgressListener {

    public static final String PRIMARY_CHANNEL = "default";
    /**
     * Set by a bound client through setCallback and may be null; in that case update() still saves
     * progress but notifies nobody, and it skips the step that stores INSTALLING_STATUS.
     */
    private Callback callback;
    /**
     * 下载后文件
     */
    private File mFile;
    /**
     * 下载方法对象
     */
    private ProgressDownloader mDownloader;
    /**
     * 相关Url
     */
    public String PACKAGE_URL;
    /**
     * downLoadActivity点击动作
     */
    public final String ACTION_DOWNLOAD = "DOWNLOAD";
    /**
     * ACTION_DOWNLOAD, this constant and the next two are compared with equals against the
     * DOWNLOADSTATE extra in onStartCommand; DOWNLOAD matches a branch there but that branch does
     * nothing.
     */
    public final String ACTION_STOP = "STOP";
    public final String ACTION_UPDATE = "UPDATE";
    public final String ACTION_GOON = "GOON ";

    /**
     * 下载状态
     */
    public final int HAS_UPDATE_STATUS = 2;
    /**
     * Stored in DownLoadBean.downLoadState and saved: DOWNLOADING while fetching, PAUSE after
     * cancelButtons, INSTALLING once the file is complete and a callback exists, HAS_UPDATE after
     * an HTTP failure. The network listener reads PAUSE and DOWNLOADING to decide whether to
     * resume or pause.
     */
    public final int DOWNLOADING_STATUS = 3;
    public final int INSTALLING_STATUS = 4;
    public final int PAUSE_STATUS = 5;

    /**
     * 下载进度
     */
    public int progress = 0;
    /**
     * Both are created in initNotification, and updateNotification uses them without a null check;
     * downloadButtons calls initNotification before it starts the transfer.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    /**
     * 缓存的文件大小，之前的断点
     */
    private long breakPoints = 0;
    /**
     * 已经下载的文件大小
     */
    private long totalBytes = 0;
    /**
     * 文件总大小
     */
    private long contentLength = 0;
    /**
     * 下载前的百分比
     */
    private int preProgress = 0;
    /**
     * 下载文件的缓存实体
     */
    private DownLoadBean mDownInfo;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * 广播的哪一个通知
     */
    private int NOTIFY_ID = 1000;
    /**
     * Lets the first mobile or no-network callback after registration pass without pausing
     * anything; any Wi-Fi callback also clears it.
     */
    private boolean isFirst = true; // 第一次启动的标识

    /**
     * Returns the single DownLoadBinder, so a client can fetch this instance and call its methods
     * directly.
     */
    @Override
    public IBinder onBind(Intent intent) {
        LoggerUtils.e("服务", "=================onBind==================");
        return downLoadBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LoggerUtils.e("服务", "=================onCreate==================");
        // The registration here is matched by the unregister in onDestroy, so the receiver lives
        // for the whole life of the service.
        registerReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LoggerUtils.e("服务", "=================onStartCommand==================");
        // The cached bean is the only source of the URL and the total size; without a non-empty
        // URL the service stops itself and ignores the intent.
        mDownInfo = getDownInfo();
        if (mDownInfo == null || mDownInfo.url == null || "".equals(mDownInfo.url)) {
            stopSelf();
            ToastUtil.show("下载失败");
            return START_NOT_STICKY;
        } else {
            PACKAGE_URL = mDownInfo.url;
            contentLength = mDownInfo.fileSize;
        }
        if (intent != null) {
            // UPDATE replaces the downloader with a fresh one that writes to dfi1.apk in the
            // external storage root, then starts from the cached break point; STOP and GOON reuse
            // whatever downloader already exists.
            if (ACTION_UPDATE.equals(intent.getStringExtra("DOWNLOADSTATE"))) {
                mFile = new File(Environment.getExternalStorageDirectory(), "dfi1.apk");
                mDownloader = new ProgressDownloader(PACKAGE_URL, mFile, this);
                downloadButtons();
            } else if (ACTION_DOWNLOAD.equals(intent.getStringExtra("DOWNLOADSTATE"))) {
            } else if (ACTION_STOP.equals(intent.getStringExtra("DOWNLOADSTATE"))) {
                cancelButtons();
            } else if (ACTION_GOON.equals(intent.getStringExtra("DOWNLOADSTATE"))) {
                downloadButtons();
            }
        }
        // Not sticky, so the system does not recreate the service after it is killed; only the
        // saved bean outlives it.
        return START_NOT_STICKY;
    }

    //注册广播，对网络进行监听
    private void registerReceiver() {
        // The receiver is the shared NetworkChange singleton; the listener is attached to it here
        // and detached in unregisterReceiver.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(NetworkChange.getInstance(), intentFilter);
        NetworkChange.getInstance().setOnNetWorkChange(networkChangeListener);
    }

    //解注册
    private void unregisterReceiver() {
        NetworkChange.getInstance().delOnNetWorkChange(networkChangeListener);
        this.unregisterReceiver(NetworkChange.getInstance());
    }

    /**
     * 网络变化的监听
     */
    private NetworkChange.OnNetWorkChange networkChangeListener = new NetworkChange.OnNetWorkChange() {
        // none, mobile and wifi carry the type codes to compare with; lastType is the previous
        // network and nowType the current one.
        @Override
        public void onChange(int none, int mobile, int wifi, int lastType, int nowType) {
            if (nowType == wifi) isFirst = false; // 注册时的第一次通知是WiFi时，同样算作第一次
            if (nowType == wifi && mDownloader != null && mDownInfo != null && mDownInfo.downLoadState == PAUSE_STATUS) {//因流量或断网暂停的下载，回到WiFi时从断点继续
                downloadButtons();
            }
            if (nowType == mobile) {
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                if (mDownloader != null && mDownInfo != null && mDownInfo.progress < 100) {//进行下载的时候并且没有下载完成的时候
                    if (mDownInfo.downLoadState == DOWNLOADING_STATUS) {
                        cancelButtons();
                    }
                }
            }
            if (nowType == none) {
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                if (lastType == mobile || lastType == wifi) {//Mobile或者Wifi断网
                    if (mDownloader != null && mDownInfo != null && mDownInfo.progress < 100) {//进行下载的时候并且没有下载完成的时候
                        if (mDownInfo.downLoadState == DOWNLOADING_STATUS) {
                            cancelButtons();
                        }
                    }
                }
            }
        }
    };
    /**
     * 下载按钮事件 开始 和继续
     */
    public void downloadButtons() {
        // Restores the offset and percentage from the bean, then marks it DOWNLOADING and saves it
        // before starting, so the listener finds that state while bytes arrive. Example: a bean
        // with breakPoints 700 makes the request resume from byte 700.
        initNotification();
        if (mDownloader == null) {
            ToastUtil.show("下载失败");
            return;
        }
        breakPoints = mDownInfo.breakPoints;
        progress = mDownInfo.progress;
        mDownInfo.downLoadState = DOWNLOADING_STATUS;
        SPHelper.getInstance().setTarget(mDownInfo);
        mDownloader.download(breakPoints);
    }

    /**
     * 取消下载方法
     */
    public void cancelButtons() {
        // Saves PAUSE_STATUS, the state the Wi-Fi branch of the listener looks for before it
        // resumes; the byte offset itself was already saved by each update().
        if (mDownloader != null) {
            mDownloader.pause();
            mDownInfo.downLoadState = PAUSE_STATUS;
            SPHelper.getInstance().setTarget(mDownInfo);

        }
    }
    /**
     * 继续下载
     */
    public void continue_buttons() {
        if (mDownloader == null) {
            ToastUtil.show("下载失败");
            return;
        }
        // Unlike downloadButtons, this re-reads the bean from SPHelper and leaves downLoadState
        // and the notification as they are.
        mDownInfo = getDownInfo();
        breakPoints = mDownInfo.breakPoints;
        progress = mDownInfo.progress;
        mDownloader.download(breakPoints);
    }
    /**
     * 获取缓存的downInfo
     */
    private DownLoadBean getDownInfo() {
        return SPHelper.getInstance().getTarget(DownLoadBean.class);
    }

    /**
     * 更新缓存的downInfo
     */
    private void saveDownInfo() {
        // Stores totalBytes as the new break point, so the next download starts right after the
        // last byte reported; creates a bean if none is loaded.
        if (mDownInfo == null) {
            mDownInfo = new DownLoadBean();
        }
        mDownInfo.breakPoints = totalBytes;
        mDownInfo.fileSize = contentLength;
        mDownInfo.progress = progress;
        SPHelper.getInstance().setTarget(mDownInfo);
    }

    @Override
    public void onHttpFailure(String exception) {
        // Resets the saved state to HAS_UPDATE_STATUS, which matches neither the Wi-Fi resume
        // branch nor the pause branches of the listener.
        mDownInfo.downLoadState = HAS_UPDATE_STATUS;
        SPHelper.getInstance().setTarget(mDownInfo);
        ToastUtil.show("更新失败，请检查你的网络连接");
        LoggerUtils.e("更新", "onHttpFailure===========================" + exception + "====================");
    }

    /**
     * 下载准备执行方法
     *
     * @param contentLegth
     */
    @Override
    public void onPreExecute(long contentLegth) {
        // Keeps a non-zero size already taken from the cached bean; the length reported here is
        // used only when none was cached.
        if (contentLength == 0) {
            contentLength = contentLegth;
        }

    }

    /**
     * 下载中的相关的实时数据
     *
     * @param bytesRead
     * @param done
     */
    @Override
    public void update(long bytesRead, boolean done) {
        // bytesRead counts only the current request, so the saved offset is added back. Example:
        // breakPoints 700, bytesRead 300 and contentLength 2000 give totalBytes 1000 and progress
        // 1000*100/2000 = 50. The product is computed in long before the int cast.
        totalBytes = bytesRead + breakPoints;
        progress = (int) (totalBytes * 100 / contentLength);//转换下载的进度
        updateNotification(progress);
        saveDownInfo();
        // Observable.empty() emits no items and completes at once; observeOn moves that completion
        // to the main thread, so getProgrees is called there.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.getProgrees(progress);
                        }
                    }
                });
        // done marks the final chunk. Its completion also runs on the main thread: it removes the
        // notification and, only if a callback is attached, saves INSTALLING_STATUS before calling
        // accomplish.
        if (done) {
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(Object value) {
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }

                        @Override
                        public void onComplete() {
                            cancelNotification();
                            if (callback != null) {
                                mDownInfo.downLoadState = INSTALLING_STATUS;
                                SPHelper.getInstance().setTarget(mDownInfo);
                                callback.accomplish();
                            }
                        }
                    });
        }
    }

    public void initNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android 8.0 a notification needs a channel; creating an existing channel id again
        // does not duplicate it, and the builder is bound to that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建 通知渠道  Android 8.0 不创建 就不会显示通知
            NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL, "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, PRIMARY_CHANNEL);
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        Intent notifyIntent = new Intent(this, DownLoadService.class);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // setOnlyAlertOnce stops the repeated progress posts under NOTIFY_ID from alerting again;
        // the bar starts at 0 of 100.
        builder.setSmallIcon(R.mipmap.ic_launcher)    //设置系统状态栏的图标  //拖动状态栏显示的图标
                .setContentText("0%")
                .setContentTitle("英菲尼迪更新中")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        Notification n = builder.build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;                //点击通知栏后自动消失
        notificationManager.notify(NOTIFY_ID, n);
    }

    /**
     * Posts only when the whole percentage has risen, so byte updates within one percent do not
     * repost. Example: with preProgress 49, a value of 50 posts; the next call with 50 is skipped.
     */
    public void updateNotification(long percent) {
        int intPercent = (int) percent;
        if (preProgress < intPercent) {
            builder.setContentText(percent + "%");  //构建不监听进度的通知
            builder.setProgress(100, intPercent, false);//构建有监听进度的通知
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        preProgress = intPercent;
    }

    /**
     * 取消通知栏
     */
    public void cancelNotification() {
        // The check is needed because the manager exists only after initNotification has run.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }
    /**
     * Activity和Service通讯的Binder中间人. Activity只和Binder通讯, 这样的话, Aciivity只要实现了Binder拿到了里面的引用, 就能让Service做事了
     */
    private DownLoadBinder downLoadBinder = new DownLoadBinder();

    /**
     * Clients take the live service from getService and then call setCallback and the button
     * methods on it directly.
     */
    public class DownLoadBinder extends Binder {
        /**
         * 生成Service实例给外界
         *
         * @return
         */
        public DownLoadService getService() {
            return DownLoadService.this;
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        LoggerUtils.e("服务", "=================onUnbind==================");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the network listener and the receiver registered in onCreate.
        unregisterReceiver();
        LoggerUtils.e("服务", "=================onDestroy==================");
    }
    /**
     * getProgrees and accomplish are called from update() on the main thread.
     */
    public interface Callback {
        void getProgrees(int percent);
        void onFailure();
        void accomplish();
    }
}
