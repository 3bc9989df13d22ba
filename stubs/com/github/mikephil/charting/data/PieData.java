/* Stand-in for MPAndroidChart (not served by any registry): the one data set of a pie chart. */
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(new java.util.ArrayList<>(Collections.singletonList(dataSet)));
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }
}
