/*
 * Shows a modal dialog that runs fingerprint identification through a TansFingerprintIdentify and
 * reports one boolean to a FingerprintIdentifyResult. The constructor inflates a data-bound
 * layout, binds the dialog itself as its view model and starts identification at once with three
 * attempts, so the dialog still has to be shown by the caller. A match dismisses and reports true.
 * A failure or a device lock dismisses and reports false. A mismatch vibrates and changes the
 * title but keeps listening. Closing through onclickCancle dismisses without calling the result
 * callback.
 */
package com.lorrirex.dfi.widget.fingerprint;

import android.app.Activity;
import android.app.Service;
import android.databinding.DataBindingUtil;
import android.os.Vibrator;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.databinding.DialogFingerprintIdentifyBinding;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentifyDialog extends AppCompatDialog {
    private TansFingerprintIdentify tansFingerprintIdentify;
    private DialogFingerprintIdentifyBinding binding;

    public FingerprintIdentifyDialog(Activity context, TansFingerprintIdentify mFingerprintIdentify, final FingerprintIdentifyResult fingerprintIdentifyResult) {
        super(context, R.style.loadingDialogStyle);
        this.tansFingerprintIdentify = mFingerprintIdentify;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fingerprint_identify, null, false);
        // Exposes this dialog to the layout's bindings, which is how the layout reaches
        // onclickCancle.
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        // Tapping outside does not close the dialog, so a scan ends only through a result or
        // onclickCancle.
        setCanceledOnTouchOutside(false);
        binding.textviewTitle.setText("\u201c" + context.getString(R.string.app_name) + "\u201d的Touch ID");
        // Scanning begins during construction, before show(), so constructing the dialog already
        // holds the sensor.
        startIdentify(fingerprintIdentifyResult);
    }

    public void startIdentify(final FingerprintIdentifyResult fingerprintIdentifyResult) {
        // The 3 is the number of attempts the backend allows before it reports failure.
        tansFingerprintIdentify.startIdentify(3, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed() {
                // The dialog is dismissed before the caller hears the result, so identification is
                // already cancelled when onResult runs.
                dismiss();
                fingerprintIdentifyResult.onResult(true);
            }

            @Override
            public void onNotMatch(int availableTimes) {
                vibrator();
                binding.textviewTitle.setText("再试一次");
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // When the device is locked, failure skips the vibration and only closes the
                // dialog.
                if (!isDeviceLocked) {
                    vibrator();
                }
                dismiss();
                fingerprintIdentifyResult.onResult(false);
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                dismiss();
                fingerprintIdentifyResult.onResult(false);
            }
        });
    }

    @Override
    public void dismiss() {
        // Every close goes through here, so the backend scan is stopped before the window goes
        // away. Because onStop also calls dismiss, cancelIdentify can run twice.
        tansFingerprintIdentify.cancelIdentify();
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the dialog stops, for example when its activity leaves the screen, this closes it
        // so no scan keeps running.
        dismiss();
    }

    private void vibrator() {
        Vibrator vibrator = (Vibrator)getContext().getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);

    }

    public void onclickCancle() {
        dismiss();
    }

    public interface FingerprintIdentifyResult {

        void onResult(boolean verify);
    }
}
