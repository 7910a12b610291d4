package com.dorsaro.intelligentlock.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: a logged-in seed user, the stand-in's orders, and reading/tapping screens. */
final class OrderTestSupport {

    private OrderTestSupport() {
    }

    static void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /** The stand-in's order (table "orders" or "consumeOrders") with this number as it is now, or null. */
    static JsonObject serverOrder(String table, String orderNo) {
        for (JsonElement e : TestApp.server.data(table).getAsJsonArray()) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The screen shows again (the screen started on top of it closed). */
    static void showAgain(Activity screen) {
        getInstrumentation().callActivityOnPause(screen);
        getInstrumentation().callActivityOnStop(screen);
        getInstrumentation().callActivityOnRestart(screen);
        getInstrumentation().callActivityOnStart(screen);
        getInstrumentation().callActivityOnResume(screen);
        Screens.settle();
    }

    /** The message of the dialog shown (once one shows), after tapping its confirm button. */
    static String confirmDialog() {
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message_tv) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString();
        dialog.findViewById(R.id.confirm_btn).performClick();
        return message;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        int n = 0;
        for (Fragment f : all) {
            if (type.isInstance(f) && n++ == index) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " #" + index);
    }

    /** The RecyclerView a fragment shows. */
    static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** The texts of a list's shown rows, one row a line. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(Screens.textsOf(list.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    /** The shown row whose texts contain text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.textsOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with '" + text + "' in:\n" + rows(list));
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Taps the shown text (its nearest clickable ancestor), as a finger on it would. */
    static void tapText(View root, String text) {
        tap(findText(root, text));
    }

    /** Taps the view's nearest clickable ancestor (or itself). */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.settle();
    }

    /** The shown TextView with exactly this text. */
    static View findText(View root, String text) {
        View v = find(root, text, 0);
        if (v == null) {
            throw new AssertionError("'" + text + "' not shown");
        }
        return v;
    }

    /** The shown image view (e.g. a top-bar menu) drawn from this drawable resource, or null. */
    static ImageView image(View root, int drawable) {
        return (ImageView) find(root, null, drawable);
    }

    private static View find(View view, String text, int drawable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text != null && view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                || drawable != 0 && view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
