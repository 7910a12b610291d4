/*
 * Drives a toolbar layout made of a back icon, a title, a menu container and a bottom line, all
 * found by id when bound to an activity, fragment or UITarget view. Every setter returns this so
 * calls can be chained. Each setter works directly on the bound views, so bind must be called
 * first. A back click goes to a custom listener when one is set, otherwise to the stored
 * activity's onBackPressed. Binding registers the delegate with the UnbinderManager under the
 * "view" key so the manager can unbind it.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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
import com.dorsaro.intelligentlock.base.ui.UnbinderManager;

/**
 * toolbar的ui delegate 默认的工具类
 */
public class ToolBarUIDelegateImp implements com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate, Unbindable {
    private static final String TAG = "ToolBarUIDelegateImp";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar_content)
    RelativeLayout toolbarContent;
    //菜单的容器
    @BindView(R.id.ll_toolbar_menu)
    LinearLayout llToolbarMenuView;
    @BindView(R.id.toolbar_bottom_line)
    ImageView ivBottomLine;
    private Unbinder mUnbinder;
    /**
     * Custom back-click handler; while it is null, back clicks fall back to the activity.
     */
    private View.OnClickListener mListener;
    /**
     * Activity used for default back handling. The activity and fragment binds set it, and unbind
     * clears it.
     */
    private Activity mActivity;
    private UnbinderManager mUnbinderManager;

    public ToolBarUIDelegateImp(UnbinderManager unbinderManager) {
        mUnbinderManager = unbinderManager;
    }

    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate setTitle(CharSequence text) {
        tvToolbarTitle.setText(text);
        return this;
    }

    @Override
    public TopBarUIDelegate setBackButtonRes(@DrawableRes int backIconRes) {
        ivToolbarBack.setImageResource(backIconRes);
        return this;
    }

    @Override
    public TopBarUIDelegate setBackgroundColor(@ColorInt int colorInt) {
        toolbar.setBackgroundColor(colorInt);
        return this;
    }

    @Override
    public TopBarUIDelegate setBackgroundRes(@DrawableRes int res) {
        toolbar.setBackgroundResource(res);
        return this;
    }

    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate setTitileColor(@ColorInt int colorInt) {
        tvToolbarTitle.setTextColor(colorInt);
        return this;
    }

    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate hideBackspace() {
        ivToolbarBack.setVisibility(View.GONE);
        return this;
    }

    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate showBackspace() {
        ivToolbarBack.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate setBackspaceClickListener(@NonNull View.OnClickListener onClickListener) {
        mListener = onClickListener;
        return this;
    }


    /**
     * 可以任意的自己定制化菜单
     */
    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate addMenu(@NonNull View view) {
        // Views are appended after the existing menu items, in call order.
        llToolbarMenuView.addView(view);
        return this;
    }

    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate removeMenu(@NonNull View menuView) {
        // Removal goes by identity, so the caller must pass the same View instance it gave to
        // addMenu.
        llToolbarMenuView.removeView(menuView);
        return this;
    }

    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate hideUnderLine() {
        ivBottomLine.setVisibility(View.GONE);
        return this;
    }

    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate showUnderLine() {
        ivBottomLine.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 按颜色模式设置返回图标、标题颜色和背景色，模式 2 为白色图标与透明背景
     */
    @Override
    public com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate setColorMode(int mode) {
        int textColor;
        int bgColor;
        int backIconRes;
        // Mode 2 gives a white title, a white back arrow and a transparent background. Any other
        // value, such as 0 or 1, takes the default: a gray_main_1 title, a black arrow and a white
        // background.
        switch (mode) {
            case 2:
                textColor = R.color.white;
                backIconRes = R.drawable.icon_arrows_left_white;
                bgColor = R.color.transparent;
                break;
            default:
                textColor = R.color.gray_main_1;
                backIconRes = R.drawable.icon_arrows_left_black;
                bgColor = R.color.white;
                break;
        }
        ivToolbarBack.setImageResource(backIconRes);
        // The ids chosen above are color resources, so they are resolved through the views'
        // resources before use. The background goes through setBackgroundColor, which replaces any
        // background resource set earlier.
        tvToolbarTitle.setTextColor(tvToolbarTitle.getContext().getResources().getColor(textColor));
        setBackgroundColor(toolbar.getContext().getResources().getColor(bgColor));
        return this;
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            // A custom listener takes priority over back navigation; with neither a listener nor
            // an activity, the click does nothing.
            if (mListener != null) {
                mListener.onClick(view);//自定义的点击事件
            } else if (mActivity != null) {
                mActivity.onBackPressed();//返回
            }
        }
    }


    @Override
    public void unbind() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            Log.d(TAG, "unbind: topBar ui unbind");
            // Clearing the reference makes a second unbind skip the binding, whose own unbind
            // throws once its bindings are cleared.
            mUnbinder = null;
        }
        if (mActivity != null) {
            mActivity = null;
        }
    }

    @NonNull
    @Override
    public Unbindable bind(@NonNull Activity target) {
        mUnbinder = ButterKnife.bind(this, target);
        // Keeps the activity for default back handling.
        mActivity = target;
        if (mUnbinderManager != null) {
            mUnbinderManager.add("view",this);
        }
        return this;
    }

    @NonNull
    @Override
    public Unbindable bind(@NonNull Fragment target) {
        if (target.getView() == null) {
            throw new NullPointerException("rootView for fragment can't be null");
        }
        mUnbinder = ButterKnife.bind(this, target.getView());
        // The fragment's host activity is used for default back handling; getActivity returns null
        // if the fragment is not attached.
        mActivity = target.getActivity();
        if (mUnbinderManager != null) {
            mUnbinderManager.add("view",this);
        }
        return this;
    }

    @NonNull
    @Override
    public Unbindable bind(@NonNull UITarget<?> target) {
        if (target.getViewContainer() == null) {
            throw new NullPointerException("rootView for target can't be null");
        }
        // This bind does not set mActivity, so back clicks for a UITarget are handled through
        // setBackspaceClickListener.
        mUnbinder = ButterKnife.bind(this, target.getViewContainer());
        if (mUnbinderManager != null) {
            mUnbinderManager.add("view",this);
        }
        return this;
    }
}
