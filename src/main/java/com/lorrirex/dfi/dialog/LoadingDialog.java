/*
 * Shows a loading dialog whose wheel image spins continuously; outside touches and the back key
 * don't close it. Static state is shared by every instance: whether a dialog is showing, when one
 * was last shown, and how many extra show() calls are pending. Calling show() on a dialog already
 * on screen only raises the count. dismiss() lowers the count before it really closes the dialog,
 * so nested show/dismiss pairs keep one dialog visible.
 */
package com.lorrirex.dfi.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.KeyEvent;
import android.view.animation.LinearInterpolator;

import com.lorrirex.dfi.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingDialog extends AppCompatDialog {

    private AnimatorSet animatorSet;
    /**
     * Static, so it reflects the latest show, cancel or dismiss of any LoadingDialog; getIsShowing
     * reads it.
     */
    private static boolean isShowing = false;
    private static long showTime = 0;
    private static int numOfDialog = 0;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                isShowing = false;
            }
        });
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowing = false;
                animatorSet.cancel();
            }
        });
        isShowing = false;
        // Runs after setContentView, so the wheel view already exists when the animator looks it
        // up.
        setAnimation();

    }

    private void setAnimation() {
        List<Animator> animatorList = new ArrayList<>();

        // One full turn every 1500ms, repeated forever at a constant speed because of the linear
        // interpolator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.imageview_wheel), "rotation",
                        0f, 360f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animatorList.add(animator);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.start();
    }

    @Override
    public void show() {
        // Checks this window's own showing state through Dialog.isShowing(), not the static flag.
        if (!isShowing()) {
            showTime = System.currentTimeMillis();
            // Resets the count on a fresh show, so unmatched counts from earlier don't carry over.
            numOfDialog = 0;
            isShowing = true;
            // Restarts the spin that the dismiss listener cancelled.
            animatorSet.start();
            super.show();
        } else {
            numOfDialog++;
        }
    }

    // extra show() calls made while showing are counted; only the matching last dismiss() closes the dialog
    @Override
    public void dismiss() {
        // Example: show, show, show leaves the count at 2; the first two dismiss calls only
        // decrement it, and the third closes the dialog.
        if (numOfDialog == 0) {
            super.dismiss();
        } else {
            numOfDialog--;
        }
    }

    public static boolean getIsShowing() {
        return isShowing;
    }

    public static long getShowTime() {
        return showTime;
    }

    public static int getNumOfDialog() {
        return numOfDialog;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super is skipped for the back key, so Dialog's default back handling doesn't run and
            // the key doesn't close the dialog.
            return false;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }
}
