/*
 * Renders one row per RoomGoodsEntity in datas. All rows look the same, because convert binds
 * nothing and no click handling is registered.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;

import com.dorsaro.intelligentlock.model.RoomGoodsEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 房间消费明细（占位页面）：每个 {@link RoomGoodsEntity} 一行商品，行里是布局中的固定文字
 */
public class RoomCostDetailAdapter extends CommonAdapter<RoomGoodsEntity> {

    /**
     * The list size sets the row count; this class never reads the elements.
     */
    public RoomCostDetailAdapter(Context context, int layoutId, List<RoomGoodsEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RoomGoodsEntity entity, int position) {
        // RoomGoodsEntity 还没有字段，没有要绑定的内容
    }
}
