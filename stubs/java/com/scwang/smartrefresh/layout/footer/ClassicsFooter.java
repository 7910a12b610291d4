/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: the text strip shown below the content
 * while it is pulled up or loading more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF666666);
        showPulling(false);
    }

    /**
     * @param releaseToLoad whether the pull is already far enough to load more on release
     */
    public void showPulling(boolean releaseToLoad) {
        setText(releaseToLoad ? "释放立即加载" : "上拉加载更多");
    }

    public void showLoading() {
        setText("正在加载...");
    }

    /**
     * The first colour tints the text; a second one, if given, fills the background.
     */
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setTextColor(colors[0]);
        }
        if (colors.length > 1) {
            setBackgroundColor(colors[1]);
        }
    }
}
