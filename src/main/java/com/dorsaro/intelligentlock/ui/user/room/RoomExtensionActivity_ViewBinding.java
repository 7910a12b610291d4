/*
 * Butter Knife view binding for RoomExtensionActivity. The constructor looks up each view by id
 * and writes it into the activity's fields. It also routes clicks on both buttons to
 * onViewClicked. unbind reverses this: it clears the fields and detaches the listeners.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class RoomExtensionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private RoomExtensionActivity target;

    /**
     * Kept so that unbind can remove the click listeners from these exact views.
     */
    private View btnConfirmView, btnChangeRoomView;

    @UiThread
    public RoomExtensionActivity_ViewBinding(RoomExtensionActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomExtensionActivity_ViewBinding(final RoomExtensionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // The debouncing listener ignores a repeated click that comes in quick succession, so a
        // double tap does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_room, "field 'btnChangeRoom' and method 'onViewClicked'");
        target.btnChangeRoom = Utils.castView(view, R.id.btn_change_room, "field 'btnChangeRoom'", Button.class);
        btnChangeRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.daySpinner = Utils.findRequiredViewAsType(source, R.id.day_spinner, "field 'daySpinner'", AppCompatSpinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomExtensionActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnConfirm = null;
        target.btnChangeRoom = null;
        target.tvHint = null;
        target.daySpinner = null;

        // Removing the listeners drops their references to the activity, and the views are then
        // released.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnChangeRoomView.setOnClickListener(null);
        btnChangeRoomView = null;
    }
}
