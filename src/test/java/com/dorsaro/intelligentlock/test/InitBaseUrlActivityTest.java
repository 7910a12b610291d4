package com.dorsaro.intelligentlock.test;

import android.widget.EditText;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.data.cache.SPCache;
import com.dorsaro.intelligentlock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pointing the app at a server (InitBaseUrlActivity). A changed address restarts the process, which no test takes.
 */
@RunWith(RobolectricTestRunner.class)
public class InitBaseUrlActivityTest {

    private static InitBaseUrlActivity open() {
        return Robolectric.buildActivity(InitBaseUrlActivity.class).setup().get();
    }

    @Test
    public void theSavedServerIsShownAndKeepingItGoesHome() {
        InitBaseUrlActivity page = open();
        EditText input = page.findViewById(R.id.input_et);
        assertEquals(TestApp.server.baseUrl(), input.getText().toString());
        page.findViewById(R.id.btn_choose_input).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertEquals(TestApp.server.baseUrl(), SPCache.getTestUrl(page));
    }

    @Test
    public void withNothingSavedTheFieldStartsWithABareScheme() {
        SPCache.testSaveCurrentUrl(RuntimeEnvironment.getApplication(), null);
        EditText input = open().findViewById(R.id.input_et);
        assertEquals("http:///", input.getText().toString());
    }
}
