/*
 * Drives a month-by-month calendar picker. Each outer row is a MonthBean whose days are shown by a
 * nested DayAdapter in a seven-column grid. A tap on a selectable day either makes it the single
 * choice or, when it lies after the current choice, joins the two into a range. The selection
 * lives in three fields shared by the click handler and helpers: the selected month/day pair, the
 * begin/until pairs of the range, and a flag saying whether a range is active. Helpers write state
 * codes onto DayBean objects, the adapters are notified, and DayAdapter.convert turns each bean's
 * codes into colors and backgrounds.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer adapter where each item is one month; indices into mDatas are the month positions stored
 * in the selection arrays.
 */
public class DateSelectAdapter extends CommonAdapter<DateSelectAdapter.MonthBean> {

    /**
     * Callback for selection results; both methods receive the adapter's own position arrays, not
     * copies, so their contents change on later taps.
     */
    public interface OnDateSelectListener {
        /**
         * 日期范围选择
         *
         * @param timeRangePositionPoint 选择的日期范围position
         * @param beginDay               开始日期
         * @param endDay                 结束日期
         */
        void chooseDateRange(int[][] timeRangePositionPoint, MonthBean.DayBean beginDay, MonthBean.DayBean endDay);

        /**
         * 选择单个日期
         *
         * @param selectedPositionPoint 选择的日期position
         * @param selectedDay           选择日期
         */
        void singleChoose(int[] selectedPositionPoint, MonthBean.DayBean selectedDay);

    }

    /**
     * Optional; every notify helper checks it for null, so without a listener the beans still
     * update but no one is told.
     */
    private OnDateSelectListener mListener;


    /**
     * True once a range has been built; the next valid tap then discards the range and starts a
     * new single choice instead of extending it.
     */
    private boolean mCurrentHasChooseRange = false;
    /**
     * Marks an unset month or day index; a selected month equal to this means nothing is chosen
     * yet.
     */
    private static final int INIT_POSITION = -1;
    /**
     * Row TIME_RANGE_BEGIN_POINT holds the begin month/day and row TIME_RANGE_UNTIL_POINT the end
     * month/day, each indexed by MONTH_POSITION and DAY_POSITION; only meaningful while
     * mCurrentHasChooseRange is true.
     */
    private int[][] mCurrentChooseTimeRange = new int[2][2];
    /**
     * Month and day index of the latest chosen valid day; after a range is made it equals the
     * range end.
     */
    private int[] mCurrentSelectedPositionPoint = new int[2];
    private static final int MONTH_POSITION = 0;
    private static final int DAY_POSITION = 1;
    private static final int TIME_RANGE_BEGIN_POINT = 0;
    private static final int TIME_RANGE_UNTIL_POINT = 1;


    public DateSelectAdapter(Context context, int layoutId, List<MonthBean> datas) {
        super(context, layoutId, datas);
        // Java arrays start as all zeros, which would read as month 0 day 0 already selected, so
        // both arrays are set to INIT_POSITION before any tap.
        initPositionPoint();
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        mListener = onDateSelectListener;
    }

    private void initPositionPoint() {
        mCurrentSelectedPositionPoint[MONTH_POSITION] = INIT_POSITION;
        mCurrentSelectedPositionPoint[DAY_POSITION] = INIT_POSITION;
        mCurrentChooseTimeRange[TIME_RANGE_BEGIN_POINT][MONTH_POSITION] = INIT_POSITION;
        mCurrentChooseTimeRange[TIME_RANGE_BEGIN_POINT][DAY_POSITION] = INIT_POSITION;
        mCurrentChooseTimeRange[TIME_RANGE_UNTIL_POINT][MONTH_POSITION] = INIT_POSITION;
        mCurrentChooseTimeRange[TIME_RANGE_UNTIL_POINT][DAY_POSITION] = INIT_POSITION;
    }

