/*
 * Puts each hotel policy entry's title and desc into the row's two TextViews.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.HotelDetailEntityWrapper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 酒店政策：每条一个标题和说明（说明可多行）
 */
public class PolicyAdapter extends CommonAdapter<HotelDetailEntityWrapper.PolicyEntity> {

    public PolicyAdapter(Context context, int layoutId, List<HotelDetailEntityWrapper.PolicyEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HotelDetailEntityWrapper.PolicyEntity entity, int position) {
        // Both texts are set as they come, with no trimming, formatting or null check in this
        // class.
        holder.setText(R.id.tv_title, entity.title);
        holder.setText(R.id.tv_desc, entity.desc);
    }
}
