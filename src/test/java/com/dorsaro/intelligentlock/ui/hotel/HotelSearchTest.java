/*
 * Drives the hotel search screen opened from the explore tab, checking what the chips, price range
 * bar and name field send and what the result list shows. openSearch starts the main screen, opens
 * search and waits for results and chips to arrive; every later search goes through confirm, which
 * settles pending work, taps the search button and waits for a given condition. results reads
 * hotel names from the rows currently laid out, so the checks see what a user would see. One test
 * also changes the server's hotel list before opening search to exercise paging.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.MainActivityTest;
import com.dorsaro.intelligentlock.widget.RangeSeekBar;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.dorsaro.intelligentlock.ui.found.FoundFragmentTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching hotels from the explore tab: chips, price range and name, the paged results, clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest {

    private static NewSearchHotelQuerylActivity openSearch() {
        // Search is opened by clicking the explore tab's search entry, the way a user reaches it.
        MainActivity main = MainActivityTest.open(new Intent()).get();
        main.findViewById(R.id.search_hotel_layout).performClick();
        NewSearchHotelQuerylActivity search = Screens.next(NewSearchHotelQuerylActivity.class);
        // Both must arrive before the helpers work: results for the list checks, and the chip
        // views, which tapChip looks up by text.
        Screens.waitUntil(() -> results(search).size() > 0
                && ((ViewGroup) search.findViewById(R.id.search_tab_layout)).getChildCount() > 0);
        return search;
    }

    /** The names of the hotels the result list shows. */
    private static List<String> results(NewSearchHotelQuerylActivity search) {
        RecyclerView list = laidOut(search.getWindow().getDecorView(), R.id.hotel_list_recycler_view);
        List<String> names = new ArrayList<>();
        // getChildCount counts only rows attached to the list, so rows of later pages or ones
        // scrolled away are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.hotel_price_tv);
            // Rows without this view are skipped, so only hotel rows yield names.
            if (price != null) {
                // Drops the first run of non-whitespace characters and the space after it, keeping
                // the rest of the text; "A B C" becomes "B C".
                names.add(price.getText().toString().replaceFirst("^\\S+ ", ""));
            }
        }
        return names;
    }

    /** Drags the price bar's right thumb from the end to the middle (half of ￥1000). */
    private static void dragMaxToHalf(RangeSeekBar bar) {
        // Laid out 1000 px wide so x positions map directly onto the bar: the touch starts at x =
        // 1000 on the right thumb and is released at x = 500.
        bar.layout(0, 0, 1000, 60);
        long t = SystemClock.uptimeMillis();
        // The three events share a down time t and are spaced 50 ms apart, forming one gesture of
        // down, move and up.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth(), 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 5, 0));
    }

    private static void tapChip(NewSearchHotelQuerylActivity search, String name) {
        ViewGroup chips = search.findViewById(R.id.search_tab_layout);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(name)) {
                chips.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when no chip has this text, rather than ignoring the tap.
        throw new AssertionError("no chip " + name);
    }

    /** Taps the search button and waits until the results show what is expected. */
    private static void confirm(NewSearchHotelQuerylActivity search, BooleanSupplier shown) {
        // Settling first lets earlier taps and text changes reach the screen before the search is
        // sent.
        Screens.settle();
        search.findViewById(R.id.confirm_btn).performClick();
        Screens.waitUntil(shown);
    }

    @Test
    public void chipsPriceAndNameNarrowTheResultsAndAResultOpensItsHotel() {
        NewSearchHotelQuerylActivity search = openSearch();
        // All four of the server's hotels show before any filter is applied.
        assertEquals(4, results(search).size());
        tapChip(search, "舒适型");
        tapChip(search, "高档型");
        dragMaxToHalf(search.findViewById(R.id.range_seek_bar));
        assertEquals("\uffe50.0~\uffe5500.0", ((TextView) search.findViewById(R.id.price_range_tv)).getText().toString());
        // Two chips together with the price bound leave two hotels, and the search panel hides
        // once results come back.
        confirm(search, () -> results(search).size() == 2);
        assertEquals(View.GONE, search.findViewById(R.id.ll_search).getVisibility());
        List<String> found = results(search);
        assertTrue(found.contains("深圳湾智能酒店") && found.contains("福田中心酒店"));

        ((EditText) search.findViewById(R.id.search_hotel_name_et)).setText("福田");
        // The name filter applies on top of the chips and price, leaving only one hotel; the name
        // is repeated in the summary bar.
        confirm(search, () -> results(search).toString().equals("[福田中心酒店]"));
        assertEquals("福田", ((TextView) search.findViewById(R.id.tv_search_name)).getText().toString());

        laidOut(search.getWindow().getDecorView(), R.id.hotel_list_recycler_view).getChildAt(0).performClick();
        Intent detail = Screens.nextIntent();
        assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a result opens the detail with that hotel's code in the "hotelCode" extra; 0 is
        // the fallback if the extra is missing.
        assertEquals(10002L, detail.getLongExtra("hotelCode", 0));

        // clear: no chip, no name, any price; the next search finds every hotel
        search.findViewById(R.id.rl_search).performClick();
        Screens.settle();
        search.findViewById(R.id.clear_tv).performClick();
        assertEquals("", ((EditText) search.findViewById(R.id.search_hotel_name_et)).getText().toString());
        assertEquals("不限价格", ((TextView) search.findViewById(R.id.price_range_tv)).getText().toString());
        ViewGroup chips = search.findViewById(R.id.search_tab_layout);
        for (int i = 0; i < chips.getChildCount(); i++) {
            assertFalse(chips.getChildAt(i).isSelected());
        }
        // With every filter cleared the search returns all four hotels again, and the default
        // panel is shown.
        confirm(search, () -> results(search).size() == 4);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_default).getVisibility());
    }

    @Test
    public void aUserWhoAllowsLocationGetsTheNearestHotelFirst() {
        // Both location permissions are granted before the screen opens, so the app can read the
        // last known GPS position set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Location guangzhou = new Location(LocationManager.GPS_PROVIDER);
        guangzhou.setLatitude(23.12);
        guangzhou.setLongitude(113.32);
        guangzhou.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, guangzhou);
        NewSearchHotelQuerylActivity search = openSearch();
        // The results are expected to come back sorted by distance from that position, with the
        // nearest hotel first.
        confirm(search, () -> !results(search).isEmpty() && results(search).get(0).equals("珠江畔酒店"));
    }

    @Test
    public void resultsArePagedAndANameNothingMatchesShowsTheEmptyList() {
        // Changes the server's hotel list in place before opening search, so the first request
        // already sees the added hotels.
        JsonArray hotels = TestApp.server.data("hotels").getAsJsonArray();
        for (int i = 0; i < 8; i++) {
            // Copies of the first four hotels under new codes 20000 to 20007 take the list from 4
            // to 12 hotels; i % 4 requires the list to start with at least four.
            JsonObject copy = hotels.get(i % 4).getAsJsonObject().deepCopy();
            copy.addProperty("hotelCode", 20000 + i);
            hotels.add(copy);
        }
        NewSearchHotelQuerylActivity search = openSearch();
        RecyclerView list = laidOut(search.getWindow().getDecorView(), R.id.hotel_list_recycler_view);
        // The first page holds 10 rows; loading more brings the remaining 2.
        assertEquals(10, list.getAdapter().getItemCount());
        BridgeRefreshLayout refresh = search.findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // past the last page nothing more is asked for or added
        refresh.autoLoadMore();
        Screens.settle();
        assertEquals(12, list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.search_hotel_name_et)).setText("没有这家酒店");
        // A name that matches nothing clears the list and shows the app's empty-data text.
        confirm(search, () -> results(search).isEmpty() && Screens.texts(search).contains(search.getString(R.string.empty_data)));
    }
}
