/*
 * Holds the outcome of one liveness check: a pass flag, a tips code, an engine int code, the
 * chosen face bitmap and a map from bitmaps to their landmark results. Both bitmap fields are
 * transient, so Java serialization keeps only the flag and the two int codes, and a deserialized
 * copy has null image and imageMap. The map accessors are private, so outside code can set the map
 * only through the five-argument constructor.
 */
package com.brimero.sdk;

import android.graphics.Bitmap;

import com.brimero.baihe.LivenessEngine;

import java.io.Serializable;
import java.util.Map;

/**
 * 活体检测结果
 */
public class Anti_SpoofingResult implements Serializable{

	private static final long serialVersionUID = -5611549894106833136L;
	/**
	 * 检测用的人脸位图
	 * key：人脸位图
	 * value：该位图所对应的人脸关键点
	 */
	private transient Map<Bitmap, LivenessEngine.LandMarkResult> imageMap;

	/**
	 * 最佳的人脸位图
	 */
	private transient Bitmap image;

	/**
	 * 检测结果
	 */
	private boolean antiSpoofingResult;

	/**
	 * 温馨提示
	 */
	private int tipsCode;

	private int faceEngineConstants;

	/**
	 * Leaves both bitmaps null, the flag false and both codes 0.
	 */
	public Anti_SpoofingResult(){}
	public Anti_SpoofingResult(Map<Bitmap, LivenessEngine.LandMarkResult> imageMap, Bitmap image, boolean antiSpoofingResult,
								  int tipsCode,int faceEngineConstants) {
		super();
		this.image = image;
		this.imageMap = imageMap;
		this.antiSpoofingResult = antiSpoofingResult;
		this.tipsCode = tipsCode;
		this.faceEngineConstants = faceEngineConstants;
	}

	public int getFaceEngineConstants() {
		return faceEngineConstants;
	}

	public void setFaceEngineConstants(int faceEngineConstants) {
		this.faceEngineConstants = faceEngineConstants;
	}

	/**
	 * 人脸位图
	 * @return
	 */
	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	/**
	 * 人脸位图列表
	 * @return
	 */
	private Map<Bitmap, LivenessEngine.LandMarkResult> getImageMap() {
		return imageMap;
	}

	private void setImageMap(Map<Bitmap, LivenessEngine.LandMarkResult> imageMap) {
		this.imageMap = imageMap;
	}

	public boolean isAntiSpoofingResult() {
		return antiSpoofingResult;
	}

	public void setAntiSpoofingResult(boolean antiSpoofingResult) {
		this.antiSpoofingResult = antiSpoofingResult;
	}
	
	public int getTipsCode(){
		return tipsCode;
	}
	public void setTipsCode(int tipsCode){
		this.tipsCode = tipsCode;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing result; it holds six landmark
	 * floats and box edges that start at 0.
	 */
	public class LandMarks {
		public float[] landmarks = new float[6];
		public float left=0f;
		public float right=0f;
		public float top=0f;
		public float bottom=0f;
	}
}
