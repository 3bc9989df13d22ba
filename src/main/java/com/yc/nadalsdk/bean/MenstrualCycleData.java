/*
 * Holds a menstrual cycle summary: counts of future and history cycles, manual cycle and period
 * lengths, a modify time, and a list of MenstrualData periods. Every field has a plain getter and
 * setter. The list is kept by reference and stays null until set. Nothing here ties
 * futureCycleSize or historyCycleSize to the list's actual length.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class MenstrualCycleData {
    /**
     * futureCycleSize and historyCycleSize are separate ints that the setters take as given. The
     * class never counts the list to fill them.
     */
    private int futureCycleSize;
    private int historyCycleSize;
    /**
     * manualCycleDays and manualMenstrualDays are set independently, and nothing checks that the
     * menstrual days fit within the cycle days.
     */
    private int manualCycleDays;
    private int manualMenstrualDays;
    private List<MenstrualCycleData.MenstrualData> menstrualDataList;
    private int modifyTime;

    public int getFutureCycleSize() {
        return futureCycleSize;
    }

    public void setFutureCycleSize(int futureCycleSize) {
        this.futureCycleSize = futureCycleSize;
    }

    public int getHistoryCycleSize() {
        return historyCycleSize;
    }

    public void setHistoryCycleSize(int historyCycleSize) {
        this.historyCycleSize = historyCycleSize;
    }

    public int getManualCycleDays() {
        return manualCycleDays;
    }

    public void setManualCycleDays(int manualCycleDays) {
        this.manualCycleDays = manualCycleDays;
    }

    public int getManualMenstrualDays() {
        return manualMenstrualDays;
    }

    public void setManualMenstrualDays(int manualMenstrualDays) {
        this.manualMenstrualDays = manualMenstrualDays;
    }

    public List<MenstrualCycleData.MenstrualData> getMenstrualDataList() {
        return menstrualDataList;
    }

    public void setMenstrualDataList(List<MenstrualCycleData.MenstrualData> menstrualDataList) {
        this.menstrualDataList = menstrualDataList;
    }

    public int getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * One period entry: a cycle length, menstrual start and end times, easy-to-pregnant start and
     * end times, and an isManual flag. It is a static nested class, so it is built without an
     * outer instance.
     */
    public static class MenstrualData {
        private int cycleDays;
        private int easyToPregnantEndTime;
        private int easyToPregnantStartTime;
        /**
         * This field is exposed as getIsManual and setIsManual, which keep the is prefix in both
         * accessor names.
         */
        private boolean isManual;
        private int menstrualEndTime;
        private int menstrualStartTime;

        public int getCycleDays() {
            return cycleDays;
        }

        public void setCycleDays(int cycleDays) {
            this.cycleDays = cycleDays;
        }

        public int getEasyToPregnantEndTime() {
            return easyToPregnantEndTime;
        }

        public void setEasyToPregnantEndTime(int easyToPregnantEndTime) {
            this.easyToPregnantEndTime = easyToPregnantEndTime;
        }

        public int getEasyToPregnantStartTime() {
            return easyToPregnantStartTime;
        }

        public void setEasyToPregnantStartTime(int easyToPregnantStartTime) {
            this.easyToPregnantStartTime = easyToPregnantStartTime;
        }

        public boolean getIsManual() {
            return isManual;
        }

        public void setIsManual(boolean isManual) {
            this.isManual = isManual;
        }

        public int getMenstrualEndTime() {
            return menstrualEndTime;
        }

        public void setMenstrualEndTime(int menstrualEndTime) {
            this.menstrualEndTime = menstrualEndTime;
        }

        public int getMenstrualStartTime() {
            return menstrualStartTime;
        }

        public void setMenstrualStartTime(int menstrualStartTime) {
            this.menstrualStartTime = menstrualStartTime;
        }
    }
}
