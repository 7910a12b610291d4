/*
 * Connects NewSearchHotelQuerylActivity to its layout: each view field the activity reads is
 * looked up and assigned from the source view. Six views, among them tv_search_name, which is both
 * a field and clickable, get listeners that forward to the activity's onClick, where the view id
 * picks the action. Each clickable view is also kept in its own field so that unbind can remove
 * its listener. Once bound, unbind must be called at most once; it clears the target's fields and
 * every listener.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.RangeSeekBar;
import com.dorsaro.intelligentlock.widget.SearchTabLayout;

/**
 * Holds the bound activity until unbind, which also marks the binding as released.
 */
public class NewSearchHotelQuerylActivity_ViewBinding implements Unbinder {
    private NewSearchHotelQuerylActivity target;

    /**
     * Kept only so unbind can detach the click listener from the view it was set on.
     */
    private View view7f0803a3;
    private View view7f0800ac;
    private View view7f0800cd;
    private View view7f0800e1;
    private View view7f080285;
    private View view7f080190;

    @UiThread
    public NewSearchHotelQuerylActivity_ViewBinding(NewSearchHotelQuerylActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSearchHotelQuerylActivity_ViewBinding(final NewSearchHotelQuerylActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of another type makes the lookup throw, naming the field in the
        // message, so layout and field declarations must stay in step.
        target.searchTabLayout = Utils.findRequiredViewAsType(source, R.id.search_tab_layout, "field 'searchTabLayout'", SearchTabLayout.class);
        target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
        target.priceRangeTv = Utils.findRequiredViewAsType(source, R.id.price_range_tv, "field 'priceRangeTv'", TextView.class);
        target.searchHotelNameEt = Utils.findRequiredViewAsType(source, R.id.search_hotel_name_et, "field 'searchHotelNameEt'", EditText.class);
        target.llSerch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSerch'", LinearLayout.class);
        target.llSearchDefault = Utils.findRequiredViewAsType(source, R.id.ll_search_default, "field 'llSearchDefault'", LinearLayout.class);
        // tv_search_name is looked up once and used twice: cast into the tvSearchName field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName' and method 'onClick'");
        target.tvSearchName = Utils.castView(view, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
        view7f0803a3 = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, then hands
        // the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound only for clicks are required to exist too, but are not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onClick'");
        view7f0800ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onClick'");
        view7f0800cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
        view7f0800e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
        view7f080285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f080190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSearchHotelQuerylActivity target = this.target;
        // A second call finds target already null and throws instead of unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so even if a later step fails, the binding counts as released.
        this.target = null;

        target.searchTabLayout = null;
        target.rangeSeekBar = null;
        target.priceRangeTv = null;
        target.searchHotelNameEt = null;
        target.llSerch = null;
        target.llSearchDefault = null;
        target.tvSearchName = null;

        // Removing the listeners stops the views from calling back into the released activity; the
        // fields are then dropped.
        view7f0803a3.setOnClickListener(null);
        view7f0803a3 = null;
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
        view7f0800cd.setOnClickListener(null);
        view7f0800cd = null;
        view7f0800e1.setOnClickListener(null);
        view7f0800e1 = null;
        view7f080285.setOnClickListener(null);
        view7f080285 = null;
        view7f080190.setOnClickListener(null);
        view7f080190 = null;
    }
}
