/*
 * Wires PayCouponFragment to its layout. The constructor looks up each view by id inside source
 * and casts it onto the fragment's field. It keeps its own reference to each view and attaches a
 * debouncing click listener that forwards the clicked view to onViewClicked(View), which then
 * switches on the view id. unbind reverses all of this. It nulls the fragment's fields and
 * detaches every listener, and a second call throws because target is already null.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class PayCouponFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private PayCouponFragment target;

    /**
     * Held separately from the fragment's fields so unbind can still detach each listener after
     * those fields are nulled.
     */
    private View cbWxPayView;
    private View rlWxPayView;
    private View cbAlipayView;
    private View rlAliplayView;
    private View cbProtocolView;
    private View btnPayView;
    private View tvProtocolView;

    @UiThread
    public PayCouponFragment_ViewBinding(final PayCouponFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.cbWxPay, "field 'cbWxPay' and method 'onViewClicked'");
        // Fails if the view under this id is not a CheckBox.
        target.cbWxPay = Utils.castView(view, R.id.cbWxPay, "field 'cbWxPay'", CheckBox.class);
        cbWxPayView = view;
        // The debouncing listener filters rapid repeat clicks, then passes the clicked view on so
        // onViewClicked can tell the seven views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWxPay, "field 'rlWxPay' and method 'onViewClicked'");
        target.rlWxPay = Utils.castView(view, R.id.rlWxPay, "field 'rlWxPay'", RelativeLayout.class);
        rlWxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbAlipay, "field 'cbAlipay' and method 'onViewClicked'");
        target.cbAlipay = Utils.castView(view, R.id.cbAlipay, "field 'cbAlipay'", CheckBox.class);
        cbAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAliplay, "field 'rlAliplay' and method 'onViewClicked'");
        target.rlAliplay = Utils.castView(view, R.id.rlAliplay, "field 'rlAliplay'", RelativeLayout.class);
        rlAliplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbProtocol, "field 'cbProtocol' and method 'onViewClicked'");
        target.cbProtocol = Utils.castView(view, R.id.cbProtocol, "field 'cbProtocol'", CheckBox.class);
        cbProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The fragment has no field for tvProtocol, so only the click listener is bound here and
        // unbind has no field to null for it.
        view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCouponFragment target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the old view tree.
        target.cbWxPay = null;
        target.rlWxPay = null;
        target.cbAlipay = null;
        target.rlAliplay = null;
        target.cbProtocol = null;
        target.btnPay = null;

        // Removing the listeners breaks the link from each view back to the fragment.
        cbWxPayView.setOnClickListener(null);
        cbWxPayView = null;
        rlWxPayView.setOnClickListener(null);
        rlWxPayView = null;
        cbAlipayView.setOnClickListener(null);
        cbAlipayView = null;
        rlAliplayView.setOnClickListener(null);
        rlAliplayView = null;
        cbProtocolView.setOnClickListener(null);
        cbProtocolView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
    }
}
