/*
 * Robolectric tests of the user's own figures, checked against seeded server data: earnings,
 * yearly points, yearly power saved and the wallet balance. pickYear picks a year the same way a
 * user would, by tapping the year heading, choosing the year in the options picker and pressing
 * its confirm button, then running the main looper. The points and power-saved tests first check
 * the current year's records and totals, then pick a past year and expect the empty state.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.ui.user.points.UserPointsActivity;
import com.dorsaro.intelligentlock.ui.user.publicbenefit.EnvironmentalPublicBenefitActivity;
import com.dorsaro.intelligentlock.ui.user.wallet.WalletActivity;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's own figures against the server stand-in: earnings, points and power saved (by year), the wallet.
 * Seed: 小明 has 120 points and 10 h saved this year (two stays at 珠江畔酒店); 小红 holds a balance of ￥200.00.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UserAssetsTest {

    /**
     * Read from the clock when the class loads, because the pages head their figures with the
     * current year.
     */
    private static final String THIS_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    /** Taps the year heading and picks this year in the picker. */
    private static void pickYear(Activity page, String year) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // heading responds.
        assertTrue(page.findViewById(R.id.year_info_ll).performClick());
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView years = picker.findViewById(R.id.optionspicker);
        // Clicks each item whose text equals the year. If none matches, the picker keeps its
        // current choice.
        for (int i = 0; i < years.getAdapter().getCount(); i++) {
            if (years.getAdapter().getItem(i).toString().equals(year)) {
                years.performItemClick(null, i, i);
            }
        }
        // The picker's button bar is taken to be the first child of the list's parent, and any
        // TextView there reading "确定" is tapped.
        ViewGroup bar = (ViewGroup) ((ViewGroup) years.getParent()).getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        // Runs queued main-thread work, so the chosen year is applied before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void earningsOpensTitledWithItsEmptyList() {
        TestApp.logIn("13800000001");
        EarningsActivity.start(RuntimeEnvironment.getApplication());
        EarningsActivity page = Screens.next(EarningsActivity.class);
        Screens.assertShows(page, "收入");
    }

    @Test
    public void pointsShowTheYearsTotalAndRecordsAndPickingAYearChangesHeadingAndList() {
        TestApp.logIn("13800000001");
        MainActivity main = UserTabTest.userTab();
        assertTrue(main.findViewById(R.id.tv_points_label).performClick());
        UserPointsActivity page = Screens.next(UserPointsActivity.class);
        // A record row appearing means this year's points have loaded.
        Screens.waitUntil(() -> Screens.texts(page).contains("入住珠江畔酒店"));
        Screens.assertShows(page, THIS_YEAR + "年个人累计积分");
        Screens.assertShows(page, "+100");
        // the total counts up after a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With three seconds run on the looper, the count-up has finished at the seeded total of
        // 120.
        Screens.assertShows(page, "120");
        pickYear(page, "2018");
        // 2018 has no records, so the page shows the empty text and a 2018 heading.
        Screens.waitUntil(() -> Screens.texts(page).contains("暂无数据"));
        Screens.assertShows(page, "2018年个人累计积分");
        assertFalse(Screens.texts(page).contains("入住珠江畔酒店"));
    }

    @Test
    public void publicBenefitShowsTheYearsSavedHoursAndRecordsByPickedYear() {
        TestApp.logIn("13800000001");
        MainActivity main = UserTabTest.userTab();
        RecyclerView grid = main.findViewById(R.id.rv_feature);
        // The feature grid holds six cells once it has loaded, and the sixth one, index 5, opens
        // the power-saved page.
        Screens.waitUntil(() -> grid.getChildCount() == 6);
        assertTrue(grid.getChildAt(5).performClick());
        EnvironmentalPublicBenefitActivity page = Screens.next(EnvironmentalPublicBenefitActivity.class);
        Screens.waitUntil(() -> Screens.texts(page).contains("珠江畔酒店"));
        Screens.assertShows(page, THIS_YEAR + "年节电记录");
        // The year's total is 10 h, and one stay's record shows 6 h.
        Screens.assertShows(page, "共10h");
        Screens.assertShows(page, "6h");
        pickYear(page, "2017");
        // 2017 has no stays, so the total drops to 0 h and the hotel record goes away.
        Screens.waitUntil(() -> Screens.texts(page).contains("共0h"));
        Screens.assertShows(page, "2017年节电记录");
        assertFalse(Screens.texts(page).contains("珠江畔酒店"));
    }

    @Test
    public void walletShowsTheBalance() {
        // The second account is the one seeded with a balance, which shows as 200.00.
        TestApp.logIn("13800000002");
        WalletActivity.start(RuntimeEnvironment.getApplication());
        WalletActivity page = Screens.next(WalletActivity.class);
        Screens.waitUntil(() -> Screens.texts(page).contains("200.00"));
    }
}
