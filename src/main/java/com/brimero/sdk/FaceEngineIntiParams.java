/*
 * Mutable settings holder for starting the face engine. Each field is filled through a setter and
 * read back through a getter, with no validation, no checks between fields, and no defaults beyond
 * Java's zero and null.
 */
package com.brimero.sdk;

import java.io.InputStream;
import java.util.List;

/**
 * 人脸算法初始化参数
 */
public class FaceEngineIntiParams {
    private String key;
    private int degree;
    private int[] timeController;
    private InputStream[] modelInput;
    private List<Integer> actionList;
    private int width;
    private int height;
    private float[] faceRect;
    private int cameraType;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int[] getTimeController() {
        return timeController;
    }

    public void setTimeController(int[] timeController) {
        this.timeController = timeController;
    }

    public InputStream[] getModelInput() {
        return modelInput;
    }

    /**
     * Keeps a reference to the caller's array rather than a copy, so later edits to that array
     * show through getModelInput.
     */
    public void setModelInput(InputStream[] modelInput) {
        this.modelInput = modelInput;
    }

    public List<Integer> getActionList() {
        return actionList;
    }

    /**
     * Stores the list reference as given; a null list is accepted and later returned as null.
     */
    public void setActionList(List<Integer> actionList) {
        this.actionList = actionList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float[] getFaceRect() {
        return faceRect;
    }

    public void setFaceRect(float[] faceRect) {
        this.faceRect = faceRect;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }
}
