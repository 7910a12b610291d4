/*
 * Butter Knife view binding for RoomExtensionSuccessActivity. It writes the two room text views
 * into the activity's fields and sends go-home clicks to onViewClicked. unbind clears the fields,
 * detaches the listener, and throws if called twice.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class RoomExtensionSuccessActivity_ViewBinding implements Unbinder {
    private RoomExtensionSuccessActivity target;

    private View btnGoHomeView;

    @UiThread
    public RoomExtensionSuccessActivity_ViewBinding(RoomExtensionSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomExtensionSuccessActivity_ViewBinding(final RoomExtensionSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Both text views are required, and a missing id throws with the quoted field name.
        target.tvOldRoom = Utils.findRequiredViewAsType(source, R.id.tv_old_room, "field 'tvOldRoom'", TextView.class);
        target.tvNewRoom = Utils.findRequiredViewAsType(source, R.id.tv_new_room, "field 'tvNewRoom'", TextView.class);
        // The go-home button has no field on the activity, so only its view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_go_home, "method 'onViewClicked'");
        btnGoHomeView = view;
        // The debouncing listener ignores a repeated tap that comes in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomExtensionSuccessActivity target = this.target;
        // target is null after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvOldRoom = null;
        target.tvNewRoom = null;

        btnGoHomeView.setOnClickListener(null);
        btnGoHomeView = null;

    }
}
