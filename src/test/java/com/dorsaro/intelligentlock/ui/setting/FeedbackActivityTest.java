package com.dorsaro.intelligentlock.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.MainActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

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
        Screens.waitUntil(() -> ((ViewGroup) feedback.findViewById(R.id.fl_table)).getChildCount() == 4);
        return feedback;
    }

    private static JsonArray feedbacks() {
        return TestApp.server.data("feedbacks") == null ? new JsonArray() : TestApp.server.data("feedbacks").getAsJsonArray();
    }

    /** A photo picked in the system's picker: the screen's pick request answered with a picture file. */
    private static void pickPhoto(FeedbackActivity feedback) throws Exception {
        ViewGroup images = feedback.findViewById(R.id.ll_imgs);
        images.getChildAt(images.getChildCount() - 1).performClick();
        Screens.settle();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        File photo = new File(feedback.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        int before = images.getChildCount();
        Screens.waitUntil(() -> images.getChildCount() != before || ((TextView) images.getChildAt(images.getChildCount() - 1)
                .findViewById(R.id.tv_phone_size)).getText().toString().startsWith("(" + before));
    }

    @Test
    public void feedbackWithTypeTextContactAndAPhotoReachesTheServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.logIn("13800000001");
        FeedbackActivity feedback = open();
        Screens.assertShows(feedback, "功能异常");
        ViewGroup types = feedback.findViewById(R.id.fl_table);
        types.getChildAt(2).performClick();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("开门有点慢");
        assertEquals("(5/100)", ((TextView) feedback.findViewById(R.id.tv_content_size)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13900000000");
        pickPhoto(feedback);
        Screens.assertShows(feedback, "(1/3)");

        Screens.settle();
        feedback.findViewById(R.id.btn_logout).performClick();
        Screens.waitUntil(feedback::isFinishing);
        JsonObject sent = feedbacks().get(0).getAsJsonObject();
        assertEquals("开门有点慢", sent.get("content").getAsString());
        assertEquals("13900000000", sent.get("contact").getAsString());
        assertEquals(3, sent.get("feedBackType").getAsInt());
        assertEquals(1, sent.getAsJsonArray("images").size());
        assertTrue(sent.toString(), sent.getAsJsonArray("images").get(0).getAsString().startsWith(TestApp.server.baseUrl()));
    }

    @Test
    public void submitStaysOffWithoutTextOrPhotoAndTextIsCappedAt100() {
        FeedbackActivity feedback = open();
        // nothing written yet: the button takes no tap
        assertFalse(feedback.findViewById(R.id.btn_logout).isClickable());
        assertFalse(feedback.findViewById(R.id.btn_logout).isSelected());

        EditText content = feedback.findViewById(R.id.et_content);
        content.setText(new String(new char[120]).replace('\0', '好'));
        assertEquals(100, content.getText().length());
        assertEquals("(100/100)", ((TextView) feedback.findViewById(R.id.tv_content_size)).getText().toString());
        assertTrue(feedback.findViewById(R.id.btn_logout).isClickable());
        content.setText("");
        assertFalse(feedback.findViewById(R.id.btn_logout).isClickable());
    }
}
