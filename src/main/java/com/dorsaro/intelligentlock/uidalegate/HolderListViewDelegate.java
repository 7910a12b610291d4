/*
 * Links a HolderScrollListView, found by id in an activity or fragment layout, to an optional
 * TextView and an optional OnHolderChangeListener. Index changes reported by the list are written
 * to the TextView and passed on to the listener. Touch down shows the TextView and touch up hides
 * it. A bind call must come first: it fills holderScrollListView and registers this object as that
 * view's listener, and setItemData also works through that view. unbind releases the ButterKnife
 * binding and drops the manager and TextView references.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ui.UIDelegate;
import com.dorsaro.intelligentlock.base.ui.UITarget;
import com.dorsaro.intelligentlock.base.ui.Unbindable;
import com.dorsaro.intelligentlock.base.ui.UnbinderManager;
import com.dorsaro.intelligentlock.widget.HolderScrollListView;

import java.util.Arrays;
import java.util.List;

@Deprecated
public class HolderListViewDelegate implements UIDelegate, Unbindable,HolderScrollListView.OnItemHolderListener {
    private UnbinderManager unbinderManager;

    @BindView(R.id.holder_scroll_list_view)
    HolderScrollListView holderScrollListView;
    private OnHolderChangeListener mListener;
    private Unbinder unbinder;
    //判断显示文字的view
    private TextView targetTv;

    public HolderListViewDelegate(UnbinderManager unbinderManager) {
        this.unbinderManager = unbinderManager;
    }

    @NonNull
    @Override
    public Unbindable bind(@NonNull Activity target) {
        // Registers with the manager before binding, so the manager can later call unbind on this
        // delegate.
        unbinderManager.add(this);
        unbinder = ButterKnife.bind(this, target);
        initListView();
        return this;
    }

    @NonNull
    @Override
    public Unbindable bind(@NonNull Fragment target) {
        // If the fragment's view is not created yet, nothing is bound or registered and
        // holderScrollListView stays null; setItemData needs a bound view.
        if (target.getView() != null) {
            unbinder = ButterKnife.bind(this, target.getView());
            unbinderManager.add(this);
            initListView();
        }
        return this;
    }

    @Override
    public Unbindable bind(@NonNull UITarget<?> target) {
        return this;
    }

    private void initListView() {
        holderScrollListView.setOnItemHolderListener(this);
    }

    public HolderListViewDelegate setItemData(final List<String> itemData) {
        // Posting defers the update to the view's message queue, so the data is applied on the UI
        // thread after pending work. The list is captured as passed, and the view must already be
        // bound when this is called.
        holderScrollListView.post(new Runnable() {
            @Override
            public void run() {
                holderScrollListView.setItemData(itemData);
            }
        });
        return this;
    }

    public static List<String> createDefaultLetterData() {
        // Splitting the comma-separated string gives 26 one-letter strings, A through Z.
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove items.
        return Arrays.asList("A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z".split(","));
    }

    public void setHolderChangeListener(OnHolderChangeListener listener) {
        this.mListener = listener;
    }

    public HolderListViewDelegate touchDisplayView(TextView tv) {
        this.targetTv = tv;
        // The display starts hidden and is visible only between onTouchDown and onTouchUp.
        this.targetTv.setVisibility(View.INVISIBLE);
        return this;
    }

    @Override
    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        unbinderManager = null;
        if (targetTv != null) {
            targetTv = null;
        }
    }

    /**
     * The display text is set first, then the same index and string are forwarded. Both targets
     * are checked for null, so the list can report changes before either one is set.
     */
    @Override
    public void onItemHolderChange(int index, String str) {
        if (targetTv != null) {
            targetTv.setText(str);
        }
        if (mListener != null) {
            mListener.onItemHolderChange(index, str);
        }
    }

    @Override
    public void onTouchUp(View view) {
        if (targetTv != null) {
            targetTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTouchDown(View view) {
        if (targetTv != null) {
            targetTv.setVisibility(View.VISIBLE);
        }
    }

    public interface OnHolderChangeListener {
        void onItemHolderChange(int index, String str);
    }
}
