/*
 * Shows each room that can have its stay extended, with the hotel name, the room type and number
 * on one line, and the check-in and check-out days.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.OrderStayRoomEntity;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 订单内可续住的房间：酒店名、房型和房号、入住和离店日期
 */
public class OrderStayRoomAdapter extends CommonAdapter<OrderStayRoomEntity> {

    public OrderStayRoomAdapter(Context context, int layoutId, List<OrderStayRoomEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderStayRoomEntity entity, int position) {
        holder.setText(R.id.tv_hotel_name, entity.getHotelName());
        // Type and number are joined with two spaces by String.format, which prints a null value
        // as the text "null".
        holder.setText(R.id.tv_room_name, String.format("%s  %s", entity.getRoomTypeName(), entity.getRoomNo()));
        // Both times are epoch milliseconds rendered with the pattern "MM-dd(E)": month and day
        // followed by the weekday in brackets.
        holder.setText(R.id.tv_date, String.format("入：%s  离：%s",
                TimeUtils.milliseconds2String(entity.getCheckInTime(), "MM-dd(E)"),
                TimeUtils.milliseconds2String(entity.getCheckOutTime(), "MM-dd(E)")));
    }
}
