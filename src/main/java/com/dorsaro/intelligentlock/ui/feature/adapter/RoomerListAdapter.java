/*
 * Builds a nested three-column RecyclerView with its own RoomerAdapter once per row holder, in
 * setListener. convert then reuses that inner adapter, emptying its list and refilling it from the
 * row's distribute list, so no inner adapter is created during binding.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.CheckingInEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单的入住人列表（只读）：每行一个房间，显示房号和房型，下面三列网格列出分配到该房间的入住人，
 * 已登记入住的人带入住标记。整行点击交给构造时传入的监听器。
 */
public class RoomerListAdapter extends CommonAdapter<CheckingInEntity> {

    public RoomerListAdapter(Context context, int layoutId, List<CheckingInEntity> datas,
                             MultiItemTypeAdapter.OnItemClickListener listener) {
        super(context, layoutId, datas);
        setOnItemClickListener(listener);
    }

    @Override
    protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
        // Calling super first keeps the base adapter's whole-row click handling, which the
        // listener passed to the constructor depends on.
        super.setListener(parent, viewHolder, viewType);
        // 每个行视图建一次内层网格，convert 里只换数据
        RecyclerView rvMember = viewHolder.getView(R.id.added_member_recycler_view);
        rvMember.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvMember.setNestedScrollingEnabled(false);
        // Each row gets a fresh empty list of its own, so two rows never share roomer data.
        rvMember.setAdapter(new RoomerAdapter(mContext, new ArrayList<>()));
    }

    @Override
    protected void convert(ViewHolder holder, CheckingInEntity entity, int position) {
        holder.setText(R.id.room_number_tv, entity.getRoomNo() + "  " + entity.getRoomTypeName());
        RecyclerView rvMember = holder.getView(R.id.added_member_recycler_view);
        // The cast holds because setListener installed a RoomerAdapter on this row's grid before
        // any bind.
        RoomerAdapter adapter = (RoomerAdapter) rvMember.getAdapter();
        // Clearing first means a recycled row never keeps the previous room's roomers. A null
        // distribute list leaves the grid empty, and notifyDataSetChanged redraws the whole grid.
        adapter.getDatas().clear();
        if (entity.getDistributeList() != null) {
            adapter.getDatas().addAll(entity.getDistributeList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 一个房间的入住人：头像、昵称，已入住的显示入住标记
     */
    private static class RoomerAdapter extends CommonAdapter<CheckingInEntity.DistributeListEntity> {

        /**
         * Always inflates R.layout.second_item_added_member. The list passed in is the one that
         * convert above clears and refills.
         */
        RoomerAdapter(Context context, List<CheckingInEntity.DistributeListEntity> datas) {
            super(context, R.layout.second_item_added_member, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CheckingInEntity.DistributeListEntity entity, int position) {
            holder.setText(R.id.member_name_tv, entity.nickName);
            ImageLoaderHelper.loadAvatar(mContext, entity.headerImg, (ImageView) holder.getView(R.id.member_head_icon_iv));
            // Visibility follows isMemberCheckingIn on every bind, which resets the tag on reused
            // cells. The tag image is set on every bind regardless of visibility.
            holder.setVisible(R.id.iv_checking_in_tag, entity.isMemberCheckingIn());
            holder.setImageResource(R.id.iv_checking_in_tag, R.drawable.order_icon_roomer_checking_in_tag);
        }
    }
}
