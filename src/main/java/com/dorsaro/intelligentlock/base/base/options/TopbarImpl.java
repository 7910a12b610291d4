/*
 * Implements the shared toolbar. initialize inflates include_basetoolbar and binds this object's
 * fields to its views with ButterKnife. After that, getView hands the toolbar to the caller, and
 * the chained setters change its title, colours, back arrow, menu views and bottom line. Every
 * setter touches bound fields, so initialize must run first. bind(Activity) keeps the activity so
 * that a back-arrow click with no listener set calls its onBackPressed.
 */
package com.dorsaro.intelligentlock.base.base.options;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.base.ui.UITarget;
import com.dorsaro.intelligentlock.base.ui.Unbindable;

/**
 * 整理的公用的Topbar
 */

public class TopbarImpl implements TopBarUIDelegate {
    private static final String TAG = "TopbarImpl";

    /**
     * These fields are null until initialize binds them.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_content)
    RelativeLayout toolbarContent;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_toolbar_menu)
    LinearLayout llToolbarMenuView;
    @BindView(R.id.toolbar_bottom_line)
    ImageView ivBottomLine;
    private Unbinder unbinder;
    /**
     * Set by bind(Activity); while it is null, a back click with no listener does nothing.
     */
    private Activity activity;

    public TopbarImpl() {
    }


    @Override
    public Unbindable bind(@NonNull Activity activity) {
        this.activity = activity;
        return null;
    }

    @Override
    public Unbindable bind(@NonNull Fragment fragment) {
        return null;
    }

    @Override
    public Unbindable bind(@NonNull UITarget<?> target) {
        return null;
    }

    public void initialize(@NonNull ViewGroup wrap) {
        // The layout is inflated against wrap with attachToRoot false, so its layout params match
        // the caller's container while the caller decides where to add it.
        View view = LayoutInflater.from(wrap.getContext()).inflate(R.layout.include_basetoolbar, wrap, false);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Returns the bound toolbar view for the caller to add; null before initialize.
     */
    public View getView() {
        return toolbar;
    }

    @Override
    public TopBarUIDelegate setTitle(CharSequence charSequence) {
        tvToolbarTitle.setText(charSequence);
        return this;
    }

    @Override
    public TopBarUIDelegate setBackButtonRes(int resid) {
        ivToolbarBack.setImageResource(resid);
        return this;
    }

    @Override
    public TopBarUIDelegate setBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
        return this;
    }

    @Override
    public TopBarUIDelegate setBackgroundRes(int resid) {
        toolbar.setBackgroundResource(resid);
        return this;
    }

    @Override
    public TopBarUIDelegate setTitileColor(int color) {
        tvToolbarTitle.setTextColor(color);
        return this;
    }

    @Override
    public TopBarUIDelegate hideBackspace() {
        ivToolbarBack.setVisibility(View.GONE);
        return this;
    }

    @Override
    public TopBarUIDelegate showBackspace() {
        ivToolbarBack.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * A non-null listener replaces the default back action; passing null restores it.
     */
    @Override
    public TopBarUIDelegate setBackspaceClickListener(View.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public TopBarUIDelegate addMenu(View menu) {
        // Menu views are appended to the menu container in call order.
        llToolbarMenuView.addView(menu);
        return this;
    }

    @Override
    public TopBarUIDelegate removeMenu(View menu) {
        llToolbarMenuView.removeView(menu);
        return this;
    }

    @Override
    public TopBarUIDelegate hideUnderLine() {
        ivBottomLine.setVisibility(View.GONE);
        return this;
    }

    @Override
    public TopBarUIDelegate showUnderLine() {
        ivBottomLine.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Mode 2 gives a white arrow and title on a transparent background; any other mode gives a
     * black arrow, a gray_main_1 title and a white background. Resource ids are resolved with
     * getColor because setTextColor and setBackgroundColor take colour values, not ids. This
     * overrides earlier setBackButtonRes, setTitileColor and background calls.
     */
    @Override
    public TopBarUIDelegate setColorMode(int mode) {
        int autoId = com.dorsaro.intelligentlock.base.R.color.gray_main_1;
        int backspaceDrawId = com.dorsaro.intelligentlock.base.R.drawable.icon_arrows_left_black;
        int backgroundColorId = com.dorsaro.intelligentlock.base.R.color.white;
        switch (mode) {
            case 2:
                // 深色模式: 白色返回键和标题, 透明背景
                backspaceDrawId = com.dorsaro.intelligentlock.base.R.drawable.icon_arrows_left_white;
                autoId = com.dorsaro.intelligentlock.base.R.color.white;
                backgroundColorId = com.dorsaro.intelligentlock.base.R.color.transparent;
                break;
            default:
                break;
        }

        ivToolbarBack.setImageResource(backspaceDrawId);
        tvToolbarTitle.setTextColor(tvToolbarTitle.getContext().getResources().getColor(autoId));
        setBackgroundColor(toolbar.getContext().getResources().getColor(backgroundColorId));
        return this;
    }

    /**
     * Null means the back arrow uses the activity's onBackPressed.
     */
    private View.OnClickListener mListener;

    @OnClick(R.id.iv_toolbar_back)
    void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            if (mListener != null) {
                mListener.onClick(view);
            } else {
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }
}
