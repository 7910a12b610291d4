/*
 * Lists rows that carry no per-item data. convert binds nothing, so each RoomCostEntity only adds
 * a row, and the only behaviour is the click listener registered in the constructor.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;

import com.dorsaro.intelligentlock.model.RoomCostEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 房间商品消费列表（占位页面）：每个 {@link RoomCostEntity} 一行，行里是布局中的固定文字；
 * 点击整行交给构造时传入的监听器
 */
public class RoomCostAdapter extends CommonAdapter<RoomCostEntity> {

    public RoomCostAdapter(Context context, int layoutId, List<RoomCostEntity> datas,
                           MultiItemTypeAdapter.OnItemClickListener listener) {
        super(context, layoutId, datas);
        // The listener the caller passes is handed to setOnItemClickListener once, before any row
        // exists, and this class never replaces it.
        setOnItemClickListener(listener);
    }

    @Override
    protected void convert(ViewHolder holder, RoomCostEntity entity, int position) {
        // RoomCostEntity 还没有字段，没有要绑定的内容
    }
}
