/*
 * Binds a flat list of hotel entities into rows of the hotel_item_hotel_list layout. Each row is
 * drawn like the normal card on the home list: styled price and name, cover image, star label,
 * comment count, star rating, saved icon and distance. Rows are inflated from getLayoutId, wrapped
 * by createViewHolder and filled in convert, and item clicks go to the single-click listener given
 * to the constructor.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.helper.ImageUrlHelper;
import com.dorsaro.intelligentlock.model.HotelEntityWrapper;
import com.dorsaro.intelligentlock.widget.StarsView;

import java.util.List;
import java.util.Locale;

public class HotelListAdapter extends ClassicAdapter<HotelEntityWrapper.HotelEntity, HotelListAdapter.HotelItemViewHolder> {
    public HotelListAdapter(Context context, List<HotelEntityWrapper.HotelEntity> data, OnItemSingleClickListener listener) {
        super(context, data);
        // The click listener is registered once at construction through the base class.
        setOnItemSingleClickListener(listener);
    }

    @Override
    protected HotelItemViewHolder createViewHolder(Context context, View view) {
        // Wraps each inflated row in the library ViewHolder subclass so convert can use its
        // getView, setText and setImageResource helpers.
        return new HotelItemViewHolder(context, view);
    }

    @Override
    protected void convert(HotelItemViewHolder holder, HotelEntityWrapper.HotelEntity hotelEntity, int position) {
        // The price part is styled as on the home list: black and bold, with d16 for its first and
        // last characters and d19 between, followed by the hotel name after a space. The span
        // ranges need priceText to be at least two characters long.
        String priceText = mContext.getResources().getString(R.string.format_hotel_price, hotelEntity.getPriceStr());
        String content = priceText + " " + hotelEntity.name;
        SpannableStringBuilder orderTypeStr = new SpannableStringBuilder(content);
        orderTypeStr.setSpan(new ForegroundColorSpan(Color.BLACK), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderTypeStr.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.d16), false), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderTypeStr.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.d19), false), 1, priceText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderTypeStr.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.d16), false), priceText.length() - 1, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderTypeStr.setSpan(new StyleSpan(Typeface.BOLD), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.hotel_price_tv)).setText(orderTypeStr);

        ImageLoaderHelper.loadCenterCrop(mContext, ImageUrlHelper.convertMiddleImageUrl(hotelEntity.imageLogo), ((ImageView) holder.getView(R.id.hotel_cover_iv)));
        holder.setText(R.id.hotel_star_tv, hotelEntity.starName);
        holder.setText(R.id.comment_count_tv, String.format(mContext.getResources().getString(R.string.format_hotel_favorable_comment), hotelEntity.commentNum));
        ((StarsView) holder.getView(R.id.comment_stars_view)).setStar((int) hotelEntity.score);
        // Only isFavorites == 1 shows the saved icon; every other value shows the outline heart.
        if (hotelEntity.isFavorites == 1) {
            holder.setImageResource(R.id.collected_hotel_iv, R.drawable.ic_collected_true);
        } else {
            holder.setImageResource(R.id.collected_hotel_iv, R.drawable.ic_heart_shap);
        }
        String distanceText = "";
        // Above 1000 the distance is shown in kilometres with one decimal place, above 0 in
        // metres, and otherwise as empty text, so a reused row loses its old distance.
        if (hotelEntity.getDistance() > 1000) {
            distanceText = String.format(Locale.CHINA, "%.1fkm", hotelEntity.getDistance() / 1000);
        } else if (hotelEntity.getDistance() > 0) {
            distanceText = hotelEntity.getDistance() + "m";
        }
        holder.setText(R.id.distance_tv, distanceText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_item_hotel_list;
    }

    /**
     * Adds no behaviour of its own; it supplies ClassicAdapter with a concrete holder type.
     */
    static class HotelItemViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {
        public HotelItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
