/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: the text strip shown above the content
 * while it is pulled down or refreshing.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF666666);
        showPulling(false);
    }

    /**
     * @param releaseToRefresh whether the pull is already far enough to refresh on release
     */
    public void showPulling(boolean releaseToRefresh) {
        setText(releaseToRefresh ? "释放立即刷新" : "下拉可以刷新");
    }

    public void showRefreshing() {
        setText("正在刷新...");
    }

    /**
     * The first colour tints the text; a second one, if given, fills the background.
     */
    public void setPrimaryColors(int... colors) {
        // The first colour is the background, the second the text.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
