/*
 * Holds static setup for the face anti-spoofing engine. getFaceProduction creates the engine, and
 * initFaceEngineParams builds a new parameter object with the key, degree, time limit, model
 * streams and action list. setFaceRect and setCameraType then adjust that same object, so they
 * must run after initFaceEngineParams. Calling init again replaces the object and drops those
 * earlier settings.
 */
package com.quatato.amlivenessmachine.utils;

import android.content.Context;

import com.brimero.sdk.FaceEngineConstants;
import com.brimero.sdk.FaceEngineIntiParams;
import com.brimero.sdk.FaceProduction;
import com.brimero.sdk.FaceProductionIndustory;
import com.quatato.amlivenessmachine.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LivenessUtil {
    public static FaceProduction mFaceProduction;

    private static final String APP_KEY = "YOUR_APP_KEY";

    public static FaceProduction getFaceProduction() {
        // Each call creates a fresh engine and overwrites the static field.
        mFaceProduction = FaceProductionIndustory.createFaceProduction(FaceProductionIndustory.FACE_ANTI_SPOOFING);
        return mFaceProduction;
    }

    public static FaceEngineIntiParams faceEngineParams;

    public static void initFaceEngineParams(Context context, int action, int degree, int timeControl) {
        List<Integer> action_list = new ArrayList<>();
        action_list.add(action);
        faceEngineParams = new FaceEngineIntiParams();
        faceEngineParams.setKey(LivenessUtil.APP_KEY);   //提供的APPKey，必要参数
        faceEngineParams.setDegree(degree);
        // The engine takes the time limit as an array, and only one entry is passed here.
        int[] timeController = {timeControl};
        faceEngineParams.setTimeController(timeController);
        //静默活体的模型对象，必须
        InputStream is_detect = context.getResources().openRawResource(R.raw.authen_detect100);
        InputStream is_lm = context.getResources().openRawResource(R.raw.lm);
        InputStream is_blink = context.getResources().openRawResource(R.raw.authen_blink100);
        InputStream is_mouth = context.getResources().openRawResource(R.raw.authen_mouth101);
        InputStream is_nose = context.getResources().openRawResource(R.raw.authen_nose100);
        // The five model streams are passed in this fixed order: detect, lm, blink, mouth, nose.
        InputStream[] is = new InputStream[]{is_detect, is_lm, is_blink, is_mouth, is_nose};
        faceEngineParams.setModelInput(is);
        //活体检测的抽取动作，必须
        List<Integer> actions = new ArrayList<>();
        // action_list always holds the single given action here, so actions becomes that
        // one-element list.
        if (action_list.size() > 0) {
            actions = action_list;
        }
        faceEngineParams.setActionList(actions);
    }


    /*填充动作顺序列表*/

    public static void getOrderList(List<Integer> orderList) {
        // Appends to the caller's list without clearing it, so calling twice on the same list
        // gives eight entries.
        orderList.add(FaceEngineConstants.FACE);
        orderList.add(FaceEngineConstants.SLIPED_UP);
        orderList.add(FaceEngineConstants.MOUTH);
        orderList.add(FaceEngineConstants.BLINK);
    }

    public static void setFaceRect(Integer w, Integer h) {
        faceEngineParams.setHeight(h);
        faceEngineParams.setWidth(w);
        // The face rectangle spans the whole frame from (0, 0) to (w, h); for example, 640 by 480
        // gives {0, 0, 640, 480}.
        float[] ret = new float[]{0f, 0f, w, h};
        faceEngineParams.setFaceRect(ret);
    }

    public static void setCameraType(int c) {
        faceEngineParams.setCameraType(c);
    }
}
