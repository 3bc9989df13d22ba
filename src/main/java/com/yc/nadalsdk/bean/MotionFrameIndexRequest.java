/*
 * Holds a startTime and endTime pair as ints, both 0 until set; neither setter checks that
 * startTime is not after endTime.
 */
package com.yc.nadalsdk.bean;

public class MotionFrameIndexRequest {
    private int endTime;
    private int startTime;

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
