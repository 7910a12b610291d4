/*
 * Stand-in for MagicIndicator's CommonNavigator: the tab strip a MagicIndicator shows. It asks its
 * adapter for one title view per page and for the indicator, lays the titles in a row (sharing the
 * width evenly in adjust mode, otherwise at their own widths in a horizontal scroller that brings
 * the selected title into view), and passes page scrolls and selections on to them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mSelectedIndex = -1;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Adjust mode: the titles share the whole width evenly and nothing scrolls. Read when the
     * navigator is attached to its MagicIndicator.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Builds the titles and the indicator from the adapter; called by MagicIndicator#setNavigator.
     */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        mScrollView = null;
        mSelectedIndex = -1;

        // The indicator is drawn under the titles, both filling the same frame.
        FrameLayout frame = new FrameLayout(getContext());
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            frame.addView((View) mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
        }
        frame.addView(mTitleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (mAdjustMode) {
            addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null || mIndicator == null) {
            return;
        }
        List<Rect> titleBounds = new ArrayList<>();
        List<Rect> textBounds = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            Rect bounds = new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
            titleBounds.add(bounds);
            Rect text = new Rect(bounds);
            if (title instanceof TextView) {
                // The text is centred in the title's padded area.
                TextView tv = (TextView) title;
                int textWidth = (int) tv.getPaint().measureText(tv.getText().toString());
                int contentCenter = bounds.left + tv.getPaddingLeft()
                        + (bounds.width() - tv.getPaddingLeft() - tv.getPaddingRight()) / 2;
                text.left = contentCenter - textWidth / 2;
                text.right = text.left + textWidth;
            }
            textBounds.add(text);
        }
        mIndicator.onPositionDataProvide(titleBounds, textBounds);
        if (changed) {
            scrollToSelected();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Marks the title of the page as selected and all others as not, moves the indicator there,
     * and scrolls the strip so that title shows.
     */
    public void onPageSelected(int position) {
        if (mTitleContainer == null) {
            return;
        }
        mSelectedIndex = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        scrollToSelected();
    }

    /**
     * Centres the selected title in the strip, as far as the strip can scroll.
     */
    private void scrollToSelected() {
        if (mScrollView == null || mSelectedIndex < 0 || mSelectedIndex >= mTitleContainer.getChildCount()) {
            return;
        }
        View title = mTitleContainer.getChildAt(mSelectedIndex);
        int target = title.getLeft() + title.getWidth() / 2 - mScrollView.getWidth() / 2;
        mScrollView.smoothScrollTo(Math.max(0, target), 0);
    }
}
