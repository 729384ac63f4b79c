package com.brimero.sdk;

import android.content.Context;

import com.brimero.baihe.LivenessEngine;

public interface FaceProduction {

    /**
     * 初始化FaceAPI
     * @param context 上下文
     * @param params 初始化参数
     */
    void init(Context context, FaceEngineIntiParams params);

    /**
     * 注册人脸引擎结果回调监听接口
     * @param listener
     */
    void registListener(FaceEngineListener listener);

    /**
     * 注销人脸引擎结果回调监听接口
     * @param listener
     */
    void unRegistListener(FaceEngineListener listener);

    /**
     * 图像数据预处理
     * @param data
     * @param width
     * @param height
     */
    void prepare(byte[] data, int width, int height);

    /**
     * 执行活体检测
     * @param data
     * @param width
     * @param height
     */
    void startAction(byte[] data, int width, int height);

    /**
     * 手动停止
     */
    void stop();

    /**
     * 摧毁
     */
    void destroy();
    /**
     * 人脸特征点
     */
    LivenessEngine.LandMarkResult showLandMarks();
    
}
