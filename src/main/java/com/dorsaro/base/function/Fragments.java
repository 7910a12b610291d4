/*
 * Static helpers that look up, create, add and replace support-library fragments, using each
 * fragment class's canonical name as its tag. The find-or-create overloads all lead to the
 * FragmentManager variant. That variant returns the fragment already registered under the tag, or
 * a fresh no-argument instance that is not yet attached. The add, addNow and replace helpers
 * commit transactions under the same tag, so a fragment added here can be found again by the
 * class-only lookups. Commits allow state loss, so they do not throw after the activity has saved
 * its state, but the change may be lost when the activity is restored.
 */
package com.dorsaro.base.function;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class Fragments {

    /**
     * 通过{@link Class#getCanonicalName()} 创建不存在或者
     * 从{@link FragmentManager} 中找到唯一Fragment
     *
     * @param activity
     * @param fragClass
     * @param <T>             对应fragClass
     * @return frag
     */
    public static <T> T findOrCreateFragment(FragmentActivity activity,
                                             Class<T> fragClass) {
        // The canonical name is the same tag that the add and replace helpers use, so after
        // add(activity, id, new Foo()) has run, this returns that Foo instance instead of building
        // another.
        return findOrCreateFragment(activity, fragClass, fragClass.getCanonicalName());
    }

    public static <T> T findOrCreateFragment(@NonNull FragmentManager fragmentManager,
                                             @NonNull Class<T> fragClass) {
        return findOrCreateFragment(fragmentManager, fragClass, fragClass.getCanonicalName());
    }

    /**
     * 从{@link FragmentManager} 中找到唯一Fragment
     * 不存在则创建
     *
     * @param activity
     * @param fragClass  对应fragTag Fragment的Class
     * @param fragTag    Fragment在{@link FragmentManager}中的tag
     * @param <T>        对应fragTag Fragment的Class
     * @return 对应fragTag的唯一Fragment
     */
    public static <T> T findOrCreateFragment(FragmentActivity activity,
                                             Class<T> fragClass,
                                             @NonNull String fragTag) {
        return findOrCreateFragment(activity.getSupportFragmentManager(),
                fragClass, fragTag);
    }

    /**
     * 从{@link FragmentManager} 中找到唯一Fragment
     * 不存在则创建
     *
     * @param fragmentManager
     * @param fragClass  对应fragTag Fragment的Class
     * @param fragTag    Fragment在{@link FragmentManager}中的tag
     * @param <T>        对应fragTag Fragment的Class
     * @return 对应fragTag的唯一Fragment
     */
    @SuppressWarnings("unchecked")
    public static <T> T findOrCreateFragment(@NonNull FragmentManager fragmentManager,
                                             @NonNull Class<T> fragClass,
                                             @NonNull String fragTag) {
        T frag;
        try {
            // The cast is unchecked. If the tag holds a fragment of another class, the mismatch
            // surfaces as a ClassCastException where the caller assigns the result, not here.
            frag = (T) fragmentManager.findFragmentByTag(fragTag);
            if (frag == null) {
                // The new instance is only returned, not added to the manager. Until the caller
                // commits it under the same tag, each call creates another instance. fragClass
                // needs an accessible no-argument constructor.
                frag = fragClass.newInstance();
            }
            return frag;
        } catch (IllegalAccessException e) {
            // Both reflection failures are rethrown unchecked with the class name, so callers need
            // not catch them.
            throw new RuntimeException(String.format("%s 不能以空构造函数创建", fragClass.getCanonicalName()), e);
        } catch (InstantiationException e) {
            throw new RuntimeException(String.format("%s 不能以空构造函数创建", fragClass.getCanonicalName()), e);
        }
    }

    /**
     * 添加一个Fragment, 以其Class的名称作为tag
     * 已添加则不做任何操作
     *
     * @param activity
     * @param containerViewId 该Fragment展示在的布局中的id
     * @param frag            需要添加的Fragment
     */
    public static void add(@NonNull FragmentActivity activity,
                                @IdRes int containerViewId,
                                @NonNull Fragment frag) {
        // Skipping fragments that are already added avoids the manager rejecting a second add of
        // the same instance.
        if (!frag.isAdded()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // commitAllowingStateLoss schedules the add asynchronously, so isAdded may still be
            // false right after this returns.
            fragmentTransaction.add(containerViewId, frag, frag.getClass().getCanonicalName()).commitAllowingStateLoss();
        }

    }

    /**
     * 添加多个 Fragment
     *
     * @param activity
     * @param containerViewId
     * @param fragments
     */
    public static void add(@NonNull FragmentActivity activity,
                                @IdRes int containerViewId,
                                @NonNull Fragment... fragments) {
        // Passing exactly one fragment resolves to the single-fragment overload. This overload
        // batches all given fragments into one transaction.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (Fragment frag : fragments) {
            if (!frag.isAdded())
                fragmentTransaction.add(containerViewId, frag, frag.getClass().getCanonicalName());
        }
        // The commit runs even when every fragment was already added, which leaves an empty
        // transaction.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 立即添加
     *
     * @param fragmentManager
     * @param containerViewId
     * @param frag
     */
    public static void addNow(@NonNull FragmentManager fragmentManager,
                              @IdRes int containerViewId,
                              @NonNull Fragment frag) {
        if (!frag.isAdded()) {
            // commitNowAllowingStateLoss executes the transaction synchronously, so the fragment
            // is attached before this method returns.
            fragmentManager.beginTransaction()
                    .add(containerViewId, frag, frag.getClass().getCanonicalName())
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * 替换view为containViewId id 的 frag
     *
     * @param activity
     * @param containViewId 为Layout中的id
     * @param frag          需要替换的Fragment
     */
    public static void replace(@NonNull FragmentActivity activity,
                                    @IdRes int containViewId,
                                    @NonNull Fragment frag) {
        // By default the replacement is not added to the back stack.
        replace(activity, containViewId, frag, false);
    }

    /**
     * 替换view为containViewId id 的 frag
     *
     * @param activity
     * @param containViewId 需要替换在Layout中的id
     * @param frag          需要替换的Fragment
     * @param inAnimation   是否加入回退栈
     */
    public static void replace(@NonNull FragmentActivity activity,
                                    @IdRes int containViewId,
                                    @NonNull Fragment frag,
                                    boolean inAnimation) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // inAnimation only decides whether the replacement joins the back stack, where pressing
        // back undoes it.
        if (inAnimation) {
            // The entry name is "replace_" plus the canonical class name, so a.b.Foo gives
            // replace_a.b.Foo.
            transaction.addToBackStack(String.format("replace_%s", frag.getClass().getCanonicalName()));
        }
        // replace removes the fragments currently in the container, then adds frag with its
        // canonical-name tag.
        transaction.replace(containViewId, frag, frag.getClass().getCanonicalName()).commitAllowingStateLoss();
    }
}
