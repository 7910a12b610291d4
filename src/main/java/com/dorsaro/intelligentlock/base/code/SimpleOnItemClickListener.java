/*
 * No-op item listener for MultiItemTypeAdapter: a subclass overrides only onItemClick, and long
 * presses pass through unconsumed.
 */
package com.dorsaro.intelligentlock.base.code;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * {@link MultiItemTypeAdapter.OnItemClickListener} 的空实现：只重写单击，长按不消费
 */
public class SimpleOnItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed, so the view's own long-click handling
        // still runs.
        return false;
    }
}
