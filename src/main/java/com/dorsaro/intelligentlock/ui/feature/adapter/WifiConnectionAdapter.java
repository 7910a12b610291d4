/*
 * Lists Wi-Fi access points in a recycler list. Each row shows the network name and an icon that
 * marks whether that network is the connected one. Row clicks go to the listener passed in at
 * construction, which ClassicAdapter holds. Layout, holder creation and per-row binding use the
 * same template hooks as the other adapters.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.AccessPointEntity;

import java.util.List;

public class WifiConnectionAdapter extends ClassicAdapter<AccessPointEntity, WifiConnectionAdapter.ItemViewHolder> {

    public WifiConnectionAdapter(Context mContext, List<AccessPointEntity> mDatas, ClassicAdapter.OnItemSingleClickListener onItemSingleClickListener) {
        super(mContext, mDatas);
        // The listener is set at construction, so callers don't need a separate setter call before
        // the list is shown.
        setOnItemSingleClickListener(onItemSingleClickListener);
    }

    @Override
    protected int getLayoutId() {
        return ItemViewHolder.getLayoutId();
    }

    @Override
    protected ItemViewHolder createViewHolder(Context context, View itemView) {
        return new ItemViewHolder(context, itemView);
    }

    @Override
    protected void convert(ItemViewHolder holder, AccessPointEntity accessPointEntity, int position) {
        holder.tvWifiName.setText(accessPointEntity.getName());
        // Both branches set an icon on every bind, so a recycled row never keeps the previous
        // access point's connected state.
        holder.ivWifiConnectionState.setImageResource(accessPointEntity.isConnected() ? R.drawable.room_icon_wifi_connected : R.drawable.icon_wifi_gray);
    }

    static class ItemViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {
        @BindView(R.id.iv_wifi_connection_state)
        ImageView ivWifiConnectionState;
        @BindView(R.id.tv_wifi_name)
        TextView tvWifiName;

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        public static int getLayoutId() {
            return R.layout.room_item_wifi_connection;
        }
    }
}
