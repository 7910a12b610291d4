/*
 * Wires UseCouponActivity to its layout. The constructor sets tvLabel and attaches a debouncing
 * listener to btnUse that calls the no-argument onViewClicked. unbind clears the field and the
 * listener, and throws on a second call.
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

public class UseCouponActivity_ViewBinding implements Unbinder {
    private UseCouponActivity target;

    private View btnUseView;

    @UiThread
    public UseCouponActivity_ViewBinding(UseCouponActivity activity) {
        // Searches from the window's decor view, the root of the whole activity view tree, so any
        // id in the content layout can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public UseCouponActivity_ViewBinding(final UseCouponActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tvLabel is missing or is not a TextView.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
        // The activity has no field for btnUse, so only the listener reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btnUse, "method 'onViewClicked'");
        btnUseView = view;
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
        UseCouponActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;

        // Detaching the listener drops the button's reference back to the activity.
        btnUseView.setOnClickListener(null);
        btnUseView = null;
    }
}