    /**
     * Runs once per created month row holder and gives it its own DayAdapter and click handling;
     * the day list stays empty until convert fills it on bind.
     */
    @Override
    public void onViewHolderCreated(final ViewHolder parentHolder, View itemView) {
        super.onViewHolderCreated(parentHolder, itemView);

        final DayAdapter mAdapter = new DayAdapter(mContext, R.layout.second_item_day, new ArrayList<MonthBean.DayBean>());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Read at click time because the row holder is recycled across months; the day
                // position indexes the same list that convert copied into the nested adapter.
                int monthPosition = parentHolder.getAdapterPosition();

                MonthBean.DayBean dayBean = mDatas.get(monthPosition).getDayBeanList().get(position);
                int dayState = dayBean.specialState;
                // Padding cells (EMPTY) and past days (PASS) ignore taps and leave all selection
                // state untouched.
                if (dayState == MonthBean.DayBean.SpecialState.EMPTY || dayState == MonthBean.DayBean.SpecialState.PASS) {
                    //过去时和空都不可以选择
                    return;
                } else {
                    if (mCurrentHasChooseRange) {
                        //如果之前已经选择过日期范围,在单个选择,之前的范围选择失效
                        updateCurrentHasChooseTimeRangeDayBeanState(false);
                        mCurrentHasChooseRange = false;
                        MonthBean.DayBean currentSelectDay = mDatas.get(monthPosition).getDayBeanList().get(position);
                        currentSelectDay.state = MonthBean.DayBean.State.SINGLE_CHOOSE;
                        // The cleared range's end was the previous selection and is already NONE,
                        // so no separate reset of that day is needed before this one becomes the
                        // single choice.
                        mCurrentSelectedPositionPoint[MONTH_POSITION] = monthPosition;
                        mCurrentSelectedPositionPoint[DAY_POSITION] = position;
                        // The whole outer list is refreshed because the cleared range can span
                        // several months.
                        notifyDataSetChanged();
                        notifySingleChoose(mCurrentSelectedPositionPoint, currentSelectDay);
                    } else {
                        //之前没有范围选择,判断时选择一个还是选择一个范围
                        if (mCurrentSelectedPositionPoint[MONTH_POSITION] == INIT_POSITION) {
                            //之前没有选择过,这选择就是单个选择
                            mCurrentSelectedPositionPoint[MONTH_POSITION] = monthPosition;
                            mCurrentSelectedPositionPoint[DAY_POSITION] = position;
                            MonthBean.DayBean currentSelectDay = mDatas.get(monthPosition).getDayBeanList().get(position);
                            currentSelectDay.state = MonthBean.DayBean.State.SINGLE_CHOOSE;
                            // Only this grid cell changes, so only this month's nested adapter
                            // item is refreshed.
                            mAdapter.notifyItemChanged(position);
                            notifySingleChoose(mCurrentSelectedPositionPoint, currentSelectDay);
                        } else {
                            //之前选择过,这次可能是选择时间范围(必须是之后的时间点才可以),也可能是只选择一个

                            if (mCurrentSelectedPositionPoint[MONTH_POSITION] > monthPosition) {
                                //当前的月份在之前的月份之前,不允许,重新选择
                                setNewSingleChoose(monthPosition, position);
                                // setNewSingleChoose has already moved the selection point, so the
                                // listener gets the new month/day.
                                notifySingleChoose(mCurrentSelectedPositionPoint, mDatas.get(monthPosition)
                                        .getDayBeanList().get(position));
                                // Outer refresh, because the old choice sits in another month's
                                // grid.
                                notifyDataSetChanged();
                            } else if (mCurrentSelectedPositionPoint[MONTH_POSITION] == monthPosition) {
                                //当前的月份和之前的月份相同(优先判断日期)
                                if (mCurrentSelectedPositionPoint[DAY_POSITION] > position) {
                                    //当前的日期在之前的日期之前,不允许,重新选择
                                    setNewSingleChoose(monthPosition, position);
                                    // The old and new choice are both in this month, so refreshing
                                    // this nested grid is enough.
                                    mAdapter.notifyDataSetChanged();
                                    notifySingleChoose(mCurrentSelectedPositionPoint, mDatas.get(monthPosition)
                                            .getDayBeanList().get(position));
                                } else if (position > mCurrentSelectedPositionPoint[DAY_POSITION]) {
                                    //当前日期在之前的日期之后,可以日期范围选择
                                    setChooseRange(monthPosition, position);
                                    // The flag is set before painting so later taps treat the
                                    // selection as a range; a tap on the day already selected
                                    // matches neither branch above and is ignored.
                                    mCurrentHasChooseRange = true;
                                    // Example: with day 5 selected, a tap on day 9 of the same
                                    // month gives begin 5 and until 9, and days 6 to 8 become
                                    // RANGE_INCLUDE.
                                    updateCurrentHasChooseTimeRangeDayBeanState(true);
                                    mAdapter.notifyDataSetChanged();
                                    notifyDateRangeChange();
                                }
                            } else {
                                //当前选择在之前时间点后面,可以进行日期范围选择
                                setChooseRange(monthPosition, position);
                                // The tap lies in a later month, so the range spans months and is
                                // painted across all of them.
                                mCurrentHasChooseRange = true;
                                updateCurrentHasChooseTimeRangeDayBeanState(true);
                                // Outer refresh so that every month from begin to until redraws.
                                notifyDataSetChanged();
                                notifyDateRangeChange();
                            }

                        }
                    }
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // Configures this row's nested grid; seven columns lay the days out in week rows, with
        // EMPTY beans filling the cells that hold no day.
        RecyclerView recyclerView = parentHolder.getView(R.id.day_recycler_view);

        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        /*禁止增加变化动画*/
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, notifyItemChanged redraws a cell directly instead of
        // cross-fading it.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);
        // Scroll gestures go to the outer month list instead of being consumed by each month grid.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Forwards the live selection array, not a copy.
     */
    private void notifySingleChoose(int[] selectedPositionPoint, MonthBean.DayBean selectedDay) {
        if (mListener != null) {
            mListener.singleChoose(selectedPositionPoint, selectedDay);
        }
    }

    /**
     * Looks up the begin and until beans from the range array; both pairs must be valid indices,
     * which setChooseRange ensures before every call.
     */
    private void notifyDateRangeChange() {
        if (mListener != null) {
            MonthBean.DayBean beginDay = mDatas.get(mCurrentChooseTimeRange[TIME_RANGE_BEGIN_POINT][MONTH_POSITION])
                    .getDayBeanList().get(mCurrentChooseTimeRange[TIME_RANGE_BEGIN_POINT][DAY_POSITION]);
            MonthBean.DayBean endDay = mDatas.get(mCurrentChooseTimeRange[TIME_RANGE_UNTIL_POINT][MONTH_POSITION])
                    .getDayBeanList().get(mCurrentChooseTimeRange[TIME_RANGE_UNTIL_POINT][DAY_POSITION]);
            mListener.chooseDateRange(mCurrentChooseTimeRange, beginDay, endDay);
        }
    }

    /**
     * Clears the range markings and the single choice on the beans; it makes no notify call, so
     * redrawing is up to the caller.
     */
    public void resetSelectedState() {
        if (mCurrentHasChooseRange) {
            updateCurrentHasChooseTimeRangeDayBeanState(false);
        }
        if (mCurrentSelectedPositionPoint[MONTH_POSITION] != INIT_POSITION) {
            // Passing INIT_POSITION clears the old day, marks nothing new because -1 fails the
            // bounds check in setNewSingleChoose, and resets the point to unset.
            setNewSingleChoose(INIT_POSITION, INIT_POSITION);
        }
    }

    /**
     * Writes range states (true) or NONE (false) onto every bean from the begin day to the until
     * day, month by month; beans outside that span are not touched. Example: begin (0,10) and
     * until (2,3) set month 0 day 10 to RANGE_BEGIN and day 11 onward to RANGE_INCLUDE, all of
     * month 1 to RANGE_INCLUDE, and month 2 days 0 to 2 to RANGE_INCLUDE with day 3 as
     * RANGE_UNTIL.
     */
    private void updateCurrentHasChooseTimeRangeDayBeanState(boolean isSetRangeState) {
        int beginMonthPosition = mCurrentChooseTimeRange[TIME_RANGE_BEGIN_POINT][MONTH_POSITION];
        int untilMonthPosition = mCurrentChooseTimeRange[TIME_RANGE_UNTIL_POINT][MONTH_POSITION];
        for (int i = beginMonthPosition; i <= untilMonthPosition; i++) {
            MonthBean monthBean = mDatas.get(i);
            for (int j = 0; j < monthBean.getDayBeanList().size(); j++) {
                // In the same-month case only the days between the two indices are marked.
                if (beginMonthPosition == untilMonthPosition) {
                    //开始月份和结束月份一样
                    int beginDayPosition = mCurrentChooseTimeRange[TIME_RANGE_BEGIN_POINT][DAY_POSITION];
                    int untilDayPosition = mCurrentChooseTimeRange[TIME_RANGE_UNTIL_POINT][DAY_POSITION];
                    if (j == beginDayPosition) {
                        monthBean.getDayBeanList().get(j).state = isSetRangeState ? MonthBean.DayBean.State.RANGE_BEGIN : MonthBean.DayBean.State.NONE;

                    } else if (j == untilDayPosition) {
                        monthBean.getDayBeanList().get(j).state = isSetRangeState ? MonthBean.DayBean.State.RANGE_UNTIL : MonthBean.DayBean.State.NONE;

                    } else {
                        // Days before begin or after until keep their state.
                        if (beginDayPosition < j && j < untilDayPosition) {
                            monthBean.getDayBeanList().get(j).state = isSetRangeState ? MonthBean.DayBean.State.RANGE_INCLUDE : MonthBean.DayBean.State.NONE;
                        }
                    }
                } else {
                    //开始月份和结束月份不一样
                    if (i == beginMonthPosition) {
                        //当前月份为开始日期所在的月份
                        int beginDayPosition = mCurrentChooseTimeRange[TIME_RANGE_BEGIN_POINT][DAY_POSITION];
                        if (j == beginDayPosition) {
                            monthBean.getDayBeanList().get(j).state = isSetRangeState ? MonthBean.DayBean.State.RANGE_BEGIN : MonthBean.DayBean.State.NONE;
                        } else if (j > beginDayPosition) {
                            monthBean.getDayBeanList().get(j).state = isSetRangeState ? MonthBean.DayBean.State.RANGE_INCLUDE : MonthBean.DayBean.State.NONE;

                        }
                    } else if (i == untilMonthPosition) {
                        //当前月份时结束日期所在的月份
                        int untilDayPosition = mCurrentChooseTimeRange[TIME_RANGE_UNTIL_POINT][DAY_POSITION];
                        if (j == untilDayPosition) {
                            monthBean.getDayBeanList().get(j).state = isSetRangeState ? MonthBean.DayBean.State.RANGE_UNTIL : MonthBean.DayBean.State.NONE;
                        } else if (j < untilDayPosition) {
                            monthBean.getDayBeanList().get(j).state = isSetRangeState ? MonthBean.DayBean.State.RANGE_INCLUDE : MonthBean.DayBean.State.NONE;

                        }
                    } else {
                        //中间月份所有日期都设置颜色
                        monthBean.getDayBeanList().get(j).state = isSetRangeState ? MonthBean.DayBean.State.RANGE_INCLUDE : MonthBean.DayBean.State.NONE;

                    }
                }
            }
        }


    }


    /**
     * Clears the current single choice and marks the given day instead; the current point must be
     * a valid index, which every caller ensures by first checking it is not INIT_POSITION.
     */
    private void setNewSingleChoose(int monthPosition, int dayPosition) {
        mDatas.get(mCurrentSelectedPositionPoint[MONTH_POSITION]).getDayBeanList().get(mCurrentSelectedPositionPoint[DAY_POSITION]).state = MonthBean.DayBean.State.NONE;
        if (monthPosition >= 0 && monthPosition < mDatas.size()) {
            mDatas.get(monthPosition).getDayBeanList().get(dayPosition).state = MonthBean.DayBean.State.SINGLE_CHOOSE;
        }
        mCurrentSelectedPositionPoint[MONTH_POSITION] = monthPosition;
        mCurrentSelectedPositionPoint[DAY_POSITION] = dayPosition;
    }

    /**
     * The old single choice becomes the range begin, the tapped day becomes the range end, and the
     * selection point moves to that end; callers use this only when the tap is later than the old
     * choice.
     */
    private void setChooseRange(int monthPosition, int dayPosition) {
        // Indices 0 and 1 here are TIME_RANGE_BEGIN_POINT and TIME_RANGE_UNTIL_POINT.
        mCurrentChooseTimeRange[0][MONTH_POSITION] = mCurrentSelectedPositionPoint[MONTH_POSITION];
        mCurrentChooseTimeRange[0][DAY_POSITION] = mCurrentSelectedPositionPoint[DAY_POSITION];
        mCurrentSelectedPositionPoint[MONTH_POSITION] = monthPosition;
        mCurrentSelectedPositionPoint[DAY_POSITION] = dayPosition;
        mCurrentChooseTimeRange[1][MONTH_POSITION] = mCurrentSelectedPositionPoint[MONTH_POSITION];
        mCurrentChooseTimeRange[1][DAY_POSITION] = mCurrentSelectedPositionPoint[DAY_POSITION];
    }


    /**
     * Binds a month row by reusing the nested adapter set up in onViewHolderCreated and refilling
     * its list with this month's beans.
     */
    @Override
    protected void convert(ViewHolder viewHolder, MonthBean monthBean, int position) {
        viewHolder.setText(R.id.month_tv, String.valueOf(monthBean.month));
        RecyclerView dayRecyclerView = viewHolder.getView(R.id.day_recycler_view);
        DayAdapter mDayAdapter = (DayAdapter) dayRecyclerView.getAdapter();
        // clear and addAll keep the nested adapter's list object but fill it with the same DayBean
        // objects, so state written on mDatas beans shows on the next nested refresh.
        mDayAdapter.getDatas().clear();
        mDayAdapter.getDatas().addAll(monthBean.getDayBeanList());
        mDayAdapter.notifyDataSetChanged();
        Log.i("cesi", "convert: size:" + monthBean.getDayBeanList().size());
    }


    /**
     * Draws one day cell; tap handling stays in the outer adapter.
     */
    private static class DayAdapter extends CommonAdapter<MonthBean.DayBean> {

        DayAdapter(Context context, int layoutId, List<MonthBean.DayBean> datas) {
            super(context, layoutId, datas);
        }

        /**
         * The base look comes from specialState, and any selection state other than NONE overrides
         * it; RANGE_INCLUDE changes only the background and keeps the base text color. Example: a
         * TODAY bean in SINGLE_CHOOSE gets white text on the single-choose drawable.
         */
        @Override
        protected void convert(ViewHolder viewHolder, MonthBean.DayBean dayBean, int position) {
            Resources resources = mContext.getResources();

            boolean showDay = true;
            Drawable backgroundDrawable;//背景色
            int textColor;//字体颜色
            switch (dayBean.specialState) {
                case MonthBean.DayBean.SpecialState.TODAY:
                    textColor = resources.getColor(R.color.red_main);
                    backgroundDrawable = resources.getDrawable(R.drawable.bg_day_state_today);
                    break;
                case MonthBean.DayBean.SpecialState.PASS:
                    textColor = resources.getColor(R.color.gray_main_4);
                    backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                    break;
                case MonthBean.DayBean.SpecialState.EMPTY:
                    backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                    textColor = Color.TRANSPARENT;
                    // Padding cells hide the number entirely.
                    showDay = false;
                    break;
                case MonthBean.DayBean.SpecialState.NORMAL:
                    textColor = resources.getColor(R.color.gray_main_2);
                    backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                    break;
                default:
                    textColor = resources.getColor(R.color.gray_main_2);
                    backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                    break;
            }
            switch (dayBean.state) {
                case MonthBean.DayBean.State.NONE:
                    break;
                case MonthBean.DayBean.State.SINGLE_CHOOSE:
                    textColor = Color.WHITE;
                    backgroundDrawable = resources.getDrawable(R.drawable.bg_day_state_single_choose);
                    break;
                case MonthBean.DayBean.State.RANGE_BEGIN:
                    textColor = Color.WHITE;
                    backgroundDrawable = resources.getDrawable(R.drawable.bg_day_state_range_begin);
                    break;
                case MonthBean.DayBean.State.RANGE_UNTIL:
                    textColor = Color.WHITE;
                    backgroundDrawable = resources.getDrawable(R.drawable.bg_day_state_range_until);
                    break;
                case MonthBean.DayBean.State.RANGE_INCLUDE:
                    backgroundDrawable = resources.getDrawable(R.drawable.bg_day_state_range_include);
                    break;
            }


            // setBackground exists from API 16 (JELLY_BEAN); older devices use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.getConvertView().setBackground(backgroundDrawable);
            } else {
                viewHolder.getConvertView().setBackgroundDrawable(backgroundDrawable);
            }

            TextView dayTextView = viewHolder.getView(R.id.day_tv);
            dayTextView.setVisibility(showDay ? View.VISIBLE : View.GONE);
            dayTextView.setTextColor(textColor);
            dayTextView.setText(String.valueOf(dayBean.day));
        }

        public void setData(List<MonthBean.DayBean> data) {
            mDatas = data;
        }
    }

    /**
     * One month of the calendar, holding its month, year and day beans; the list order gives the
     * day positions used by the selection arrays.
     */
    public static class MonthBean {
        public int month;
        public int year;


        public MonthBean(int month, int year, List<DayBean> dayBeanList) {
            this.month = month;
            this.year = year;
            this.dayBeanList = dayBeanList;
        }

        private List<DayBean> dayBeanList;

        public List<DayBean> getDayBeanList() {
            return dayBeanList;
        }

        public void setDayBeanList(List<DayBean> dayBeanList) {
            this.dayBeanList = dayBeanList;
        }

        public static class DayBean {
            /**
             * Leaves day at 0 and state NONE, and takes specialState from the caller.
             */
            public DayBean(int year, int month, int specialState, boolean isCompletion) {
                this.year = year;
                this.month = month;
                this.specialState = specialState;
                this.state = MonthBean.DayBean.State.NONE;
                this.day = 0;
            }

            /**
             * Builds a plain selectable date that starts as NORMAL and NONE.
             */
            public DayBean(int year, int month, int day) {
                this.year = year;
                this.month = month;
                this.day = day;
                specialState = SpecialState.NORMAL;
                state = State.NONE;
            }

            public String time;
            public long timestamp;
            public int year;
            public int day;
            public int month;
            /**
             * One of the State codes, written by the outer adapter on taps.
             */
            public int state;
            /**
             * One of the SpecialState codes; EMPTY and PASS make the day untappable.
             */
            public int specialState;

            /**
             * Selection codes; NONE is 5, not 0, so a bean's state must be set explicitly, as both
             * constructors do.
             */
            public static class State {
                public static final int SINGLE_CHOOSE = 1;
                public static final int RANGE_BEGIN = 2;
                public static final int RANGE_INCLUDE = 3;
                public static final int RANGE_UNTIL = 4;
                public static final int NONE = 5;
            }

            public static class SpecialState {
                public static final int TODAY = 0;
                public static final int EMPTY = 1;
                public static final int NORMAL = 2;
                public static final int PASS = 3;
            }
        }

    }


}
