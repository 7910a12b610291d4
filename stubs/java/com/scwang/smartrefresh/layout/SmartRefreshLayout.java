/*
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: hosts one content view (its child from
 * XML) with a header above and a footer below. Pulling the content down past the header's height
 * (when the content cannot scroll further up) starts a refresh; pulling it up past the footer's
 * height (when it cannot scroll further down) starts a load-more. autoRefresh/autoLoadMore start
 * them from code. The layout stays in that state, header or footer showing, until
 * finishRefresh/finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /**
     * Height of the header and of the footer, in dp.
     */
    private static final int BAR_HEIGHT_DP = 60;
    /**
     * The content moves this fraction of the finger's travel.
     */
    private static final float DRAG_RATE = 0.5f;

    private View mContentView;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private int mState = STATE_IDLE;

    private final int mBarHeight;
    private final int mTouchSlop;
    /**
     * How far the content is moved: positive shows the header, negative the footer.
     */
    private float mOffset;
    private ValueAnimator mAnimator;
    private float mTouchStartY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 when not dragging.
     */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarHeight = (int) (BAR_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sorts the inflated children: a ClassicsHeader or ClassicsFooter becomes the header or
     * footer, the first other child the content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                mHeader = (ClassicsHeader) child;
                child.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBarHeight, Gravity.TOP));
            } else if (child instanceof ClassicsFooter) {
                mFooter = (ClassicsFooter) child;
                child.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBarHeight, Gravity.BOTTOM));
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        applyOffset();
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBarHeight, Gravity.TOP));
        applyOffset();
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBarHeight, Gravity.BOTTOM));
        applyOffset();
    }

    /**
     * Passes the colours to the current header and footer (see ClassicsHeader#setPrimaryColors).
     */
    public void setPrimaryColors(int... colors) {
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    /**
     * Shows the header and reports a refresh, unless refresh is disabled or a refresh or
     * load-more is already running. Like the library, the listener hears of it after the header has
     * come out (a later message), not inside this call.
     */
    @Override
    public void autoRefresh() {
        if (!mEnableRefresh || mState != STATE_IDLE) {
            return;
        }
        startRefresh();
    }

    /**
     * Shows the footer and reports a load-more (a later message, as autoRefresh), unless load-more
     * is disabled or a refresh or load-more is already running.
     */
    @Override
    public void autoLoadMore() {
        if (!mEnableLoadMore || mState != STATE_IDLE) {
            return;
        }
        startLoadMore();
    }

    @Override
    public void finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            animateOffsetTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            animateOffsetTo(0);
        }
    }

    private void startRefresh() {
        // The state is set before the listener runs, so a listener that finishes at once works.
        mState = STATE_REFRESHING;
        if (mHeader != null) {
            mHeader.showRefreshing();
        }
        animateOffsetTo(mBarHeight);
        post(() -> {
            if (mState == STATE_REFRESHING && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        if (mFooter != null) {
            mFooter.showLoading();
        }
        animateOffsetTo(-mBarHeight);
        post(() -> {
            if (mState == STATE_LOADING && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != STATE_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return checkStartDrag(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != STATE_IDLE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; keeping it lets an empty area be
                // pulled too.
                mTouchStartY = ev.getY();
                mDragDirection = 0;
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !checkStartDrag(ev.getY())) {
                    return true;
                }
                float dy = (ev.getY() - mTouchStartY) * DRAG_RATE;
                setOffset(mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy));
                if (mDragDirection > 0 && mHeader != null) {
                    mHeader.showPulling(mOffset >= mBarHeight);
                } else if (mDragDirection < 0 && mFooter != null) {
                    mFooter.showPulling(-mOffset >= mBarHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection > 0 && mOffset >= mBarHeight) {
                    startRefresh();
                } else if (mDragDirection < 0 && -mOffset >= mBarHeight) {
                    startLoadMore();
                } else {
                    animateOffsetTo(0);
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a drag once the finger has moved past the touch slop towards an end the content
     * cannot scroll to any more.
     */
    private boolean checkStartDrag(float y) {
        float dy = y - mTouchStartY;
        if (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !canContentScroll(1)) {
            mDragDirection = -1;
        } else {
            return false;
        }
        mTouchStartY = y;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        return true;
    }

    private boolean canContentScroll(int direction) {
        return mContentView != null && canScroll(mContentView, direction);
    }

    /**
     * Whether the view, or a visible view inside it, can still scroll that way.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        applyOffset();
        // Back at rest, the bars return to their pull prompts for next time.
        if (offset == 0 && mState == STATE_IDLE) {
            if (mHeader != null) {
                mHeader.showPulling(false);
            }
            if (mFooter != null) {
                mFooter.showPulling(false);
            }
        }
    }

    /**
     * Moves the content by the offset and keeps the header just above it and the footer just
     * below it; at rest both sit outside the layout's bounds, which clip them.
     */
    private void applyOffset() {
        if (mContentView != null) {
            mContentView.setTranslationY(mOffset);
        }
        if (mHeader != null) {
            mHeader.setTranslationY(mOffset - mBarHeight);
        }
        if (mFooter != null) {
            mFooter.setTranslationY(mOffset + mBarHeight);
        }
    }
}
