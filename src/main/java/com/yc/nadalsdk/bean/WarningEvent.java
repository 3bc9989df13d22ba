/*
 * Holds a warning of one int event type with a list of summaries. Each DetailSummary covers a span
 * by start and end time and carries a warning limit, min and max heart rates and a list of
 * DetailItem samples of time and heart rate.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class WarningEvent {
    private int eventType;
    private List<WarningEvent.DetailSummary> summaryList;

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setSummaryList(List<WarningEvent.DetailSummary> summaryList) {
        this.summaryList = summaryList;
    }

    /**
     * Both values are set only through the constructor, since the class has no setters.
     */
    public static class DetailItem {
        private int time;
        private int heartRate;

        public DetailItem(int time, int heartRate) {
            this.time = time;
            this.heartRate = heartRate;
        }
    }

    public static class DetailSummary {
        private int endTime;
        private List<WarningEvent.DetailItem> itemList;
        /**
         * The min and max are stored as given, not computed from itemList, so they may differ from
         * the heart rates in the items.
         */
        private int maxHeartRate;
        private int minHeartRate;
        private int startTime;
        private int warningLimit;

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setItemList(List<WarningEvent.DetailItem> itemList) {
            this.itemList = itemList;
        }

        public void setMaxHeartRate(int maxHeartRate) {
            this.maxHeartRate = maxHeartRate;
        }

        public void setMinHeartRate(int minHeartRate) {
            this.minHeartRate = minHeartRate;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setWarningLimit(int warningLimit) {
            this.warningLimit = warningLimit;
        }
    }
}
