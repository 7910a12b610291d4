/*
 * Lists room goods consumption records and sends the user to RoomCostDetailActivity from two
 * places: a tap on any row and a menu icon added to the top bar. initData creates the empty list
 * and an adapter that reports clicks back to this activity. initView sets the title, adds the
 * icon, attaches the adapter and then fills the list through loadData. Because loadData writes
 * into the same list object the adapter holds, the rows appear after a single notify call.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.model.RoomCostEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.RoomCostAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 房间内商品消费记录
 */
@Deprecated
public class RoomGoodsCostActivity extends BaseTopBarActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.room_cost_recycler_view)
    RecyclerView roomCostRecyclerView;

    private RecyclerView.Adapter mRoomCostAdapter;
    private List<RoomCostEntity> mRoomCostList;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();

        mRoomCostList = new ArrayList<>();
        // Passing this as the last argument makes the activity the row click listener, so
        // onItemClick below handles every row tap.
        mRoomCostAdapter = new RoomCostAdapter(this, R.layout.item_room_cost, mRoomCostList, this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setTitle("房间商品消费")
                .setColorMode(1);
        // The icon built by createDoubtMenu opens the same detail page as a row tap.
        topBarUIDelegate.addMenu(createDoubtMenu());

        RecyclerViewHelper.initLinearDefault(roomCostRecyclerView, mRoomCostAdapter);

        // 构造一些数据
        loadData();
    }

    /**
     * Adds two blank RoomCostEntity rows to the list the adapter already holds and then redraws
     * it. The adapter must already exist, which initData guarantees.
     */
    private void loadData() {
        mRoomCostList.add(new RoomCostEntity());
        mRoomCostList.add(new RoomCostEntity());
        mRoomCostAdapter.notifyDataSetChanged();
    }

    private ImageView createDoubtMenu() {
        ImageView view = new ImageView(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetail();
            }
        });

        view.setImageResource(R.drawable.ic_menu_white);
        // The icon is a d24 by d24 square with a d10 right margin, both read from dimension
        // resources in pixels.
        int size = mContext.getResources().getDimensionPixelOffset(R.dimen.d24);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.d10);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Public so the menu icon's listener and onItemClick can share one way to open the detail
     * screen.
     */
    public void gotoDetail() {
        Intent intent = new Intent(this, RoomCostDetailActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_room_goods_cost;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        gotoDetail();
    }

    /**
     * Long presses do nothing here, and the method returns false for them.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
