/*
 * Runs a liveness check over camera preview frames. The TextureView lifecycle opens camera 1 and
 * sends each frame to onPreviewFrame, which initialises the face engine on the fifth frame for the
 * action at the head of the list and then feeds it every frame. The engine reports back through
 * onProcessingTips, which turns codes into spoken and on-screen tips, and onAnti_Spoofing. That
 * method stops the engine and then moves to the next action, retries the current one, or ends with
 * success or failure. Frames and results share state: controller counts frames, antiLock gates
 * feeding, and orderParamsLists holds the remaining actions. The host must forward onResume,
 * onPause and onDestroy.
 */
package com.quatato.amlivenessmachine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.view.TextureView;

import com.brimero.sdk.Anti_SpoofingResult;
import com.brimero.sdk.FaceEngineConstants;
import com.brimero.sdk.FaceEngineListener;
import com.brimero.sdk.FaceProduction;
import com.brimero.sdk.LandMarks;
import com.quatato.amlivenessmachine.utils.BitmapUtil;
import com.quatato.amlivenessmachine.utils.LivenessUtil;
import com.quatato.amlivenessmachine.utils.WakeLockUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活体检测流程控制
 */
public class AmLivenessMachine implements Camera.PreviewCallback, TextureView.SurfaceTextureListener, FaceEngineListener{
	
	public static final int Tips_Begin = 200;// 开始检测
	public static final int Tips_Success = 201;// 检测成功
	public static final int Tips_Motion_Fail = 202;//动作检测失败
	public static final int Tips_Next = 203;// 进行下一个动作检测
	public static final int Tips_Retry = 204;// 重试
	
	/**
	 * Passed with the current action to initFaceEngineParams each time the engine is
	 * re-initialised.
	 */
	private int degree = 2;//交互难度
	private int timeOut = 3;// 检测超时时间
	/**
	 * onAnti_Spoofing fails the whole check once times reaches this many consecutive failed
	 * attempts.
	 */
	private int retrytimes = 15;//最大重试次数
	private TextureView textureView;
	
	private Activity activity;
	private Camera camera;
	
	private boolean hasSurface;
	/**
	 * Counts preview frames; the engine is (re)initialised only when it reaches 5, so results set
	 * it to 4 to re-initialise on the very next frame.
	 */
	private int controller = 0;
	/**
	 * Remaining actions, head first; each passed action is removed, and success is declared when
	 * the list becomes empty.
	 */
	private List<Integer> orderParamsLists = new ArrayList<Integer>();//保存动作的顺序参数
	/**
	 * While true, frames are not fed to the engine; it starts true so no frame reaches startAction
	 * before init, and each result sets it back until the next re-init.
	 */
	private boolean antiLock = true;
	private byte[] firstImage;//第一次通过的图
	private AmLivenessCallback amLivenessCallback;
	
	/**
	 * Bound to the looper of the thread that constructs this object, so the delayed client
	 * callbacks run there.
	 */
	private Handler handler = new Handler();
	/**
	 * Consecutive failed attempts; reset to 0 whenever an action passes.
	 */
	int times = 0;
	private FaceProduction faceProduction;
	/**
	 * Lets onProcessingTips suppress the first ACTION_DETECT_DONE tip after start or after a
	 * failure.
	 */
	private  int actionCount = 1;

	public AmLivenessMachine(Activity activity, AmLivenessCallback amLivenessCallback, TextureView textureView)  {
		this.activity  = activity;
		this.textureView = textureView;
		this.amLivenessCallback = amLivenessCallback;
		// 获取动作以及顺序
		LivenessUtil.getOrderList(orderParamsLists);
		// 初始化sdk
		faceProduction  = LivenessUtil.getFaceProduction();
		// 将该适配器注册为sdk检测结果反馈的监听器
		faceProduction.registListener(this);
        }

