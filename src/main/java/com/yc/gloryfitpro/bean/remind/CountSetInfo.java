/*
 * Mutable settings for one wheel pick: min, max, scale, label and maxTextLength describe the
 * wheel, and count holds the picked value. No setter checks that min ≤ count ≤ max or that max ≥
 * min.
 */
package com.yc.gloryfitpro.bean.remind;

/** A number picked on CountSetDialog's wheel: its value, range, step, label and width. */
public class CountSetInfo {
    private int count;
    private int min;
    private int max;
    /**
     * Defaults to 1 while every other int defaults to 0, so a caller that never sets it gets a
     * step of 1.
     */
    private int scale = 1;
    private int maxTextLength;
    private String label;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getMaxTextLength() {
        return maxTextLength;
    }

    public void setMaxTextLength(int maxTextLength) {
        this.maxTextLength = maxTextLength;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
