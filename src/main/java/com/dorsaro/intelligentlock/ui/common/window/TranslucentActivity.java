package com.dorsaro.intelligentlock.ui.common.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 透明的空页面，只用来承载 {@link com.dorsaro.intelligentlock.feature.window.WindowViewManager} 的弹窗：
 * 弹窗需要一个 Activity 窗口，而推送等场景手里只有 Application。弹窗关闭时由 WindowViewManager 结束本页面。
 * 主题为 styles 中的 TranslucentTheme（透明、无标题、无切换动画）。
 */
public class TranslucentActivity extends Activity {

    /**
     * 页面是否已经不可见（onStop 之后）；不可见时不能再往它上面显示弹窗
     */
    private boolean mStop;

    /**
     * @param context 可以是 Application，所以加上 FLAG_ACTIVITY_NEW_TASK
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TranslucentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStop = true;
    }

    public boolean isStop() {
        return mStop;
    }
}
