/*
 * Runs the app's start-up flow as a user meets it: the launcher screen, the guide shown only while
 * no guide flag is stored, and the main screen with its bottom tabs. launch builds the launcher
 * and advances the main looper by 1500 ms, after which the test takes whichever screen was started
 * next. The tab test builds MainActivity directly and uses shown to check which fragment is
 * visible.
 */
package com.dorsaro.intelligentlock.ui.launcher;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dorsaro.component.biz.account.ui.LoginActivity;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.data.cache.PreferenceCache;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.found.FoundFragment;
import com.dorsaro.intelligentlock.ui.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user meets it: the splash, the guide on the first launch only, the main screen and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static void launch() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Advances the main looper's clock by 1500 ms so work the launcher posted with a delay up
        // to that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseStartButtonOpensMain() {
        launch();
        GuideActivity guide = Screens.next(GuideActivity.class);
        // The flag is already stored once the guide opens, so later launches skip it.
        assertTrue(PreferenceCache.hasGuideUser(RuntimeEnvironment.getApplication()));
        ViewPager pages = guide.findViewById(R.id.view_pager);
        // The start button is reached on the guide's last page, so the pager is moved there first.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Screens.settle();
        guide.findViewById(R.id.start_btn).performClick();
        MainActivity main = Screens.next(MainActivity.class);
        // logged out: the explore tab, with what the server lists
        Screens.waitUntil(() -> Screens.texts(main).contains("热门酒店"));
    }

    @Test
    public void laterLaunchesGoStraightToMain() {
        // Stores the guide flag before launching, standing for an earlier launch.
        PreferenceCache.cacheHasGuideUser(true, RuntimeEnvironment.getApplication());
        launch();
        Screens.next(MainActivity.class);
    }

    @Test
    public void tabsSwitchAndTheRoomTabSendsALoggedOutUserToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        LinearLayout tabs = main.findViewById(R.id.bottom_navigation_layout);
        // The explore tab is the one shown when the main screen opens.
        assertTrue(shown(main, FoundFragment.class));

        // Child 2 of the bottom bar is the user tab and child 0 the room tab.
        tabs.getChildAt(2).performClick();
        Screens.settle();
        assertTrue(shown(main, UserFragment.class));
        assertFalse(shown(main, FoundFragment.class));

        tabs.getChildAt(0).performClick();
        Screens.settle();
        // While logged out, the room tab only starts login and does not switch tabs.
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        // the room tab stays closed until the user has logged in
        assertTrue(shown(main, UserFragment.class));
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        // Checks only the first fragment of the given type; it counts as shown when added and not
        // hidden, and false is returned if no such fragment exists.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.isAdded() && !fragment.isHidden();
            }
        }
        return false;
    }
}
