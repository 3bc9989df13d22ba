/*
 * Holds the detail of one record: its id and index, an interval and startTime, and a list of Data
 * samples. Data holds eleven int readings per sample, among them heartRate, pace, speed and
 * stepFrequency, each set by its own setter without checks. The class does not tie the number of
 * samples to interval or startTime, and it keeps whatever list it is given.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class RecordDetail {
    /**
     * Null until setDataList is called. The list is stored by reference, so entries added through
     * the caller's own reference later appear here, and getDataList hands back that same object.
     */
    private List<RecordDetail.Data> dataList;
    private int id;
    private int index;
    private int interval;
    private int startTime;

    public List<RecordDetail.Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<RecordDetail.Data> dataList) {
        this.dataList = dataList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * All eleven fields start at 0, so an unset reading and a reading of 0 look the same to a
     * caller.
     */
    public static class Data {
        private int calorie;
        private int elevation;
        private int fatBurnRate;
        private int heartRate;
        private int jumpSpeed;
        private int pace;
        private int speed;
        private int stepFrequency;
        private int sugarBurnRate;
        private int swimEfficiency;
        private int trashFrequency;

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public void setElevation(int elevation) {
            this.elevation = elevation;
        }

        public void setFatBurnRate(int fatBurnRate) {
            this.fatBurnRate = fatBurnRate;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public void setJumpSpeed(int jumpSpeed) {
            this.jumpSpeed = jumpSpeed;
        }

        public int getPace() {
            return pace;
        }

        public void setPace(int pace) {
            this.pace = pace;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getStepFrequency() {
            return stepFrequency;
        }

        public void setStepFrequency(int stepFrequency) {
            this.stepFrequency = stepFrequency;
        }

        public void setSugarBurnRate(int sugarBurnRate) {
            this.sugarBurnRate = sugarBurnRate;
        }

        public void setSwimEfficiency(int swimEfficiency) {
            this.swimEfficiency = swimEfficiency;
        }

        public int getTrashFrequency() {
            return trashFrequency;
        }

        public void setTrashFrequency(int trashFrequency) {
            this.trashFrequency = trashFrequency;
        }
    }

    /**
     * Declares no members, so an instance carries nothing but its type.
     */
    public static class RunningPosture {
    }
}
