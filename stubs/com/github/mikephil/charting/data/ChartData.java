/* Stand-in for MPAndroidChart (not served by any registry): the data sets one chart shows. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected List<T> mDataSets;
    protected boolean mDrawValues = true;
    protected ValueFormatter mValueFormatter;
    protected float mValueTextSize = 10f;
    protected int mValueTextColor = Color.BLACK;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /**
     * Only stores the flag here; MPAndroidChart's ChartData sets it on each of its data sets
     * instead.
     */
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }
}
