package com.dorsaro.intelligentlock.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 布局里使用的刷新控件。页面只通过 {@link com.dorsaro.intelligentlock.helper.RefreshFactory}
 * 转成的 RefreshDelegate 操作它，底层的刷新库换掉时只需改这里和 RefreshFactory。
 */
public class BridgeRefreshLayout extends SmartRefreshLayout {

    public BridgeRefreshLayout(Context context) {
        super(context);
    }

    public BridgeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
