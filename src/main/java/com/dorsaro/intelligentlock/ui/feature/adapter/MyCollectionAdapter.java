/*
 * Binds favourite hotels to a single-layout RecyclerView list, filling in convert a styled price
 * line with the hotel name, a cover image, star name, comment count, a fixed four-star rating and
 * a distance label for each row.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.HotelEntityWrapper;
import com.dorsaro.intelligentlock.widget.StarsView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

public class MyCollectionAdapter extends CommonAdapter<HotelEntityWrapper.HotelEntity> {
    /**
     * Threshold in metres above which distance switches to km, and the divisor for that
     * conversion.
     */
    private static final int KM = 1000;

    public MyCollectionAdapter(Context context, int layoutId, List<HotelEntityWrapper.HotelEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HotelEntityWrapper.HotelEntity entity, int position) {

        Resources resources = mContext.getResources();
        // basePrice is divided by 100 as a float before formatting, so 25800 becomes "258.0"
        // inside the format_hotel_price string.
        String priceText = String.format(resources.getString(R.string.format_hotel_price), String.valueOf(entity
                .basePrice / 100f));
        String nickNameText = priceText + " " + entity.name;
        // The name follows the price after a space; every span below covers only indices 0 to
        // priceText.length(), so the name keeps the view's own style while the price's first and
        // last characters get d16 and the rest d19.
        SpannableStringBuilder ssb = new SpannableStringBuilder(nickNameText);
        //价格文本设为黑色
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置第一个字符的大小
        ssb.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.d16), false), 0, 1, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置中间文本的大小
        ssb.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.d19), false), 1, priceText.length()
                - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置最后一个字符的大小
        ssb.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.d16), false), priceText.length() - 1,
                priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //价格文本加粗
        ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, priceText.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView priceTv = (TextView) holder.getView(R.id.hotel_price_tv);
        priceTv.setText(ssb);
        //酒店图片
        ImageLoaderHelper.loadCenterCrop(mContext, entity.imageLogo, (ImageView) holder.getView(R.id
                .hotel_cover_iv));
        //酒店星级
        holder.setText(R.id.hotel_star_tv, entity.starName);
        //评论人数
        holder.setText(R.id.comment_count_tv, String.format(resources.getString(R.string
                .format_hotel_favorable_comment), entity.commentNum));
        //评星
        StarsView starView = (StarsView) holder.getView(R.id.comment_stars_view);
        starView.setStar(4);
        //========================距离
        String distanceFormatText = "";
        // Above 1000 the value prints in km with two decimals under Locale.CHINA, so the separator
        // is a dot on any device, e.g. 1534 gives 1.53km; 1000 or less but above 0 prints in
        // metres, and zero or negative sets empty text, which also clears a recycled row.
        if(entity.getDistance() > KM) {
            //距离大于1000m时，以km显示，保留两位小数
            distanceFormatText = String.format(Locale.CHINA,"%.2fkm",entity.getDistance()/KM);
        }else if(entity.getDistance() > 0) {
            distanceFormatText = entity.getDistance() +"m";
        }

        holder.setText(R.id.distance_tv, distanceFormatText);
    }
}
