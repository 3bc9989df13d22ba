/* Stand-in for MPAndroidChart (not served by any registry): draws each data set as a straight polyline. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(LineData data) {
        if (data != null) {
            float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
            if (xMin > xMax) {
                xMin = xMax = yMin = yMax = 0f;
            }
            mXAxis.calculate(xMin, xMax);
            // The y range is exactly the data range, while MPAndroidChart's y axes by default
            // leave ten percent of space above and below it.
            mAxisLeft.calculate(yMin, yMax);
            mAxisRight.calculate(yMin, yMax);
        }
        super.setData(data);
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawAxes(canvas);
        for (ILineDataSet set : mData.getDataSets()) {
            List<? extends Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = pixelX(values.get(i).getX());
                float y = pixelY(values.get(i).getY());
                if (i == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled() && values.size() > 1) {
                Path fill = new Path(line);
                fill.lineTo(pixelX(values.get(values.size() - 1).getX()), bottom());
                fill.lineTo(pixelX(values.get(0).getX()), bottom());
                fill.close();
                if (set.getFillDrawable() != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    set.getFillDrawable().setBounds((int) left(), (int) top(), (int) right(), (int) bottom());
                    set.getFillDrawable().draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // The whole line gets one color, and no value text is drawn beside the points.
            // MPAndroidChart can color each segment and draws values by default.
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(line, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                for (Entry e : values) {
                    canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), set.getCircleRadius() * getResources().getDisplayMetrics().density, mPaint);
                }
            }
        }
    }
}
