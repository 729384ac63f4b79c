/*
 * Shows a photo preview on the shared CameraManager camera, using the same surface handshake as
 * the scanner. onResume opens the driver at once if the surface exists, and otherwise waits for
 * surfaceCreated. Opening starts the preview and runs one autofocus. takePhoto captures a JPEG,
 * restarts the preview and hands the bytes to TakePhotoCallback; onPause stops the preview and
 * closes the driver.
 */
package com.quatato.tanstakephotomachine;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.quatato.tansscanmachine.CameraManager;

public class TakePhotoMachine implements SurfaceHolder.Callback {
    private boolean hasSurface = false;
    private Activity activity;
    private SurfaceHolder surfaceHolder;
    private TakePhotoCallback takePhotoCallback;

    public TakePhotoMachine(Activity activity, TakePhotoCallback takePhotoCallback, SurfaceHolder surfaceHolder) {
        this.activity = activity;
        this.takePhotoCallback = takePhotoCallback;
        this.surfaceHolder = surfaceHolder;
        CameraManager.init(activity.getApplication());
    }

    /**
     * Call only between a successful camera open and onPause, since the camera is taken from
     * CameraManager as is.
     */
    public void takePhoto() {
        Camera camera = CameraManager.get().getCamera();
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Capturing a picture stops the preview, so it is restarted before the result is
                // passed on, allowing another shot.
                camera.startPreview();
                takePhotoCallback.onResult(data);
            }
        });
    }

    public void focus() {
        Camera camera = CameraManager.get().getCamera();
        // With a null callback, focus runs but no result is reported.
        camera.autoFocus(null);
    }

    public void onResume() {
        if (hasSurface) {
            initCamera();
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    public void onPause() {
        // The preview is stopped before the driver is closed.
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    private void initCamera() {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            CameraManager.get().startPreview();
            Camera camera = CameraManager.get().getCamera();
            camera.autoFocus(null);
        } catch (Exception e) {
            // On failure the camera is left unopened and nothing is reported to the caller.
            return;
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }
}
