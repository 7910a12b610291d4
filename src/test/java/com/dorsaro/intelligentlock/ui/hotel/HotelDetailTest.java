/*
 * Drives the hotel detail screen through Robolectric against the server TestApp holds, checking
 * what it shows after loading and where each of its controls leads. Most tests first call
 * openDetail, which starts the screen and waits for the room list to fill or the reload button to
 * appear. tap, child and text are public static so other tests (BookingTest among them) reuse
 * them. Screens that Robolectric only records as started intents are built by hand from those
 * intents, and results are fed back with receiveResult. The favourite test reads the server's own
 * record to confirm each toggle.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.common.ChooseRangeDateActivity;
import com.dorsaro.intelligentlock.ui.common.PhotoBrowseActivity;
import com.dorsaro.intelligentlock.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hotel detail and what a user opens from it: stay dates, albums and photos, room type, location, favourite and call.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailTest {

    /**
     * Hotel code that the server's data serves for most tests here; the favourite test uses 10002
     * instead.
     */
    private static final long HOTEL = 10001;

    /** The detail as the explore tab, search results, collections and "buy again" open it. */
    static HotelDetailActivity openDetail(long hotelCode) {
        // The app is passed as the context, as the other entry points would do, so the screen is
        // taken from Screens.next rather than built here.
        HotelDetailActivity.start(RuntimeEnvironment.getApplication(), hotelCode);
        HotelDetailActivity detail = Screens.next(HotelDetailActivity.class);
        RecyclerView rooms = detail.findViewById(R.id.selectable_room_recycler_view);
        // Either outcome ends the wait, so a failed load returns a detail showing the reload
        // button instead of blocking; the failed-load test depends on this.
        Screens.waitUntil(() -> rooms.getAdapter().getItemCount() > 0 || detail.findViewById(R.id.btn_reload) != null);
        return detail;
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView, and
        // NullPointerException if the activity has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second tap until then). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View child(RecyclerView list, int position) {
        // Measuring at an exact width of 1080 with an unspecified height, then laying out at the
        // measured height, lets the list bind rows without a window;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so an
        // out-of-range position fails here with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailShowsTheHotelItsDefaultStayRoomTypesFacilitiesAndPolicies() {
        HotelDetailActivity detail = openDetail(HOTEL);
        // assertShows checks texts the server's data gives for hotel 10001: name, address, both
        // room types, the facilities heading and a policy time.
        Screens.assertShows(detail, "深圳湾智能酒店");
        Screens.assertShows(detail, "深圳市南山区科苑南路 88 号");
        Screens.assertShows(detail, "智能大床房");
        Screens.assertShows(detail, "智能双床房");
        Screens.assertShows(detail, "客房设施");
        Screens.assertShows(detail, "14:00");
        long now = System.currentTimeMillis();
        // The default stay starts today and lasts one night, so check-out is exactly 86400000 ms
        // (one day) later and the night count is "1".
        assertEquals(TimeUtils.milliseconds2String(now, "MM.dd日"), text(detail, R.id.tv_checking_in_date));
        assertEquals(TimeUtils.milliseconds2String(now + 86400000L, "MM.dd日"), text(detail, R.id.tv_check_out_date));
        assertEquals("1", text(detail, R.id.checking_in_day_count_tv));
        Calendar today = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 indexes the
        // seven-character string; on a Wednesday (4) index 3 is taken, giving "周" plus a line
        // break plus the fourth character.
        assertEquals("周\n" + "日一二三四五六".charAt(today.get(Calendar.DAY_OF_WEEK) - 1), text(detail, R.id.tv_checking_in_week));
        assertFalse(text(detail, R.id.hotel_star_tv).isEmpty());
        assertFalse(text(detail, R.id.comment_count_tv).isEmpty());
        // Exactly two room types, matching the two names asserted above.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.selectable_room_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsReloadAndReloadLoadsAgain() throws Exception {
        // The greedy ".*:" runs to the last colon, so the digits between it and the next slash
        // replace everything up to that slash; a base URL ending in "/" leaves only its port, and
        // the server is restarted on that same port below so the app's configured address still
        // works.
        int port = Integer.parseInt(TestApp.server.baseUrl().replaceAll(".*:(\\d+)/", "$1"));
        // With the server stopped the detail request fails, and openDetail returns once the reload
        // button is present.
        TestApp.server.stop();
        HotelDetailActivity detail = openDetail(HOTEL);
        assertEquals(View.GONE, detail.findViewById(R.id.hotel_detail_nested_scroll_view).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_reload).getVisibility());

        // The new server is stored back in TestApp.server, so later calls in this test use the
        // running instance.
        TestApp.server = StubServer.start(port);
        tap(detail.findViewById(R.id.btn_reload));
        Screens.waitUntil(() -> Screens.texts(detail).contains("深圳湾智能酒店"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.hotel_detail_nested_scroll_view).getVisibility());
        // Either the button has left the view tree or it is no longer shown; both count as the
        // reload state being gone.
        assertTrue(detail.findViewById(R.id.btn_reload) == null || !detail.findViewById(R.id.btn_reload).isShown());
    }

    @Test
    public void pickedStayDatesComeBackToTheDetailWithTheirNights() {
        HotelDetailActivity detail = openDetail(HOTEL);
        // Opening the date picker only records an intent; the picker is then built from that same
        // intent so its result can be returned to the detail.
        tap(detail.findViewById(R.id.checking_in_and_out_time_rl));
        Intent pick = Screens.nextIntent();
        ChooseRangeDateActivity dates = org.robolectric.Robolectric.buildActivity(ChooseRangeDateActivity.class, pick).setup().get();
        RecyclerView months = dates.findViewById(R.id.month_recycler_view);
        // next month: the 2nd, then the 5th (3 nights); the 1st of a month sits after its leading blanks
        Calendar next = Calendar.getInstance();
        // The day is set to the 1st before the month is moved on, so next stays on the 1st of the
        // following month and its weekday gives the number of leading blanks.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // DAY_OF_WEEK minus SUNDAY gives 0 for Sunday up to 6 for Saturday; if next month starts
        // on a Tuesday, blanks is 2, the 2nd sits at position 3 and the 5th at position 6.
        int blanks = next.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Position 1 of the month list is taken as next month, position 0 being the current one.
        RecyclerView days = child(months, 1).findViewById(R.id.day_recycler_view);
        tap(child(days, blanks + 1));
        // After the first tap the picker asks for the check-out date; the second tap, three days
        // later, closes the range at three nights.
        Screens.assertShows(dates, "请选择离店日期");
        tap(child(days, blanks + 4));
        Screens.assertShows(dates, "共3晚");
        tap(dates.findViewById(R.id.confirm_btn));
        assertTrue(dates.isFinishing());

        // Passes the picker's result code and data to the detail as the answer to the pick intent,
        // as the system would on return.
        shadowOf(detail).receiveResult(pick, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        // next is still in the following month, so only the day needs to change to build the
        // expected check-in and check-out dates.
        next.set(Calendar.DAY_OF_MONTH, 2);
        assertEquals(TimeUtils.milliseconds2String(next.getTimeInMillis(), "MM.dd日"), text(detail, R.id.tv_checking_in_date));
        next.set(Calendar.DAY_OF_MONTH, 5);
        assertEquals(TimeUtils.milliseconds2String(next.getTimeInMillis(), "MM.dd日"), text(detail, R.id.tv_check_out_date));
        assertEquals("3", text(detail, R.id.checking_in_day_count_tv));
    }

    @Test
    public void albumsOpenASwipeablePhotoPagerWithItsCounter() {
        HotelDetailActivity detail = openDetail(HOTEL);
        tap(detail.findViewById(R.id.photo_album_btn));
        HotelPhoneAlbumActivity albums = Screens.next(HotelPhoneAlbumActivity.class);
        Screens.waitUntil(() -> Screens.texts(albums).contains("#客房#"));
        Screens.assertShows(albums, "#外观#");
        // the first album is the wide header; the others are grid items with a smaller cover
        RecyclerView list = albums.findViewById(R.id.photo_album_recycler_view);
        // Row 0 uses a taller cover than the grid rows after it, which is how the wide header is
        // told apart.
        assertTrue(child(list, 1).findViewById(R.id.photo_album_cover_iv).getHeight()
                < child(list, 0).findViewById(R.id.photo_album_cover_iv).getHeight());

        child(list, 0).performClick();
        PhotoBrowseActivity photos = Screens.next(PhotoBrowseActivity.class);
        // The counter reads "current/total", so the first album opens on photo 1 of 2; moving the
        // pager to index 1 shows "2/2".
        Screens.waitUntil(() -> Screens.texts(photos).contains("1/2"));
        Screens.assertShows(photos, "#外观");
        ViewPager pager = findPager(photos.findViewById(R.id.photo_banner));
        pager.setCurrentItem(1);
        Screens.settle();
        Screens.assertShows(photos, "2/2");
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRoomTypeOpensItsDetailWithTheStayAndReservesIt() {
        // Logged in before opening, so reserving goes straight to the confirm screen and not to
        // login.
        TestApp.logIn("13800000001");
        HotelDetailActivity detail = openDetail(HOTEL);
        // Row 1 is the second room type; the room detail must then show its name, bed, area and
        // the default one-night stay.
        child(detail.findViewById(R.id.selectable_room_recycler_view), 1).performClick();
        RoomTypeDetailActivity room = Screens.next(RoomTypeDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(room).contains("智能双床房"));
        Screens.assertShows(room, "深圳湾智能酒店");
        Screens.assertShows(room, "1.2米双床");
        Screens.assertShows(room, "32㎡");
        Screens.assertShows(room, "共1晚");

        tap(room.findViewById(R.id.reserve_btn));
        com.dorsaro.intelligentlock.ui.order.ConfirmOrderActivity confirm = Screens.next(com.dorsaro.intelligentlock.ui.order.ConfirmOrderActivity.class);
        Screens.assertShows(confirm, "智能双床房");
        // The confirm screen carries the chosen room type and its price for the one-night stay.
        Screens.assertShows(confirm, "429.00元");
    }

    @Test
    public void locationShowsTheHotelsNameAddressAndPosition() {
        HotelDetailActivity detail = openDetail(HOTEL);
        tap(detail.findViewById(R.id.location_iv));
        HotelMapActivity map = Screens.next(HotelMapActivity.class);
        Screens.assertShows(map, "深圳湾智能酒店");
        Screens.assertShows(map, "深圳市南山区科苑南路 88 号");
        // Latitude and longitude are checked as six-decimal strings.
        Screens.assertShows(map, "22.522600");
        Screens.assertShows(map, "113.944200");
    }

    @Test
    public void favouriteNeedsLoginThenTogglesOnTheServerShareOffersTheLinkAndThePhoneDials() throws Exception {
        // Hotel 10002 is used here, so favourite changes do not touch the hotel the other tests
        // read.
        HotelDetailActivity detail = openDetail(10002);
        tap(detail.findViewById(R.id.collect_iv));
        // While logged out, the favourite tap only asks for login; the class name is matched by
        // suffix.
        assertTrue(Screens.nextIntent().getComponent().getClassName().endsWith("LoginActivity"));

        TestApp.logIn("13800000001");
        tap(detail.findViewById(R.id.collect_iv));
        // The heart icon changes only once the server has answered, so the test waits for the
        // drawable before asking the server.
        Screens.waitUntil(() -> heart(detail) == R.drawable.ic_collected_true);
        assertTrue(isFavorite(10002));
        tap(detail.findViewById(R.id.collect_iv));
        Screens.waitUntil(() -> heart(detail) == R.drawable.ic_heart_shap);
        assertFalse(isFavorite(10002));

        // Storage permission is granted first so that sharing proceeds; the share URL is then read
        // from the field ShareAction keeps for tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(detail.findViewById(R.id.share_iv));
        Screens.settle();
        assertEquals(TestApp.server.baseUrl() + "share/hotel?hotel_code=10002", com.umeng.socialize.ShareAction.sLastOpenedUrlForTest);

        tap(detail.findViewById(R.id.phone_call_iv));
        Intent dial = Screens.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone button opens the dialer with the hotel's number instead of calling directly.
        assertEquals("tel:0755-83000002", dial.getDataString());
    }

    private static int heart(Activity detail) {
        // Compares drawables by the resource id Robolectric records when the drawable was created,
        // not by object identity.
        return shadowOf(((android.widget.ImageView) detail.findViewById(R.id.collect_iv)).getDrawable()).getCreatedFromResId();
    }

    private static boolean isFavorite(long hotelCode) {
        // Asks the server through the app's own hotel service and blocks for the first response,
        // so the check reflects the stored state and not the icon.
        return DdzApplicationLike.getAppComponent().hotelServer().hotelDetail("v3", hotelCode)
                .blockingFirst().getData().isFavorites == 1;
    }
}
