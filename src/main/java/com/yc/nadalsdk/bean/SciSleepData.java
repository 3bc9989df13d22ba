/*
 * Holds one sleep session as start, end and total time plus a list of SleepDetailData segments,
 * each with its own start, end, time and int type. The session times can be set but not read back
 * here; only the segment list has a getter. The total is stored as given, not summed from the
 * segments.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class SciSleepData {
    private int endTime;
    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show through getSleepDetailList.
     */
    private List<SciSleepData.SleepDetailData> sleepDetailList;
    private int sleepTotalTime;
    private int startTime;

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public List<SciSleepData.SleepDetailData> getSleepDetailList() {
        return sleepDetailList;
    }

    public void setSleepDetailList(List<SciSleepData.SleepDetailData> sleepDetailList) {
        this.sleepDetailList = sleepDetailList;
    }

    public void setSleepTotalTime(int sleepTotalTime) {
        this.sleepTotalTime = sleepTotalTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * One segment; its sleepTime is a separate field and is not computed as endTime minus
     * startTime.
     */
    public static class SleepDetailData {
        private int endTime;
        private int sleepTime;
        private int sleepType;
        private int startTime;

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(int sleepTime) {
            this.sleepTime = sleepTime;
        }

        public int getSleepType() {
            return sleepType;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }
    }
}
