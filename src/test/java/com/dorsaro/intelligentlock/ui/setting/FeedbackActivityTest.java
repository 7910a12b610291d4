/*
 * Robolectric tests of the feedback screen, run with native graphics so bitmaps really encode and
 * decode. The helpers start the screen and wait for its four feedback types, open the image picker
 * from the last cell of the image row, write real PNG files and answer the pick with them. The
 * "(n/3)" label tracks how many photos are held. Submitted feedback is read back from the server's
 * "feedbacks" data. The last test calls ImageUtils.compressImage directly instead of going through
 * the screen.
 */
package com.dorsaro.intelligentlock.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.MainActivityTest;
import com.dorsaro.intelligentlock.utils.ImageUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sending feedback: a type, text, a contact number and photos, submitted to the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest {

    private static FeedbackActivity open() {
        FeedbackActivity.start(RuntimeEnvironment.getApplication());
        FeedbackActivity feedback = Screens.next(FeedbackActivity.class);
        assertEquals("意见反馈", ((TextView) feedback.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The type choices load after the screen opens, so the helper waits until all four chips
        // are in the layout.
        Screens.waitUntil(() -> ((ViewGroup) feedback.findViewById(R.id.fl_table)).getChildCount() == 4);
        return feedback;
    }

    private static JsonArray feedbacks() {
        // Before anything has been submitted the server holds no "feedbacks" entry, and an empty
        // array is returned in its place.
        return TestApp.server.data("feedbacks") == null ? new JsonArray() : TestApp.server.data("feedbacks").getAsJsonArray();
    }

    /** The system's picker, opened from the add-image cell. */
    private static ShadowActivity.IntentForResult openPicker(FeedbackActivity feedback) {
        ViewGroup images = feedback.findViewById(R.id.ll_imgs);
        // The add-image cell is the last child of the image row, after any photos already added.
        // The settle step lets the picker's for-result start be recorded before it is read.
        images.getChildAt(images.getChildCount() - 1).performClick();
        Screens.settle();
        return shadowOf(feedback).getNextStartedActivityForResult();
    }

    /** A picture written to this file. */
    private static void picture(File file) throws Exception {
        // A 40×30 red PNG at quality 100 gives a small file that decodes as a real picture.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A photo picked in the system's picker: the screen's pick request answered with a picture file. */
    private static void pickPhoto(FeedbackActivity feedback) throws Exception {
        ShadowActivity.IntentForResult pick = openPicker(feedback);
        File photo = new File(feedback.getCacheDir(), "photo.png");
        picture(photo);
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One photo held shows as "(1/3)".
        waitForPhotos(feedback, 1);
    }

    private static void waitForPhotos(FeedbackActivity feedback, int count) {
        // 3 is the photo cap, so the label reads from (0/3) to (3/3).
        Screens.waitUntil(() -> Screens.texts(feedback).contains("(" + count + "/3)"));
    }

    @Test
    public void feedbackWithTypeTextContactAndAPhotoReachesTheServer() throws Exception {
        // Camera and storage permissions are granted first, so opening the picker is not stopped
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.logIn("13800000001");
        FeedbackActivity feedback = open();
        Screens.assertShows(feedback, "功能异常");
        ViewGroup types = feedback.findViewById(R.id.fl_table);
        // The third chip, index 2, is sent as feedBackType 3, as checked below.
        types.getChildAt(2).performClick();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("开门有点慢");
        // The text has five characters, so the counter reads (5/100).
        assertEquals("(5/100)", ((TextView) feedback.findViewById(R.id.tv_content_size)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13900000000");
        pickPhoto(feedback);

        Screens.settle();
        // The submit button uses the btn_logout id on this screen. Finishing means the server
        // accepted the feedback.
        feedback.findViewById(R.id.btn_logout).performClick();
        Screens.waitUntil(feedback::isFinishing);
        JsonObject sent = feedbacks().get(0).getAsJsonObject();
        assertEquals("开门有点慢", sent.get("content").getAsString());
        assertEquals("13900000000", sent.get("contact").getAsString());
        assertEquals(3, sent.get("feedBackType").getAsInt());
        assertEquals(1, sent.getAsJsonArray("images").size());
        // Images are uploaded first and sent as URLs on the test server, not as local paths.
        assertTrue(sent.toString(), sent.getAsJsonArray("images").get(0).getAsString().startsWith(TestApp.server.baseUrl()));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsAddedAndAFileThatIsNoPictureIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.logIn("13800000001");
        FeedbackActivity feedback = open();
        ShadowActivity.IntentForResult pick = openPicker(feedback);
        // the camera the picker offers writes its photo through the app's FileProvider
        Intent camera = (Intent) pick.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(new File(feedback.getCacheDir(), "images"), output.getLastPathSegment()));
        // A camera result carries no data, so the screen takes the photo from the output URI it
        // created itself.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, null);
        waitForPhotos(feedback, 1);

        pick = openPicker(feedback);
        File text = new File(feedback.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "不是图片".getBytes(StandardCharsets.UTF_8));
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // A file that does not decode as an image is refused with a toast, and the count stays at
        // (1/3).
        Screens.waitUntil(() -> "无法读取图片".equals(ShadowToast.getTextOfLatestToast()));
        Screens.assertShows(feedback, "(1/3)");
    }

    @Test
    public void submitStaysOffWithoutTextOrPhotoAndTextIsCappedAt100() {
        FeedbackActivity feedback = open();
        // nothing written yet: the button takes no tap
        assertFalse(feedback.findViewById(R.id.btn_logout).isClickable());
        assertFalse(feedback.findViewById(R.id.btn_logout).isSelected());

        EditText content = feedback.findViewById(R.id.et_content);
        // A 120-character string goes in and the field keeps 100, so the counter reads (100/100)
        // and submitting turns on.
        content.setText(new String(new char[120]).replace('\0', '好'));
        assertEquals(100, content.getText().length());
        assertEquals("(100/100)", ((TextView) feedback.findViewById(R.id.tv_content_size)).getText().toString());
        assertTrue(feedback.findViewById(R.id.btn_logout).isClickable());
        // Clearing the text turns submitting off again, since there is still no photo.
        content.setText("");
        assertFalse(feedback.findViewById(R.id.btn_logout).isClickable());
    }

    @Test
    public void aPhotoThatStaysLargeIsCompressedNoLowerThanTheLowestQuality() throws Exception {
        // noise stays far above 1 KB at every quality, so each step takes 30 off until the lowest
        int[] noise = new int[400 * 400];
        // A fixed seed gives the same noise on every run. The OR with 0xFF000000 makes each pixel
        // fully opaque.
        Random random = new Random(7);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        Bitmap photo = Bitmap.createBitmap(noise, 400, 400, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream lowest = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 15, lowest);
        // The expected bitmap is a JPEG at quality 15, decoded with the same options compressImage
        // uses.
        Bitmap atLowest = BitmapFactory.decodeByteArray(lowest.toByteArray(), 0, lowest.size(), ImageUtils.getDecodeOptions());
        // sameAs compares pixels, so compressImage with a 1 KB target must match that quality-15
        // decode exactly.
        assertTrue(atLowest.sameAs(ImageUtils.compressImage(photo, 1)));
    }
}
