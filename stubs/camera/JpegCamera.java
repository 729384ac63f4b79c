/*
 * Stand-in for a camera's picture (a device here has no camera): a Robolectric shadow of android.hardware.Camera,
 * registered in src/test/resources/robolectric.properties, that keeps Robolectric's ShadowCamera but hands
 * takePicture's JPEG callback a small JPEG (a 64x48 landscape frame, as a sensor gives it, whose left half is red
 * and right half blue) where ShadowCamera hands an empty array, and hands a one-shot preview callback the next preview
 * frame while the preview runs: the setting camera.qr (-Dcamera.qr=TEXT) names what the camera shows, the QR code of
 * that text (an empty text: nothing readable); without it the camera hands no frames.
 */
package camera;

import android.app.Application;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

@Implements(Camera.class)
public class JpegCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    private volatile Camera.PreviewCallback oneShot;
    private Thread sensor;

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        oneShot = callback;
        if (sensor == null) {
            sensor = new Thread(this::frames, "camera");
            sensor.setDaemon(true);
            sensor.start();
        }
    }

    /** The sensor: 20 times a second, while the preview runs, hands a waiting one-shot callback a frame on the main looper. */
    private void frames() {
        Application app = RuntimeEnvironment.getApplication();
        Handler main = new Handler(Looper.getMainLooper());
        Camera.PreviewCallback handed = null;
        while (!isReleased() && app == RuntimeEnvironment.getApplication()) {
            Camera.PreviewCallback callback = oneShot;
            String text = System.getProperty("camera.qr");
            if (callback != null && callback != handed && text != null && isPreviewing()) {
                handed = callback; // one frame a request, taken when the main looper next runs
                byte[] frame = frame(text);
                main.post(() -> {
                    if (oneShot != callback) return; // taken down or replaced before the frame came
                    oneShot = null;
                    super.setOneShotPreviewCallback(null);
                    callback.onPreviewFrame(frame, camera);
                });
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** A preview frame (NV21, the preview size) showing the QR code of the text, black on white. */
    private byte[] frame(String text) {
        Camera.Size size = getParameters().getPreviewSize();
        int w = size.width, h = size.height, side = Math.min(w, h) / 2;
        BitMatrix qr = new BitMatrix(side);
        try {
            if (!text.isEmpty()) qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int qx = x - (w - side) / 2, qy = y - (h - side) / 2;
                nv21[y * w + x] = (byte) (qx >= 0 && qy >= 0 && qx < side && qy < side && qr.get(qx, qy) ? 0 : 255);
            }
        }
        return nv21;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        super.takePicture(shutter, raw, null);
        if (jpeg != null) jpeg.onPictureTaken(jpeg(), camera);
    }

    public static byte[] jpeg() {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 32, 48);
        g.setColor(Color.BLUE);
        g.fillRect(32, 0, 32, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
