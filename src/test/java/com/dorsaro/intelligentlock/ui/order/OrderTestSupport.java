package com.dorsaro.intelligentlock.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/** What the order tests share: a logged-in seed user, and reading/tapping a list's rows. */
final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** Logs 小明 (13800000001) in the way LoginActivity does on success: his token and user in UserCache. */
    static void login() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).update(new Gson().fromJson(
                "{\"token\":\"seed-token-13800000001\",\"userInfo\":{\"userId\":1,\"memberNo\":\"M10000001\","
                        + "\"nickName\":\"小明\",\"realName\":\"王小明\",\"mobile\":\"13800000001\"}}",
                UserTokenWrapper.class));
    }

    static void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /** The texts of a list's shown rows, one string per row. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), out);
            out.append('\n');
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown row whose texts contain text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder out = new StringBuilder();
            texts(list.getChildAt(i), out);
            if (out.toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with '" + text + "' in:\n" + rows(list));
    }

    /** The RecyclerView a fragment shows. */
    static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        int n = 0;
        for (Fragment f : all(activity.getSupportFragmentManager().getFragments())) {
            if (type.isInstance(f) && n++ == index) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " #" + index);
    }

    private static java.util.List<Fragment> all(java.util.List<Fragment> fragments) {
        java.util.List<Fragment> out = new java.util.ArrayList<>();
        for (Fragment f : fragments) {
            out.add(f);
            out.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return out;
    }

    /** The server stand-in's order with this number as it is now, or null. */
    static com.google.gson.JsonObject serverOrder(String table, String orderNo) {
        for (com.google.gson.JsonElement e : com.dorsaro.intelligentlock.TestApp.server.data(table).getAsJsonArray()) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int status(String orderNo) {
        return serverOrder("orders", orderNo).get("orderStatus").getAsInt();
    }

    /** The message of the dialog now shown, after tapping its confirm button. */
    static String confirmDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(com.dorsaro.intelligentlock.R.id.message_tv)).getText().toString();
        dialog.findViewById(com.dorsaro.intelligentlock.R.id.confirm_btn).performClick();
        return message;
    }

    /** Taps the shown text (its nearest clickable ancestor), as a finger on it would. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("'" + text + "' not shown");
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        com.dorsaro.intelligentlock.Screens.settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown image view (e.g. a top-bar menu) drawn from this drawable resource, or null. */
    static android.widget.ImageView image(View view, int drawable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                && org.robolectric.Shadows.shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return (android.widget.ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ImageView found = image(((ViewGroup) view).getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
