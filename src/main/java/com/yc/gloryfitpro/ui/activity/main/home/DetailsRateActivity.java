/*
 * Heart-rate screen built as the view half of a presenter pair. getPresenter creates
 * DetailsRatePresenter over DetailsRateModelImpl with this activity as its view, and the presenter
 * then calls the DetailsRateView methods to fill the date, summary, zone rows and chart. Prev and
 * next clicks go straight to the presenter, which pages the day and pushes fresh data back through
 * the same callbacks. The two-line summary is rebuilt from the fields currentLine and maxMinLine,
 * so the two callbacks may arrive in either order.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.model.main.home.DetailsRateModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.presenter.main.home.DetailsRatePresenter;
import com.yc.gloryfitpro.ui.customview.home.CustomRateXValueFormatter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsRateView;
import com.yc.gloryfitpro.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart-rate details: the current (or resting) rate, the day's maximum, minimum and average, the
 * share of readings in each heart-rate zone and the day's curve, paged by day through
 * DetailsRatePresenter.
 */
public class DetailsRateActivity extends BaseHomeDetailsActivity implements DetailsRateView {
    /**
     * Assigned in getPresenter; onClick depends on it being set before any click arrives.
     */
    private DetailsRatePresenter ratePresenter;
    /**
     * Each of these holds one line of tvSummary, so a callback that updates one line keeps the
     * other; both start empty, so whichever callback comes first shows its line beside a blank
     * one.
     */
    private String currentLine = "";
    private String maxMinLine = "";

    @Override
    public BasePresenter getPresenter() {
        // The presenter is stored as well as returned, because onClick needs it to call showBack
        // and showAhead.
        ratePresenter = new DetailsRatePresenter(new DetailsRateModelImpl(), this);
        return ratePresenter;
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.tvPrev, R.id.tvNext);
        binding.tvTitle.setText(getTitleRes());
        binding.mLineChart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvPrev) {
            ratePresenter.showBack();
        } else if (id == R.id.tvNext) {
            ratePresenter.showAhead();
        } else {
            // Any other id, such as back, is left to the base activity.
            super.onClick(v);
        }
    }

    @Override
    protected int getTitleRes() {
        return R.string.home_rate;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        return null;
    }

    @Override
    public void showCalendarDialog(List<String> dateList) {
    }

    @Override
    public void setCurrentRateValue(int rate, int currentRate, String status) {
        // The format arguments go in the order currentRate, status, rate; the whole summary is
        // rewritten together with the last max/min/avg line.
        currentLine = getString(R.string.home_current_rate, currentRate, status, rate);
        binding.tvSummary.setText(currentLine + "\n" + maxMinLine);
    }

    @Override
    public void showRateMaxMinAvg(int max, int min, int average) {
        maxMinLine = getString(R.string.home_max_min_avg, max, min, average);
        binding.tvSummary.setText(currentLine + "\n" + maxMinLine);
    }

    @Override
    public void showAdapterView(List<Integer> statusPercent) {
        String[] names = getResources().getStringArray(R.array.rate_status_name_array);
        binding.llContent.removeAllViews();
        // The loop stops at the shorter of the percentages and the zone names, so extra entries on
        // either side are dropped; for example, six percentages against five names show five rows.
        for (int i = 0; i < statusPercent.size() && i < names.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.home_zone_line, names[i], statusPercent.get(i)));
            binding.llContent.addView(textView);
        }
    }

    @Override
    public void showCalendar(String calendar) {
        binding.tvDate.setText(calendar);
    }

    @Override
    public void showRateChartView(List<RateDataInfo> rateDataInfos) {
        // With no data the chart's data is cleared and redrawn, so the previous day's curve does
        // not stay on screen.
        if (rateDataInfos == null || rateDataInfos.isEmpty()) {
            binding.mLineChart.setData(null);
            binding.mLineChart.invalidate();
            return;
        }
        List<Entry> values = new ArrayList<>();
        for (RateDataInfo info : rateDataInfos) {
            // Each reading becomes one point, with its time on the x axis and its rate on the y
            // axis.
            values.add(new Entry(info.getTime(), info.getRate()));
        }
        LineDataSet set = new LineDataSet(values, "");
        set.setColor(getResources().getColor(R.color.rate_bg_color));
        // Circles are drawn only for a single reading, because a lone point has no line segment to
        // show it.
        set.setDrawCircles(values.size() == 1);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        binding.mLineChart.getXAxis().setAxisMinimum(0);
        // The x axis is fixed from 0 to 1440, the minutes of a day, so every day's curve is placed
        // on the same full-day scale.
        binding.mLineChart.getXAxis().setAxisMaximum(1440);
        binding.mLineChart.getXAxis().setValueFormatter(new CustomRateXValueFormatter(CalendarUtil.is24HourFormat()));
        // The y axis starts at zero rather than being fitted to the lowest rate.
        binding.mLineChart.getAxisLeft().setAxisMinimum(0);
        binding.mLineChart.setData(new LineData(dataSets));
        binding.mLineChart.invalidate();
    }
}
