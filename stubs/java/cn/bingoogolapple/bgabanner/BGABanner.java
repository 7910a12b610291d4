/*
 * Stand-in for BGABanner's BGABanner: a pager of ImageViews, one per model given to setData, each
 * filled by the Adapter. Below the pages a row of dots (id banner_indicatorId) marks the current
 * one. Taps on a page go to the Delegate, page changes to the OnPageChangeListener. Unless
 * auto-play is turned off, it moves to the next page (back to the first after the last) every few
 * seconds while nobody touches it.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsaro.intelligentlock.R;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final SwitchableViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final int mDotSize;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private List<?> mModels = new ArrayList<>();
    private boolean mAutoPlayAble = true;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mModels.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mDotSize = (int) (6 * density + 0.5f);

        mViewPager = new SwitchableViewPager(context);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setId(R.id.banner_indicatorId);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER);
        int padding = (int) (10 * density + 0.5f);
        mIndicatorLayout.setPadding(padding, padding, padding, padding);
        addView(mIndicatorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Fills each page's view with its model.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Receives taps on the pages.
     */
    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Replaces all pages, one per model, and goes back to the first.
     *
     * @param tips texts for the pages; not shown (the app passes none)
     */
    public void setData(List<?> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : new ArrayList<>(models);
        mViewPager.setAdapter(new BannerPagerAdapter());
        mIndicatorLayout.removeAllViews();
        for (int i = 0; i < mModels.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mDotSize, mDotSize);
            lp.leftMargin = mDotSize / 2;
            lp.rightMargin = mDotSize / 2;
            mIndicatorLayout.addView(dot, lp);
        }
        updateIndicator(mViewPager.getCurrentItem());
        restartAutoPlay();
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        mViewPager.mAllowUserScrollable = allowUserScrollable;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /**
     * Receives the pager's scrolls and page changes; null stops them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    /**
     * Pauses auto-play while a finger is down.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mAutoPlayTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                restartAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mModels.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The dots are fixed white ovals: opaque for the current page and half transparent for
            // the others. The library's banner takes its dot drawable from a layout attribute
            // instead.
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView itemView = new ImageView(container.getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Object model = mModels.get(position);
            if (mAdapter != null) {
                mAdapter.fillBannerItem(BGABanner.this, itemView, model, position);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, v, model, position);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * A ViewPager whose swiping can be turned off.
     */
    private static class SwitchableViewPager extends ViewPager {
        boolean mAllowUserScrollable = true;

        SwitchableViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return mAllowUserScrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return mAllowUserScrollable && super.onTouchEvent(ev);
        }
    }

    /**
     * Fills one page's view with its model.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }
}
