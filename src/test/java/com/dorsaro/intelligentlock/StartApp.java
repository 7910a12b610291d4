package com.dorsaro.intelligentlock;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;

import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.launcher.GuideActivity;
import com.dorsaro.intelligentlock.ui.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): starts the app from LauncherActivity against the server
 * stand-in, as on a phone's first launch, and prints each screen it reaches; the last one is drawn to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + TestApp.server.baseUrl() + ", app's base URL: " + Constants.BASE_URL);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print(launcher);
        SystemClock.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        GuideActivity guide = Screens.next(GuideActivity.class);
        print(guide);
        ViewPager pages = guide.findViewById(R.id.view_pager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Screens.settle();
        guide.findViewById(R.id.start_btn).performClick();
        MainActivity main = Screens.next(MainActivity.class);
        Screens.settle();
        print(main);
        System.out.println("drawn to " + Screens.png(main, "start").getAbsolutePath());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + Screens.texts(activity));
    }
}
