/*
 * Base for screens, adding RxLifecycle binding and status bar control. Every color setter goes
 * through applyStatusBar. On Lollipop and later it sets the bar color, and from M it also toggles
 * the light-status-bar flag while keeping other system UI flags. setStatusBarInvade sets
 * mStatusBarInvaded, and any later call to a default setter then picks transparent instead of
 * white or black. currentStatusBarIsLigntMode reads the same flag back.
 */
package com.dorsaro.intelligentlock.base.component;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 所有页面的基类：带 RxLifecycle 的生命周期绑定（bindUntilEvent / bindToLifecycle），
 * 以及状态栏的颜色与模式设置。
 * <p>
 * 亮色模式（Light）：浅色状态栏、深色图标；暗色模式（Drak）：深色状态栏、白色图标。
 * 只有 {@link #setStatusBarInvade()} 会让页面内容延伸到状态栏下面，其余方法只改颜色和图标模式。
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * 亮色模式的默认状态栏颜色
     */
    private static final int DEFAULT_LIGHT_COLOR = Color.WHITE;
    /**
     * 暗色模式的默认状态栏颜色
     */
    private static final int DEFAULT_DRAK_COLOR = Color.BLACK;

    /**
     * 页面内容是否已延伸到状态栏下面；此时默认颜色为透明，露出页面自己的顶部
     */
    private boolean mStatusBarInvaded;

    /**
     * 同 {@link #setStatusBarLightModeDefault()}
     */
    public void setStatusBarLightDefault() {
        setStatusBarLightModeDefault();
    }

    /**
     * 亮色模式，默认颜色：白色，内容延伸到状态栏下时为透明
     */
    public void setStatusBarLightModeDefault() {
        // Example: after setStatusBarInvade this passes Color.TRANSPARENT (0); otherwise it passes
        // white (-1). Icons are dark on M and later.
        setStatusBarLightMode(mStatusBarInvaded ? Color.TRANSPARENT : DEFAULT_LIGHT_COLOR);
    }

    /**
     * 暗色模式，默认颜色：黑色，内容延伸到状态栏下时为透明
     */
    public void setStatusBarDrakModeDefault() {
        // Same choice for dark mode: transparent once the content is invaded, otherwise black,
        // with white icons from M.
        setStatusBarDrakMode(mStatusBarInvaded ? Color.TRANSPARENT : DEFAULT_DRAK_COLOR);
    }

    /**
     * 亮色模式：状态栏为给定颜色，图标为深色
     *
     * @param color 状态栏颜色，如 -1 即白色
     */
    public void setStatusBarLightMode(@ColorInt int color) {
        applyStatusBar(color, true);
    }

    /**
     * 暗色模式：状态栏为给定颜色，图标为白色
     *
     * @param color 状态栏颜色，如 0 即透明
     */
    public void setStatusBarDrakMode(@ColorInt int color) {
        applyStatusBar(color, false);
    }

    /**
     * 页面内容延伸到状态栏下面（沉浸式），状态栏透明，图标模式不变
     */
    public void setStatusBarInvade() {
        // Set before the version checks, so the default setters see it even on versions where
        // nothing below applies.
        mStatusBarInvaded = true;
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            // OR-ing keeps existing flags such as the light-status-bar bit, so the icon mode stays
            // as it was. LAYOUT_FULLSCREEN lays content under the bar, and LAYOUT_STABLE keeps the
            // insets steady.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The translucent flag must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
            // setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat cannot color the bar, so a translucent bar is the only way to draw content
            // under it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * @return 当前是否为亮色模式（深色图标）
     */
    public boolean currentStatusBarIsLigntMode() {
        // Dark icons need M; below M the flag cannot be set, so the result is false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return (getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    /**
     * 设置状态栏颜色与图标模式，保留其他系统栏标志（如延伸到状态栏下）
     */
    private void applyStatusBar(@ColorInt int color, boolean lightMode) {
        // 状态栏颜色从 5.0 起可设，深色图标从 6.0 起可设
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop nothing changes, including the icon mode.
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            if (lightMode) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Only this bit is cleared, so the layout flags from setStatusBarInvade survive.
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }
}
