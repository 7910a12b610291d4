/*
 * Shows one row per room extension: the room type and number, the check-in and check-out days with
 * the number of nights between them, and the amount paid converted to a yuan string.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.model.RoomExtensionRecordEntity;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;

/**
 * 续住记录：每次续住一行，显示房型和房号、续住的起止日期和晚数、支付金额
 */
public class RoomExtensionRecordAdapter extends CommonAdapter<RoomExtensionRecordEntity> {

    public RoomExtensionRecordAdapter(Context context, int layoutId, List<RoomExtensionRecordEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RoomExtensionRecordEntity entity, int position) {
        holder.setText(R.id.tv_room_name, String.format("%s  %s", entity.getRoomTypeName(), entity.getRoomNo()));
        // The night count comes from TimeUtils.differentDays on the two epoch-millisecond times
        // wrapped in Date. It is printed through %s as a plain integer.
        int nights = TimeUtils.differentDays(new Date(entity.getCheckInTime()), new Date(entity.getCheckOutTime()));
        // Both ends use the yyyy-MM-dd pattern, so no time of day is shown, even though
        // differentDays receives full timestamps.
        holder.setText(R.id.tv_time, String.format("续住时间：%s 至 %s  共%s晚",
                TimeUtils.milliseconds2String(entity.getCheckInTime(), "yyyy-MM-dd"),
                TimeUtils.milliseconds2String(entity.getCheckOutTime(), "yyyy-MM-dd"),
                nights));
        // 金额单位是分
        holder.setText(R.id.tv_money, AppInnerUtil.praseDisplayYuanString((long) entity.getPayPrice()));
    }
}
