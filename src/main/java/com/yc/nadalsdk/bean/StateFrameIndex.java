/*
 * Describes a time span by a start and an end plus a frame count. The count can be set but not
 * read back here, and nothing ties it to the span.
 */
package com.yc.nadalsdk.bean;

public class StateFrameIndex {
    private int endTime;
    private int frameCount;
    private int startTime;

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
