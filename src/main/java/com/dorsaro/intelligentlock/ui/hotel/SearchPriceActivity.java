/*
 * Shows a price range picker in which a RangeSeekBar drives a text label of the chosen span,
 * scaled onto 0 to mMaxPrice in steps of 1000. The cancel icon closes the screen and the clear
 * text resets the bar. The views are injected into the fields before initView attaches the range
 * listener.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.widget.RangeSeekBar;

public class SearchPriceActivity extends ExplandBaseActivity {
    @BindView(R.id.range_seek_bar)
    RangeSeekBar rangeSeekBar;
    @BindView(R.id.price_range_tv)
    TextView priceRangeTv;

    /**
     * Upper end of the price scale, which both bar percentages are multiplied by; the constructor
     * sets it to 20000.
     */
    private float mMaxPrice;

    public SearchPriceActivity() {
        mMaxPrice = 20000;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rangeSeekBar.setOnRangeChangeListener(new RangeSeekBar.OnRangeChangeListener() {
            @Override
            public void onRangeChange(float leftValue, float rightValue, float leftPercent, float rightPercent) {
                StringBuilder stringBuilder = new StringBuilder();
                // Rounds down to a whole 1000: leftPercent 0.37 gives 0.37 * 20000 / 1000 = 7.4,
                // cast to 7, shown as 7000.
                int min = (int) (leftPercent * mMaxPrice/1000);
                stringBuilder.append("￥" + min*1000).append("~")
                        .append(rightPercent > 0.95 ? "不限" : ("￥" + (int) (rightPercent * mMaxPrice/1000)*1000));
                priceRangeTv.setText(stringBuilder);
            }
        });
    }

    @OnClick({R.id.cancel_iv, R.id.clear_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.clear_tv:
                rangeSeekBar.reset();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_range_price;
    }
}
