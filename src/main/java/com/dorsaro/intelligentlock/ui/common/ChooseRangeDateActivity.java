/*
 * Builds calendar months from today's month onward and shows them through DateSelectAdapter. Each
 * tap goes into a DateRangeSelection that holds the check-in and check-out days. initData creates
 * the month list and the selection. initView gives them to the adapter, registers this activity as
 * its listener and draws the summary. Both adapter callbacks pass a midnight timestamp to the
 * selection, then redraw the text. Confirm returns the two timestamps only once a range is
 * complete.
 */
package com.dorsaro.intelligentlock.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.DateSelectAdapter;
import com.dorsaro.intelligentlock.ui.feature.adapter.DateSelectAdapter.MonthBean;
import com.dorsaro.intelligentlock.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择入住、离店日期。
 * <p>
 * 从今天所在的月份起按月列出日期，过去的日子不能选。第一次点选入住日，之后点更晚的一天为离店日，
 * 点更早的一天重新选择入住日（规则见 {@link DateRangeSelection}）。确定后以 RESULT_OK 返回
 * {@link Constants.ExtraKey#START_TIME_LONG} 与 {@link Constants.ExtraKey#UNTIL_TIME_LONG}（当天 0 点的毫秒数）。
 * 由 HomeFragment、HotelDetailActivity 以 startActivityForResult 打开，不需要参数。
 */
public class ChooseRangeDateActivity extends BaseTopBarActivity implements DateSelectAdapter.OnDateSelectListener {

    /**
     * 可以选择的月份数（含本月）
     */
    private static final int MONTH_COUNT = 6;

    @BindView(R.id.month_recycler_view)
    RecyclerView monthRecyclerView;
    @BindView(R.id.selected_date_tv)
    TextView selectedDateTv;

    private List<MonthBean> mMonthList;
    private DateRangeSelection mSelection;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_range_date;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // now is read once, so the month list and the selection's lower bound come from the same
        // instant even near midnight.
        long now = TimeUtils.getCurTimeMills();
        mMonthList = createMonthList(now, MONTH_COUNT);
        // The first selectable day is today at 00:00, so select ignores any earlier timestamp,
        // including PASS days.
        mSelection = new DateRangeSelection(startOfDay(now));
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setTitle("选择入离日期").setColorMode(1);

        // This reads mMonthList and mSelection, so initData must run before initView.
        DateSelectAdapter adapter = new DateSelectAdapter(this, R.layout.item_choose_date_month, mMonthList);
        adapter.setOnDateSelectListener(this);
        monthRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        monthRecyclerView.setAdapter(adapter);
        updateSelectedDateUI();
    }

    @Override
    public void singleChoose(int[] selectedPositionPoint, MonthBean.DayBean selectedDay) {
        // The return value of select is not used. The summary is rebuilt from the selection's
        // state, so a tap that select ignores leaves the text unchanged.
        mSelection.select(selectedDay.timestamp);
        updateSelectedDateUI();
    }

    /**
     * If endDay is earlier than the stored start, select makes it the new start. If it is the same
     * day, nothing changes.
     */
    @Override
    public void chooseDateRange(int[][] timeRangePositionPoint, MonthBean.DayBean beginDay, MonthBean.DayBean endDay) {
        // beginDay 就是之前单选的入住日，这次点的是 endDay
        mSelection.select(endDay.timestamp);
        updateSelectedDateUI();
    }

    /**
     * 底部显示当前选择：入住日、离店日和共几晚
     */
    private void updateSelectedDateUI() {
        // The three cases are checked in order: nothing picked, start only, full range. NONE (-1)
        // marks an unpicked day.
        if (mSelection.getStartDay() == DateRangeSelection.NONE) {
            selectedDateTv.setText("请选择入住日期");
        } else if (!mSelection.isRangeChosen()) {
            selectedDateTv.setText(String.format("%s 入住，请选择离店日期",
                    TimeUtils.milliseconds2String(mSelection.getStartDay(), "MM月dd日")));
        } else {
            int nights = TimeUtils.differentDays(new Date(mSelection.getStartDay()), new Date(mSelection.getUntilDay()));
            selectedDateTv.setText(String.format("%s 入住 - %s 离店  共%d晚",
                    TimeUtils.milliseconds2String(mSelection.getStartDay(), "MM月dd日"),
                    TimeUtils.milliseconds2String(mSelection.getUntilDay(), "MM月dd日"),
                    nights));
        }
    }

    @OnClick(R.id.confirm_btn)
    void onConfirmClick() {
        // Until both days are chosen, confirm only shows a toast. The message depends on whether
        // the start day is missing too.
        if (!mSelection.isRangeChosen()) {
            showToast(mSelection.getStartDay() == DateRangeSelection.NONE ? "请选择入住日期" : "请选择离店日期");
            return;
        }
        Intent data = new Intent();
        // Both extras are midnight timestamps in the default time zone, as built by startOfDay and
        // createMonthList.
        data.putExtra(Constants.ExtraKey.START_TIME_LONG, mSelection.getStartDay());
        data.putExtra(Constants.ExtraKey.UNTIL_TIME_LONG, mSelection.getUntilDay());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 从 now 所在的月份起生成 monthCount 个月的日期。每月前面按星期（周日开始）补空白格；
     * 今天之前的日子为 PASS，今天为 TODAY，之后为 NORMAL；每天的 timestamp 为当天 0 点的毫秒数。
     */
    static List<MonthBean> createMonthList(long now, int monthCount) {
        // Today is set to midnight so it can be compared exactly with each day's midnight
        // timestamp below.
        long today = startOfDay(now);
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(today);
        // Starting on day 1 stops month.add(MONTH, 1) from clamping. From January 31, for example,
        // adding a month would land at the end of February.
        month.set(Calendar.DAY_OF_MONTH, 1);

        List<MonthBean> monthList = new ArrayList<>(monthCount);
        for (int i = 0; i < monthCount; i++) {
            int year = month.get(Calendar.YEAR);
            int monthOfYear = month.get(Calendar.MONTH) + 1;
            List<MonthBean.DayBean> dayList = new ArrayList<>();
            // 1 号是星期几，前面就有几个空白格，例如 1 号是周三则补 3 个
            int emptyCount = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int j = 0; j < emptyCount; j++) {
                dayList.add(new MonthBean.DayBean(year, monthOfYear, MonthBean.DayBean.SpecialState.EMPTY, true));
            }
            // The clone keeps the midnight time fields, so every day's timestamp is that day at
            // 00:00.
            Calendar day = (Calendar) month.clone();
            int dayCount = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= dayCount; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                MonthBean.DayBean dayBean = new MonthBean.DayBean(year, monthOfYear, d);
                dayBean.timestamp = day.getTimeInMillis();
                if (dayBean.timestamp < today) {
                    dayBean.specialState = MonthBean.DayBean.SpecialState.PASS;
                } else if (dayBean.timestamp == today) {
                    dayBean.specialState = MonthBean.DayBean.SpecialState.TODAY;
                }
                dayList.add(dayBean);
            }
            monthList.add(new MonthBean(monthOfYear, year, dayList));
            // Adding to MONTH rolls the year over. Starting in November with monthCount 6 gives
            // Nov, Dec, Jan, Feb, Mar, Apr, with the year going up at January. A monthCount of 0
            // returns an empty list.
            month.add(Calendar.MONTH, 1);
        }
        return monthList;
    }

    /**
     * @return time 当天 0 点的毫秒数
     */
    static long startOfDay(long time) {
        // Uses the default time zone. For example, 14:30:15.250 becomes 00:00:00.000 on the same
        // local day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
