/*
 * Shows a list with a single empty goods cost row, laid out as a plain vertical list. initData
 * builds the backing list and the adapter; initView then attaches that adapter to the
 * RecyclerView, so initData must have run first or the helper receives a null adapter.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.model.RoomGoodsEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.RoomCostDetailAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RoomCostDetailActivity extends BaseTopBarActivity {

    @BindView(R.id.cost_recycler_view)
    RecyclerView costDetailRecyclerView;

    /**
     * Built over mRoomGoodsList, so any rows added to that list show up once the adapter is
     * notified.
     */
    private RecyclerView.Adapter mRoomGoodsAdatper;
    private List<RoomGoodsEntity> mRoomGoodsList;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();

        mRoomGoodsList = new ArrayList<>();
        // One blank RoomGoodsEntity is the only row the screen ever shows.
        mRoomGoodsList.add(new RoomGoodsEntity());
        mRoomGoodsAdatper = new RoomCostDetailAdapter(this, R.layout.item_room_goods_cost, mRoomGoodsList);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        RecyclerViewHelper.initLinearDefault(costDetailRecyclerView, mRoomGoodsAdatper);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_room_cost_detail;
    }
}
