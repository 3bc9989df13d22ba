/* Stand-in for MPAndroidChart (not served by any registry): a list of entries with its style. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    protected float mValueTextSize = 17f;
    protected boolean mHighlightEnabled = true;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = new ArrayList<>(colors);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    /**
     * Ignores the width here, unlike MPAndroidChart, whose data set stores it for drawing its
     * legend form.
     */
    public void setFormLineWidth(float width) {
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getY());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getY());
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getX());
        return max;
    }
}
