/* Stand-in for MPAndroidChart (not served by any registry): draws the slices of one data set as a ring. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private float mHoleRadiusPercent = 50f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawCenterText = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /**
     * Ignored: no translucent ring is drawn around the hole, unlike MPAndroidChart.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Only the slices are drawn: no entry labels, values or centre text, and no drag rotation,
        // whatever the setters above hold. MPAndroidChart draws and handles these.
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getValues()) total += Math.max(0f, e.getValue());
        if (total <= 0f) {
            return;
        }
        float w = getWidth() - mOffsetLeft - mOffsetRight;
        float h = getHeight() - mOffsetTop - mOffsetBottom;
        float radius = Math.min(w, h) / 2f;
        float cx = mOffsetLeft + w / 2f;
        float cy = mOffsetTop + h / 2f;
        float ring = radius * (1f - mHoleRadiusPercent / 100f);
        RectF oval = new RectF(cx - radius + ring / 2f, cy - radius + ring / 2f, cx + radius - ring / 2f, cy + radius - ring / 2f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Math.max(1f, ring));
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.max(0f, set.getEntryForIndex(i).getValue()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, Math.max(0f, sweep - set.getSliceSpace()), false, mPaint);
            angle += sweep;
        }
    }
}
