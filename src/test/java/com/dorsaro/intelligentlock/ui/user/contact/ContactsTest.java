/*
 * Robolectric tests for the contacts screens. PhoneContacts is a ContentProvider registered for
 * the "com.android.contacts" authority before each test; it answers contact lookups and phone
 * queries from fixed rows, and its static empty flag makes phone queries return nothing. rows
 * joins each friend row with the letter header shown above it, tapMenu clicks a toolbar item by
 * its text, and openAdd goes from MyContactsActivity's "添加" item to a built AddContactActivity
 * using ProfileTest's nextForResult. The tests check list texts, toasts and the user's friends
 * array on TestApp.server.
 */
package com.dorsaro.intelligentlock.ui.user.contact;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.user.UserTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StoreAccess;

import static com.dorsaro.intelligentlock.ui.user.info.ProfileTest.finished;
import static com.dorsaro.intelligentlock.ui.user.info.ProfileTest.nextForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My contacts (我的联系人) from the user tab's grid: the friend list, adding one friend typed or picked from the
 * phone's contacts, and importing all of the phone's contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The phone's contacts app: contact 7 阿强 with two numbers, and the user's own card. */
    public static class PhoneContacts extends ContentProvider {
        static boolean empty;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any contact path returns the same single contact, id 7, whatever id the URI names.
            if (uri.getPath().startsWith("/contacts/")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
                c.addRow(new Object[]{"7", "阿强", "1"});
                return c;
            }
            // Columns follow the caller's projection, with a fixed three-column set when none is
            // given.
            MatrixCursor c = new MatrixCursor(projection != null ? projection : new String[]{"contact_id", "display_name", "data1"});
            Object[][] phones = {{"7", "阿强", "13600000006"}, {"7", "阿强", "13600000007"}, {"8", "我", "13800000001"}};
            for (Object[] p : phones) {
                // When empty is set the cursor keeps its columns but has no rows.
                if (empty) break;
                // With selection args, only phones whose contact id equals args[0] are returned;
                // without them all three rows come back, the user's own number included.
                if (args != null && !args[0].equals(p[0])) continue;
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    String col = c.getColumnName(i);
                    // Any column other than contact_id and display_name gets the number, so a
                    // projection of {"data1"} gives rows such as {"13600000006"}.
                    row[i] = col.equals("contact_id") ? p[0] : col.equals("display_name") ? p[1] : p[2];
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void phone() {
        // Reset here because a test may have set it to true.
        PhoneContacts.empty = false;
        // Registering under the system contacts authority makes the app's contact queries reach
        // this provider.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        TestApp.logIn("13800000001");
    }

    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView letter = row.findViewById(R.id.letter_group_tv);
            // The letter is only visible on the first row of each group, giving output like "L: 老周
            // 13900000009; 林立 13700000007; ".
            if (letter.getVisibility() == View.VISIBLE) out.append(letter.getText()).append(": ");
            out.append(((TextView) row.findViewById(R.id.friend_name_and_phone_tv)).getText().toString().replace("\n", " ")).append("; ");
        }
        return out.toString();
    }

    private static void tapMenu(Activity page, String text) {
        ViewGroup menu = page.findViewById(R.id.ll_toolbar_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Every toolbar menu child is cast to TextView.
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(text)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu " + text);
    }

    private static AddContactActivity openAdd(MyContactsActivity contacts) {
        tapMenu(contacts, "添加");
        // The add page is started for a result, so it is read from the contacts activity's pending
        // results.
        ShadowActivity.IntentForResult add = nextForResult(contacts);
        assertEquals(AddContactActivity.class.getName(), add.intent.getComponent().getClassName());
        AddContactActivity page = Robolectric.buildActivity(AddContactActivity.class, add.intent).setup().get();
        Screens.settle();
        return page;
    }

    @Test
    public void friendsAreListedByInitialAndOneAddedByHandShowsWhenTheAddPageReturns() {
        MainActivity main = UserTabTest.userTab();
        RecyclerView grid = main.findViewById(R.id.rv_feature);
        // Child 3 of the grid is expected to be the contacts entry.
        grid.getChildAt(3).performClick();
        MyContactsActivity contacts = Screens.next(MyContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("L: 老周 13900000009; X: 小红 13800000002; ", rows(list));

        AddContactActivity page = openAdd(contacts);
        ((EditText) page.findViewById(R.id.room_member_phone_et)).setText("13700000007");
        page.findViewById(R.id.add_member_iv).performClick();
        // A number alone is refused until a name is given.
        assertEquals("请输入联系人名字", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        ((EditText) page.findViewById(R.id.member_name_et)).setText("林立");
        page.findViewById(R.id.add_member_iv).performClick();
        finished(contacts, page);
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(() -> list.getChildCount() == 3);
        // The new friend joins the L group without a second header.
        assertEquals("L: 老周 13900000009; 林立 13700000007; X: 小红 13800000002; ", rows(list));
    }

    @Test
    public void aPhoneContactIsPickedIntoTheFormAndImportingSendsAllButTheUsersOwnNumber() {
        MyContactsActivity contacts = Robolectric.buildActivity(MyContactsActivity.class).setup().get();
        Screens.settle();
        AddContactActivity page = openAdd(contacts);
        page.findViewById(R.id.contacts_tv).performClick();
        ShadowActivity.IntentForResult pick = nextForResult(page);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns a pick result pointing at contact 7; the form then shows that contact's name and
        // the number 13600000007.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("阿强", ((EditText) page.findViewById(R.id.member_name_et)).getText().toString());
        assertEquals("13600000007", ((EditText) page.findViewById(R.id.room_member_phone_et)).getText().toString());

        tapMenu(page, "导入");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the import sends the phone book; the count of two leaves out the user's own
        // number.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        finished(contacts, page);
        assertEquals("导入了2条联系人数据哦！", ShadowToast.getTextOfLatestToast());
        String friends = StoreAccess.find(TestApp.server, "users", "userId", 1).get("friends").toString();
        assertTrue(friends, friends.contains("13600000006") && friends.contains("13600000007") && !friends.contains("13800000001"));
        // The list grows from two to four once both numbers are added.
        Screens.waitUntil(() -> ((RecyclerView) contacts.findViewById(R.id.recycler_view)).getChildCount() == 4);
    }

    @Test
    public void importingAnEmptyPhoneBookSendsNothingAndOffersTheAppSettings() {
        // With an empty phone book the import must show a toast and send nothing to the server.
        PhoneContacts.empty = true;
        AddContactActivity page = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        tapMenu(page, "导入");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> "获取联系人为空呢！".equals(ShadowToast.getTextOfLatestToast()));
        // Only the AlertDialogs may still be showing; any other dialog, such as the loading one,
        // must have been dismissed.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (!(shown instanceof AlertDialog)) assertFalse("the loading dialog stays up", shown.isShowing());
        }
        // The latest dialog offers to open the app's settings page.
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Screens.nextIntent().getAction());
        // The user's friends on the server stay at two.
        assertEquals(2, StoreAccess.find(TestApp.server, "users", "userId", 1).getAsJsonArray("friends").size());
    }
}
