/*
 * Runs a camera scanning session tied to an activity's lifecycle. onResume opens the camera at
 * once if the preview surface exists; otherwise it registers this object so that surfaceCreated
 * opens it later. Opening sets the lowest exposure compensation and creates a ScanHandler that
 * reports to the given ScanCallback. onPause quits the handler and closes the shared CameraManager
 * driver. The isActivityActive flag makes the stop, restart and scan-again calls do nothing
 * between onPause and the next onResume, and the flash and exposure methods do nothing before the
 * camera is first opened.
 */
package com.quatato.tansscanmachine;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;

import com.quatato.utils.DensityUtils;

public class ScanMachine implements SurfaceHolder.Callback {
    /**
     * Vibration length in milliseconds, passed to Vibrator.vibrate(long).
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Set when surfaceCreated runs and cleared when the surface is destroyed; onResume uses it to
     * choose between opening the camera now and waiting for the callback.
     */
    private boolean hasSurface = false;
    private Activity activity;
    private SurfaceHolder surfaceHolder;
    protected InactivityTimer inactivityTimer;
    private Camera camera;
    private ScanCallback scanCallback;
    private ScanHandler handler;
    private boolean vibrate;
    private boolean isActivityActive;

    public ScanMachine(Activity activity, ScanCallback scanCallback, SurfaceHolder surfaceHolder) {
        this.activity = activity;
        this.surfaceHolder = surfaceHolder;
        this.scanCallback = scanCallback;

        // CameraManager is initialised with the application, not the activity itself.
        CameraManager.init(activity.getApplication());
        inactivityTimer = new InactivityTimer(activity);
    }

    public void onResume() {
        if (hasSurface) {
            initCamera();
        } else {
            // Opening is deferred here: once the surface is ready, surfaceCreated calls
            // initCamera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Set on every resume and not cleared anywhere in this class, so playVibrate vibrates
        // whenever it is called after a resume.
        vibrate = true;
        isActivityActive = true;
    }

    public void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            // Cleared so that the next initCamera builds a fresh handler instead of reusing the
            // quit one.
            handler = null;
        }
        CameraManager.get().closeDriver();
        isActivityActive = false;
    }

    public void onDestroy() {
        inactivityTimer.shutdown();
    }

    /**
     * 初始化摄像头
     *
     */
    private void initCamera() {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            camera = CameraManager.get().getCamera();
            initExposureCompensation();
        } catch (Exception e) {
            return;
        }
        // A handler is created only when none exists, so a second initCamera during a scan does
        // not start another.
        if (handler == null) {
            // The value is 300 dp in pixels; at density 2.0 this is 600.
            handler = new ScanHandler(scanCallback, DensityUtils.dp2px(300));
        }
    }

    /**
     * Called right after the camera opens; a subclass can override it to choose a different
     * exposure.
     */
    protected void initExposureCompensation() {
        setMinExposureCompensation();
    }

    /**
     * 恢复默认曝光补偿
     */
    public void setRestoreExposureCompensation() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            int exposureValue = 0;//设置默认曝光补偿
            parameters.setExposureCompensation(exposureValue);
            camera.setParameters(parameters);
        }
    }

    /**
     * 设置最小曝光补偿
     */
    public void setMinExposureCompensation() {
        if (camera != null) {
            //设置最小值的曝光度
            Camera.Parameters parameters = camera.getParameters();
            // The minimum is a count of compensation steps, not EV; when the camera has no
            // compensation support it is 0, so nothing changes.
            int exposureValue = parameters.getMinExposureCompensation();
            parameters.setExposureCompensation(exposureValue);
            camera.setParameters(parameters);
        }
    }

    /**
     * 打开闪光灯
     */
    public void openFlash() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//开启
            camera.setParameters(parameters);
        }
    }

    /**
     * 关闭闪光灯
     */
    public void closeFlash() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);//关闭
            camera.setParameters(parameters);
        }
    }

    /**
     * 闪光灯是否开启
     */
    public boolean isFlashOpen() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // Only torch mode counts as open; other flash modes such as on or auto return false.
            return Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());//开启
        } else {
            return false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the driver twice if surfaceCreated fires again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; the camera itself is closed in onPause.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public void playVibrate() {
        if (vibrate) {
            // Vibrator.vibrate needs the VIBRATE permission in the manifest.
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 再次扫描
     */
    public void scanAgainAfterSuccess() {
        // After onPause or scanStop there is nothing to restart, because the handler is null.
        if (!isActivityActive || handler == null)
            return;
        handler.scanAgain();
    }

    /**
     * 停止扫描
     */
    public void scanStop() {
        if (!isActivityActive)
            return;
        if (handler != null) {
            handler.scanStop();
            // With the handler gone, scanAgainAfterSuccess does nothing until scanRestartAfterStop
            // creates a new one.
            handler = null;
        }
    }

    /**
     * 停止扫描后重新启动扫描
     */
    public void scanRestartAfterStop() {
        if (!isActivityActive)
            return;
        // Reuses onResume: while the surface exists it runs initCamera again, which builds a new
        // handler; it also sets vibrate and the active flag again.
        onResume();
    }
}
