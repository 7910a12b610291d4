package com.dorsaro.intelligentlock.ui.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.base.router.SchameFilterActivity;
import com.dorsaro.intelligentlock.data.repo.LockRepo;
import com.dorsaro.intelligentlock.feature.share.ShareHelper;
import com.dorsaro.intelligentlock.feature.window.WindowViewManager;
import com.dorsaro.intelligentlock.model.viewholder.NotificationViewHolder;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.common.window.TranslucentActivity;
import com.dorsaro.intelligentlock.ui.order.ConfirmOrderActivity;
import com.dorsaro.intelligentlock.ui.setting.AboutUsActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's common pages and helpers: deep links, the web page, about, sharing, the in-app banner.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPagesTest {

    /** A link opened from outside the app (a browser, a message) reaches SchameFilterActivity. */
    private static Intent follow(String link) {
        Robolectric.buildActivity(SchameFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return Screens.nextIntent();
    }

    @Test
    public void lockLinksFromOutsideOpenTheirPageAndTwoAreRewritten() {
        Intent web = follow("lock:///common/web_detail?url=" + Uri.encode(TestApp.server.baseUrl() + "files/help.html"));
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(TestApp.server.baseUrl() + "files/help.html", web.getStringExtra("url"));

        // identity verified (e.g. in a web page): back to the main screen
        assertEquals(MainActivity.class.getName(), follow("lock://page/vertify_success?x=1").getComponent().getClassName());
        // Zhima authorisation comes back to the order confirmation, keeping its query
        Intent order = follow("lock://auth_zhima?auth_code=ab12");
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("ab12", order.getStringExtra("auth_code"));
    }

    @Test
    public void theWebPageShowsItsTitleAndBackWalksItsHistoryFirst() {
        String url = TestApp.server.baseUrl() + "files/help.html";
        WebDetailActivity.launch(RuntimeEnvironment.getApplication(), url);
        WebDetailActivity page = Screens.next(WebDetailActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fragment_container)).findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "常见问题");
        Screens.assertShows(page, "常见问题");

        // a link on the page, then Back: the first page again, then the screen closes
        web.loadUrl(url + "#q2");
        // the history the page engine keeps
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "#q2");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsTheInstalledVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        Screens.assertShows(about, "关于");
        assertEquals("当前版本:1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void sharingALinkOpensTheSharePanelWithThatPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ShareAction.sLastOpenedUrlForTest = null;
        ShareHelper.showDefaultWebShareWindow(host, TestApp.server.baseUrl() + "share/invite", "一起来住智能酒店",
                R.mipmap.ic_launcher, "邀请好友");
        Screens.settle();
        assertTrue(String.valueOf(ShareAction.sLastOpenedUrlForTest),
                String.valueOf(ShareAction.sLastOpenedUrlForTest).contains(TestApp.server.baseUrl() + "share/invite"));
    }

    /** A push banner: a NotificationViewHolder showing "消息N" (WindowViewManager is one per process: one test). */
    private static void banner(WindowViewManager windows, WindowViewManager.Dismissable[] dismiss, int n) {
        windows.show(Gravity.TOP, (container, dismissable) -> {
            NotificationViewHolder holder = new NotificationViewHolder().inflate(container);
            ((TextView) holder.getContentView().findViewById(R.id.tv_content)).setText("消息" + n);
            container.addView(holder.getContentView());
            dismiss[n] = dismissable;
        });
    }

    @Test
    public void bannersStackOnTheTranslucentHostAndGoOneByOne() {
        WindowViewManager windows = WindowViewManager.getInstance(RuntimeEnvironment.getApplication());
        WindowViewManager.Dismissable[] dismiss = new WindowViewManager.Dismissable[3];
        // a banner while the host is away (the user left it): a new host shows it
        banner(windows, dismiss, 2);
        org.robolectric.android.controller.ActivityController<TranslucentActivity> away =
                Robolectric.buildActivity(TranslucentActivity.class, Screens.nextIntent()).setup();
        away.pause().stop();
        banner(windows, dismiss, 0);
        Screens.settle();
        TranslucentActivity again = Screens.next(TranslucentActivity.class);
        assertTrue(away.get().isFinishing());
        assertTrue(texts(ShadowDialog.getLatestDialog()), texts(ShadowDialog.getLatestDialog()).contains("消息0"));
        again.finish();
        ShadowDialog.getLatestDialog().dismiss();
        Screens.settle();

        for (int i = 0; i < 2; i++) {
            banner(windows, dismiss, i);
        }
        TranslucentActivity host = Screens.next(TranslucentActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String texts = texts(dialog);
        assertTrue(texts, texts.contains("消息0") && texts.contains("消息1"));
        dismiss[0].dismiss();
        assertEquals("消息1 | ", texts(dialog).replaceAll(".*?(消息1 \\| ).*", "$1"));
        assertFalse(texts(dialog).contains("消息0"));
        assertFalse(host.isFinishing());
        dismiss[1].dismiss();
        Screens.settle();
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
    }

    private static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect((ViewGroup) dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(ViewGroup group, StringBuilder out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                out.append(((TextView) group.getChildAt(i)).getText()).append(" | ");
            } else if (group.getChildAt(i) instanceof ViewGroup) {
                collect((ViewGroup) group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void goingOutPowersOffTheGuestsRoom() {
        TestApp.logIn("13800000003");
        JsonObject room = null;
        for (com.google.gson.JsonElement r : TestApp.server.data("rooms").getAsJsonArray()) {
            if ("803".equals(r.getAsJsonObject().get("roomNo").getAsString())) {
                room = r.getAsJsonObject();
            }
        }
        final JsonObject room803 = room;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LockRepo.offLight("D20000006", 10001, "803", RuntimeEnvironment.getApplication());
        // a collection while the location is sought must not drop the operation
        System.gc();
        Screens.waitUntil(() -> room803.has("power") && !room803.get("power").getAsBoolean());
    }
}
