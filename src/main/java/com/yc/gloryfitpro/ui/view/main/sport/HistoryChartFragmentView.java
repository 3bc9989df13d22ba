/*
 * Chart callbacks for one workout: a chart per data type with its ranges, max and average text,
 * the heart rate pie and hiding one type's item. Loading and error come from MainSportView.
 */
package com.yc.gloryfitpro.ui.view.main.sport;

import com.github.mikephil.charting.data.Entry;
import com.yc.gloryfitpro.ui.view.main.MainSportView;

import java.util.ArrayList;
import java.util.List;

/**
 * The charts of one workout.
 */
public interface HistoryChartFragmentView extends MainSportView {
    void showChartView(int type, ArrayList<Entry> yVals, int xMin, int xMax, int yMax);

    void showMaxAndAvgValue(int dataType, String maxValue, String avgValue);

    void showHeartRatePieChart(List<Integer> percentData);

    void hideItemView(int dataType);
}
