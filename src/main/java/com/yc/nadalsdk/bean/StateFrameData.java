/*
 * Holds one indexed frame of state items, each with a start time, an end time and an int motion
 * type.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class StateFrameData {
    private int frameIndex;
    /**
     * The setter keeps the caller's list reference; the class has no getter for it.
     */
    private List<StateFrameData.StateDataItem> stateDataList;

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setStateDataList(List<StateFrameData.StateDataItem> stateDataList) {
        this.stateDataList = stateDataList;
    }

    /**
     * Start and end are never checked against each other, so an item can end before it starts.
     */
    public static class StateDataItem {
        private int endTime;
        private int motionType;
        private int startTime;

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setMotionType(int motionType) {
            this.motionType = motionType;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }
    }
}
