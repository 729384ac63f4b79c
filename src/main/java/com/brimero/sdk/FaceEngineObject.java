/*
 * Keeps a set of result listeners and forwards each notification to every registered one in
 * registration order. Notify methods are not synchronized; they iterate a CopyOnWriteArrayList
 * snapshot, so a listener added or removed during a callback does not change the loop in progress.
 */
package com.brimero.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 人脸算法监听对象
 */
public class FaceEngineObject {
	private List<FaceEngineListener> faceEngineListenerList = 
			new CopyOnWriteArrayList<FaceEngineListener>();
	
	public FaceEngineObject(){
	}

	
	public synchronized void registFaceEngineListener(FaceEngineListener FaceEngineListener)
	{
		if (FaceEngineListener == null) {
			throw new NullPointerException();
		}
		// Null is rejected with NullPointerException, and a listener already present by equals is
		// not added twice.
		if (!faceEngineListenerList.contains(FaceEngineListener)) {
			faceEngineListenerList.add(FaceEngineListener);
		}
	}

	public synchronized void unregistFaceEngineListener(FaceEngineListener FaceEngineListener)
	{
		faceEngineListenerList.remove(FaceEngineListener);
	}
	
	
	/**
	 * 知会用户控制Tips
	 * @param tipsCode
	 */
	public void notifyListenersOnProcessingTips(int tipsCode){
		for (FaceEngineListener FaceEngineListener : faceEngineListenerList) {
			FaceEngineListener.onProcessingTips(tipsCode);
		}
	}
	
	/**
	 * 知会用户计算滑屏距离
	 * @param angel
	 */
	public void notifyListenerOnSliped(float angel){
		for (FaceEngineListener FaceEngineListener : faceEngineListenerList){
			FaceEngineListener.onSlipde(angel);
		}
	}
	
	/**
	 * 知会活体检测结果
	 * @param s
	 */
	public void notifyListenerOnAnti_Spoofing(Anti_SpoofingResult s){
		for(FaceEngineListener FaceEngineListener:faceEngineListenerList)
		{
			FaceEngineListener.onAnti_Spoofing(s);
		}
	}
	
	/**
	 * 知会用户人脸框大小
	 * @param lanmarks
	 */
	public void notifyListenerOnonfaceLandMarks(LandMarks lanmarks){
		for(FaceEngineListener FaceEngineListener:faceEngineListenerList)
		{
			FaceEngineListener.onfaceLandMarks(lanmarks);
		}
	}
}
