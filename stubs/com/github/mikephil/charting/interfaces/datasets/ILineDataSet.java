/* Stand-in for MPAndroidChart (not served by any registry): what a line chart reads of a data set. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<? extends Entry> getValues();

    int getColor(int index);

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    Drawable getFillDrawable();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();
}
