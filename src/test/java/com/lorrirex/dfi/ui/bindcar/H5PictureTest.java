/*
 * Robolectric tests with native graphics, so bitmaps decode and their pixel colours can be
 * checked, for the picture, upload, liveness and payment flows of the app's web screen.
 * openRealNamePage sets the host field that every helper uses, so each flow test calls it first.
 * choose imitates the page's file input by calling onShowFileChooser with a callback that records
 * into answered and chosen, then clicks a popup choice through pick; crop works uCrop until it
 * returns its output uri; told waits for the app to load a javascript: url and parses its JSON
 * argument. shared and jpeg make the input files, while the detector and rotation tests call
 * library code directly.
 */
package com.lorrirex.dfi.ui.bindcar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.brimero.sdk.Anti_SpoofingResult;
import com.brimero.sdk.FaceEngineListener;
import com.brimero.sdk.LandMarks;
import com.brimero.sdk.LivenessDetector;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.home.TakePhotoActivity;
import com.quatato.amlivenessmachine.activity.AmLivenessActivity;
import com.quatato.amlivenessmachine.utils.LivenessUtil;
import com.quatato.utils.PhotoUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** H5 pages: pictures for the page's file chooser (camera, album, uCrop), uploads, face liveness and payment results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5PictureTest extends Host.WithBackend {
    private Host host;
    /**
     * Set when the file-chooser callback runs at all, including with null.
     */
    private boolean answered;
    /**
     * The uris handed back to the page; null when a step was cancelled.
     */
    private Uri[] chosen;

    @Before
    public void setUp() {
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's storage folder
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Both granted so the camera and storage steps run without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aPhotoIsTakenTurnedUprightCroppedAndHandedToThePage() throws Exception {
        openRealNamePage();
        choose(R.id.tv_photograph);
        // After the shot, uCrop is on top with the stored photo as its input uri.
        host.tap("对焦").tap("拍照");
        Uri photo = host.top().getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // The photo is shared through the app's FileProvider authority, not as a file path.
        assertEquals("com.lorrirex.dfi.fileprovider", photo.getAuthority());
        Bitmap upright = decode(photo);
        // 48 wide by 64 high: the stored photo is portrait, turned from the camera frame.
        assertEquals(48, upright.getWidth());
        assertEquals(64, upright.getHeight());
        // (24, 8) lies in the top eighth and (24, 56) in the bottom eighth of the 64-pixel height.
        assertTrue("the frame's left half is the picture's top", red(upright.getPixel(24, 8)) && !red(upright.getPixel(24, 56)));

        Uri cropped = crop();
        // The cropped output is the page's only answer.
        assertArrayEquals(new Uri[]{cropped}, chosen);
        assertEquals(48, decode(cropped).getHeight());
    }

    @Test
    public void aFileFromTheAlbumIsUploadedOnTheServicePageAndThePageToldItsUrl() throws Exception {
        openRealNamePage();
        // pushVc asks the app to open the service page; the wait ends once a WebViewActivity
        // carrying the PAGE extra is on top.
        host.bridge().pushVc();
        host.until(() -> host.top().getIntent().hasExtra(WebViewActivity.PAGE));
        assertEquals("客服", host.top().getIntent().getStringExtra(WebViewActivity.TITLE));
        assertTrue(host.screen(), host.screen().contains("客服 <page: 客服 您好"));

        choose(R.id.tv_choose_from_phone);
        // The album choice hands off to the system picker, recorded by Host as the latest external
        // intent.
        Intent picker = host.externalIntents.get(host.externalIntents.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // mp4 is among the picker's types, so the service page can also take video.
        assertTrue(Arrays.asList(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("video/mp4"));
        byte[] clip = "a short clip".getBytes("UTF-8");
        // 0x110 is the request code the album picker result comes back under; the data is a
        // content uri to the shared file.
        host.result(0x110, Activity.RESULT_OK, new Intent().setData(shared("clip.mp4", clip)));

        JsonObject told = told("upImageResult");
        assertEquals("1", told.get("result").getAsString());
        // A video is not cropped: it is uploaded as is, and downloading the told url gives back
        // the same bytes.
        assertFalse(told.get("isImage").getAsBoolean());
        assertArrayEquals(clip, Host.download(told.get("url").getAsString()));
        assertTrue(server.served.contains("ly.dfi.app.upImage"));
    }

    @Test
    public void faceLivenessStopsWhereTheEngineRefusesItsLicence() {
        openRealNamePage();
        // The bridge call starts AmLivenessActivity, which opens the front camera (id 1).
        host.bridge().livingSpoofing();
        host.settle();
        assertTrue(host.top() instanceof AmLivenessActivity);
        assertEquals("the front camera", 1, ShadowCamera.getLastOpenedCameraId());
        // The camera is reached through the screen's amLivenessMachine field, so frames can be fed
        // to its preview callback.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(host.top(), "amLivenessMachine"), "camera");
        // 640 × 480 × 3 / 2 = 460800 bytes, the size of a 640 × 480 YUV 4:2:0 preview frame.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // Four frames are fed without error; the fifth must end in the engine's IllegalAccessError
        // "init fail".
        for (int i = 0; i < 4; i++) shadowOf(camera).invokePreviewCallback(frame);
        try {
            shadowOf(camera).invokePreviewCallback(frame);
            fail("the engine's refusal must stop the detector");
        } catch (IllegalAccessError e) {
            assertEquals("init fail", e.getMessage());
        }
    }

    @Test
    public void theDetectorCopiesAModelOfUnknownSizeAndLetsAListenerLeaveInItsCallback() throws Exception {
        LivenessDetector detector = new LivenessDetector();
        int[] tips = new int[1];
        detector.registListener(new FaceEngineListener() {
            public void onProcessingTips(int tipsCode) {
                tips[0]++;
                // Unregistering inside the callback must not disturb the notify loop, and the
                // second notify must no longer reach this listener, so tips ends at 1.
                detector.unRegistListener(this);
            }

            public void onfaceLandMarks(LandMarks lendmarks) {
            }

            public void onSlipde(float value) {
            }

            public void onAnti_Spoofing(Anti_SpoofingResult faceRes) {
            }
        });
        detector.notifyListenersOnProcessingTips(105);
        detector.notifyListenersOnProcessingTips(105);
        assertEquals(1, tips[0]);

        LivenessUtil.initFaceEngineParams(RuntimeEnvironment.getApplication(), 118, 0, 10);
        LivenessUtil.setFaceRect(480, 640);
        File model = File.createTempFile("model", ".dat");
        // An empty temp file stands in slot 4 of the model inputs; its stream reports available()
        // 0.
        LivenessUtil.faceEngineParams.getModelInput()[4] = new FileInputStream(model);
        // init runs on its own thread with a 10-second join, so a copy that never finishes fails
        // the assert rather than hanging the test.
        Thread init = new Thread(() -> detector.init(RuntimeEnvironment.getApplication(), LivenessUtil.faceEngineParams));
        init.start();
        init.join(10000);
        assertFalse("a model stream that tells no size (available() 0) must still be copied to its end", init.isAlive());
    }

    @Test
    public void aPaymentResultIsShownAndToldToThePage() {
        openRealNamePage();
        // Request code 10 carries the payment result; pay_result selects the toast.
        host.result(10, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // A cancelled payment is not told to the page: the last loaded url is still an http page,
        // not a javascript: call.
        assertTrue(shadowOf(host.web()).getLastLoadedUrl().startsWith("http"));
        host.result(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Success is told to the page through payResult with result "1".
        assertEquals("1", told("payResult").get("result").getAsString());
    }

    @Test
    public void cancellingAnyStepAnswersTheChooserWithNothing() {
        openRealNamePage();
        // Cancel in the popup answers the chooser at once with null.
        choose(R.id.tv_cancel);
        assertTrue(answered);
        assertNull(chosen);

        choose(R.id.tv_photograph);
        // Cancelling the camera returns to the web screen and also answers with null.
        host.tap("取消");
        assertTrue(host.top() instanceof WebViewActivity);
        assertTrue(answered);
        assertNull(chosen);

        choose(R.id.tv_choose_from_phone);
        // A cancelled album pick with no data answers with null too.
        host.result(0x110, Activity.RESULT_CANCELED, null);
        assertTrue(answered);
        assertNull(chosen);
    }

    @Test
    public void albumPicturesAreCroppedForThePageButUploadedOnTheServicePage() throws Exception {
        openRealNamePage();
        // A landscape 64 × 48 picture, put where the system picker would serve it from.
        Uri car = shared("car.jpg", jpeg(64, 48));
        choose(R.id.tv_choose_from_phone);
        host.result(0x110, Activity.RESULT_OK, new Intent().setData(car));
        // Album pictures go to uCrop unchanged, as the same uri, with no turning.
        assertEquals(car, host.top().getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop();
        assertArrayEquals(new Uri[]{cropped}, chosen);
        // helpAndFeedBack asks for a picture without a file input, so pick is used instead of
        // choose: there is no chooser callback.
        host.bridge().helpAndFeedBack(2, "");
        pick(R.id.tv_choose_from_phone);
        host.result(0x110, Activity.RESULT_OK, new Intent().setData(car));
        crop();
        // With no callback waiting, the crop finishes and the web screen returns on top.
        assertTrue("a picture the page asked for without its file input: no callback to answer", host.top() instanceof WebViewActivity);

        host.bridge().pushVc();
        host.until(() -> host.top().getIntent().hasExtra(WebViewActivity.PAGE));
        choose(R.id.tv_choose_from_phone);
        host.result(0x110, Activity.RESULT_OK, new Intent().setData(car));
        cropped = crop();
        // On the service page the cropped picture is uploaded, isImage is true, and the told url
        // serves the cropped file's bytes.
        JsonObject told = told("upImageResult");
        assertTrue(told.get("isImage").getAsBoolean());
        assertArrayEquals(Files.readAllBytes(new File(cropped.getPath()).toPath()), Host.download(told.get("url").getAsString()));
    }

    @Test
    public void photosAreTurnedUprightClockwise() {
        byte[] landscape = jpeg(64, 48);
        // Turned clockwise, 64 × 48 becomes 48 × 64, and the red 16 × 16 top-left corner lands at
        // x 32–47, y 0–15, which (40, 8) samples.
        Bitmap upright = PhotoUtils.rotate90(landscape);
        assertEquals(48, upright.getWidth());
        assertEquals(64, upright.getHeight());
        assertTrue("the red top-left corner goes to the top right", red(upright.getPixel(40, 8)));
        // The other three corners stay white.
        assertFalse(red(upright.getPixel(8, 8)) || red(upright.getPixel(40, 56)) || red(upright.getPixel(8, 56)));
    }

    /** Signs in as the owner whose car is not yet verified and opens the 实名认证 page. */
    private void openRealNamePage() {
        host = Host.signIn("13800000003");
        // Waits for home to load the account's car state before tapping 实名认证.
        host.until(() -> host.screen().contains("[实名认证]"));
        host.tap("实名认证").tap("立即实名认证");
        host.until(() -> host.top() instanceof WebViewActivity);
    }

    /** The page's file input opens the chooser; its callback keeps the answer. Then a choice in the popup. */
    private void choose(int choice) {
        // Reset first so a result left from an earlier choose cannot pass the next assert.
        answered = false;
        chosen = null;
        // Called with null FileChooserParams; the callback just records what the app hands back.
        shadowOf(host.web()).getWebChromeClient().onShowFileChooser(host.web(), uris -> {
            answered = true;
            chosen = uris;
        }, null);
        pick(choice);
    }

    /** A choice in the shown picture popup. */
    private void pick(int choice) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Asserted showing so a click on a popup already dismissed fails here instead of doing
        // nothing.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(choice).performClick();
        host.settle();
    }

    /** uCrop as its user works it: once the picture is shown, the toolbar's crop action; it crops in the background. */
    private Uri crop() {
        Activity ucrop = host.top();
        assertTrue(ucrop instanceof UCropActivity);
        ImageView picture = ucrop.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        // uCrop loads the picture in the background; the crop action is clicked only once it is
        // shown.
        host.until(() -> picture.getDrawable() != null);
        shadowOf(ucrop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        // Cropping also runs in the background; uCrop leaving the top marks it done.
        host.until(() -> host.top() != ucrop);
        // The output uri comes from uCrop's own start intent, where the app placed it.
        return ucrop.getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    }

    /** What the app told the page with javascript:NAME('json'), waiting for it. */
    private JsonObject told(String function) {
        // String.valueOf turns a null last url into "null", so the wait keeps polling instead of
        // failing.
        host.until(() -> String.valueOf(shadowOf(host.web()).getLastLoadedUrl()).startsWith("javascript:" + function));
        String js = shadowOf(host.web()).getLastLoadedUrl();
        // Takes the text between the first "('" and the last "')";
        // javascript:payResult('{"result":"1"}') gives {"result":"1"}.
        return new JsonParser().parse(js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"))).getAsJsonObject();
    }

    /** A file on the phone's storage, as the system picker hands it: a content uri. */
    private static Uri shared(String name, byte[] content) throws Exception {
        // Written under Download on external storage, which FileProvider can only map once setUp
        // has reset its cached roots.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        // Returned as a content uri under the app's authority, the form the system picker hands
        // back.
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.lorrirex.dfi.fileprovider", file);
    }

    /** A JPEG, white with a red top-left corner. */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The clip limits the second fill to a 16 × 16 corner.
        canvas.clipRect(0, 0, 16, 16);
        canvas.drawColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps colours close enough after JPEG for red() to tell corner from
        // background.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    private static Bitmap decode(Uri uri) throws Exception {
        // try-with-resources closes the content stream once decoded.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static boolean red(int pixel) {
        // Loose thresholds accept the small colour shifts JPEG brings.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }
}
