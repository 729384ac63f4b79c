/*
 * Runs a face liveness check on screen. onCreate builds an AmLivenessMachine around the preview
 * view, with this activity as its callback, and the lifecycle methods pass onResume, onPause and
 * onDestroy on to it. The machine reports back through onText, onSuccess and onFailure. On success
 * both photos go into static fields and the activity finishes with RESULT_OK, so the caller reads
 * them afterwards through the static getters, as raw bytes or as Base64 data URIs.
 */
package com.quatato.amlivenessmachine.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quatato.amlivenessmachine.AmLivenessCallback;
import com.quatato.amlivenessmachine.AmLivenessMachine;
import com.quatato.amlivenessmachine.R;
import com.quatato.amlivenessmachine.utils.DensityUtils;

/**
 * 人脸识别 Activity
 * <p>
 * 调用方式：
 * Intent startActivity = new Intent(this, AmLivenessActivity.class);
 * startActivityForResult(startActivity, 1);
 * <p>
 * 回调处理：
 * onActivityResult 中获取 AmLivenessActivity.getLastImage() 返回的人脸照片 byte[]
 */
public class AmLivenessActivity extends Activity implements AmLivenessCallback {
    /**
     * These fields are static so the photos outlive the finished activity. They are null before
     * any success and keep the last pair until the next success overwrites them.
     */
    private static byte[] firstImage;
    private static byte[] lastImage;
    private AmLivenessMachine amLivenessMachine;
    private TextView textview_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全面屏的使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_amliveness);

        textview_hint = findViewById(R.id.textview_hint);
        // The bottom padding is the display width plus 80 dp. On a 1080 px wide screen at density
        // 3 that is 1080 + 240 = 1320 px.
        textview_hint.setPadding(0, 0, 0, getWindowManager().getDefaultDisplay().getWidth() + DensityUtils.dp2px(80));
        amLivenessMachine = new AmLivenessMachine(this, this, findViewById(R.id.preview_view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        amLivenessMachine.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        amLivenessMachine.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        amLivenessMachine.onDestroy();
    }

    @Override
    public void onSuccess(byte[] oldPic, byte[] newPic) {
        firstImage = oldPic;
        lastImage = newPic;
        // The result is set before finish so the caller's onActivityResult sees RESULT_OK. The
        // failure and close paths finish without setting it.
        setResult(RESULT_OK);
        finish();
    }

    public static byte[] getFirstImage() {
        return firstImage;
    }

    public static byte[] getLastImage() {
        return lastImage;
    }

    public static String getFirstImageBase64() {
        if (firstImage == null) {
            return null;
        }
        // NO_WRAP keeps the encoded text on a single line, so the data URI holds no line breaks.
        return "data:image/jpg;base64," + Base64.encodeToString(firstImage, Base64.NO_WRAP);
    }

    public static String getLastImageBase64() {
        if (lastImage == null) {
            return null;
        }
        return "data:image/jpg;base64," + Base64.encodeToString(lastImage, Base64.NO_WRAP);
    }

    @Override
    public void onFailure(String msg) {
        textview_hint.setText(msg);
        finish();
    }

    @Override
    public void onText(String text) {
        textview_hint.setText(text);
    }

    public void onclickClose(View view) {
        finish();
    }
}
