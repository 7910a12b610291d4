/*
 * Subclass of the tag library's FlowLayout that adds no behavior; its constructors only pass their
 * arguments on to the library class.
 */
package com.dorsaro.intelligentlock.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局: 子 View 按行排列, 一行放不下时换行 (与标签库的 FlowLayout 排列方式相同)。
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
