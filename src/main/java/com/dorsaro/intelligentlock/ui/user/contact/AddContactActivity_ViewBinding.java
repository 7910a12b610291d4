/*
 * Connects AddContactActivity's bound fields and its onClick handler to views found under a root
 * view, and undoes that in unbind. The contacts text and the add image both pass clicks to the
 * activity's single onClick, which tells them apart by view id. unbind clears the four fields and
 * both listeners and may be called only once.
 */
package com.dorsaro.intelligentlock.ui.user.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class AddContactActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards, which is how a second unbind is detected.
     */
    private AddContactActivity target;

    /**
     * These two view references are held only so unbind can remove their click listeners.
     */
    private View view2131230949;
    private View view2131230804;

    @UiThread
    public AddContactActivity_ViewBinding(AddContactActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.contacts_tv, "field 'contactsTv' and method 'onClick'");
        target.contactsTv = Utils.castView(view, R.id.contacts_tv, "field 'contactsTv'", TextView.class);
        view2131230949 = view;
        // Uses ButterKnife's DebouncingOnClickListener, which drops a second click that arrives
        // right after the first, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.memberNameEt = Utils.findRequiredViewAsType(source, R.id.member_name_et, "field 'memberNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_member_iv, "field 'addMemberIv' and method 'onClick'");
        target.addMemberIv = Utils.castView(view, R.id.add_member_iv, "field 'addMemberIv'", ImageView.class);
        view2131230804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.roomMemberPhoneEt = Utils.findRequiredViewAsType(source, R.id.room_member_phone_et, "field 'roomMemberPhoneEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddContactActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactsTv = null;
        target.memberNameEt = null;
        target.addMemberIv = null;
        target.roomMemberPhoneEt = null;

        view2131230949.setOnClickListener(null);
        view2131230949 = null;
        view2131230804.setOnClickListener(null);
        view2131230804 = null;
    }
}
