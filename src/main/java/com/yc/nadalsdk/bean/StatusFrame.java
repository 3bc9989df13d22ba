/*
 * Holds one numbered frame of status items; each item stores a start time, a duration and an int
 * status, but no end time.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class StatusFrame {
    /**
     * Null until set; the setter stores the given list reference and the class has no getter for
     * it.
     */
    private List<StatusFrame.FrameItem> frameItems;
    private int index;

    public void setFrameItems(List<StatusFrame.FrameItem> frameItems) {
        this.frameItems = frameItems;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static class FrameItem {
        private int duration;
        private int startTime;
        private int status;

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
