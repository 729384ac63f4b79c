/*
 * Wraps the native library baihe for face landmark detection, eye, mouth and nose checks, and
 * license handling. Loading the class runs a static block that loads the library and sets
 * sInitialized from nativeClassInit. getInstance then builds one shared engine whose constructor
 * calls fras_initialize and throws if that returns 0. Each image method returns -1 when
 * sInitialized is false; otherwise it passes a caller's greyscale byte buffer straight to native
 * code, or first converts a Bitmap to one byte per pixel. destroyEngine tears the native side down
 * and clears the singleton so a later getInstance rebuilds it.
 */
package com.brimero.baihe;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

public class LivenessEngine {

    /**
     * Output holder passed to fras_landmarks and fras_nose; as an inner class it is created from
     * an engine, e.g. engine.new LandMarkResult().
     */
    public class LandMarkResult {
        /**
         * Holds 64 floats, twice LANDMARK_COUNT.
         */
        public float landmarks[] = new float[64];
        public float top;
        public float left;
        public float right;
        public float bottom;
        public float roll, yaw, pitch;
        public float score ;
    }

    private long detector = 0;
    private long regressor = 0;
    private long lbpHandle = 0;
    private long mouthHandle = 0;
    private long noseHandle = 0;

    public final int LANDMARK_COUNT = 32;
    /**
     * Private, so engines come only from getInstance; if initFaceEngine throws, no engine is kept.
     */
    private LivenessEngine(String models_dir, String product_id, String license_id, String queit_path, String device_config,
                           String engine_key, int max_threads, int min_face_size) throws IllegalAccessException {
        initFaceEngine(models_dir, product_id, license_id, queit_path,
                device_config, engine_key, max_threads, min_face_size);
    }

    private static LivenessEngine instance = null;

    /**
     * Lazily creates the single engine; once one exists, later calls return it and ignore all
     * their arguments. If construction throws, instance stays null and the next call tries again.
     */
    public static LivenessEngine getInstance(String models_dir, String product_id, String license_id, String queit_path, String device_config,
                                             String engine_key, int max_threads, int min_face_size) throws IllegalAccessException {
        if (instance == null) {
            instance = new LivenessEngine(models_dir, product_id, license_id, queit_path,
                    device_config, engine_key, max_threads, min_face_size);
        }
        return instance;
    }

    static {
        // Runs once when the class loads. A failed library load is only logged, so the class still
        // loads, and a later native call such as fras_initialize throws UnsatisfiedLinkError.
        try {

            System.loadLibrary("baihe");

            //return 0 if the library is expired.
            int expire = nativeClassInit();
            // A positive result sets the flag and zero clears it; a negative result leaves it
            // unchanged.
            if (expire > 0) {
                sInitialized = true;
            }

            if (expire == 0) {
                sInitialized = false;
                Log.d("fras-jni", "face recognition library is expired!");
            }
        } catch (UnsatisfiedLinkError t) {
            Log.d("fras-jni", "face recognition library not found!");

        }
    }

    private static boolean sInitialized = false;

    /**
     * A return of 0 from fras_initialize clears the flag, and the exception escapes through the
     * constructor to the caller of getInstance.
     */
    private void initFaceEngine(String models_dir, String product_id, String license_id, String queit_path,
                                String device_config, String engine_key, int max_threads, int min_face_size) throws IllegalAccessException{
        int ret = fras_initialize(models_dir, product_id, license_id, queit_path,
                device_config, engine_key, max_threads, min_face_size);
        if (ret == 0) {
            sInitialized = false;
            throw new IllegalAccessException("error key");
        }
    }


    /**
     * Converts the ARGB Bitmap to 8-bit greyscale, one byte per pixel in row order with stride w,
     * then runs native landmark detection into landMarkResult with detect_or_track passed through.
     * Unlike the byte[] overload, this one takes no lock.
     */
    public int getLandMarks(Bitmap image, LandMarkResult landMarkResult, int detect_or_track) {

        if (!sInitialized) {
            System.out.println("initialized failed");
            return -1;
        }


        int w = image.getWidth();
        int h = image.getHeight();
        int pix[] = new int[w * h];
        image.getPixels(pix, 0, w, 0, 0, w, h);
        byte grey[] = new byte[w * h];

        // The luma weights 306, 601 and 117 sum to 1024, so the shift by 10 divides by 1024, and
        // alpha is masked away. Pure red 255 gives 306*255 = 78030, and 78030 >> 10 = 76; white
        // gives 255, which the byte cast stores as -1 (bit pattern 0xFF).
        for (int i = 0; i < w * h; i++) {
            int r = (pix[i] >> 16) & 0xff;
            int g = (pix[i] >> 8) & 0xff;
            int b = (pix[i]) & 0xff;
            grey[i] = (byte) ((306 * r + 601 * g + 117 * b) >> 10);
        }

        return fras_landmarks(grey, w, h, detect_or_track, landMarkResult);
    }
    /**
     * Takes an already greyscale buffer of width*height bytes. The lock is the interned literal
     * landmarks, so it is shared with every block synchronizing on that literal, including
     * LivenessHandle.getFaces for byte arrays, and those calls run one at a time.
     */
    public int getLandMarks(byte[] image, int width, int height, LandMarkResult landMarkResult, int detect_or_track) {
        synchronized ("landmarks") {
            if (! sInitialized) {
                System.out.println("initialized failed");
                return -1;
            }
            return fras_landmarks(image, width, height, detect_or_track, landMarkResult);
        }
    }

