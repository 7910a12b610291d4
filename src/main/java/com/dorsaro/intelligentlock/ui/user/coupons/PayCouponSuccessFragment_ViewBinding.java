/*
 * Wires PayCouponSuccessFragment to its layout. The constructor sets tvHint and attaches a
 * debouncing listener to btnMyCoupon that calls the no-argument onViewClicked. unbind clears the
 * field and the listener, and throws if called twice.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class PayCouponSuccessFragment_ViewBinding implements Unbinder {
    private PayCouponSuccessFragment target;

    private View btnMyCouponView;

    @UiThread
    public PayCouponSuccessFragment_ViewBinding(final PayCouponSuccessFragment target, View source) {
        this.target = target;

        View view;
        // Looks up and casts in one step; throws if the id is missing or is not a TextView.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        // The fragment has no field for btnMyCoupon, so only its listener is kept for unbind to
        // remove.
        view = Utils.findRequiredView(source, R.id.btnMyCoupon, "method 'onViewClicked'");
        btnMyCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCouponSuccessFragment target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment no longer references the old TextView.
        target.tvHint = null;

        btnMyCouponView.setOnClickListener(null);
        btnMyCouponView = null;
    }
}
