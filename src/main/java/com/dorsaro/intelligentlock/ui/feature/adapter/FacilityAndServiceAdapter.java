/*
 * Fills each facility category row with the category name and, when the category has images, its
 * first image loaded as a small center-cropped icon; otherwise the icon is emptied.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.helper.ImageUrlHelper;
import com.dorsaro.intelligentlock.model.HotelDetailEntityWrapper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 酒店详情的设施与服务：每行一类设施，显示类别名和该类的第一张图标
 */
public class FacilityAndServiceAdapter extends CommonAdapter<HotelDetailEntityWrapper.HotelFacilityEntity> {

    public FacilityAndServiceAdapter(Context context, int layoutId, List<HotelDetailEntityWrapper.HotelFacilityEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HotelDetailEntityWrapper.HotelFacilityEntity entity, int position) {
        holder.setText(R.id.tv_name, entity.facilityTypeName);
        ImageView iconIv = holder.getView(R.id.iv_icon);
        // A null list and an empty list both count as no icon. Only element 0 is ever shown, and
        // any further images in the list are ignored.
        boolean hasIcon = entity.facilityTypeImagesList != null && !entity.facilityTypeImagesList.isEmpty();
        // 没有图标时清掉复用行留下的图
        if (hasIcon) {
            // The stored image string is rewritten to its small-size URL before loading, and the
            // image is center-cropped into the row's ImageView.
            ImageLoaderHelper.loadCenterCrop(mContext, ImageUrlHelper.convertSmallImageUrl(entity.facilityTypeImagesList.get(0)), iconIv);
        } else {
            iconIv.setImageDrawable(null);
        }
    }
}
