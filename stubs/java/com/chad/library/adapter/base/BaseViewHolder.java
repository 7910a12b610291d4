/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: the holder BaseQuickAdapter
 * creates over each inflated row (the app reads nothing from it).
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
