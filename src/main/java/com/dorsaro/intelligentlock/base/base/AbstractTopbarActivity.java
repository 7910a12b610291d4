/*
 * Builds an activity's screen from a content view or layout plus a toolbar. layoutContent wraps
 * the content in a FrameLayout and places the toolbar above it or floating over it. It can attach
 * a multi-state controller to that FrameLayout, then installs the result with setContentView. The
 * setContentUnder and setContentBelow helpers choose only the toolbar placement, while setContent
 * takes full options. ButterKnife binds the subclass's fields against the content view, and
 * onDestroy releases that binding.
 */
package com.dorsaro.intelligentlock.base.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsaro.base.ui.BaseMutilStateViewController;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.base.options.MutilStateOptions;
import com.dorsaro.intelligentlock.base.base.options.TopbarDisplayOptions;
import com.dorsaro.intelligentlock.base.base.options.TopbarImpl;
import com.dorsaro.intelligentlock.base.base.options.TopbarOptions;
import com.dorsaro.intelligentlock.base.base.options.ViewStateDelegate;
import com.dorsaro.intelligentlock.base.component.BaseExplandActivity;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;

public abstract class AbstractTopbarActivity extends BaseExplandActivity {

    /**
     * Set by layoutContent; null until one of the setContent methods has run.
     */
    protected TopBarUIDelegate topBarUIDelegate;
    private Unbinder unbinder;
    /**
     * Non-null only when the options passed to layoutContent include the multi-state view.
     */
    @Nullable
    protected MutilStateViewController mutilStateViewController;

    /**
     * Returns false together with getContentLayout returning 0; subclasses supply their content
     * through the setContent overloads instead.
     */
    @Override
    protected boolean enableLayoutIdMethod() {
        return false;
    }

    @Deprecated
    @Override
    protected int getContentLayout() {
        return 0;
    }

    /**
     * Topbar 浮在页面上方,和页面重叠
     *
     * @param layoutid 页面布局
     */
    protected void setContentUnder(@LayoutRes int layoutid) {
        setContent(new TopbarDisplayOptions()
                .mutilStateOption(MutilStateOptions.absent())
                .topbarOption(TopbarOptions.floatContent()), layoutid);
    }

    protected void setContentUnder(@NonNull View view) {
        setContent(new TopbarDisplayOptions()
                .mutilStateOption(MutilStateOptions.absent())
                .topbarOption(TopbarOptions.floatContent()), view);
    }

    protected void setContentBelow(@LayoutRes int layoutid) {
        setContent(new TopbarDisplayOptions()
                .mutilStateOption(MutilStateOptions.absent())
                .topbarOption(TopbarOptions.aboveContent()), layoutid);
    }

    protected void setContentBelow(@NonNull View view) {
        setContent(new TopbarDisplayOptions()
                .mutilStateOption(MutilStateOptions.absent())
                .topbarOption(TopbarOptions.aboveContent()), view);
    }

    protected void setContent(@NonNull TopbarDisplayOptions options, @LayoutRes int contentLayout) {
        layoutContent(options, null, contentLayout);
    }

    /**
     * contentView must be non-null here: the -1 passed on is not a layout and is only skipped
     * because contentView is already set.
     */
    protected void setContent(@NonNull TopbarDisplayOptions options, View contentView) {
        layoutContent(options, contentView, -1);
    }

    private void layoutContent(TopbarDisplayOptions topbarDisplayOptions, @Nullable View contentView, @LayoutRes int contentLayout) {
        TopbarImpl topBarUIDelegate = new TopbarImpl();
        // Every content view sits inside this FrameLayout with id id_content, which the
        // multi-state controller later takes as its container.
        ViewGroup content = new FrameLayout(this);
        content.setId(R.id.id_content);

        //进行包装
        if (contentView == null) {
            // Inflating against content with attachToRoot false resolves the root's layout params
            // as FrameLayout params; addView below attaches it.
            contentView = LayoutInflater.from(this).inflate(contentLayout, content, false);
        }
        // Binds the subclass's annotated fields and listeners against the content view only, so
        // toolbar views are not reachable this way; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, contentView);
        content.addView(contentView);
        TopbarOptions tbo = topbarDisplayOptions.getTopbarDisplayOptions();
        ViewGroup root;
        // A missing or not-included topbar option throws, since every layout built here has a
        // toolbar.
        if (tbo != null && tbo.isInclude()) {
            if (tbo.getLayoutType() == 1) {
                // Topbar 在页面上面,不重叠
                LinearLayout wrap = new LinearLayout(this);
                wrap.setOrientation(LinearLayout.VERTICAL);
                // initialize gets the wrapper so the toolbar is inflated with LinearLayout params;
                // it is added first, at the top, and the content takes the height below it.
                topBarUIDelegate.initialize(wrap);
                wrap.addView(topBarUIDelegate.getView());
                wrap.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                root = wrap;
            } else if (tbo.getLayoutType() == 2) {
                // Topbar 浮在页面上方
                FrameLayout wrap = new FrameLayout(this);
                // Content goes in first and the toolbar second because a FrameLayout draws later
                // children on top, so the toolbar overlaps the content's upper edge.
                wrap.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                topBarUIDelegate.initialize(wrap);
                wrap.addView(topBarUIDelegate.getView());
                root = wrap;
            } else {
                throw new RuntimeException("unknown layout type=" + tbo.getLayoutType());
            }
        } else {
            throw new RuntimeException("没有使用 Topbar 就别继承这个Activity");
        }
        this.topBarUIDelegate = topBarUIDelegate;
        // Stores this activity so the back arrow falls back to onBackPressed when no listener is
        // set.
        topBarUIDelegate.bind(this);
        //设置MutilStateView
        MutilStateOptions mutilStateDisplayOptions = topbarDisplayOptions.getMutilStateDisplayOptions();
        if (mutilStateDisplayOptions != null && mutilStateDisplayOptions.isInclude()) {
            // The controller manages the content FrameLayout, and the FINISH state delegate holds
            // the original contentView so it can be put back into that container.
            BaseMutilStateViewController stateViewController = new BaseMutilStateViewController();
            stateViewController.init(content);
            ViewStateDelegate viewStateDelegate = new ViewStateDelegate();
            viewStateDelegate.setContent(contentView);
            stateViewController.setStateDelegate(MutilStateViewController.State.FINISH, viewStateDelegate);
            mutilStateViewController = stateViewController;
        }
        this.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDestroy() {
        // Null when no setContent call ran before the activity is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

}
