/*
 * Reads a HotelBean from the launching intent in initData and shows its name, address and
 * coordinates in initView, with the coordinates written to six decimals. The navigate button
 * builds a geo URI from the same bean and hands it to whatever app can view it, or shows a toast
 * when no app can.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.model.bean.HotelBean;

import java.util.Locale;

/**
 * 酒店位置：酒店名称、地址和经纬度，"导航"交给手机上的地图应用（geo: Intent）。
 * 由 HotelDetailActivity、OrderDetailActivity 打开，参数 {@link Constants.ExtraKey#HOTEL_BEAN_ENTRY}（{@link HotelBean}）。
 */
public class HotelMapActivity extends BaseTopBarActivity {

    @BindView(R.id.hotel_name_tv)
    TextView hotelNameTv;
    @BindView(R.id.hotel_address_tv)
    TextView hotelAddressTv;
    @BindView(R.id.hotel_position_tv)
    TextView hotelPositionTv;

    private HotelBean mHotelBean;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_hotel_map;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mHotelBean = (HotelBean) getIntent().getSerializableExtra(Constants.ExtraKey.HOTEL_BEAN_ENTRY);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setTitle("酒店位置").setColorMode(1);
        hotelNameTv.setText(mHotelBean.hotelName);
        hotelAddressTv.setText(mHotelBean.address);
        // Locale.CHINA fixes the number format of the on-screen text; the placeholders take
        // latitude first, then longitude.
        hotelPositionTv.setText(String.format(Locale.CHINA, "纬度 %.6f，经度 %.6f", mHotelBean.latitude, mHotelBean.longitude));
    }

    /**
     * 用 geo: 打开地图应用并标出酒店，例如 geo:30.274150,120.155150?q=30.274150,120.155150(某某酒店)
     */
    @OnClick(R.id.navigate_btn)
    void onNavigateClick() {
        // Locale.US keeps a dot as the decimal separator, which the geo URI needs even on devices
        // whose locale writes a comma.
        String position = String.format(Locale.US, "%.6f,%.6f", mHotelBean.latitude, mHotelBean.longitude);
        // Uri.encode escapes spaces, parentheses and other reserved characters in the name so they
        // cannot break the query; a null name adds no label.
        String label = mHotelBean.hotelName == null ? "" : "(" + Uri.encode(mHotelBean.hotelName) + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position + label));
        // resolveActivity returns null when no installed app handles the geo URI. startActivity
        // would then throw ActivityNotFoundException, so the toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可以导航的地图应用");
            return;
        }
        startActivity(intent);
    }
}
