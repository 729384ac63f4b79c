/*
 * Wraps the native library handle for face detection, with the same structure as LivenessEngine. A
 * static block loads the library and sets sInitialized from nativeClassInit. getInstance builds
 * one shared detector whose constructor calls handle_initialize and throws on 0. getFaces returns
 * -1 when the flag is false; otherwise it passes a greyscale image and a FaceResult to
 * handle_detect. destroyEngine releases the native detector and clears the singleton.
 */
package com.brimero.baihe;

import android.graphics.Bitmap;
import android.util.Log;

public class LivenessHandle {

    /**
     * Box holder handed to handle_detect; as an inner class it is built from a detector, e.g.
     * handle.new FaceResult().
     */
    public class FaceResult {
        public float top;
        public float left;
        public float right;
        public float bottom;
    }

    private long detector = 0;

    private LivenessHandle(String models_dir, String key,
                           int max_threads, int min_face_size) throws IllegalAccessException {
        initFaceHandle(models_dir, key, max_threads, min_face_size);
    }

    private static LivenessHandle instance = null;

    /**
     * Later calls return the first detector and ignore their arguments; a failed construction
     * leaves instance null, so the next call retries.
     */
    public static LivenessHandle getInstance(String models_dir, String key, int max_threads, int min_face_size) throws IllegalAccessException {
        if (instance == null) {
            instance = new LivenessHandle(models_dir, key, max_threads, min_face_size);
        }
        return instance;
    }

    static {
        // A load failure is only logged. A positive nativeClassInit result sets the flag, zero
        // clears it, and a negative result leaves it unchanged.
        try {
            System.loadLibrary("handle");
            int expire = nativeClassInit();
            if (expire > 0) {
                sInitialized = true;
            }

            if (expire == 0) {
                sInitialized = false;
                Log.d("handle-jni", "face recognition library is expired!");
            }
        } catch (UnsatisfiedLinkError t) {
            Log.d("handle-jni", "face recognition library not found!");

        }
    }

    private static boolean sInitialized = false;

    /**
     * A return of 0 from handle_initialize clears the flag and throws, so getInstance keeps no
     * detector.
     */
    private void initFaceHandle(String models_dir, String key, int max_threads, int min_face_size) throws IllegalAccessException {
        int ret = handle_initialize(models_dir, key, max_threads, min_face_size);
        if (ret == 0) {
            sInitialized = false;
            throw new IllegalAccessException("error key");
        }
    }


    /**
     * Converts the Bitmap to greyscale with the same 306/601/117 weighting as LivenessEngine and
     * passes max_face_count through, while supplying only one FaceResult.
     */
    public int getFaces(Bitmap image, FaceResult faceResult, int max_face_count) {

        if (!sInitialized) {
            System.out.println("initialized failed");
            return -1;
        }


        int w = image.getWidth();
        int h = image.getHeight();
        int pix[] = new int[w * h];
        image.getPixels(pix, 0, w, 0, 0, w, h);
        byte grey[] = new byte[w * h];

        for (int i = 0; i < w * h; i++) {
            int r = (pix[i] >> 16) & 0xff;
            int g = (pix[i] >> 8) & 0xff;
            int b = (pix[i]) & 0xff;
            grey[i] = (byte) ((306 * r + 601 * g + 117 * b) >> 10);
        }

        return handle_detect(grey, w, h, max_face_count, faceResult);
    }

    public int getFaces(byte[] image, int width, int height, FaceResult faceResult, int max_face_count) {
        // Locks on the interned literal landmarks, the same lock that LivenessEngine.getLandMarks
        // takes for byte arrays.
        synchronized ("landmarks") {
            if (! sInitialized) {
                System.out.println("initialized failed");
                return -1;
            }
            return handle_detect(image, width, height, max_face_count, faceResult);
        }
    }

    /**
     * After this, getInstance builds and initializes a new detector.
     */
    public void destroyEngine() {
        handle_destroy();
        instance = null;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    private native void handle_destroy();

    private static native int nativeClassInit();

    private native int handle_initialize(String models_dir, String key, int max_threads, int min_face_size);

    private native int handle_detect(byte[] data, int imageWidth, int imageHeight, int max_face_count, FaceResult faceResult);


}
