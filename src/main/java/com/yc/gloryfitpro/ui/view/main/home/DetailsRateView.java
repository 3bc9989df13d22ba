package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.RateDataInfo;

import java.util.List;

/**
 * The heart-rate details screen as its presenter sees it.
 */
public interface DetailsRateView {
    /** Days (yyyyMMdd) that hold readings. */
    void showCalendarDialog(List<String> dateList);

    void setCurrentRateValue(int rate, int currentRate, String status);

    void showRateMaxMinAvg(int max, int min, int average);

    /** Share (%) of the day's readings in each of the six zones. */
    void showAdapterView(List<Integer> statusPercent);

    void showCalendar(String calendar);

    void showRateChartView(List<RateDataInfo> rateDataInfos);
}
