/*
 * Feeds the home screen's hotel list, one RecyclerView whose rows come in three kinds chosen by
 * each HotelEntityWrapper's item type: a block holding a nested two-column grid of favorable
 * hotels, a row of tab labels, and a single hotel card. The constructor registers one delegate per
 * kind and makes the adapter its own click listener. setListener builds the nested grid once for
 * each favorable view holder created, and the favorable delegate refills that grid's data on every
 * bind. All click paths end at one OnHotelItemClickListener: normal cards through onItemClick,
 * grid cells through the nested adapter's listener, and tabs through TabListItemDelegate.onClick.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.helper.ImageUrlHelper;
import com.dorsaro.intelligentlock.model.HotelEntityWrapper;
import com.dorsaro.intelligentlock.widget.StarsView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeHotelListAdatper extends MultiItemTypeAdapter<HotelEntityWrapper> implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Receives all three kinds of click; it may be null, and each click path checks for that and
     * then does nothing.
     */
    private OnHotelItemClickListener mListener;

    /**
     * Positions passed to onTabClick and onFavorableClick are indexes within the tab row or the
     * nested grid, while onHotelItemCLick receives the outer list position.
     */
    public interface OnHotelItemClickListener {
        void onTabClick(int position);

        void onFavorableClick(int position, HotelEntityWrapper.HotelEntity hotelEntity);

        void onHotelItemCLick(int position, HotelEntityWrapper.HotelEntity hotelEntity);
    }

    public HomeHotelListAdatper(Context context, List<HotelEntityWrapper> data, OnHotelItemClickListener listener) {
        super(context, data);
        // Each delegate is keyed by the item type its isForViewType checks, so the view type seen
        // in setListener equals the wrapper's getItemType value.
        addItemViewDelegate(ITEM_TYPE_FAVORABLE, new FavorableHotelDelegate());
        addItemViewDelegate(ITEM_TYPE_NORMAL, new NormalDelegate());
        addItemViewDelegate(ITEM_TYPE_TAB_LIST, new TabListItemDelegate());
        // Outer row clicks are routed to onItemClick below, which filters them by item type.
        setOnItemClickListener(this);
        mListener = listener;
    }

    /**
     * Item type values compared against HotelEntityWrapper.getItemType; a wrapper returning none
     * of the three matches no delegate.
     */
    private static final int ITEM_TYPE_FAVORABLE = 0;

    private static final int ITEM_TYPE_TAB_LIST = 1;

    private static final int ITEM_TYPE_NORMAL = 2;

    @Override
    protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
        // Keeps the base listener wiring so that outer item clicks still reach onItemClick.
        super.setListener(parent, viewHolder, viewType);
        switch (viewType) {
            case ITEM_TYPE_FAVORABLE:
                // Only favorable rows need extra setup. It runs when the view holder is created,
                // before any convert, so the nested adapter already exists when
                // FavorableHotelDelegate.convert casts it.
                onFavorableHotelViewHolderCreate(viewHolder.getConvertView());
                break;
        }
    }

    /**
     * Builds one nested adapter per favorable view holder, starting from an empty list that
     * FavorableHotelDelegate.convert refills on every bind; the same adapter stays with the holder
     * when it is recycled.
     */
    private void onFavorableHotelViewHolderCreate(View convertView) {
        final FavorableHotelAdapter orderTypeAdapter = new FavorableHotelAdapter(mContext, R.layout.second_item_home_favorable_hotel, new ArrayList<HotelEntityWrapper.HotelEntity>());
        orderTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mListener != null) {
                    // position is the cell index within the nested grid, and the entity is read
                    // from the nested adapter's current data, so it reflects the most recent
                    // refill.
                    mListener.onFavorableClick(position, orderTypeAdapter.getDatas().get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        RecyclerView favorable_hotel_rv = (RecyclerView) convertView.findViewById(R.id.favorable_hotel_rv);
        favorable_hotel_rv.setHasFixedSize(false);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off and their duration is zero, so the full refresh after each
        // refill redraws cells without a change animation.
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setChangeDuration(0);
        favorable_hotel_rv.setItemAnimator(itemAnimator);
        // Two cells per row; with four favorable hotels, for example, the grid shows two rows.
        favorable_hotel_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        favorable_hotel_rv.setAdapter(orderTypeAdapter);
        // With nested scrolling off, scroll gestures are left to the outer list rather than the
        // grid.
        favorable_hotel_rv.setNestedScrollingEnabled(false);
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Only normal hotel cards report outer clicks. Taps on the favorable block or the tab row
        // are ignored here because those rows handle clicks on their own children.
        if (mDatas.get(position).getItemType() == ITEM_TYPE_NORMAL) {
            if (mListener != null) {
                mListener.onHotelItemCLick(position, mDatas.get(position).getHotelEntity());
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Binds one favorable hotel cell inside the nested grid. It is static, so it holds no
     * reference to the outer adapter and takes its context from its own base class.
     */
    private static class FavorableHotelAdapter extends CommonAdapter<HotelEntityWrapper.HotelEntity> {
        FavorableHotelAdapter(Context context, int layoutId, List<HotelEntityWrapper.HotelEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, HotelEntityWrapper.HotelEntity hotelEntity, int position) {
            // basePrice is divided by 100 as a float before going into the price format string,
            // e.g. 19900 becomes "199.0".
            String priceText = String.format(mContext.getResources().getString(R.string.format_hotel_price),
                    String.valueOf(hotelEntity.basePrice * 1f / 100));
            // Price and hotel name share one TextView; the spans below style only the price part
            // and leave the name after the space in the view's default style.
            String content = priceText + " " + hotelEntity.name;
            SpannableStringBuilder orderTypeStr = new SpannableStringBuilder(content);
            // The price part is black and bold. Its first and last characters use size d16 and the
            // characters between use d19, e.g. for a five-character price text indexes 0 and 4 get
            // d16 and 1 to 3 get d19. These ranges need priceText to be at least two characters
            // long.
            orderTypeStr.setSpan(new ForegroundColorSpan(Color.BLACK), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderTypeStr.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.d16), false), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderTypeStr.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.d19), false), 1, priceText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderTypeStr.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.d16), false), priceText.length() - 1, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderTypeStr.setSpan(new StyleSpan(Typeface.BOLD), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.getView(R.id.hotel_price_tv)).setText(orderTypeStr);
            // The last argument is this cell's placeholder drawable; the normal rows pass none.
            ImageLoaderHelper.loadCenterCrop(mContext, ImageUrlHelper.convertMiddleImageUrl(hotelEntity.imageLogo), ((ImageView) holder.getView(R.id.hotel_cover_iv)), R.drawable.img_default_hotel_vertical);
            holder.setText(R.id.hotel_star_tv, hotelEntity.starName);
            holder.setText(R.id.comment_count_tv, String.format(mContext.getResources().getString(R.string.format_hotel_favorable_comment), hotelEntity.commentNum));
            // star rating is fixed at 4 for favorable hotels
            ((StarsView) holder.getView(R.id.comment_stars_view)).setStar(4);
            // Only the value 1 marks a saved hotel; any other value shows the empty heart.
            if (hotelEntity.isFavorites == 1) {
                holder.setImageResource(R.id.collected_hotel_iv, R.drawable.ic_collected_true);
            } else {
                holder.setImageResource(R.id.collected_hotel_iv, R.drawable.ic_heart_shap);
            }

            String distanceText = "";
            // Distances above 1000 switch to kilometres, e.g. 2500 shows "2.5km". Values above 0
            // up to 1000 show in metres, such as "1000m". Zero or negative leaves the text empty,
            // which also clears the old distance from a recycled view.
            if (hotelEntity.getDistance() > 1000) {
                distanceText = hotelEntity.getDistance() / 1000.0 + "km";
            } else if (hotelEntity.getDistance() > 0) {
                distanceText = hotelEntity.getDistance() + "m";
            }
            holder.setText(R.id.distance_tv, distanceText);
        }
    }


    /**
     * Favorable block row; its layout holds the nested grid built in
     * onFavorableHotelViewHolderCreate.
     */
    private class FavorableHotelDelegate implements ItemViewDelegate<HotelEntityWrapper> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_home_favorable_hotel;
        }

        @Override
        public boolean isForViewType(HotelEntityWrapper hotelEntityWrapper, int position) {
            return hotelEntityWrapper.getItemType() == ITEM_TYPE_FAVORABLE;
        }

        @Override
        public void convert(ViewHolder holder, HotelEntityWrapper hotelEntityWrapper, int position) {
            // Replaces the nested adapter's list in place with this wrapper's favorable hotels and
            // then refreshes the whole grid, because a recycled holder's nested adapter may still
            // hold another wrapper's hotels.
            RecyclerView favorableRlv = holder.getView(R.id.favorable_hotel_rv);
            ((FavorableHotelAdapter) favorableRlv.getAdapter()).getDatas().clear();
            ((FavorableHotelAdapter) favorableRlv.getAdapter()).getDatas().addAll(hotelEntityWrapper.getFavorableHotels());
            favorableRlv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Single hotel card row; clicks on it are reported through onItemClick.
     */
    private class NormalDelegate implements ItemViewDelegate<HotelEntityWrapper> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_home_hotel_normal;
        }

        @Override
        public boolean isForViewType(HotelEntityWrapper hotelEntityWrapper, int position) {
            return hotelEntityWrapper.getItemType() == ITEM_TYPE_NORMAL;
        }

        @Override
        public void convert(ViewHolder holder, HotelEntityWrapper hotelEntityWrapper, int position) {
            HotelEntityWrapper.HotelEntity hotelEntity = hotelEntityWrapper.getHotelEntity();

            // Unlike the favorable cell, the price text comes from getPriceStr and is passed as a
            // format argument to getString; the span styling below is the same.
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
            if (hotelEntity.isFavorites == 1) {
                holder.setImageResource(R.id.collected_hotel_iv, R.drawable.ic_collected_true);
            } else {
                holder.setImageResource(R.id.collected_hotel_iv, R.drawable.ic_heart_shap);
            }
            String distanceText = "";
            if (hotelEntity.getDistance() > 1000) {
                // Kilometres are printed with one decimal place, and Locale.CHINA keeps '.' as the
                // decimal separator whatever the device locale is.
                distanceText = String.format(Locale.CHINA, "%.1fkm", hotelEntity.getDistance() / 1000);
            } else if (hotelEntity.getDistance() > 0) {
                distanceText = hotelEntity.getDistance() + "m";
            }
            holder.setText(R.id.distance_tv, distanceText);
        }
    }


    /**
     * Row of tab labels. It is also the click listener for every label it creates, so one instance
     * serves all tab rows.
     */
    private class TabListItemDelegate implements ItemViewDelegate<HotelEntityWrapper>, View.OnClickListener {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_home_tab;
        }

        @Override
        public boolean isForViewType(HotelEntityWrapper hotelEntityWrapper, int position) {
            return hotelEntityWrapper.getItemType() == ITEM_TYPE_TAB_LIST;
        }

        @Override
        public void convert(ViewHolder holder, HotelEntityWrapper hotelEntityWrapper, int position) {
            List<HotelEntityWrapper.TabEntity> tabEntities = hotelEntityWrapper.getTabEntities();
            LinearLayout tabContainerLL = (LinearLayout) holder.getView(R.id.tab_container_ll);
            // A positive difference means labels must be inflated and a negative one means surplus
            // labels are removed from the end. For example, 5 tabs over 3 existing labels adds 2,
            // and 2 tabs over 4 labels removes 2, so afterwards the child count equals the tab
            // count.
            int willAddCount = tabEntities.size() - tabContainerLL.getChildCount();
            for (int i = 0; i < Math.abs(willAddCount); i++) {
                if (willAddCount > 0) {
                    tabContainerLL.addView(((TextView) LayoutInflater.from(tabContainerLL.getContext()).inflate(R.layout
                            .second_item_view_home_tab_tv, tabContainerLL, false)));
                } else {
                    tabContainerLL.removeViewAt(tabContainerLL.getChildCount() - 1);
                }
            }
            // Every label is rebound on each convert, since a recycled container may still hold
            // text from another wrapper.
            for (int i = 0; i < tabContainerLL.getChildCount(); i++) {
                final TextView view = (TextView) tabContainerLL.getChildAt(i);
                view.setTag(R.id.list_id, i);
                view.setOnClickListener(this);
                // The default tag holds the container so onClick can reach the sibling labels; the
                // index is stored separately under R.id.list_id.
                view.setTag(tabContainerLL);
                view.setText(tabEntities.get(i).tagName);
            }
        }

        @Override
        public void onClick(View v) {
            ViewGroup tabContainerLL = (ViewGroup) v.getTag();
            // The selected index comes from the view's place in the container, not from the
            // list_id tag.
            int selectIndex = tabContainerLL.indexOfChild(v);
            // Exactly one label ends up selected and red; every other label is reset to gray and
            // unselected.
            for (int i = 0; i < tabContainerLL.getChildCount(); i++) {
                TextView textView = (TextView) tabContainerLL.getChildAt(i);
                textView.setTextColor(textView.getContext().getResources().getColor(selectIndex == i ? R.color.red_main : R
                        .color.gray_main_3));
                textView.setSelected(selectIndex == i);
            }
            if (mListener != null) {
                mListener.onTabClick(selectIndex);
            }
        }
    }
}
