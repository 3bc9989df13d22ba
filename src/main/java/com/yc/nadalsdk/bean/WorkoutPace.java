/*
 * Holds one pace record: a record id, an index and a list of PaceData entries, each entry a fixed
 * set of ints given when it is built.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class WorkoutPace {
    private List<WorkoutPace.PaceData> paceDataList;
    private int paceIndex;
    private int recordId;

    /**
     * The list is stored as passed, not copied.
     */
    public void setPaceDataList(List<WorkoutPace.PaceData> paceDataList) {
        this.paceDataList = paceDataList;
    }

    public int getPaceIndex() {
        return paceIndex;
    }

    public void setPaceIndex(int paceIndex) {
        this.paceIndex = paceIndex;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    /**
     * PaceData has no setters or getters, so its values are fixed once built. The constructor
     * takes five ints in field order, and since there is no valueAt4, the fifth argument lands in
     * valueAt5.
     */
    public static class PaceData {
        private int valueAt0;
        private int valueAt1;
        private int valueAt2;
        private int valueAt3;
        private int valueAt5;

        public PaceData(int valueAt0, int valueAt1, int valueAt2, int valueAt3, int valueAt5) {
            this.valueAt0 = valueAt0;
            this.valueAt1 = valueAt1;
            this.valueAt2 = valueAt2;
            this.valueAt3 = valueAt3;
            this.valueAt5 = valueAt5;
        }
    }
}
