/* Stand-in for MPAndroidChart (not served by any registry): a chart with an x axis and two y axes. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mDrawGridBackground;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    protected float left() {
        return getPaddingLeft() + mOffsetLeft;
    }

    protected float top() {
        return getPaddingTop() + mOffsetTop;
    }

    protected float right() {
        return getWidth() - getPaddingRight() - mOffsetRight;
    }

    protected float bottom() {
        return getHeight() - getPaddingBottom() - mOffsetBottom;
    }

    /** Screen x of a value on the x axis. */
    public float pixelX(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return left() + (x - mXAxis.getAxisMinimum()) / range * (right() - left());
    }

    /** Screen y of a value on the left axis. */
    public float pixelY(float y) {
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return bottom() - (y - mAxisLeft.getAxisMinimum()) / range * (bottom() - top());
    }

    /** Draws the left axis' grid lines and labels and the x axis' line and labels. */
    protected void drawAxes(Canvas canvas) {
        // Labels are always spread evenly from the axis minimum to its maximum, as if
        // setLabelCount had been forced. The right axis and the x axis grid lines are never drawn.
        // MPAndroidChart rounds labels to even steps unless forced, and it draws both of these by
        // default.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        int yCount = Math.max(2, mAxisLeft.getLabelCount());
        for (int i = 0; i < yCount; i++) {
            float value = mAxisLeft.getAxisMinimum() + i * (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) / (yCount - 1);
            float y = pixelY(value);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(left(), y, right(), y, mPaint);
            }
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mAxisLeft.getTextColor());
                mPaint.setTextSize(mAxisLeft.getTextSize() * getResources().getDisplayMetrics().density);
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mAxisLeft.getFormattedLabel(value), left(), y, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
            }
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(left(), bottom(), right(), bottom(), mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                int xCount = Math.max(2, mXAxis.getLabelCount());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextSize(mXAxis.getTextSize() * getResources().getDisplayMetrics().density);
                mPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < xCount; i++) {
                    float value = mXAxis.getAxisMinimum() + i * (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) / (xCount - 1);
                    canvas.drawText(mXAxis.getFormattedLabel(value), pixelX(value), getHeight() - getPaddingBottom(), mPaint);
                }
            }
        }
    }
}
