package com.brimero.sdk;

/**
 * 人脸算法通知接口
 */
public interface FaceEngineListener {
	
	/**
	 * 温馨提示Tips
	 */
	public void onProcessingTips(int tipsCode);
	
	/**
	 * 人脸框位置
	 */
	public void onfaceLandMarks(LandMarks lendmarks);
	
	/**
	 * 滑屏距离
	 */
	public void onSlipde(float value);
	
	/**
	 * 活体检测结果
	 */
	public void onAnti_Spoofing(Anti_SpoofingResult faceRes);
	
	
}
