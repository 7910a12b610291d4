/*
 * Robolectric tests that drive the identity-verification pages and the user tab's
 * credit-verification row against the test server. Each test logs in as a seeded user and opens a
 * page on top of a bare host activity. It then taps views and fakes the camera by writing a JPEG
 * to the output URI the app asked for. Finally it checks the screens, the server's user record,
 * the local user cache and the events posted on EventBus. Only the first test registers for
 * events, so the shared list fills there alone.
 */
package com.dorsaro.intelligentlock.ui.user.verify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.model.event.UserRealNameVerifyChangeEvent;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.user.UserTabTest;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StoreAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Identity verification (ID card photo, face photo) and Alipay credit verification against the server stand-in.
 * Seed: 小红 (13800000002) is not verified; 小明 (13800000001) is, but has no Alipay credit verification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VerifyTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<UserRealNameVerifyChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onVerify(UserRealNameVerifyChangeEvent event) {
        // With the default posting thread mode, this runs on the thread that posts the event.
        events.add(event);
    }

    @Before
    public void setUp() {
        // Grants camera and storage permissions up front, so any runtime permission check the
        // pages make passes without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The screen these pages are started from (the room list, the user tab). */
    private static Activity host() {
        // setup() takes the bare activity through create, start and resume, so it can start other
        // activities.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static JsonObject user(long id) {
        // Reads the server's current record for the user, so a test can see what the app stored
        // there.
        return StoreAccess.find(TestApp.server, "users", "userId", id);
    }

    private static void tap(View view) {
        // performClick returns true only when a click listener ran, so an unwired view fails here.
        // Idling the main looper then runs any work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the photo, and the camera writes a picture where the app asked it to. */
    private static void photograph(Activity page, int id) throws Exception {
        tap(page.findViewById(id));
        // The camera request is expected as the next started intent; the loop below then skips
        // earlier for-result starts until it reaches the capture request.
        Intent start = Screens.nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, start.getAction());
        ShadowActivity.IntentForResult camera;
        do {
            camera = shadowOf(page).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Relies on the output URI's last path segment naming a file in the app's cache images
        // folder.
        File photo = new File(new File(page.getCacheDir(), "images"), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40×30 bitmap saved as JPEG at quality 90 is enough to count as a valid
            // photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the page must read the photo from the output it chose
        // itself.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Screens.settle();
    }

    @Test
    public void idCardThenFaceVerifiesTheUserAndTheResultOffersTheRoomWhenItCameFromThere() throws Exception {
        TestApp.logIn("13800000002");
        EventBus.getDefault().register(this);
        VerifyStepUploadIdcardImgActivity.startFromCheckingIn(host());
        VerifyStepUploadIdcardImgActivity idcard = Screens.next(VerifyStepUploadIdcardImgActivity.class);
        // Tapping next before any photo is taken must stop on a validation toast, not advance.
        tap(idcard.findViewById(R.id.next_btn));
        assertEquals("请拍摄身份证正面照", ShadowToast.getTextOfLatestToast());
        photograph(idcard, R.id.idcard_face_side_iv);
        tap(idcard.findViewById(R.id.next_btn));

        VerifyStepUploadImmediateUserImgActivity face = Screens.next(VerifyStepUploadImmediateUserImgActivity.class);
        // The ID image is already on the server by the time the face page opens.
        assertTrue(user(2).get("idcardImg").getAsString().contains("member-3"));
        photograph(face, R.id.face_iv);
        tap(face.findViewById(R.id.verify_btn));

        VerifyResultActivity result = Screens.next(VerifyResultActivity.class);
        Screens.assertShows(result, "认证成功");
        assertEquals(View.VISIBLE, result.findViewById(R.id.btn_goto_my_room).getVisibility());
        // A positive value means the server marked the face check as passed.
        assertTrue(user(2).get("isAliyunFace").getAsLong() > 0);
        assertTrue(UserCache.getInstance(result).get().getUserInfo().isRealNameVerify());
        // Exactly one change event is posted, and it reports verified.
        assertEquals(1, events.size());
        assertTrue(events.get(0).verify);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void faceWithoutAnIdCardFailsWithTheServersMessageAndOffersToRetry() throws Exception {
        TestApp.logIn("13800000002");
        VerifyStepUploadImmediateUserImgActivity.start(host());
        VerifyStepUploadImmediateUserImgActivity face = Screens.next(VerifyStepUploadImmediateUserImgActivity.class);
        photograph(face, R.id.face_iv);
        tap(face.findViewById(R.id.verify_btn));
        VerifyResultActivity result = Screens.next(VerifyResultActivity.class);
        Screens.assertShows(result, "认证失败");
        Screens.assertShows(result, "请先上传身份证照片");
        Screens.assertShows(result, "重新认证");
        assertEquals(View.GONE, result.findViewById(R.id.btn_goto_my_room).getVisibility());
        // The failed attempt leaves the server flag at zero.
        assertEquals(0, user(2).get("isAliyunFace").getAsLong());
    }

    /** The user tab, its activity controller kept to leave and come back. */
    private static ActivityController<MainActivity> userTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        // The third entry of the bottom navigation bar opens the user tab.
        tap(((ViewGroup) main.get().findViewById(R.id.bottom_navigation_layout)).getChildAt(2));
        Screens.settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return main;
    }

    private static String alipayRow(MainActivity main) {
        RecyclerView rows = main.findViewById(R.id.rv_verify);
        StringBuilder out = new StringBuilder();
        // getChildAt returns a laid-out child, so the fourth row must be on screen; the tall
        // screen in the class config keeps it there.
        ViewGroup row = (ViewGroup) rows.getChildAt(3);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof android.widget.TextView) {
                out.append(((android.widget.TextView) row.getChildAt(i)).getText()).append("|");
            }
        }
        // Each text is followed by a separator, so texts "A" and "B" give "A|B|".
        return out.toString();
    }

    @Test
    public void alipayCreditNeedsRealNameFirstThenTheAlipayAppAndTheRowUpdatesOnReturn() throws Exception {
        TestApp.logIn("13800000002");
        ActivityController<MainActivity> tab = userTab();
        tap(((RecyclerView) tab.get().findViewById(R.id.rv_verify)).getChildAt(3));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        // Tears down the first user's tab before logging in as the other user.
        tab.pause().stop().destroy();

        TestApp.logIn("13800000001");
        ActivityController<MainActivity> main = userTab();
        // The row loads asynchronously, so the test polls until it shows the not-verified label.
        Screens.waitUntil(() -> alipayRow(main.get()).contains("未认证"));
        tap(((RecyclerView) main.get().findViewById(R.id.rv_verify)).getChildAt(3));
        // With nothing able to handle the Alipay link, the app shows the install prompt.
        Screens.waitUntil(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()));

        // with Alipay installed the app opens its verification page, which the user completes there
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new android.content.pm.ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
        tap(((RecyclerView) main.get().findViewById(R.id.rv_verify)).getChildAt(3));
        Intent opened = Screens.nextIntent();
        main.pause().stop();
        // The deep link carries the verification page address in its url query parameter.
        String page = Uri.parse(opened.getData().toString()).getQueryParameter("url");
        // The page must be served by the test server, so the request below reaches it.
        assertTrue(page, page.startsWith(TestApp.server.baseUrl()));
        // Reading the whole response plays the user finishing the page in the other app.
        try (InputStream in = new URL(page).openStream()) {
            while (in.read() >= 0) ;
        }
        // Bringing the tab back through restart, start and resume is what should refresh the row.
        main.restart().start().resume();
        Screens.waitUntil(() -> alipayRow(main.get()).contains("已认证"));
        assertTrue(user(1).get("isZhimaFace").getAsLong() > 0);
    }
}
