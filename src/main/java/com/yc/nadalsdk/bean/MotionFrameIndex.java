/*
 * Carries a single int, lastIndex, which stays 0 until setLastIndex is called.
 */
package com.yc.nadalsdk.bean;

public class MotionFrameIndex {
    private int lastIndex;

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }
}
