/*
 * Holds a list of HeartRate entries, each an int type and an int value fixed by its constructor.
 * The entries have no getters or setters.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class HeartRateReport {
    private List<HeartRateReport.HeartRate> heartRateList;

    public void setHeartRateList(List<HeartRateReport.HeartRate> heartRateList) {
        this.heartRateList = heartRateList;
    }

    public static class HeartRate {
        private int type;
        private int value;

        public HeartRate(int type, int value) {
            this.type = type;
            this.value = value;
        }
    }
}
