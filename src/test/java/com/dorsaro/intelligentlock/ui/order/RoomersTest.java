/*
 * Robolectric tests that drive the order screens against the app's test server: choosing rooms for
 * an order, removing and adding the roomers of a room, and the roomer list with its share link.
 * Each test opens an order's detail through OrderDetailTest.open and taps through to each next
 * screen, which it gets from Screens.next. Because loading is asynchronous, it waits for text to
 * appear before asserting. Results are checked both on screen and in the server's record of the
 * order, read through assigned. The detail and settle screens stay open across steps, so the tests
 * can see earlier screens reload after later ones change the order.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.order.process.AddRoomerFromFriendActivity;
import com.dorsaro.intelligentlock.ui.order.process.AddRoomerFromPhoneActivity;
import com.dorsaro.intelligentlock.ui.order.process.CheckingInSettleActivity;
import com.dorsaro.intelligentlock.ui.order.process.chooseroom.ChooseRoomActivity;

import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.image;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.root;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.serverOrder;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing rooms, the roomers of an order's rooms, the roomer list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class RoomersTest {

    @Before
    public void setUp() {
        // Every test starts logged in as this account, so the orders opened below are loaded with
        // a session in place.
        TestApp.logIn("13800000001");
    }

    /** The rooms the stand-in now has assigned to the order (its first room type), as JSON text. */
    private static String assigned(String orderNo) {
        // Takes the server's JSON for the order, then the assigned array of rooms[0], and turns it
        // into text. Callers only test it with contains, looking for a room number or a roomer's
        // mobile. "[]" means nothing has been assigned yet.
        return serverOrder("orders", orderNo).getAsJsonArray("rooms").get(0).getAsJsonObject().getAsJsonArray("assigned").toString();
    }

    /** The roomers of D20000001's room 801 (小明, 小红; it takes two), opened from the order's detail. */
    private static CheckingInSettleActivity settle(OrderDetailActivity detail) {
        detail.findViewById(R.id.goto_settle_roomer_list_iv).performClick();
        CheckingInSettleActivity settle = Screens.next(CheckingInSettleActivity.class);
        // The roomer list loads asynchronously, so the helper waits until the second roomer's name
        // shows before it hands the screen back.
        Screens.waitUntil(() -> Screens.texts(settle).contains("小红"));
        // The room heading must show as well, so callers know they are on room 801's list.
        Screens.assertShows(settle, "801");
        return settle;
    }

    @Test
    public void choosingTheRoomOfAPaidOrderAssignsItAndTheDetailReloads() {
        OrderDetailActivity detail = OrderDetailTest.open("D20000005");
        detail.findViewById(R.id.goto_select_room_tv).performClick();
        ChooseRoomActivity choose = Screens.next(ChooseRoomActivity.class);
        // Room 601 appearing means the free rooms have loaded and can be tapped.
        Screens.waitUntil(() -> Screens.texts(choose).contains("601"));
        tapText(root(choose), "601");
        // The counter reads chosen/required, so a single tap on a one-room order gives 1/1
        // followed by the chosen number.
        Screens.assertShows(choose, "已选1/1间：601");
        choose.findViewById(R.id.confirm_btn).performClick();
        // Confirming submits the choice and closes the screen, so the test waits for finishing
        // before it reads the server's record.
        Screens.waitUntil(choose::isFinishing);
        // The assigned JSON is the assertion message, so a failure shows what the server actually
        // holds.
        assertTrue(assigned("D20000005"), assigned("D20000005").contains("601"));
        // Once showAgain has run, the detail is expected to reload from the server and list the
        // newly assigned 601.
        OrderTestSupport.showAgain(detail);
        Screens.waitUntil(() -> Screens.texts(detail).contains("601"));
    }

    @Test
    public void tooFewRoomsAreNotSubmittedAndAnExtensionReturnsItsRoom() {
        // D20000002 (2 rooms of its type) once paid
        serverOrder("orders", "D20000002").addProperty("orderStatus", 2);
        // The detail is opened only after the status change, so it loads the order as paid and
        // offers room choosing.
        OrderDetailActivity detail = OrderDetailTest.open("D20000002");
        detail.findViewById(R.id.goto_select_room_tv).performClick();
        ChooseRoomActivity choose = Screens.next(ChooseRoomActivity.class);
        Screens.waitUntil(() -> Screens.texts(choose).contains("502"));
        tapText(root(choose), "501");
        choose.findViewById(R.id.confirm_btn).performClick();
        // Lets the refused submit post its toast. Only one of the two rooms is chosen, so the
        // submit is refused and nothing reaches the server.
        Screens.settle();
        assertEquals("请选择2间房", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", assigned("D20000002"));
        tapText(root(choose), "502");
        choose.findViewById(R.id.confirm_btn).performClick();
        Screens.waitUntil(choose::isFinishing);
        // With both rooms chosen the count matches, so the screen finishes and both room numbers
        // are in the record.
        assertTrue(assigned("D20000002").contains("501") && assigned("D20000002").contains("502"));

        // over-stay: the free rooms for the extra days; the chosen one goes back to the caller unsent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseRoomActivity.class)
                .putExtra(ChooseRoomActivity.EXTRA_S_INTENT_ENTITY, new ChooseRoomActivity.IntentEntity(101, "D20000001",
                        10001, 1, "D20000001", ChooseRoomActivity.IntentEntity.INTENT_FROM_ROOM_EXTENSION, 2));
        // Built straight from the intent rather than through navigation. The last IntentEntity
        // argument, 2, is the day count that comes back as RESULT_INT_DAY_NUM below.
        ChooseRoomActivity extension = Robolectric.buildActivity(ChooseRoomActivity.class, intent).setup().get();
        Screens.waitUntil(() -> Screens.texts(extension).contains("802"));
        tapText(root(extension), "802");
        extension.findViewById(R.id.confirm_btn).performClick();
        // For an extension, confirming only sets a result holding the room number and the day
        // count.
        assertEquals(Activity.RESULT_OK, shadowOf(extension).getResultCode());
        assertEquals("802", shadowOf(extension).getResultIntent().getStringExtra(ChooseRoomActivity.RESULT_STRING_ROOM_NO));
        assertEquals(2, shadowOf(extension).getResultIntent().getIntExtra(ChooseRoomActivity.RESULT_INT_DAY_NUM, 0));
        // Nothing is sent to the server for D20000001, so 802 stays unassigned there.
        assertFalse(assigned("D20000001").contains("802"));
    }

    /**
     * Starts at the text view of the name and climbs its parents until the first one whose subtree
     * holds an iv_checking_in_tag. That view is the roomer's own cell, so findViewById on it finds
     * this roomer's tag and not another row's.
     */
    private static View memberCell(Activity screen, String name) {
        View cell = OrderTestSupport.findText(root(screen), name);
        while (cell.findViewById(R.id.iv_checking_in_tag) == null) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    @Test
    public void roomersAreRemovedAndAddedFromFriendsAndTheDetailFollows() {
        OrderDetailActivity detail = OrderDetailTest.open("D20000001");
        CheckingInSettleActivity settle = settle(detail);

        // Tapping the roomer's tag asks for confirmation first, and only the positive button
        // removes the roomer.
        memberCell(settle, "小红").findViewById(R.id.iv_checking_in_tag).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> !Screens.texts(settle).contains("小红"));
        // The removed roomer's mobile is gone from the server's record of the room.
        assertFalse(assigned("D20000001").contains("13800000002"));
        // The detail, still open underneath, drops the name as well.
        Screens.waitUntil(() -> !Screens.texts(detail).contains("小红"));

        OrderTestSupport.tap(image(root(settle), R.drawable.ic_add_1));
        // The add intent is kept so it can launch the friend screen and later be passed back to
        // settle as the request in receiveResult.
        Intent add = Screens.nextIntent();
        AddRoomerFromFriendActivity friends = Robolectric.buildActivity(AddRoomerFromFriendActivity.class, add).setup().get();
        Screens.waitUntil(() -> Screens.texts(friends).contains("老周"));
        // two for the one free place: refused as a whole
        tapText(root(friends), "老周\n13900000009");
        tapText(root(friends), "小红\n13800000002");
        // Room 801 takes two, and one place is free after the removal. Two picks exceed that, so
        // the whole submit is refused and neither roomer is added.
        friends.findViewById(R.id.confirm_btn).performClick();
        Screens.waitUntil(() -> "房间入住人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(assigned("D20000001").contains("13900000009"));
        // Tapping the same friend again unselects it, which leaves one pick for the one free
        // place.
        tapText(root(friends), "小红\n13800000002");
        friends.findViewById(R.id.confirm_btn).performClick();
        Screens.waitUntil(friends::isFinishing);
        assertTrue(assigned("D20000001").contains("13900000009"));
        // The friend screen's result is delivered to settle by hand. The roomer list there and the
        // detail are then expected to show the added roomer.
        shadowOf(settle).receiveResult(add, Activity.RESULT_OK, null);
        Screens.waitUntil(() -> Screens.texts(settle).contains("老周"));
        Screens.waitUntil(() -> Screens.texts(detail).contains("老周"));
    }

    @Test
    public void aRepeatedMobileAFullRoomAndAnEmptyNameAreRefused() {
        OrderDetailActivity detail = OrderDetailTest.open("D20000001");
        CheckingInSettleActivity settle = settle(detail);
        OrderTestSupport.tap(image(root(settle), R.drawable.ic_add_1));
        AddRoomerFromFriendActivity friends = Robolectric.buildActivity(AddRoomerFromFriendActivity.class, Screens.nextIntent()).setup().get();
        Screens.waitUntil(() -> Screens.texts(friends).contains("老周"));
        // A friend who is already in the room is refused as soon as it is tapped, before any
        // confirm.
        tapText(root(friends), "小红\n13800000002");
        assertEquals("该联系人已经添加", ShadowToast.getTextOfLatestToast());
        // 801 is full
        tapText(root(friends), "老周\n13900000009");
        // Both places in 801 are taken, so the submit is refused with a toast and the friend
        // screen stays open.
        friends.findViewById(R.id.confirm_btn).performClick();
        Screens.waitUntil(() -> "房间入住人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(friends.isFinishing());

        // by name and mobile: the same rules
        tapText(root(friends), "手机号添加");
        AddRoomerFromPhoneActivity phone = Screens.next(AddRoomerFromPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.room_member_phone_et)).setText("13900000011");
        // A mobile without a name is refused before any server call.
        phone.findViewById(R.id.add_member_iv).performClick();
        Screens.settle();
        assertEquals("请输入房客名称", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.member_name_et)).setText("小红");
        ((EditText) phone.findViewById(R.id.room_member_phone_et)).setText("13800000002");
        phone.findViewById(R.id.add_member_iv).performClick();
        Screens.settle();
        // A mobile already in the room is refused here too, the same as on the friend screen.
        assertEquals("该联系人已经添加", ShadowToast.getTextOfLatestToast());
        // picked from the phone's contacts
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        phone.findViewById(R.id.contacts_tv).performClick();
        Intent pick = Screens.nextIntent();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with the URI of contact 7. The screen reads that contact's name and
        // number back through the provider and fills both fields.
        shadowOf(phone).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("老李", ((EditText) phone.findViewById(R.id.member_name_et)).getText().toString());
        assertEquals("13900000012", ((EditText) phone.findViewById(R.id.room_member_phone_et)).getText().toString());
        // Even with a valid name and number, the full room refuses the roomer and the server
        // record is left unchanged.
        phone.findViewById(R.id.add_member_iv).performClick();
        Screens.waitUntil(() -> "房间入住人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(assigned("D20000001").contains("13900000012"));
    }

    @Test
    public void theRoomerListShowsTheOrdersRoomsAndSharesOnceLoaded() {
        OrderDetailActivity detail = OrderDetailTest.open("D20000001");
        // The menu icon on the detail opens the order's roomer list.
        image(root(detail), R.drawable.ic_menu_white).performClick();
        RoomerListActivity list = Screens.next(RoomerListActivity.class);
        Screens.waitUntil(() -> Screens.texts(list).contains("小红"));
        Screens.assertShows(list, "801");
        Screens.assertShows(list, "小明");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        image(root(list), R.drawable.ic_share_black).performClick();
        Screens.settle();
        // Holds the URL the last share opened. It must start with the test server's base URL and
        // name the order number.
        String url = ShareAction.sLastOpenedUrlForTest;
        assertTrue(url, url.startsWith(TestApp.server.baseUrl()) && url.contains("D20000001"));
    }

    /** The phone's contacts, as the contacts app's provider answers for the picked contact (id 7). */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns follow the caller's projection and the values are given by position. The
            // contact query must therefore ask for three columns and the phone query for one,
            // because MatrixCursor.addRow throws when the sizes differ. A path under /contacts/
            // answers the picked contact, a first selection argument of "7" answers its number,
            // and any other query gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/contacts/")) {
                cursor.addRow(new Object[]{"7", "老李", 1});
            } else if (args != null && "7".equals(args[0])) {
                cursor.addRow(new Object[]{"13900000012"});
            }
            return cursor;
        }

        // @formatter:off
        @Override public boolean onCreate() { return true; }
        /**
         * Only queries are answered. Type lookups and writes return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        // @formatter:on
    }
}
