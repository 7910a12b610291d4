/*
 * Contract for a page title bar whose setters all return the delegate, so calls chain, e.g.
 * setTitle(t).hideUnderLine().setColorMode(2). It extends UIDelegate, so implementations also bind
 * to an Activity, Fragment or UITarget.
 */
package com.dorsaro.intelligentlock.base.ui;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;

/**
 * 标题栏的 UI 代理，设置方法都返回自身以便链式调用
 */
public interface TopBarUIDelegate extends UIDelegate {

    TopBarUIDelegate setTitle(CharSequence title);

    TopBarUIDelegate setBackButtonRes(@DrawableRes int backIconRes);

    TopBarUIDelegate setBackgroundColor(@ColorInt int color);

    TopBarUIDelegate setBackgroundRes(@DrawableRes int res);

    TopBarUIDelegate setTitileColor(@ColorInt int color);

    TopBarUIDelegate hideBackspace();

    TopBarUIDelegate showBackspace();

    /**
     * 替换返回键默认的返回行为
     */
    TopBarUIDelegate setBackspaceClickListener(View.OnClickListener listener);

    /**
     * 在标题栏右侧追加一个菜单视图
     */
    TopBarUIDelegate addMenu(View menu);

    TopBarUIDelegate removeMenu(View menu);

    TopBarUIDelegate hideUnderLine();

    TopBarUIDelegate showUnderLine();

    /**
     * 颜色模式：2 为透明背景上的白色返回键与标题，其他值为白色背景上的深色返回键与标题
     */
    TopBarUIDelegate setColorMode(int mode);
}
