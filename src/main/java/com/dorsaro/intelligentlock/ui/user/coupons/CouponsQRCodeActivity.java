/*
 * Shows a coupon's usable time window and a QR code, plus a used mark and used time when the
 * coupon counts as used. initView computes the values on the spot: the window starts now and ends
 * three minutes later, and the used flag is a random boolean, so the used views may appear or stay
 * hidden on each opening. The QR bitmap is drawn after layout so that it matches the image view's
 * size. Tapping the close icon finishes the activity.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.utils.Logger;
import com.dorsaro.intelligentlock.utils.QRCodeUtil;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.ruffian.library.RTextView;

import java.util.Random;

/**
 * 优惠券使用的二维码显示
 */

public class CouponsQRCodeActivity extends ExplandBaseActivity {
    @BindView(R.id.iv_qrcode)
    ImageView ivQRcode;
    @BindView(R.id.tv_usable_time)
    TextView tvUsableTime;  //可用时间

    @BindView(R.id.iv_has_used)
    ImageView ivHasUed;
    @BindView(R.id.tv_used_time_lable)
    RTextView tvUsedTimeLable;  //使用时间标签
    @BindView(R.id.tv_used_time)
    TextView tvUsedTime;

    /**
     * Starts the activity with no extras; everything shown is computed in initView.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, CouponsQRCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarDrakModeDefault();
        //模拟相关逻辑
        long useTime = System.currentTimeMillis();
        long startTime = useTime;
        // 1000 * 60 * 3 = 180000 ms, which is three minutes. For example, a start of 10:00 gives
        // an end of 10:03.
        long endTime = startTime + 1000 * 60 * 3;
        long usedTime = System.currentTimeMillis();
        boolean used = new Random().nextBoolean();  //随机产生的使用或者没使用
        //初始化使用与没使用的对应信息
        tvUsedTimeLable.setVisibility(used?View.VISIBLE:View.GONE);
        tvUsedTime.setVisibility(used?View.VISIBLE:View.GONE);
        if (used){
            tvUsedTime.setText(TimeUtils.milliseconds2String(usedTime, "yyyy年MM月dd日 HH:mm"));
            ivHasUed.setVisibility(View.VISIBLE);
        }
        //设置可用时间
        tvUsableTime.setText(String.format("%s-%s", TimeUtils.milliseconds2String(startTime, "yyyy年MM月dd日 HH:mm")
                ,TimeUtils.milliseconds2String(endTime, "HH:mm")));
        createQRcodeAndDisplay("http://www.baidu.com");
    }


    /**
     * 生成二维码并且显示到页面
     *
     * @param content 要生成二维码的内容
     */
    private void createQRcodeAndDisplay(String content) {
        // Posting to the view defers the work until after layout, so the measured width and height
        // used for the bitmap are set. Read directly inside initView they could still be zero.
        ivQRcode.post(() -> {
            try {
                Bitmap codeBitmap = QRCodeUtil.createQRCodeBitmap(content, ivQRcode.getMeasuredWidth(), ivQRcode.getMeasuredHeight());
                ivQRcode.setImageBitmap(codeBitmap);
            } catch (Exception e) {
                // Any failure in creating or setting the bitmap is only logged, and the image view
                // is left without a QR code.
                Logger.e(getClass().getName(),e.toString());
            }
        });
    }
    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // Only the close icon is bound to this handler, so the id check passes for every call that
        // reaches it.
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_coupons_qrcode;
    }
}
