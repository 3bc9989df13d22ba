/*
 * Holds a single count that is 0 until set and has no getter here.
 */
package com.yc.nadalsdk.bean;

public class StatusFrameCount {
    private int count;

    public void setCount(int count) {
        this.count = count;
    }
}
