/*
 * Runs a camera liveness check on Android. Each frame passed to startAction is analysed on
 * background AsyncTasks using the engines built in init, and their findings are posted as messages
 * to a Handler that holds the action state machine. The Handler works through the configured
 * action list one entry at a time. It waits one second before each action, arms a per-action
 * timeout on actionTimer, and judges each frame's pose, mouth ratio, eye status or nose status
 * through Calculator. Termination, timeout and completion each end in an ON_ANTI_SPOOFING message
 * that hands the result and the captured picture to listeners. Calls must go init, prepare, then
 * startAction once per frame; after stop, init must run again before the next session.
 */
package com.brimero.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brimero.baihe.LivenessEngine;
import com.brimero.baihe.LivenessHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 核心类
 */
public class LivenessDetector extends FaceEngineObject implements FaceProduction {
    /**
     * Landmark and pose engine used by ActionTask. It is set only in init after all five model
     * files are written, so it stays null if init failed.
     */
    private LivenessEngine le;
    /**
     * Face detector used by DetectTask, built from the base detection model file only.
     */
    private LivenessHandle lh;
    /**
     * Created empty in init and cleared in stop; ON_GET_IMAGE only proceeds while it is empty.
     */
    private Map<Bitmap, LivenessEngine.LandMarkResult> resultMaps;
    /**
     * Frame kept as the result picture, written by ActionTask and ON_GET_IMAGE. A success result
     * needs it non-null, and ON_ANTI_SPOOFING recycles and nulls it after listeners have it.
     */
    private Bitmap resultImage;

    //脸框信息
    private float left = 0;
    /**
     * Together with left just above, holds init's four face-rect values in the order left, top,
     * right, bottom; DetectTask compares a detected box against these edges.
     */
    private float top = 0;
    private float right = 0;
    private float bottom = 0;
    /**
     * Camera type passed through unchanged to every engine and handle call.
     */
    private int cameraType = 0;

    //当前滑动状态
    private int SLIPED_TYPE = 0;
    //前一个滑动状态
    private int LAST_SLIPED_TYPE = 0;

    //单个动作限时（秒）
    private int actionTimeController = 5;
    //startAction 调用计次
    private int controller = 0;

    /**
     * Set only when both engines were built in init; prepare throws without it.
     */
    private boolean initSuccess = false;
    /**
     * Gate for startAction, set by prepare and cleared by stop.
     */
    private boolean prepareDone = false;
    /**
     * True once the current action has passed. It makes ON_ACTION_PROCESSING drop later frames and
     * keeps a pending timeout task silent; ON_GET_ACTION clears it for the next action.
     */
    private boolean actionDone = false;
    /**
     * Set when any result is delivered, after which startAction returns at once until stop.
     */
    private boolean livenessDone = false;
    /**
     * Set by ON_TERMINATE so that ON_START_ACTION arms no new timeout and an already scheduled one
     * stays silent.
     */
    private boolean isTerminate = false;

    //等级容错进度
    private int degree = 3;

    //检测任务
    private DetectTask mDetectTask;
    //动作任务
    private ActionTask mActionTask;

    /**
     * Context from init, used to reach the app-private model directories.
     */
    private Context cx;

    /**
     * Actions still to run, taken from the front by the wait timer task; init rejects an empty
     * list.
     */
    private List<Integer> actionList;
    /**
     * Per-action timeout timer. When an action passes it is cancelled and replaced, because a
     * cancelled java.util.Timer accepts no new tasks.
     */
    private Timer actionTimer;
    /**
     * Schedules the one-second pause before each action.
     */
    private Timer waitTimer;

    //消息状态
    /*********************************/
    //动作中
    private final int ON_ACTION_PROCESSING = 201;
    //动作终止
    private final int ON_TERMINATE = 202;
    //开始动作
    private final int ON_START_ACTION = 204;
    //判定结果
    private final int ON_ANTI_SPOOFING = 205;
    //正式进入动作
    private final int ON_GET_ACTION = 206;
    //获取最优图片
    private final int ON_GET_IMAGE = 207;

