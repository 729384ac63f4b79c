/*
 * Takes a photo with TakePhotoMachine, saves it as a JPEG in the external DCIM/Camera folder and
 * returns its Uri to the caller as the activity result. A shutter click sets isLoading and shows a
 * loading dialog. While isLoading is set, further focus and shutter clicks are ignored. onResult
 * either finishes the activity with the result or, on any exception, hides the dialog and clears
 * the flag so another shot can be taken.
 */
package com.lorrirex.dfi.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityTakePhotoBinding;
import com.lorrirex.dfi.ui.home.viewmodel.TakePhotoViewModel;
import com.quatato.tanstakephotomachine.TakePhotoCallback;
import com.quatato.tanstakephotomachine.TakePhotoMachine;
import com.quatato.utils.PhotoUtils;

import java.io.File;
import java.io.FileOutputStream;

public class TakePhotoActivity extends BaseActivity<TakePhotoViewModel, ActivityTakePhotoBinding> implements TakePhotoCallback {

    private TakePhotoMachine takePhotoMachine;
    /**
     * Blocks repeated shutter and focus presses while a capture is in progress.
     */
    private Boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takePhotoMachine = new TakePhotoMachine(this, this, binding.previewView.getHolder());
    }

    @Override
    public void onResume() {
        super.onResume();
        takePhotoMachine.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        takePhotoMachine.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    public void onResult(byte[] data) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory().getPath()
                    + "/DCIM/Camera");

            if (!dir.exists()) {
                dir.mkdirs();

            }
            // The file is named after the current time in milliseconds, so each capture gets a new
            // file.
            long timeMillis = System.currentTimeMillis();
            File file = new File(dir.getPath() + "/" + timeMillis + ".jpg");
            // rotate90 decodes the raw bytes into a bitmap turned by a quarter turn, which is then
            // written at full JPEG quality; the file is opened only once the picture is decoded.
            Bitmap bitmap = PhotoUtils.rotate90(data);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "com.lorrirex.dfi.fileprovider", file);

            } else {
                uri = Uri.fromFile(file);
            }
            showLoadingDialog(false);

            Intent intent = new Intent();
            intent.setData(uri);
            // The caller reads the saved image's Uri from the data of the result Intent.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            // On any failure no result is set and the activity stays open, ready for another shot.
            e.printStackTrace();
            showLoadingDialog(false);
            isLoading = false;
        }
    }

    public void onclickFocus(View view) {
        if (isLoading) {
            return;
        }
        takePhotoMachine.focus();
    }

    public void onclickBack(View view) {

        finish();
    }

    public void onclickTakePhoto(View view) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        showLoadingDialog(true);

        takePhotoMachine.takePhoto();
    }
}
