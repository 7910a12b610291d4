/*
 * Robolectric tests for the income profile, withdrawing, account earnings, the invitation page and
 * upgrade applications, run as the seed user 13800000001. The @Before method logs that user in
 * before each test. income() starts the profile through its own start() method and rebuilds it
 * from the captured intent into an ActivityController, so a test can stop and restart the profile
 * to act out leaving and coming back. Results are checked on screen and in TestApp.server's store,
 * where money is kept in cents, for example usableBalance 3550 for ￥35.50.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StoreAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My income (我的收入) and withdrawing as 小明 (13800000001, an agent with ￥56.00 usable, no bank card bound,
 * who invited 小红, who invited 老张) runs them against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class IncomeTest {

    private static String inviteUrl() {
        // The invitation link shared from the invite page is expected to contain this member
        // number.
        return TestApp.server.baseUrl() + "invite?memberNo=M10000001";
    }

    @Before
    public void login() {
        TestApp.logIn("13800000001");
    }

    private static void tap(Activity page, int id) {
        // Asserting true fails at once on a view with no click listener. Idling then runs the work
        // the click posted.
        assertTrue(page.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText runs text watchers at once, but work they post waits until the next looper idle.
     */
    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static ActivityController<MyIncomeProfileActivity> income() {
        // start() calls startActivity with the application context. Screens.nextIntent pops that
        // intent, so the activity is built with exactly the intent, extras included, that start()
        // made.
        MyIncomeProfileActivity.start(RuntimeEnvironment.getApplication());
        ActivityController<MyIncomeProfileActivity> income = Robolectric.buildActivity(MyIncomeProfileActivity.class,
                Screens.nextIntent()).setup();
        // the header and the recommended users come from two answers
        Screens.waitUntil(() -> Screens.texts(income.get()).contains("138-0000-0002")
                && Screens.texts(income.get()).contains("代理商"));
        return income;
    }

    private static JsonObject xiaoming() {
        // userId 1 is the logged-in user 13800000001.
        return StoreAccess.find(TestApp.server, "users", "userId", 1L);
    }

    @Test
    public void incomeShowsTheHeaderAndRecommendedUsersThenTheEarningsTab() {
        MyIncomeProfileActivity page = income().get();
        // the first tab is the recommended users: 小红, who herself recommended one user
        Screens.assertShows(page, "￥56.00");
        Screens.assertShows(page, "代理商");
        Screens.assertShows(page, "直接推荐1人，间接推荐1人");
        Screens.assertShows(page, "已推荐");
        tap(page, R.id.tv_my_earning_tab);
        // Switching to the earnings tab replaces the recommended users, so their phone number is
        // no longer shown.
        Screens.waitUntil(() -> Screens.texts(page).contains("￥44.00"));
        Screens.assertShows(page, "￥12.00");
        assertTrue(!Screens.texts(page).contains("138-0000-0002"));
    }

    @Test
    public void withdrawAsksToBindACardFirstThenWithdrawsUpToTheBalanceAndTheHeaderReloads() {
        ActivityController<MyIncomeProfileActivity> income = income();
        MyIncomeProfileActivity page = income.get();
        tap(page, R.id.btn_withdraw);
        // Stopping the profile while the bind and withdraw screens run means the restart at the
        // end triggers its header reload.
        income.pause().stop();
        // no card bound: the withdraw interceptor sends the user to bind one
        BindingBankcardActivity bind = Screens.next(BindingBankcardActivity.class);
        type(bind, R.id.et_bankcard_numb, "6222020200005678");
        // A card number alone is refused: the holder's name is checked first.
        tap(bind, R.id.btn_commit);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_real_name, "王小明");
        tap(bind, R.id.tv_bank);
        // The bank list is started for a result. The test builds it from that intent and later
        // returns its result through the same intent, so the bind screen matches its own request.
        Intent pick = Screens.nextIntent();
        SelectBankActivity banks = Robolectric.buildActivity(SelectBankActivity.class, pick).setup().get();
        Screens.settle();
        RecyclerView list = banks.findViewById(R.id.rv_bank);
        // Tapping a row sets the result and finishes the list. The first row is 工商, as the bind
        // screen shows afterwards.
        list.getChildAt(0).performClick();
        assertTrue(banks.isFinishing());
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        Screens.assertShows(bind, "工商");
        tap(bind, R.id.btn_commit);

        WithdrawOprateActivity withdraw = Screens.next(WithdrawOprateActivity.class);
        assertEquals("王小明", xiaoming().getAsJsonObject("bankCard").get("realName").getAsString());
        // 5678 is the last four digits of the card number typed above, 6222020200005678.
        Screens.assertShows(withdraw, "工商 (尾号5678)");
        Screens.assertShows(withdraw, "可提现余额 ￥56.00");
        // 56.01 is one cent over the ￥56.00 balance and is refused with a toast, no screen change.
        type(withdraw, R.id.et_amount, "56.01");
        tap(withdraw, R.id.btn_withdraw);
        assertEquals("超出可提现余额", ShadowToast.getTextOfLatestToast());
        // "20.5" is accepted and shown with two decimals, ￥20.50.
        type(withdraw, R.id.et_amount, "20.5");
        tap(withdraw, R.id.btn_withdraw);

        WithdrawResultActivity result = Screens.next(WithdrawResultActivity.class);
        Screens.assertShows(result, "￥20.50");
        Screens.assertShows(result, "到账银行卡: 工商 (尾号5678)");
        assertTrue(withdraw.isFinishing());
        // 5600 − 2050 = 3550 cents, that is ￥35.50, and the cash record holds 2050.
        assertEquals(3550, xiaoming().get("usableBalance").getAsLong());
        assertTrue(StoreAccess.all(TestApp.server, "cashRecords").contains("\"amount\":2050"));
        // back on the income screen the header shows the new balance
        income.restart().resume();
        Screens.waitUntil(() -> Screens.texts(page).contains("￥35.50"));
    }

    @Test
    public void theBalanceOpensTheAccountEarningPageAndItsWithdrawRecords() {
        MyIncomeProfileActivity page = income().get();
        View balance = ((View) page.findViewById(R.id.tv_enable_balance));
        // The balance text is clickable itself, and clicking it starts the account earning page.
        assertTrue(balance.performClick());
        AccountEarningProfileActivity account = Screens.next(AccountEarningProfileActivity.class);
        Screens.assertShows(account, "￥56.00");
        Screens.assertShows(account, "未绑定银行卡");
        tap(account, R.id.tv_withdraw_record);
        WithdrawRecordActivity records = Screens.next(WithdrawRecordActivity.class);
        Screens.waitUntil(() -> Screens.texts(records).contains("￥100.00"));
        Screens.assertShows(records, "工商银行");
    }

    @Test
    public void makeMoneyOpensTheInvitationWithItsQrCodeInvitedCountAndShare() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyIncomeProfileActivity page = income().get();
        tap(page, R.id.btn_make_money);
        InviteUserActivity invite = Screens.next(InviteUserActivity.class);
        Screens.waitUntil(() -> Screens.texts(invite).contains("已邀请1人"));
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_qrcode)).getDrawable());
        // Clearing the static field first means the wait sees only this share's URL.
        // String.valueOf turns null into "null", so the wait keeps polling instead of throwing.
        ShareAction.sLastOpenedUrlForTest = null;
        tap(invite, R.id.btn_share);
        Screens.waitUntil(() -> String.valueOf(ShareAction.sLastOpenedUrlForTest).contains(inviteUrl()));
    }

    @Test
    public void upgradeListsTheResourcesOfThePickedTypeThenFilesTheApplication() {
        MyIncomeProfileActivity page = income().get();
        View menu = null;
        // Finds the menu entry by its exact text among the touchable views. The last match wins,
        // and no match leaves null, so the click below throws.
        for (View v : page.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "升级申请".contentEquals(((TextView) v).getText())) menu = v;
        }
        assertTrue(menu.performClick());
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 1, the second type, is filed as distributionType 2, as the assertion at
        // the end checks.
        types.getListView().performItemClick(null, 1, 1);
        // the loading dialog shows first while the resources load
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != types && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog resources = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("组织推广海报", ((TextView) resources.findViewById(android.R.id.message)).getText().toString());
        // Confirming the resources files the application. The dialog with confirm_btn that follows
        // marks the server's answer.
        resources.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn) != null);
        String applications = StoreAccess.all(TestApp.server, "upgradeApplications");
        // The whole table is the failure message, so a mismatch shows what was filed.
        assertTrue(applications, applications.contains("\"distributionType\":2"));
    }
}
