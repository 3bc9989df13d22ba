/* Stand-in for MPAndroidChart (not served by any registry): the slices and style of a pie. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private float mSliceSpace;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float degrees) {
        mSliceSpace = degrees;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /**
     * Ignored here and in setValueLineColor; MPAndroidChart stores both for its value lines.
     */
    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setValueLineColor(int color) {
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }
}