    //张口幅度输出标淮值
    private final int MOUTH_STD_CORE = 7;
    //摇头点头幅度输出标淮值
    private final int HEAD_STD_CORE = 7;
    /*********************************/


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The Handler was made with the no-argument constructor, so these messages run on the
        // thread whose Looper was current when the detector was constructed. Posts from the
        // AsyncTasks and from the timer threads are handled here one at a time.
        @Override
        public void handleMessage(Message msg) {
            // ON_ACTION_PROCESSING judges a frame, ON_TERMINATE fails the session, and
            // ON_ANTI_SPOOFING delivers every kind of result. ON_START_ACTION arms the timeout,
            // ON_GET_ACTION moves to the next action, and ON_GET_IMAGE captures a picture.
            switch (msg.what) {
                case ON_ACTION_PROCESSING:
                    // Frames that arrive after the action passed, but before ON_GET_ACTION clears
                    // the flag, are dropped so one action cannot pass twice.
                    if (actionDone) {
                        break;
                    }
                    // obj is ActionTask's landmark result and arg1 its eye or nose status, which
                    // is -1 when none was measured. The score is handed to Calculator as the
                    // confidence level.
                    LivenessEngine.LandMarkResult result = (LivenessEngine.LandMarkResult) msg.obj;
                    float level = result.score;
                    float pitch = 0, yaw = 0;
                    float unit = 0;
                    // Shared by the failure branches below; it is only sent after a tip code is
                    // put in obj.
                    Message terminateMsg = new Message();
                    terminateMsg.what = ON_TERMINATE;

                    // Each action turns raw values into steps of 7 (HEAD_STD_CORE or
                    // MOUTH_STD_CORE) and asks Calculator for a verdict. From the isSliped,
                    // isMouthOpen and isBlink calls, 0 passes the action, 2 ends it with
                    // LOW_CONFIDENCE_LEVEL, 3 ends mouth and blink with POSTURE_ILLEGAL, and other
                    // values wait for more frames.
                    switch (SLIPED_TYPE) {
                        case FaceEngineConstants.SLIPED_DOWN:
                            //抬头
                            pitch = result.pitch;
                            // A negative pitch becomes a negative step count and zero stays 0; int
                            // division truncates toward zero. Example: pitch -10.2 gives
                            // (int)(-9.7) = -9, then -9/7 = -1, minus 1 = -2.
                            pitch = pitch < 0 ? (float)((int)(pitch + 0.5) / MOUTH_STD_CORE - 1) : 0;
                            // Only a positive raw pitch overrides, e.g. 10.2 gives (int)10.7 = 10,
                            // 10/7 = 1, plus 1 = 2; otherwise the value above stands.
                            pitch = result.pitch > 0 ? (float)((int)(result.pitch + 0.5) / MOUTH_STD_CORE + 1) : pitch;
                            // The off axis is quantised by magnitude so a turn either way counts;
                            // |yaw| 3 gives (int)3.5 = 3, 3/7 = 0, plus 1 = 1.
                            yaw = (float)((int)(Math.abs(result.yaw) + 0.5) / HEAD_STD_CORE + 1);

                            //防止該动作不可调头
                            if (0 == Calculator.getInstance(degree).isIllegealIncrease(yaw, level)) {
                                Calculator.getInstance(degree).reCal();
                                Message msg2 = new Message();
                                msg2.what = ON_TERMINATE;
                                msg2.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                                handler.sendMessage(msg2);
                                break;
                            }
                            // Listeners get the step value before the verdict, so progress can be
                            // shown on every judged frame.
                            notifyListenerOnSliped(pitch);
                            int pitchDecrease = Calculator.getInstance(degree).isSlipedDecrease(pitch, level);
                            if (0 == pitchDecrease) {
                                // Marks the action passed, cancels its pending timeout and
                                // installs a fresh timer before ON_GET_ACTION arms the next one.
                                actionDone = true;
                                if (null != actionTimer) {
                                    actionTimer.cancel();
                                    actionTimer = new Timer();
                                }
                                handler.sendEmptyMessage(ON_GET_ACTION);
                            } else if (2 == pitchDecrease) {
                                terminateMsg.obj = FaceEngineConstants.LOW_CONFIDENCE_LEVEL;
                                handler.sendMessage(terminateMsg);
                            }
                            break;
                        case FaceEngineConstants.SLIPED_UP:
                            //低头
                            pitch = result.pitch;
                            // Same quantisation as SLIPED_DOWN with the branches swapped, so here
                            // a negative raw pitch is the value that overrides.
                            pitch = pitch > 0 ? (float)((int)(pitch + 0.5) / MOUTH_STD_CORE + 1) : 0;
                            pitch = result.pitch < 0 ? (float)((int)(result.pitch + 0.5) / MOUTH_STD_CORE - 1) : pitch;
                            yaw = (float)((int)(Math.abs(result.yaw) + 0.5) / HEAD_STD_CORE + 1);

                            // Same off-axis check as SLIPED_DOWN, ending with POSTURE_ILLEGAL on
                            // 0.
                            if (0 == Calculator.getInstance(degree).isIllegealIncrease(yaw, level)) {
                                Calculator.getInstance(degree).reCal();
                                Message msg2 = new Message();
                                msg2.what = ON_TERMINATE;
                                msg2.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                                handler.sendMessage(msg2);
                                break;
                            }
                            notifyListenerOnSliped(pitch);
                            int pitchIncrease = Calculator.getInstance(degree).isSlipedIncrease(pitch, level);
                            if (0 == pitchIncrease) {
                                actionDone = true;
                                if (null != actionTimer) {
                                    actionTimer.cancel();
                                    actionTimer = new Timer();
                                }
                                handler.sendEmptyMessage(ON_GET_ACTION);
                            } else if (2 == pitchIncrease) {
                                terminateMsg.obj = FaceEngineConstants.LOW_CONFIDENCE_LEVEL;
                                handler.sendMessage(terminateMsg);
                            }
                            break;
                        case FaceEngineConstants.SLIPED_LEFT:
                            //摇头左侧
                            yaw = result.yaw;
                            // arg1 holds the nose status, which ActionTask reads only when the
                            // quantised |yaw| is above 2; otherwise it is -1.
                            unit = msg.arg1;
                            yaw = yaw > 0 ? (float)((int)(yaw + 0.5) / HEAD_STD_CORE + 1) : 0;
                            yaw = result.yaw < 0 ? (float)((int)(result.yaw + 0.5) / HEAD_STD_CORE - 1) : yaw;
                            // For head shakes, pitch is the off axis and is checked the same way
                            // yaw is for nods.
                            pitch = (float)((int)(Math.abs(result.pitch) + 0.5) / HEAD_STD_CORE + 1);

                            if (0 == Calculator.getInstance(degree).isIllegealIncrease(pitch, level)) {
                                Calculator.getInstance(degree).reCal();
                                Message msg2 = new Message();
                                msg2.what = ON_TERMINATE;
                                msg2.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                                handler.sendMessage(msg2);
                                break;
                            }
                            notifyListenerOnSliped(yaw);
                            int yawIncrease = Calculator.getInstance(degree).isSlipedIncrease(yaw, level);
                            // Passing needs both Calculator's 0 and a nose status of exactly 1.
                            if (0 == yawIncrease && 1.0 == unit) {
                                actionDone = true;
                                if (null != actionTimer) {
                                    actionTimer.cancel();
                                    actionTimer = new Timer();
                                }
                                handler.sendEmptyMessage(ON_GET_ACTION);
                            } else if (2 == yawIncrease) {
                                terminateMsg.obj = FaceEngineConstants.LOW_CONFIDENCE_LEVEL;
                                handler.sendMessage(terminateMsg);
                            } else {
                                // A nose status of 0 ends the session as POSTURE_ILLEGAL. A status
                                // of -1, meaning no reading, and other values just wait for later
                                // frames.
                                if (0.0 == unit) {
                                    terminateMsg.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                                    handler.sendMessage(terminateMsg);
                                }
                            }
                            break;
                        case FaceEngineConstants.SLIPED_RIGHT:
                            //摇头右侧
                            yaw = result.yaw;
                            unit = msg.arg1;
                            yaw = yaw > 0 ? (float)((int)(yaw + 0.5) / HEAD_STD_CORE + 1) : 0;
                            yaw = result.yaw < 0 ? (float)((int)(result.yaw + 0.5) / HEAD_STD_CORE - 1) : yaw;
                            pitch = (float)((int)(Math.abs(result.pitch) + 0.5) / HEAD_STD_CORE + 1);

                            if (0 == Calculator.getInstance(degree).isIllegealIncrease(pitch, level)) {
                                Calculator.getInstance(degree).reCal();
                                Message msg2 = new Message();
                                msg2.what = ON_TERMINATE;
                                msg2.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                                handler.sendMessage(msg2);
                                break;
                            }
                            notifyListenerOnSliped(yaw);
                            int yawDecrease = Calculator.getInstance(degree).isSlipedDecrease(yaw, level);
                            // Mirrors SLIPED_LEFT with the decrease check; ActionTask read this
                            // nose status with side 1.
                            if (0 == yawDecrease && 1.0 == unit) {
                                actionDone = true;
                                if (null != actionTimer) {
                                    actionTimer.cancel();
                                    actionTimer = new Timer();
                                }
                                handler.sendEmptyMessage(ON_GET_ACTION);
                            } else if (2 == yawDecrease) {
                                terminateMsg.obj = FaceEngineConstants.LOW_CONFIDENCE_LEVEL;
                                handler.sendMessage(terminateMsg);
                            } else {
                                if (0.0 == unit) {
                                    terminateMsg.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                                    handler.sendMessage(terminateMsg);
                                }
                            }
                            break;
                        case FaceEngineConstants.MOUTH:
                            //张嘴
                            float leftEyeCenterX = (result.landmarks[14] + result.landmarks[16] + result.landmarks[18] + result.landmarks[20]) / 4;
                            float lefttEyeCenterY = (result.landmarks[15] + result.landmarks[17] + result.landmarks[19] + result.landmarks[21]) / 4;
                            float rightEyeCenterX = (result.landmarks[22] + result.landmarks[24] + result.landmarks[26] + result.landmarks[28]) / 4;
                            float rightEyeCenterY = (result.landmarks[23] + result.landmarks[25] + result.landmarks[27] + result.landmarks[29]) / 4;
                            //两眼距离平方
                            float distanceEyes = (rightEyeCenterX - leftEyeCenterX) * (rightEyeCenterX - leftEyeCenterX) + (rightEyeCenterY - lefttEyeCenterY) * (rightEyeCenterY - lefttEyeCenterY);
                            float distanceMouth = (result.landmarks[62] - result.landmarks[60]) * (result.landmarks[62] - result.landmarks[60]) +
                                    (result.landmarks[63] - result.landmarks[61]) * (result.landmarks[63] - result.landmarks[61]);
                            //张嘴时幅度
                            if (0 == distanceEyes) {
                                unit = 0;
                            } else {
                                distanceMouth = (float) Math.sqrt(distanceMouth);
                                distanceEyes = (float) Math.sqrt(distanceEyes);
                                // Both distances become steps of 7, with the mouth one offset by
                                // 1, and their ratio is the opening measure. Example: mouth 21.4
                                // gives (int)21.9 = 21, 21/7 + 1 = 4; eyes 70.3 gives (int)70.8 =
                                // 70, 70/7 = 10; unit = 0.4.
                                distanceMouth = (int)(distanceMouth + 0.5) / MOUTH_STD_CORE + 1;
                                distanceEyes = (int)(distanceEyes + 0.5) / MOUTH_STD_CORE;
                                Log.i("zcxsb", "distanceEyes:" + distanceEyes + ",distanceMouth:" + distanceMouth);
                                unit = distanceMouth / distanceEyes;
                            }
                            notifyListenerOnSliped(unit);
                            int isMouthDone = Calculator.getInstance(degree).isMouthOpen(unit, level);
                            Log.i("zcxsb", "isMouthDone:" + isMouthDone);
                            if (0 == isMouthDone) {
                                actionDone = true;
                                if (null != actionTimer) {
                                    actionTimer.cancel();
                                    actionTimer = new Timer();
                                }
                                handler.sendEmptyMessage(ON_GET_ACTION);
                            } else if (2 == isMouthDone) {
                                terminateMsg.obj = FaceEngineConstants.LOW_CONFIDENCE_LEVEL;
                                handler.sendMessage(terminateMsg);
                            } else if (3 == isMouthDone) {
                                terminateMsg.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                                handler.sendMessage(terminateMsg);
                            }
                            break;
                        case FaceEngineConstants.BLINK:
                            //眨眼
                            unit = msg.arg1;
                            notifyListenerOnSliped(unit);
                            int blink = Calculator.getInstance(degree).isBlink(unit, level);
                            if (0 == blink) {
                                actionDone = true;
                                if (null != actionTimer) {
                                    actionTimer.cancel();
                                    actionTimer = new Timer();
                                }
                                handler.sendEmptyMessage(ON_GET_ACTION);
                            } else if (2 == blink) {
                                terminateMsg.obj = FaceEngineConstants.LOW_CONFIDENCE_LEVEL;
                                handler.sendMessage(terminateMsg);
                            } else if (3 == blink) {
                                terminateMsg.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                                handler.sendMessage(terminateMsg);
                            }
                            break;
                        case FaceEngineConstants.FACE:
                            // FACE passes on the first frame whose box lies within these fixed
                            // bounds and whose pitch, yaw and roll are each at most 15. Other
                            // frames are ignored, not failed, so only the timeout ends a FACE step
                            // that never fits.
                            if (Math.abs(result.left) < 80 ||
                                    Math.abs(result.right) > 400 ||
                                    Math.abs(result.bottom) > 500 ||
                                    Math.abs(result.top) < 50) {
                                break;
                            }

                            if (Math.abs(result.pitch) > 15 || Math.abs(result.yaw) > 15 || Math.abs(result.roll) > 15) {
                                break;
                            }

                            actionDone = true;
                            if (null != actionTimer) {
                                actionTimer.cancel();
                                actionTimer = new Timer();
                            }
                            handler.sendEmptyMessage(ON_GET_ACTION);

                            break;
                    }
                    break;
                case ON_TERMINATE:
                    // Calculator is reset and isTerminate set first, so ON_START_ACTION and any
                    // scheduled timeout stop acting. The timer is cancelled here but not replaced.
                    Calculator.getInstance(degree).reCal();
                    isTerminate = true;
                    // obj must hold an Integer tip code; the cast unboxes it.
                    int code = (int) msg.obj;
                    if (null != actionTimer) {
                        actionTimer.cancel();
                    }
                    //管理结果辑
                    Anti_SpoofingResult terminateResult = new Anti_SpoofingResult();
                    terminateResult.setTipsCode(code);
                    // The result reports the action type that was active when the session failed.
                    terminateResult.setFaceEngineConstants(SLIPED_TYPE);
                    terminateResult.setAntiSpoofingResult(false);

                    Message toAntiSpoofingMsg = new Message();
                    toAntiSpoofingMsg.what = ON_ANTI_SPOOFING;
                    toAntiSpoofingMsg.obj = terminateResult;
                    handler.sendMessage(toAntiSpoofingMsg);
                    break;
                case ON_ANTI_SPOOFING:
                    // Reached from termination, timeout and completion alike; livenessDone makes
                    // startAction ignore further frames.
                    livenessDone = true;
                    Anti_SpoofingResult antiSpoofingResult = (Anti_SpoofingResult) msg.obj;
                    // The picture is recycled as soon as listeners return, so a listener that
                    // keeps it must copy it first.
                    antiSpoofingResult.setImage(resultImage);
                    notifyListenerOnAnti_Spoofing(antiSpoofingResult);
                    if (null != resultImage) {
                        resultImage.recycle();
                        resultImage = null;
                    }
                    break;
                case ON_START_ACTION:
                    // Arms the timeout only while the action is live. The task re-checks both
                    // flags when it fires, because the action may have passed or failed in the
                    // meantime.
                    if (!actionDone && !isTerminate) {
                        // The delay is actionTimeController seconds, e.g. the default 5 gives 5000
                        // ms; init replaces it with the first time-controller value.
                        if (null != actionTimer)
                            actionTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Runs on the timer thread and posts an ACTION_DETECT_FAIL
                                    // result back to the handler.
                                    if (!actionDone && !isTerminate) {
                                        Anti_SpoofingResult timeoutResult = new Anti_SpoofingResult();
                                        timeoutResult.setTipsCode(FaceEngineConstants.ACTION_DETECT_FAIL);
                                        timeoutResult.setFaceEngineConstants(SLIPED_TYPE);
                                        timeoutResult.setAntiSpoofingResult(false);
                                        Message msg = new Message();
                                        msg.what = ON_ANTI_SPOOFING;
                                        msg.obj = timeoutResult;
                                        handler.sendMessage(msg);
                                    }
                                }
                            }, actionTimeController * 1000);
                    }
                    break;
                case ON_GET_ACTION:
                    // Calculator is reset between actions so one action's history does not carry
                    // into the next.
                    Calculator.getInstance(degree).reCal();
                    if (actionList.size() > 0) {
                        // Listeners are told ACTION_DETECT_DONE, which also happens on the first
                        // call from startAction before any action ran. SLIPED_TYPE becomes WAIT,
                        // which no frame check handles, and the previous type is kept for
                        // DetectTask.
                        notifyListenersOnProcessingTips(FaceEngineConstants.ACTION_DETECT_DONE);
                        actionDone = false;
                        LAST_SLIPED_TYPE = SLIPED_TYPE;
                        SLIPED_TYPE = FaceEngineConstants.WAIT;
                        if (null != waitTimer)
                            waitTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // An empty list at this point builds the same final result as
                                    // the branch for no actions left.
                                    if (actionList.size() < 1) {
                                        Anti_SpoofingResult result = new Anti_SpoofingResult();
                                        if (null == resultImage) {
                                            result.setTipsCode(FaceEngineConstants.NO_CORRECT_FACE);
                                            result.setAntiSpoofingResult(false);
                                            result.setFaceEngineConstants(SLIPED_TYPE);
                                        } else {
                                            result.setFaceEngineConstants(SLIPED_TYPE);
                                            result.setTipsCode(FaceEngineConstants.REAL);
                                            result.setAntiSpoofingResult(true);
                                        }

                                        Message msg = new Message();
                                        msg.what = ON_ANTI_SPOOFING;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    } else {
                                        // Read before removal so that index 0 is the action being
                                        // started.
                                        SLIPED_TYPE = actionList.get(0);
                                        notifyListenersOnProcessingTips(SLIPED_TYPE);
                                        actionList.remove(0);
                                        handler.sendEmptyMessage(ON_START_ACTION);
                                    }
                                }
                            }, 1000);
                    } else {
                        // No actions left: the session succeeds only if a result picture was
                        // captured, otherwise it reports NO_CORRECT_FACE; the last action type
                        // goes with either.
                        Anti_SpoofingResult finalResult = new Anti_SpoofingResult();
                        if (null == resultImage) {
                            finalResult.setTipsCode(FaceEngineConstants.NO_CORRECT_FACE);
                            finalResult.setAntiSpoofingResult(false);
                            finalResult.setFaceEngineConstants(SLIPED_TYPE);
                        } else {
                            finalResult.setFaceEngineConstants(SLIPED_TYPE);
                            finalResult.setTipsCode(FaceEngineConstants.REAL);
                            finalResult.setAntiSpoofingResult(true);
                        }

                        Message resultMsg = new Message();
                        resultMsg.what = ON_ANTI_SPOOFING;
                        resultMsg.obj = finalResult;
                        handler.sendMessage(resultMsg);
                    }
                    break;
                case ON_GET_IMAGE:
                    // Only acts while resultMaps is empty.
                    if (resultMaps.size() > 0) {
                        break;
                    }

                    // obj maps an NV21 frame to its landmark result, arg1 and arg2 give the frame
                    // size, and only the first entry is read.
                    HashMap<byte[], LivenessEngine.LandMarkResult> hashMapIm = (HashMap<byte[], LivenessEngine.LandMarkResult>) msg.obj;
                    int width = msg.arg1;
                    int height = msg.arg2;
                    byte[] key = hashMapIm.keySet().iterator().next();
                    LivenessEngine.LandMarkResult resultIm = hashMapIm.get(key);
                    // The frame becomes the picture only when pitch, yaw and roll are each within
                    // 20.
                    if (!(Math.abs(resultIm.pitch) > 20 || Math.abs(resultIm.yaw) > 20 || Math.abs(resultIm.roll) > 20)) {
                        resultImage = convertYUV2Bitmap(key, width, height);
                    }
                    break;

            }
        }
    };

    /**
     * Engines, timers and lists are all created in init.
     */
    public LivenessDetector() {
    }

    @Override
    public void registListener(FaceEngineListener listener) {
        this.registFaceEngineListener(listener);
    }

    @Override
    public void init(Context cx, FaceEngineIntiParams param) {
        // Each bad argument throws NullPointerException with a message before any field changes.
        // The face rect needs 4 values, the time controller 1, the model input 5 streams, and the
        // action list at least one entry.
        if (null == cx) {
            throw new NullPointerException("context or camera is null");
        }

        if (null == param) {
            throw new NullPointerException("init params is null");
        }

        if (4 != param.getFaceRect().length) {
            throw new NullPointerException("face rect wrong");
        }

        if (1 != param.getTimeController().length) {
            throw new NullPointerException("time controller wrong");
        }

        if (5 != param.getModelInput().length) {
            throw new NullPointerException("model input wrong");
        }

        if (param.getActionList().size() <= 0) {
            throw new NullPointerException("action input wrong");
        }

        // Fields are set before the models are copied, so a failed copy still leaves this call's
        // rect, list and timers in place.
        this.cx = cx;
        this.left = param.getFaceRect()[0];
        this.top = param.getFaceRect()[1];
        this.right = param.getFaceRect()[2];
        this.bottom = param.getFaceRect()[3];

        this.cameraType = param.getCameraType();
        this.actionTimeController = param.getTimeController()[0];
        // Resets the frame counter so the next startAction starts the first action.
        this.controller = 0;
        this.actionList = param.getActionList();

        this.resultMaps = new HashMap<>();

        // New timers on every init, since stop cancels the old ones and a cancelled timer cannot
        // be reused.
        actionTimer = new Timer();
        waitTimer = new Timer();

        //获取模型
        InputStream detect = param.getModelInput()[0];
        File baseDir = cx.getDir("authen_detect100", 0);
        File baseModel = new File(baseDir, "authen_detect100.bmd");

        InputStream lm = param.getModelInput()[1];
        File lmDir = cx.getDir("lm", 0);
        File lmModel = new File(lmDir, "lm.dat");

        InputStream blink = param.getModelInput()[2];
        File blinkDir = cx.getDir("authen_blink100", 0);
        File blinkModel = new File(blinkDir, "authen_blink100.dat");

        InputStream mouse = param.getModelInput()[3];
        File mouseDir = cx.getDir("authen_mouth101", 0);
        File mouseModel = new File(mouseDir, "authen_mouth101.dat");

        InputStream nose = param.getModelInput()[4];
        File noseDir = cx.getDir("authen_nose100", 0);
        File noseModel = new File(noseDir, "authen_nose100.dat");

        try {
            FileOutputStream fout = new FileOutputStream(baseModel);
            FileOutputStream lmout = new FileOutputStream(lmModel);
            FileOutputStream bout = new FileOutputStream(blinkModel);
            FileOutputStream mout = new FileOutputStream(mouseModel);
            FileOutputStream nout = new FileOutputStream(noseModel);
            // The buffer holds at least 8192 bytes, or the stream's available count if that is
            // larger. Reading until -1 means short reads still copy everything.
            byte[] bytes = new byte[Math.max(detect.available(), 8192)];
            int temp;
            while ((temp = detect.read(bytes)) != -1) {
                fout.write(bytes, 0, temp);
            }

            bytes = new byte[Math.max(lm.available(), 8192)];
            while ((temp = lm.read(bytes)) != -1) {
                lmout.write(bytes, 0, temp);
            }

            bytes = new byte[Math.max(blink.available(), 8192)];
            while ((temp = blink.read(bytes)) != -1) {
                bout.write(bytes, 0, temp);
            }

            bytes = new byte[Math.max(mouse.available(), 8192)];
            while ((temp = mouse.read(bytes)) != -1) {
                mout.write(bytes, 0, temp);
            }

            bytes = new byte[Math.max(nose.available(), 8192)];
            while ((temp = nose.read(bytes)) != -1) {
                nout.write(bytes, 0, temp);
            }

            // Each input stream and its file are closed only after every copy has finished.
            detect.close();
            fout.close();

            lm.close();
            lmout.close();

            blink.close();
            bout.close();

            mouse.close();
            mout.close();

            nose.close();
            nout.close();

        } catch (Exception e) {
            // Any copy failure prints the trace and returns with initSuccess false, so prepare
            // will throw.
            e.printStackTrace();
            return;
        }


        try {
            // Both engines take the key and frame size, and the handle gets only the detection
            // model; initSuccess is set only if both calls return.
            le = LivenessEngine.getInstance(param.getKey(), baseModel.getAbsolutePath(), lmModel.getAbsolutePath(), blinkModel.getAbsolutePath(), mouseModel.getAbsolutePath(), noseModel.getAbsolutePath(), param.getWidth(), param.getHeight());
            lh = LivenessHandle.getInstance(param.getKey(), baseModel.getAbsolutePath(), param.getWidth(), param.getHeight());
            initSuccess = true;
        } catch (Exception e) {
            // A failure here leaves initSuccess false and le or lh possibly null.
            e.printStackTrace();
        }
    }

    @Override
    public void prepare(byte[] mData, int width, int height) {
        // The frame and size are not read; prepare only checks that init succeeded and opens the
        // gate for startAction.
        if (!initSuccess) {
            throw new IllegalAccessError("init fail");
        }

        prepareDone = true;
    }

    @Override
    public void startAction(byte[] mData, int width, int height) {
        // Must follow prepare. Once a result has been delivered, frames are ignored until stop and
        // a new init.
        if (!prepareDone) {
            throw new IllegalAccessError("detect fail");
        }

        if (livenessDone) {
            return;
        }

        // Counts frames since init or stop; only the first one starts the action sequence through
        // ON_GET_ACTION.
        controller++;
        if (controller == 1) {
            handler.sendEmptyMessage(ON_GET_ACTION);
        }

        //开启AsyncTask检测人脸及动作
        if (null != mDetectTask) {
            // At most one DetectTask runs at a time. A frame arriving while it runs is skipped for
            // detection, a finished task is replaced with one for this frame, and a task still
            // pending is cancelled.
            switch (mDetectTask.getStatus()) {
                case FINISHED:
                    mDetectTask = new DetectTask(mData, width, height);
                    mDetectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                case PENDING:
                    mDetectTask.cancel(false);
                    break;
                case RUNNING:
                    break;
            }
        } else {
            mDetectTask = new DetectTask(mData, width, height);
            mDetectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        if (null != mActionTask) {
            // ActionTask follows the same rule on its own, so the two tasks may be working on
            // different frames.
            switch (mActionTask.getStatus()) {
                case FINISHED:
                    mActionTask = new ActionTask(mData, width, height);
                    mActionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                case PENDING:
                    mActionTask.cancel(false);
                    break;
                case RUNNING:
                    break;
            }
        } else {
            mActionTask = new ActionTask(mData, width, height);
            mActionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public LivenessEngine.LandMarkResult showLandMarks() {
        // Always null; landmarks reach listeners from ActionTask through
        // notifyListenerOnonfaceLandMarks.
        return null;
    }

    @Override
    public void stop() {
        // Timers are cancelled and not recreated, and initSuccess goes false, so init must run
        // again before another session.
        if (null != actionTimer)
            actionTimer.cancel();

        if (null != waitTimer)
            waitTimer.cancel();

        controller = 0;
        // Clears the action list object that init took from its params.
        actionList.clear();
        initSuccess = false;
        prepareDone = false;
        actionDone = false;
        livenessDone = false;
        isTerminate = false;

        resultMaps.clear();
    }

    @Override
    public void destroy() {
        // le is set only by a successful init, so this needs that first.
        le.destroyEngine();
    }

    @Override
    public void unRegistListener(FaceEngineListener listener) {
        this.unregistFaceEngineListener(listener);
    }

    /**
     * Builds the YuvImage with height as its width and width as its height, then crops from the
     * top-left corner to at most 640 by 480. Example: width 480, height 640 is compressed whole;
     * width 720, height 1280 is cropped to 640 by 480.
     */
    private Bitmap convertYUV2Bitmap(byte[] bytes, int width, int height) {
        /*YUV转换为Bitmap*/
        YuvImage image = new YuvImage(bytes, ImageFormat.NV21, height, width, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int outWidth = 0;
        int outHeight = 0;
        if (height > 640) {
            outWidth = 640;
        } else {
            outWidth = height;
        }

        if (width > 480) {
            outHeight = 480;
        } else {
            outHeight = width;
        }
        // Quality 100 keeps the JPEG as close as possible to the frame before decoding.
        image.compressToJpeg(new Rect(0, 0, outWidth, outHeight), 100, stream);
        byte[] jpeg = stream.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Rotated by 270 degrees through ImageUtil, then copied to a mutable ARGB_8888 bitmap so
        // the intermediate can be recycled before returning.
        bitmap = ImageUtil.getRotateBitmap(bitmap, 270.0f);
        Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmap.recycle();
        return bmp;
    }

    /**
     * Runs landmark and pose estimation for one frame on the thread pool and reports landmarks to
     * listeners. It may keep the frame as the result picture, and it then posts either
     * ON_TERMINATE or ON_ACTION_PROCESSING with an eye or nose status.
     */
    private class ActionTask extends AsyncTask<Void, Void, Void> {

        private byte[] mData = null;
        private int width = 0;
        private int height = 0;
        private LandMarks landMarks;


        ActionTask(byte[] data, int width, int height) {
            mData = data;
            this.width = width;
            this.height = height;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Throws if init did not build the engine.
            if (null == le) {
                throw new NullPointerException("Need a free faceengine!");
            }

            LivenessEngine.LandMarkResult result = le.new LandMarkResult();
            landMarks = new LandMarks();
            // ret is logged as the face count; several checks below apply only when it is
            // positive.
            int ret = le.getLandMarks(mData, width, height, result, cameraType);
            Log.i("zcx", "landmark face num:" + ret);
            float pitch = Math.abs(result.pitch);
            float yaw = Math.abs(result.yaw);
            // Magnitudes become steps of 7 plus 1; e.g. |pitch| 27.4 gives (int)27.9 = 27, 27/7 =
            // 3, plus 1 = 4.
            pitch = (float)((int)(pitch + 0.5) / HEAD_STD_CORE + 1);
            yaw = (float)((int)(yaw + 0.5) / HEAD_STD_CORE + 1);
            Log.i("zcxsb", "level:" + result.score + ",pitch:" + pitch + ",yaw" + yaw);

            // Same four-entry averaging as the MOUTH check in the handler.
            float leftEyeCenterX = (result.landmarks[14] + result.landmarks[16] + result.landmarks[18] + result.landmarks[20]) / 4;
            float lefttEyeCenterY = (result.landmarks[15] + result.landmarks[17] + result.landmarks[19] + result.landmarks[21]) / 4;
            float rightEyeCenterX = (result.landmarks[22] + result.landmarks[24] + result.landmarks[26] + result.landmarks[28]) / 4;
            float rightEyeCenterY = (result.landmarks[23] + result.landmarks[25] + result.landmarks[27] + result.landmarks[29]) / 4;
            //两眼距离平方
            float distanceEyes = (rightEyeCenterX - leftEyeCenterX) * (rightEyeCenterX - leftEyeCenterX) + (rightEyeCenterY - lefttEyeCenterY) * (rightEyeCenterY - lefttEyeCenterY);
            distanceEyes = (float) Math.sqrt(distanceEyes);
            // Eye distance in steps of 7 with no offset, checked below to lie strictly between 6
            // and 20.
            distanceEyes = (int)(distanceEyes + 0.5) / MOUTH_STD_CORE;
            Log.i("zcx", "eye distance std:" + distanceEyes);

            landMarks.left = result.left;
            landMarks.top = result.top;
            landMarks.right = result.right;
            landMarks.bottom = result.bottom;

            // Listeners get the box, the two averaged eye points and the midpoint of entries 60 to
            // 63 for every frame, before any filtering.
            landMarks.landmarks[0] = leftEyeCenterX;
            landMarks.landmarks[1] = lefttEyeCenterY;
            landMarks.landmarks[2] = rightEyeCenterX;
            landMarks.landmarks[3] = rightEyeCenterY;
            landMarks.landmarks[4] = (result.landmarks[62] + result.landmarks[60]) / 2;
            landMarks.landmarks[5] = (result.landmarks[63] + result.landmarks[61]) / 2;

            notifyListenerOnonfaceLandMarks(landMarks);
            // Frames whose box falls outside these fixed bounds stop here with no message, so they
            // neither pass nor fail an action.
            if (Math.abs(result.left) < 80 ||
                    Math.abs(result.right) > 400 ||
                    Math.abs(result.bottom) > 500 ||
                    Math.abs(result.top) < 50) {
                return null;
            }

            // Any frame with a face and every angle within 20 replaces the result picture, even if
            // a later check rejects the frame.
            if (ret > 0 && Math.abs(result.pitch) <= 20 && Math.abs(result.yaw) <= 20 && Math.abs(result.roll) <= 20) {
                resultImage = convertYUV2Bitmap(mData, width, height);
            }

            // Frames are judged only when score is below 26 and both quantised angles are at most
            // 4, meaning raw magnitudes under 27.5: 27.5 gives 28/7 + 1 = 5.
            if (result.score >= 26 || pitch > 4 || yaw > 4) {
                return null;
            }
            Message terminateMsg = new Message();
            terminateMsg.what = ON_TERMINATE;

            if (ret > 0) {
                // Eye steps of 6 or less, or 20 or more, end the session. A raw distance of 48.4
                // gives 48/7 = 6 and fails; 48.5 gives 49/7 = 7 and passes.
                if (distanceEyes <= 6 || distanceEyes >= 20) {
                    terminateMsg.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                    handler.sendMessage(terminateMsg);

                    return null;
                }
            }

            // -1 marks that no status was measured and reaches the handler as arg1.
            float status = -1;
            if (SLIPED_TYPE == FaceEngineConstants.BLINK) {
                // During BLINK, a quantised pitch or yaw above 3 ends the session before the eye
                // status is read; a raw 20.5 gives 21/7 + 1 = 4.
                if (3 < pitch || 3 < yaw) {
                    terminateMsg.obj = FaceEngineConstants.POSTURE_ILLEGAL;
                    handler.sendMessage(terminateMsg);
                    return null;
                }

                status = le.getEyeStatus(mData, width, height, cameraType, leftEyeCenterX, lefttEyeCenterY, rightEyeCenterX, rightEyeCenterY);
            }


            // The nose status is read only for a large enough turn: quantised |yaw| above 2 means
            // raw 13.5 or more, since 14/7 + 1 = 3. Side 0 is passed for left and 1 for right.
            if (SLIPED_TYPE == FaceEngineConstants.SLIPED_LEFT && 2 < yaw) {
                status = le.getNoseStatus(mData, width, height, cameraType, 0, result);
                Log.i("zcx", "nose status:" + status);
            }

            if (SLIPED_TYPE == FaceEngineConstants.SLIPED_RIGHT && 2 < yaw) {
                status = le.getNoseStatus(mData, width, height, cameraType, 1, result);
                Log.i("zcx", "nose status:" + status);
            }

            Message msg = new Message();
            msg.what = ON_ACTION_PROCESSING;
            msg.obj = result;
            // The float status is truncated to an int for arg1.
            msg.arg1 = (int) status;
            handler.sendMessage(msg);
            return null;
        }
    }

    /**
     * Runs face detection on one frame with the handle. When the current type is FACE, BLINK,
     * MOUTH or WAIT and the previous one is BLINK, MOUTH or WAIT, it checks for exactly one face
     * inside the init rectangle, returning at each check.
     */
    private class DetectTask extends AsyncTask<Void, Void, Void> {

        private byte[] mData = null;
        private int width = 0;
        private int height = 0;

        DetectTask(byte[] data, int width, int height) {
            mData = data;
            this.width = width;
            this.height = height;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Throws if init did not build the handle.
            if (null == lh) {
                throw new NullPointerException("Need a free facehandle!");
            }
            LivenessHandle.FaceResult result = lh.new FaceResult();
            int ret = lh.getFaces(mData, width, height, result, cameraType);
            Message terminateMsg = new Message();
            terminateMsg.what = ON_TERMINATE;

            if ((SLIPED_TYPE == FaceEngineConstants.FACE || SLIPED_TYPE == FaceEngineConstants.BLINK || SLIPED_TYPE == FaceEngineConstants.MOUTH || SLIPED_TYPE == FaceEngineConstants.WAIT) && (LAST_SLIPED_TYPE == FaceEngineConstants.BLINK || LAST_SLIPED_TYPE == FaceEngineConstants.MOUTH || LAST_SLIPED_TYPE == FaceEngineConstants.WAIT)) {
                if (ret <= 0) {
                    return null;
                }

                if (ret > 1) {
                    return null;
                }

                // A box that touches or crosses any edge of the init rectangle fails this test.
                if (result.left <= left || result.top <= top || result.right >= right || result.bottom >= bottom) {
                    return null;
                }

                return null;
            }

            return null;
        }
    }
}
