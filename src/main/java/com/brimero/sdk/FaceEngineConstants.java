package com.brimero.sdk;

public class FaceEngineConstants {
	/**
	 * 人脸与环境Tips
	 */
	//多人脸
	public static final int MUTI_FACES = 100;
	//人脸帧丢失过多
	public static final int LOSS_TOO_MUCH_FACES = 101;
	//人脸可信度过低
	public static final int LOW_CONFIDENCE_LEVEL = 102;
	//人脸超出边框
	public static final int FACE_OUT_OF_BOUND = 103;
	/**
	 * 进度控制心跳
	 */
	//动作完成
	public static final int ACTION_DETECT_DONE = 105;
	//动作未完成
	public static final int ACTION_DETECT_FAIL = 107;
	/**
	 * 动作Tips
	 */
	//姿态不合法
	public static final int POSTURE_ILLEGAL = 108;
	//有张嘴/眨眼动作，但人脸不正
	public static final int NO_CORRECT_FACE = 109;
	/**
	 * 检测Tips
	 */
	//无攻击
	public static final int REAL = 110;
	//屏幕翻转向下
	public static final int SLIPED_DOWN = 111;
	//屏幕翻转向上
	public static final int SLIPED_UP = 112;
	//屏幕向左翻转
	public static final int SLIPED_LEFT = 113;
	//屏幕向右翻转
	public static final int SLIPED_RIGHT = 114;
	//有张嘴动作
	public static final int MOUTH = 115;
	//有眨眼动作
	public static final int BLINK = 116;
	//等待
	public static final int WAIT = 117;
	//正在检测
	public static final int FACE = 118;

}
