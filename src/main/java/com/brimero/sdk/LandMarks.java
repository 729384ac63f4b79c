/*
 * Plain data holder with public fields; the six-slot array and the four box edges all start at
 * zero.
 */
package com.brimero.sdk;

/**
 * 人脸关键点：左眼中心、右眼中心、嘴中心(x,y)，及人脸框
 */
public class LandMarks {
    public float[] landmarks = new float[6];
    public float left = 0f;
    public float top = 0f;
    public float right = 0f;
    public float bottom = 0f;
}
