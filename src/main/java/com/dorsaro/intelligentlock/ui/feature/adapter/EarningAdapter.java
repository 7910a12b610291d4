/*
 * Feeds a possibly null list of EarningsEntity items into a BaseQuickAdapter, which inflates the
 * item_earning layout for each row.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.EarningsEntity;

import java.util.List;

public class EarningAdapter extends BaseQuickAdapter<EarningsEntity, BaseViewHolder> {

    /**
     * The layout id is fixed here, so callers pass only the data.
     */
    public EarningAdapter(@Nullable List<EarningsEntity> data) {
        super(R.layout.item_earning, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsEntity item) {


    }

}
