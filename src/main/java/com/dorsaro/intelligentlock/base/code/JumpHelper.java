/*
 * Static helpers that start a screen with an explicit Intent from a Context, Activity or Fragment.
 * The requestCode overloads send the result back to the caller's onActivityResult. The Fragment
 * overloads build the Intent from the host Activity.
 */
package com.dorsaro.intelligentlock.base.code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 用显式 Intent 打开页面
 */
public class JumpHelper {

    /**
     * Private constructor, because only the static methods are meant to be used.
     */
    private JumpHelper() {
    }

    public static void jump(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
    }

    /**
     * @param extras 放入 Intent 的参数
     */
    public static void jump(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        // The extras are added before starting, because the target screen reads them when it is
        // created.
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * 结果回到这个 Activity 的 onActivityResult
     */
    public static void jump(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void jump(Fragment fragment, Class<?> target) {
        // The Intent's package comes from getActivity(), so call this only while the Fragment is
        // attached.
        fragment.startActivity(new Intent(fragment.getActivity(), target));
    }

    /**
     * 结果回到这个 Fragment 的 onActivityResult
     */
    public static void jump(Fragment fragment, Class<?> target, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), target), requestCode);
    }
}
