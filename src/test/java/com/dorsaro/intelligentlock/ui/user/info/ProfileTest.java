/*
 * Robolectric tests for editing the profile: the nickname from the user tab, the mobile number
 * with an SMS code, and the avatar through pick and crop. The profile starts its edit and picker
 * screens for results. The tests catch each start with nextForResult, build or answer it by hand,
 * and return RESULT_OK to the profile with finished() or receiveResult, because screens built
 * separately do not pass results to each other. Each change is checked in TestApp.server's users
 * record and on screen, and the mobile and avatar changes in UserCache too.
 */
package com.dorsaro.intelligentlock.ui.user.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.user.UserTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import stubs.server.StoreAccess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the profile (个人信息) from the user tab: avatar, nickname and mobile, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static String shown(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The next activity the page started for a result (plain starts skipped), waited for. */
    public static ShadowActivity.IntentForResult nextForResult(Activity page) {
        // Starts made with plain startActivity show up with a negative requestCode. They are
        // popped and skipped, and the wait ends once a start for a result is at the head of the
        // queue.
        Screens.waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(page).peekNextStartedActivityForResult();
            if (next != null && next.requestCode < 0) shadowOf(page).getNextStartedActivityForResult();
            return next != null && next.requestCode >= 0;
        });
        // Pops the entry the wait found, so the next call looks past it.
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /** Opens the edit screen the profile started and runs it; its result goes back to the profile when it ends. */
    private static EditUserMessageActivity edit(UserMessageActivity profile, int row) {
        profile.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = nextForResult(profile);
        // Also pops the application's record of the same start, so later Screens.next or
        // nextIntent calls do not pick up the edit screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EditUserMessageActivity page = Robolectric.buildActivity(EditUserMessageActivity.class, started.intent).setup().get();
        Screens.settle();
        return page;
    }

    /** Waits until the page ends with RESULT_OK and hands that result to the screen that started it. */
    public static void finished(Activity caller, Activity page) {
        Screens.waitUntil(() -> {
            // Each poll moves the clock on 500 ms, so a finish the page posts with a delay still
            // happens.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            return page.isFinishing();
        });
        // A page that finished without RESULT_OK fails here instead of handing on a result it
        // never set.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Hands RESULT_OK, with no data, to the caller as the answer to a start of the page's
        // class.
        shadowOf(caller).receiveResult(new Intent(caller, page.getClass()), Activity.RESULT_OK, null);
        Screens.settle();
    }

    @Test
    public void nicknameEditedFromTheTabIsSavedAndTheTabShowsItAfterLeavingTheProfile() {
        TestApp.logIn("13800000001");
        MainActivity main = UserTabTest.userTab();
        Screens.waitUntil(() -> shown(main, R.id.tv_user_name).equals("小明"));
        main.findViewById(R.id.tv_user_name).performClick();
        UserMessageActivity profile = Screens.next(UserMessageActivity.class);
        assertEquals("个人信息", shown(profile, R.id.tv_toolbar_title));
        assertEquals("小明", shown(profile, R.id.user_nickname_tv));
        assertEquals("13800000001", shown(profile, R.id.phone_tv));

        EditUserMessageActivity page = edit(profile, R.id.nickname_layout);
        assertEquals("修改昵称", shown(page, R.id.tv_toolbar_title));
        EditText name = page.findViewById(R.id.nickname_et);
        assertEquals("小明", name.getText().toString());
        // A character other than letters and digits is refused with a toast, and the field is
        // cleared.
        name.setText("大明!");
        assertEquals("只能输入汉字、英文、数字", ShadowToast.getTextOfLatestToast());
        assertEquals("", name.getText().toString());
        // Input is cut to seven characters: "大明" plus "abcde" is 2 + 5 = 7, and "fgh" is dropped.
        name.setText("大明abcdefgh");
        assertEquals("大明abcde", name.getText().toString());
        name.setText("大明");
        page.findViewById(R.id.btn_confirm_edit_nick_name).performClick();
        finished(profile, page);
        assertEquals("大明", StoreAccess.find(TestApp.server, "users", "userId", 1).get("nickName").getAsString());
        assertEquals("大明", shown(profile, R.id.user_nickname_tv));

        // Leaving the profile lets the user tab read the new nickname when it shows again.
        profile.onBackPressed();
        Screens.settle();
        assertEquals("大明", shown(main, R.id.tv_user_name));
    }

    @Test
    public void mobileChangesOnlyWithTheSmsCodeSentToTheNewNumber() {
        TestApp.logIn("13800000001");
        UserMessageActivity profile = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        EditUserMessageActivity page = edit(profile, R.id.phone_layout);
        assertEquals("修改手机号", shown(page, R.id.tv_toolbar_title));
        ((EditText) page.findViewById(R.id.phone_input_et)).setText("13900000001");
        page.findViewById(R.id.tv_send_auth_code).performClick();
        // Waits until the server has recorded a code for the new number, which means the send
        // request arrived.
        Screens.waitUntil(() -> TestApp.server.lastSmsCode("13900000001") != null);
        // The send button turns into a countdown that ends in "秒后重试".
        Screens.waitUntil(() -> shown(page, R.id.tv_send_auth_code).endsWith("秒后重试"));

        // a wrong code: the server refuses and nothing changes
        String code = TestApp.server.lastSmsCode("13900000001");
        ((EditText) page.findViewById(R.id.et_authcode)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed just before is chosen to differ from the real one, whatever the real one
        // is.
        page.findViewById(R.id.btn_confirm_edit_mobile).performClick();
        Screens.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the stored mobile number as it was.
        assertEquals("13800000001", StoreAccess.find(TestApp.server, "users", "userId", 1).get("mobile").getAsString());

        ((EditText) page.findViewById(R.id.et_authcode)).setText(code);
        page.findViewById(R.id.btn_confirm_edit_mobile).performClick();
        finished(profile, page);
        assertEquals("13900000001", StoreAccess.find(TestApp.server, "users", "userId", 1).get("mobile").getAsString());
        assertEquals("13900000001", shown(profile, R.id.phone_tv));
        // The cached user is updated too, not only the screen and the server.
        assertEquals("13900000001", UserCache.getInstance(profile).get().getUserInfo().getMobile());
    }

    @Test
    public void avatarPickedAndCroppedIsUploadedAsTheUsersPicture() throws Exception {
        TestApp.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserMessageActivity profile = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        // Tapping the avatar starts a chooser for a result. The test answers it as if an image had
        // been picked.
        profile.findViewById(R.id.avatar_iv).performClick();
        ShadowActivity.IntentForResult chooser = nextForResult(profile);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File picked = new File(profile.getCacheDir(), "picked.jpg");
        // Three arbitrary bytes are enough: the file only has to exist for the crop step to be
        // started.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = nextForResult(profile);
        // The crop request asks for a 1:1 aspect ratio.
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(1, crop.intent.getIntExtra("aspectY", 0));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the crop output under cacheDir/images, named by the last path segment of
        // the output Uri the crop was given, then reports success with no data.
        File cropped = new File(new File(profile.getCacheDir(), "images"), output.getLastPathSegment());
        Files.write(cropped.toPath(), "cropped".getBytes());
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // Waits until the upload's answer has changed the cached header image to one containing
        // "member-1". String.valueOf keeps a null value from throwing while polling.
        Screens.waitUntil(() -> String.valueOf(UserCache.getInstance(profile).get().getUserInfo().getHeaderImg()).contains("member-1"));
        assertEquals(StoreAccess.find(TestApp.server, "users", "userId", 1).get("headerImg").getAsString(),
                UserCache.getInstance(profile).get().getUserInfo().getHeaderImg());
    }
}