    /**
     * Does the same Bitmap-to-greyscale conversion as getLandMarks, then passes the four eye
     * coordinates to fras_eye and returns its code.
     */
    public int getEyeStatus(Bitmap image, int detect_or_track, float eye_left_x, float eye_left_y, float eye_right_x, float eye_right_y) {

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

        return fras_eye(grey, w, h, detect_or_track, eye_left_x,  eye_left_y,  eye_right_x,  eye_right_y);
    }



    /**
     * Expects a greyscale buffer; unlike the landmark overload, it is not synchronized.
     */
    public int getEyeStatus(byte[] image, int width, int height, int detect_or_track, float eye_left_x, float eye_left_y, float eye_right_x, float eye_right_y) {

        if (!sInitialized) {
            System.out.println("initialized failed");
            return -1;
        }

        return fras_eye(image, width, height, detect_or_track, eye_left_x,  eye_left_y,  eye_right_x,  eye_right_y);

    }



    /**
     * Converts the Bitmap to greyscale and hands the eight lip and mouth-corner coordinates to
     * fras_mouth, returning its code.
     */
    public int getMouthStatus(Bitmap image, int detect_or_track, float mouth_upper_x, float mouth_upper_y, float mouth_under_x, float mouth_under_y,
                              float corner_left_x, float corner_left_y, float corner_right_x, float corner_right_y) {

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

        return fras_mouth(grey, w, h, detect_or_track, mouth_upper_x, mouth_upper_y,
                mouth_under_x, mouth_under_y, corner_left_x, corner_left_y, corner_right_x, corner_right_y);
    }



    public int getMouthStatus(byte[] image, int width, int height, int detect_or_track, float mouth_upper_x, float mouth_upper_y, float mouth_under_x, float mouth_under_y,
                              float corner_left_x, float corner_left_y, float corner_right_x, float corner_right_y) {

        if (!sInitialized) {
            System.out.println("initialized failed");
            return -1;
        }

        return fras_mouth(image, width, height, detect_or_track, mouth_upper_x, mouth_upper_y, mouth_under_x, mouth_under_y,
                corner_left_x, corner_left_y, corner_right_x, corner_right_y);

    }


    /**
     * Converts the Bitmap to greyscale and calls fras_nose with center_pixel and the result
     * holder.
     */
    public int getNoseStatus(Bitmap image, int detect_or_track, int center_pixel, LandMarkResult landMarkResult) {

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

        return fras_nose(grey, w, h, detect_or_track, center_pixel, landMarkResult);
    }




    public int getNoseStatus(byte[] image, int width, int height, int detect_or_track, int center_pixel, LandMarkResult landMarkResult) {

        if (!sInitialized) {
            System.out.println("initialized failed");
            return -1;
        }

        return fras_nose(image, width, height, detect_or_track, center_pixel, landMarkResult);
    }



    /**
     * Deletes the license file directly in Java. An empty path does nothing, and a null path
     * throws NullPointerException at length(). The boolean from delete() is discarded, so a
     * missing file goes unreported.
     */
    public static void removeLicense(Context context, String licensePath
    ) {
        if (licensePath.length() > 0) {
            File file = new File(licensePath);
            file.delete();
        }
    }

    public static boolean verifyLicense(Context context, String licensePath
    ) {
        return ANTIACTION_VerifyLicense(licensePath);
    }

    /**
     * Passes the credentials and target path to native code, reordered as username, password and
     * path, and returns its int status.
     */
    public static int requestLicense(Context context, String licensePath, String username, String password) {
        return ANTIACTION_GetLicense(username, password, licensePath);
    }

    public static int getLastError() {
        return ANTIACTION_GetLastError();
    }

    /**
     * Forwards to LicenseError.ErrnoStr, so callers can turn codes into text through this class
     * alone.
     */
    public static String ErrnoStr(int err) {
        return LicenseError.ErrnoStr(err);
    }

    /**
     * Frees the native engine state, then clears the singleton so the next getInstance constructs
     * and initializes a fresh engine.
     */
    public void destroyEngine() {
        fras_destroy();
        instance = null;
    }

    /**
     * Only defers to Object.finalize; native teardown is done by destroyEngine, not here.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public static long getLimitTime() {
        return fras_get_limit_time();
    }

    private native void fras_destroy();

    private static native int ANTIACTION_GetLastError();

    private static native int ANTIACTION_GetLicense(String username, String password, String paths);

    private static native boolean ANTIACTION_VerifyLicense(String paths);

    private static native long fras_get_limit_time();

    private static native int nativeClassInit();

    private native int fras_initialize(String models_dir, String product_id, String license_id, String queit_path,
                                       String device_config, String engine_key, int max_threads, int min_face_size);

    private native void ANTIACTION_RemoveLicense(String paths);

    private native int fras_landmarks(byte[] data, int imageWidth, int imageHeight, int detect_or_track, LandMarkResult landMarkResult);
    private native int fras_eye(byte[] data, int imageWidth, int imageHeight, int detect_or_track,
                                float eye_left_x, float eye_left_y, float eye_right_x, float eye_right_y);
    private native int fras_mouth(byte[] data, int imageWidth, int imageHeight, int detect_or_track,
                                  float mouth_upper_lip_top_y, float mouth_upper_lip_top_x, float mouth_under_lip_bottom_y,
                                  float mouth_under_lip_bottom_x, float corner_left_x, float corner_left_y,
                                  float corner_right_x, float corner_right_y);
    private native int fras_nose(byte[] data, int imageWidth, int imageHeight, int detect_or_track, int center_pixel, LandMarkResult landMarkResult);
}
