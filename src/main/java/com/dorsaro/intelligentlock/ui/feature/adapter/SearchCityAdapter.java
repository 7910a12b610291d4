/*
 * Shows a city picker list that mixes two kinds of row. Item type 1 is a hot-city row holding a
 * four-column grid, and type 2 is a plain city row with an optional letter header. Delegates
 * registered in the constructor choose the layout and binding from the wrapper's item type.
 * setListener wires clicks once per created holder using the same view type. Both kinds of row
 * report the chosen CityEntity to one OnCityItemClickListener.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.CityBean;
import com.dorsaro.intelligentlock.utils.PinyinUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchCityAdapter extends MultiItemTypeAdapter<CityBean.CityEntityWrapper> {
    private OnCityItemClickListener mOnCityItemClickListener;

    public SearchCityAdapter(Context context, List<CityBean.CityEntityWrapper> datas, OnCityItemClickListener onCityItemClickListener) {
        super(context, datas);
        mOnCityItemClickListener = onCityItemClickListener;
        // These view-type numbers must match the values tested in isForViewType and in the switch
        // in setListener.
        addItemViewDelegate(1, new HotCityDelegate());
        addItemViewDelegate(2, new NormalItemDelegate());
    }

    @Override
    protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        switch (viewType) {
            case 1:
                onHotCityItemViewHolderCreate(viewHolder);
                break;
            case 2:
                onNormalItemViewHolderCreate(viewHolder);
                break;
        }
    }

    private void onNormalItemViewHolderCreate(ViewHolder viewHolder) {
        // The click handler is attached once here, at holder creation, so it reads the current
        // position on each tap.
        viewHolder.getConvertView().setOnClickListener(v -> {
            int adapterPosition = viewHolder.getAdapterPosition();
            // Taps on a holder with no adapter position, such as one being removed, are dropped.
            if (mOnCityItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mOnCityItemClickListener.onCityItemClick(mDatas.get(adapterPosition).getCityEntity());
            }
        });
    }

    private void onHotCityItemViewHolderCreate(ViewHolder viewHolder) {
        // The grid adapter starts empty; HotCityDelegate.convert fills it on each bind.
        HotCityAdapter adapter = new HotCityAdapter(mContext, R.layout.second_item_hot_city, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mOnCityItemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The outer position picks the wrapper, and the grid position picks the city
                    // in that wrapper's hot list.
                    CityBean.CityEntity cityEntity = mDatas.get(viewHolder.getAdapterPosition()).getHotCityList().get(position);
                    mOnCityItemClickListener.onCityItemClick(cityEntity);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        RecyclerView recyclerView = viewHolder.getView(R.id.hot_city_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private static class HotCityAdapter extends CommonAdapter<CityBean.CityEntity> {

        HotCityAdapter(Context context, int layoutId, List<CityBean.CityEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, CityBean.CityEntity bean, int position) {
            viewHolder.setText(R.id.city_name_tv, bean.name);
            ImageLoaderHelper.loadFixCenter(mContext, bean.icon, (ImageView) viewHolder.getView(R.id.city_icon_iv));
        }
    }

    private class NormalItemDelegate implements ItemViewDelegate<CityBean.CityEntityWrapper> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_search_city_normal;
        }

        @Override
        public boolean isForViewType(CityBean.CityEntityWrapper item, int position) {
            return item.getItemType().intValue() == 2;
        }

        @Override
        public void convert(ViewHolder holder, CityBean.CityEntityWrapper cityEntityWrapper, int position) {

            String characterPinYin;
            String group = "";
            boolean isGroupTabVisible = true;
            // The letter is the first pinyin character of the city name's first character,
            // upper-cased, so a pinyin of bei gives B.
            characterPinYin = PinyinUtil.getCharacterPinYin(cityEntityWrapper.getCityEntity().name.charAt(0)).substring(0, 1).toUpperCase();
            // At position 0 the tab stays visible.
            group = characterPinYin;
            if (position != 0) {
                // The group tab is only shown when the initial letter differs from the previous city's
                if (mDatas.get(position - 1).getItemType().intValue() == cityEntityWrapper.getItemType().intValue()) {
                    String characterPinYin2 = PinyinUtil.getCharacterPinYin(mDatas.get(position - 1).getCityEntity().name.charAt(0));
                    String group2 = characterPinYin2.substring(0, 1).toUpperCase();

                    // A previous letter of B with a current B hides the tab; a previous B with a
                    // current C shows it.
                    isGroupTabVisible = !group2.equals(characterPinYin);
                }
            }
            holder.getView(R.id.group_tab_tv).setVisibility(isGroupTabVisible ? View.VISIBLE : View.GONE);
            holder.setText(R.id.group_tab_tv, group.toUpperCase(Locale.CHINA));
            holder.setText(R.id.city_name_tv, cityEntityWrapper.getCityEntity().name);
        }
    }

    private class HotCityDelegate implements ItemViewDelegate<CityBean.CityEntityWrapper> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_search_city_hot_city;
        }

        @Override
        public boolean isForViewType(CityBean.CityEntityWrapper item, int position) {
            return item.getItemType().intValue() == 1;
        }

        @Override
        public void convert(ViewHolder holder, CityBean.CityEntityWrapper cityEntityWrapper, int position) {
            // Uses the grid adapter installed at creation, clearing it before adding so a recycled
            // holder shows only this wrapper's hot cities.
            RecyclerView hotCityRecyclerView = holder.getView(R.id.hot_city_recycler_view);
            HotCityAdapter hotCityAdapter = (HotCityAdapter) hotCityRecyclerView.getAdapter();
            hotCityAdapter.getDatas().clear();
            hotCityAdapter.getDatas().addAll(cityEntityWrapper.getHotCityList());
            hotCityAdapter.notifyDataSetChanged();
        }
    }

    public interface OnCityItemClickListener {
        void onCityItemClick(CityBean.CityEntity cityEntity);
    }
}
