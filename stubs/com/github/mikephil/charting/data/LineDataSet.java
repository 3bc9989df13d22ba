/* Stand-in for MPAndroidChart (not served by any registry): the entries and style of one line. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 4f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawFilled;
    private int mFillColor = Color.rgb(140, 234, 255);
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    /**
     * Does nothing in this stub; MPAndroidChart's data set then draws its line dashed with these
     * lengths and phase.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    /**
     * Does nothing in this stub; MPAndroidChart draws the highlight line dashed with these lengths
     * and phase.
     */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawFilled(boolean enabled) {
        mDrawFilled = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }
}
