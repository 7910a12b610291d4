/*
 * Drives MainActivity under Robolectric while logged out, against the test server's data. It waits
 * until the found page has loaded, then checks its labels and its hot-hotel list. Tapping the
 * first hotel must open HotelDetailActivity with the code of the server hotel of the same name.
 * The search bar must open the search screen. After logging in, the first found button must open
 * CouponActivity. laidOut measures and lays out a list so that its rows exist to be read and
 * tapped.
 */
package com.dorsaro.intelligentlock.ui.found;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.MainActivityTest;
import com.dorsaro.intelligentlock.ui.hotel.HotelDetailActivity;
import com.dorsaro.intelligentlock.ui.hotel.NewSearchHotelQuerylActivity;
import com.dorsaro.intelligentlock.ui.user.coupons.CouponActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The explore tab: what the server's found page holds, and where each of its entries leads.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {

    /** The item views of a list, laid out at a phone's width. */
    public static RecyclerView laidOut(View root, int id) {
        // A RecyclerView creates item views only during layout, so without this step getChildAt(0)
        // would return null.
        RecyclerView list = root.findViewById(id);
        // The width is exactly 1080 px and the height is at most 6000 px, so the list can grow to
        // hold all of its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void exploreShowsTheFoundPageAndOpensItsButtonsHotelsAndSearch() {
        MainActivity main = MainActivityTest.open(new Intent()).get();
        // The page fills in asynchronously, so the test waits for the last label it checks before
        // asserting anything.
        Screens.waitUntil(() -> Screens.texts(main).contains("热门酒店"));
        // logged out: the explore tab; its buttons and the best-rated hotels
        Screens.assertShows(main, "点券购买");
        Screens.assertShows(main, "邀请好友");
        Screens.assertShows(main, "热门酒店");
        RecyclerView hotels = laidOut(main.getWindow().getDecorView(), R.id.hot_hotel_recycler_view);
        assertEquals(3, hotels.getAdapter().getItemCount());
        JsonObject best = null;
        // Looks up the first row's shown name in the server's hotel records. If no name matches,
        // best stays null and the hotelCode check fails the test.
        for (com.google.gson.JsonElement h : TestApp.server.data("hotels").getAsJsonArray()) {
            if (((android.widget.TextView) hotels.getChildAt(0).findViewById(R.id.hotel_name_tv)).getText().toString()
                    .equals(h.getAsJsonObject().get("name").getAsString())) {
                best = h.getAsJsonObject();
            }
        }
        hotels.getChildAt(0).performClick();
        Intent detail = Screens.nextIntent();
        assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getLongExtra returns 0 when the tap passed no hotelCode.
        assertEquals(best.get("hotelCode").getAsLong(), detail.getLongExtra("hotelCode", 0));

        main.findViewById(R.id.search_hotel_layout).performClick();
        assertEquals(NewSearchHotelQuerylActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // a button goes through the router: a page that needs login opens it once logged in
        TestApp.logIn("13800000001");
        // The button list is laid out again here, since it was not laid out before this tap.
        laidOut(main.getWindow().getDecorView(), R.id.found_button_recycler_view).getChildAt(0).performClick();
        assertEquals(CouponActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
