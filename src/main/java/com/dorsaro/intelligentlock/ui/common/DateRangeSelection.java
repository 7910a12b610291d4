package com.dorsaro.intelligentlock.ui.common;

/**
 * 入住/离店日期的选择规则（选择日期页面用它记下结果）：
 * <ul>
 * <li>早于第一个可选日（今天）的日子不能选；</li>
 * <li>第一次点某一天：单选这一天（入住日）；</li>
 * <li>已单选一天时，点更晚的一天：组成范围（离店日）；点更早的一天：从这一天重新开始；点同一天：不变；</li>
 * <li>已选好范围时，再点任何一天：从这一天重新开始。</li>
 * </ul>
 * 日期用当天 0 点的毫秒数表示。与 DateSelectAdapter 在界面上的选择方式一致。
 */
public class DateRangeSelection {

    /**
     * 还没有选择
     */
    public static final long NONE = -1;

    /**
     * 这次点击的结果
     */
    public static final int RESULT_IGNORED = 0;
    public static final int RESULT_SINGLE = 1;
    public static final int RESULT_RANGE = 2;

    private final long mFirstSelectableDay;
    private long mStartDay = NONE;
    private long mUntilDay = NONE;

    /**
     * @param firstSelectableDay 第一个可以选择的日子（今天 0 点的毫秒数），更早的不能选
     */
    public DateRangeSelection(long firstSelectableDay) {
        mFirstSelectableDay = firstSelectableDay;
    }

    /**
     * 点了某一天
     *
     * @param day 那天 0 点的毫秒数
     * @return {@link #RESULT_SINGLE} 成为单选（入住日）；{@link #RESULT_RANGE} 组成了范围；
     * {@link #RESULT_IGNORED} 选择没有变化
     */
    public int select(long day) {
        if (day < mFirstSelectableDay) {
            // 过去的日子不能选
            return RESULT_IGNORED;
        }
        if (mStartDay == NONE || mUntilDay != NONE) {
            // 第一次选择，或者已经选好了范围：从这一天重新开始
            mStartDay = day;
            mUntilDay = NONE;
            return RESULT_SINGLE;
        }
        if (day > mStartDay) {
            mUntilDay = day;
            return RESULT_RANGE;
        }
        if (day < mStartDay) {
            // 比入住日早：重新选择入住日
            mStartDay = day;
            return RESULT_SINGLE;
        }
        return RESULT_IGNORED;
    }

    /**
     * @return 入住日和离店日都选好了
     */
    public boolean isRangeChosen() {
        return mUntilDay != NONE;
    }

    /**
     * @return 入住日，没选时为 {@link #NONE}
     */
    public long getStartDay() {
        return mStartDay;
    }

    /**
     * @return 离店日，没选时为 {@link #NONE}
     */
    public long getUntilDay() {
        return mUntilDay;
    }
}
