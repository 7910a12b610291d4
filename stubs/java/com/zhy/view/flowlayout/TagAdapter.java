/*
 * Stand-in for hongyangAndroid flowlayout's TagAdapter: holds the tag data and builds the view for
 * each tag, to be laid out in a FlowLayout.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
