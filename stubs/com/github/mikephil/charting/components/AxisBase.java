/* Stand-in for MPAndroidChart (not served by any registry): range, labels and grid of one axis. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;
    protected boolean mCustomMin;
    protected boolean mCustomMax;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mGridDashed;
    protected int mAxisLineColor = Color.GRAY;
    protected int mGridColor = Color.LTGRAY;
    protected ValueFormatter mValueFormatter;

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Fits the range to the data where no fixed minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomMax) {
            mAxisMaximum = dataMax;
        }
        if (mAxisMaximum <= mAxisMinimum) {
            mAxisMaximum = mAxisMinimum + 1f;
        }
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashed = spaceLength > 0f;
    }

    /**
     * Limit lines and setSpaceMin have no effect because these bodies are empty. MPAndroidChart
     * stores limit lines and pads the axis minimum.
     */
    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }

    public void setSpaceMin(float space) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return mValueFormatter != null ? mValueFormatter.getFormattedValue(value) : String.valueOf(Math.round(value));
    }
}
