/*
 * Renders each room in a consumption order as a collapsible row. The header shows the room type
 * and number with the price in cents divided by 100, so 12850 becomes "￥128.5". Each bind rebuilds
 * the nested goods list inside ll_goods: one inflated row per consumer entry, then an optional
 * "other" row with a strip of thumbnails. Whether the list is shown depends only on the entity's
 * isSelected flag. Tapping the room header does not flip that flag itself; it reports the adapter
 * position to OnEventEmitListener, which owns the expanded state and must rebind the row.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaro.base.utils.SizeUtils;
import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.helper.ImageUrlHelper;
import com.dorsaro.intelligentlock.model.ConsumeOrderEntity;
import com.dorsaro.intelligentlock.model.RoomConsumItemEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConsumeOrderDetailAdapter extends CommonAdapter<RoomConsumItemEntity> {
    /**
     * Host callback for header taps; when it is null, taps do nothing.
     */
    public OnEventEmitListener mListener;

    public ConsumeOrderDetailAdapter(Context context, int layoutId, List<RoomConsumItemEntity> datas, OnEventEmitListener listener) {
        super(context, layoutId, datas);
        mListener = listener;
    }


    @Override
    protected void convert(ViewHolder holder, RoomConsumItemEntity entity, int position) {
        holder.setText(R.id.tv_name, String.format("%s %s", entity.getRoomTypeName(), entity.getRoomNo()));
        holder.setText(R.id.tv_price, String.format("￥%s", entity.getPrice() / 100f));
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_goods);
        // Row views are recycled, so clearing first stops goods rows from a previously bound room
        // from piling up under this one.
        linearLayout.removeAllViews();
        for (RoomConsumItemEntity.ConsumerListEntity consumerListEntity : entity.getConsumerList()) {
            // Inflated with a null root, so the item layout's own root layout attributes are not
            // applied against ll_goods.
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_consumer_order_goods, null);
            ImageView iconImg = (ImageView) item.findViewById(R.id.iv_icon);
            TextView nameTv = (TextView) item.findViewById(R.id.tv_name);
            TextView numTv = (TextView) item.findViewById(R.id.tv_num);
            TextView priceTv = (TextView) item.findViewById(R.id.tv_price);
            nameTv.setText(consumerListEntity.getName());
            priceTv.setText(String.format("￥%s", AppInnerUtil.praseDisplayMoney(consumerListEntity.getPrice())));
            numTv.setText(String.format("x%s", consumerListEntity.getNum()));
            ImageLoaderHelper.loadCenterCrop(mContext, ImageUrlHelper.convertSmallImageUrl(consumerListEntity.getImage()), iconImg);
            linearLayout.addView(item);
        }

        // The extra row is added only when an other-consumer entry exists and has a non-empty
        // name. It is appended after the regular goods, so it always comes last.
        if (entity.getOtherConsumer() != null && !StringUtil.isEmpty(entity.getOtherConsumer().getName())) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_consumer_order_goods_other, null);

            TextView otherTv = (TextView) item.findViewById(R.id.other_goods);
            TextView priceTv = (TextView) item.findViewById(R.id.tv_other_price);
            LinearLayout imgContentLayout = (LinearLayout) item.findViewById(R.id.ll_other_imgs);
            otherTv.setText(entity.getOtherConsumer().getName());
            priceTv.setText(String.format("￥%s", entity.getOtherConsumer().getPrice() / 100f));
            // This view was just inflated, so clearing it here has no visible effect beyond
            // ensuring the strip starts empty.
            imgContentLayout.removeAllViews();
            if (entity.getOtherConsumer().getImages() != null) {
                for (String image : entity.getOtherConsumer().getImages()) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Each image is a 76dp square with 10dp margins on the left, top and bottom
                    // and none on the right, so images sit 10dp apart in a row.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(mContext, 76), SizeUtils.dp2px(mContext, 76));
                    layoutParams.setMargins(SizeUtils.dp2px(mContext, 10), SizeUtils.dp2px(mContext, 10), 0, SizeUtils.dp2px(mContext, 10));
                    imageView.setLayoutParams(layoutParams);
                    ImageLoaderHelper.loadCenterCrop(mContext, ImageUrlHelper.convertSmallImageUrl(image), imageView);
                    imgContentLayout.addView(imageView);
                }
            }
            linearLayout.addView(item);
        }
        // The goods list is rebuilt even when collapsed; only its visibility and the arrow icon
        // (down when open, right when closed) follow isSelected.
        holder.setVisible(R.id.ll_goods, entity.isSelected());
        holder.setImageResource(R.id.iv_arrow, entity.isSelected() ? R.drawable.ic_arrows_down_black : R.drawable.ic_arrows_right_black);
    }


    @Override
    protected void setListener(ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        // Registered when the holder is set up, not on each bind, so the position is read at click
        // time through getAdapterPosition.
        viewHolder.setOnClickListener(R.id.ll_room_info, view -> {
            if (mListener != null) {
                mListener.onHiddendChange(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * The adapter only ever calls onHiddendChange, passing the tapped row's adapter position.
     */
    public interface OnEventEmitListener {
        void onItemClick(ConsumeOrderEntity entity);

        void onHiddendChange(int position);
    }
}
