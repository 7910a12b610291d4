/*
 * Counts down whole seconds by reposting one Runnable to a Handler on the main looper. start
 * resets the remaining count to the maximum and runs the first tick directly, so the first
 * onTiming is delivered from inside start. Example with max 3: onTiming(3) at once, then 2 and 1 a
 * second apart, and onStop one second after 1.
 */
package com.dorsaro.intelligentlock.base.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * 按秒倒计时：start 后立即回调剩余的最大秒数，之后每秒减一，到 0 时回调 onStop。
 * 回调都在主线程。
 */
public class SecondTimingHelper {
    private static final long ONE_SECOND = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mMaxSecond = 60;
    private int mRemainSecond;
    private TimingListener mTimingListener;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            // Reached once the count has been decremented to zero. With a max of zero or less it
            // is reached at once, so onStop fires from start with no onTiming.
            if (mRemainSecond <= 0) {
                if (mTimingListener != null) {
                    mTimingListener.onStop();
                }
                return;
            }
            if (mTimingListener != null) {
                mTimingListener.onTiming(mRemainSecond);
            }
            mRemainSecond--;
            mHandler.postDelayed(this, ONE_SECOND);
        }
    };

    public void setTimingListener(TimingListener timingListener) {
        this.mTimingListener = timingListener;
    }

    /**
     * 倒计时的秒数，下一次 start 起生效
     */
    public void setMaxSecond(int maxSecond) {
        this.mMaxSecond = maxSecond;
    }

    /**
     * 从最大秒数重新开始倒计时
     */
    public void start() {
        // Drops any pending tick, so a restart never leaves two countdown chains running.
        mHandler.removeCallbacks(mTickRunnable);
        mRemainSecond = mMaxSecond;
        mTickRunnable.run();
    }

    /**
     * 停止计时，不再回调
     */
    public void release() {
        // Only removes the pending tick; the listener and remaining count are kept, and onStop is
        // not called.
        mHandler.removeCallbacks(mTickRunnable);
    }

    public interface TimingListener {
        void onTiming(int second);

        void onStop();
    }
}