    private void initCamera() {
        if(camera == null){
        		camera = Camera.open(1);  
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setPreviewSize(640, 480);
                // Rotates only the on-screen preview by 90 degrees, matching the 480x640 rectangle
                // used below.
                camera.setDisplayOrientation(90);
                camera.setParameters(parameters);
                Matrix matrix = new Matrix();
			    RectF rect = new RectF(0, 0, 480, 640);
			    // 按预览区域宽高比横向缩放，避免画面变形
			    float scale = 480f/((float)textureView.getWidth()/textureView.getHeight()*640);
			    rect.offset(rect.centerX(), rect.centerY());
			    // Only x is scaled, about the view's horizontal centre, so the pivot y taken from
			    // rect has no effect.
			    matrix.setScale(scale, 1f,textureView.getWidth() / 2f, rect.centerY());
			    textureView.setTransform(matrix);
                
                camera.setPreviewTexture(textureView.getSurfaceTexture());
                camera.startPreview();
                // Registered after startPreview; from here on each frame arrives at
                // onPreviewFrame.
                camera.setPreviewCallback(this);// 实时回调人脸数据
            } catch (Exception ioe) {
                // A configuration error ends the check through the client's failure callback with
                // the exception message.
                amLivenessCallback.onFailure(ioe.getMessage());
            }
        }
    }
    
    public void onResume() {
		WakeLockUtil.getInstance().keepCreenWake(activity);
        // hasSurface is maintained by the SurfaceTextureListener callbacks below.
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera();
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            textureView.setSurfaceTextureListener(this);
        }
    }

    public void onPause() {
        if (camera != null) {
            camera.stopPreview();
            // Be sure to take down the preview callback, since this handler will stick around
            // for a while...
            camera.setPreviewCallback(null);
            // The callback is cleared before release so no frame reaches onPreviewFrame with a
            // released camera.
            camera.release();
            camera = null;
        }
    }
    
    public void onDestroy(){
    		// Stops feeding frames and releases the shared player singleton, so a later
    		// getInstance builds a fresh player.
    		antiLock = true;
    		MediaPlayerHandler.getInstance(activity).unregistPlayer();
    		// 将该监听器解除注册
    		faceProduction.unRegistListener(this);
    }

	// 获取人脸数据
	public void onPreviewFrame(byte[] data, Camera camera) {
		controller ++;
		// Five-frame delay. This is reached again whenever a result sets controller back to 4,
		// which re-initialises the engine with the current head action.
		if(controller == 5){
			// 初始化sdk的参数，包括动作的顺序
			LivenessUtil.initFaceEngineParams(activity, orderParamsLists.get(0),degree, timeOut);
			// 设置显示人脸框的size
			LivenessUtil.setFaceRect(480, 640);
			// 摄像头是前置还是后置
			LivenessUtil.setCameraType(0);
			// 初始化sdk
			faceProduction.init(activity, LivenessUtil.faceEngineParams);
			// The frame that triggered init goes to prepare before startAction sees it below.
			faceProduction.prepare(data, 480,640);
			antiLock = false;
		}
		// Past 5 the counter keeps rising, so only antiLock decides whether frames are fed.
		if(controller >=5 && !antiLock){
			// 开始进行人脸检测
			faceProduction.startAction(data, 480,640);
		}
	}
	
	
	/**
	 * 检测结果判断
	 */
	public void onAnti_Spoofing(Anti_SpoofingResult result) {
		// Stopping and locking first keeps frames that arrive while this result is handled away
		// from the engine.
		faceProduction.stop();
		antiLock = true;
		// 如果检测成功，根据sdk返回码处理，如果是最后一个检测动作，则给与成功提示
		// 相反，如果是中间的某一个检测动作，则进行下一个动作的重新初始化
		if(result.getTipsCode()==FaceEngineConstants.REAL){
			Bitmap b = result.getImage();
			// Keeps only the image from the first passed action; later passes leave it unchanged.
			if(null != b && firstImage == null){
				firstImage = BitmapUtil.bitmap2Byte(b);
			}
			times = 0;
		// Drops the action just passed. With three actions, two remain, and controller=4
		// re-initialises with the second one on the next frame.
		orderParamsLists.remove(0);
			if(orderParamsLists.size()>0){
				controller = 4;
				}else{
				// The last action passed: its image becomes lastImage, so with a single action it
				// is the same picture as firstImage.
				onSuccess(firstImage, BitmapUtil.bitmap2Byte(b));
				}
			}else{//动作失败后重试，达到最大重试次数后返回失败
			times++;
			// Reset so the first ACTION_DETECT_DONE tip is suppressed again for the retried
			// action.
			actionCount = 1;
			// With retrytimes 15, the 15th consecutive failure ends the check; earlier failures
			// re-initialise the same action.
			if(times>=retrytimes) onFailure(result.getTipsCode());
			else{
				updateTips(Tips_Retry);
				controller = 4;
				}
			}
		}
	
	/**
	 * 活体检测成功
	 * @param firstImage 第一个通过的图
	 * @param lastImage 最后一个通过的图
	 */
	public void onSuccess(final byte[] firstImage, final byte[] lastImage){
		// The tip and sound come at once; the client hears of success 2 seconds later on the
		// handler's thread.
		updateTips(Tips_Success);
		handler.postDelayed(new Runnable() {
			@Override public void run() {
				amLivenessCallback.onSuccess(firstImage, lastImage);
			}
		}, 2*1000);
	}
	
	/**
	 * 活体检测失败
	 * @param tipsCode 错误码
	 */
	public void onFailure(final int tipsCode){
		// Plays sound only, with no onText. After 3 seconds the client gets the getTip text, which
		// is null for codes with no tip.
		playAudio(tipsCode);
		handler.postDelayed(new Runnable() {
			@Override public void run() {
				amLivenessCallback.onFailure(getTip(tipsCode));
			}
		}, 3*1000);
	}
	
	
	/**
	 * 提示动作变换
	 */
	public void onProcessingTips(int tipsCode) {
		// The first DONE since start or the last failure is silent; later ones go through
		// updateTips.
		if(tipsCode == FaceEngineConstants.ACTION_DETECT_DONE){
			if(actionCount>1)updateTips(tipsCode);
			actionCount++;
			}else{
			updateTips(tipsCode);			
		}
	}
	
	private void updateTips(int tipsCode){
		playAudio(tipsCode);
		// Codes with no text return null and still get their sound, if any.
		final String tip = getTip(tipsCode);
		if(tip != null){
			// Posts to the UI thread so onText can update views whatever thread delivered the tip.
			activity.runOnUiThread(new Runnable() {
				@Override public void run() {
					amLivenessCallback.onText(tip);
				}
			});
		}
	}

	public void onSlipde(float x) {
	}

	public void onfaceLandMarks(LandMarks landmark) {
	}
	

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		  // Only the first availability opens the camera; hasSurface also tells onResume it can
		  // initialise directly.
		  if (!hasSurface) {
	            hasSurface = true;
	            initCamera();
	        }
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,int height) {
		
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		hasSurface = false;
		// Per TextureView, returning false leaves releasing the SurfaceTexture to the app rather
		// than to the view.
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		
	}
	
	public void playAudio(int tipsCode) {
		// Codes with no case keep 0 and play nothing.
		int rawid = 0;
		switch (tipsCode) {
			case AmLivenessMachine.Tips_Begin:
				rawid = R.raw.liveness_begin;
				break;
			case FaceEngineConstants.FACE: //no face
				rawid = R.raw.liveness_detection_face;
				break;
			case FaceEngineConstants.MUTI_FACES:
			case FaceEngineConstants.LOSS_TOO_MUCH_FACES:
			case FaceEngineConstants.LOW_CONFIDENCE_LEVEL:
			case FaceEngineConstants.FACE_OUT_OF_BOUND:
				rawid = R.raw.liveness_failed_actionblend;
				break;
			case FaceEngineConstants.ACTION_DETECT_FAIL:
			case FaceEngineConstants.POSTURE_ILLEGAL:
			case FaceEngineConstants.NO_CORRECT_FACE:
				rawid = R.raw.liveness_failed_actionblend;
				break;
			case FaceEngineConstants.BLINK: //blink eye
				rawid = R.raw.liveness_detection_eye_blink;
				break;
			case FaceEngineConstants.SLIPED_LEFT: //yaw left
				rawid = R.raw.liveness_detection_yaw_left;
				break;
			case FaceEngineConstants.SLIPED_RIGHT: //yaw right
				rawid = R.raw.liveness_detection_yaw_right;
				break;
			case FaceEngineConstants.MOUTH: // open mouth
				rawid = R.raw.liveness_detection_mouth_open;
				break;
			case FaceEngineConstants.SLIPED_UP:  //pitch up
				rawid = R.raw.liveness_detection_pitch_up;
				break;
			case AmLivenessMachine.Tips_Success:
				rawid = R.raw.liveness_success;
				break;
		}
		if(rawid != 0){
			MediaPlayerHandler.getInstance(activity).doPlay(rawid);
		}
	}
	
	/**
	 * Maps Tips_* and engine codes to Chinese prompt text; unknown codes give null, which
	 * updateTips skips.
	 */
	public String getTip(int tipsCode) {
		switch (tipsCode) {
			case AmLivenessMachine.Tips_Begin:
				return "请将头像位于取景框内，等待动作提示";
			case FaceEngineConstants.FACE: //no face
				return "请正对画面";
			case FaceEngineConstants.MUTI_FACES:
				return "多张人脸";
			case FaceEngineConstants.LOSS_TOO_MUCH_FACES:
			case FaceEngineConstants.LOW_CONFIDENCE_LEVEL:
				return "动作不符合规范";
			case FaceEngineConstants.FACE_OUT_OF_BOUND:
				return "人脸出框";
			case FaceEngineConstants.ACTION_DETECT_FAIL:
				return "检测超时，请重试";
			case FaceEngineConstants.POSTURE_ILLEGAL:
				return "抱歉，动作不符合规范，请重试";
			case FaceEngineConstants.NO_CORRECT_FACE:
				return "请获取合格的现场照";
			case FaceEngineConstants.BLINK: //blink eye
				return "请眨眼";
			case FaceEngineConstants.SLIPED_LEFT: //yaw left
				return "请向左摇头并回位";
			case FaceEngineConstants.SLIPED_RIGHT: //yaw right
				return "请向右摇头并回位";
			case FaceEngineConstants.MOUTH: // open mouth
				return "请反复张嘴";
			case FaceEngineConstants.SLIPED_UP:  //pitch up
				return "请缓慢仰头并回位";
			case AmLivenessMachine.Tips_Retry:
				return "请重试";
				
			case AmLivenessMachine.Tips_Motion_Fail:
					return "该动作检测失败";
			case AmLivenessMachine.Tips_Success:
				return "验证成功，感谢你的配合";
			case AmLivenessMachine.Tips_Next:
				return "很好，下一步";
		}
		return null;
	}
	
}
