/*
 * Groups a calorie total, one HeartRate reading and a list of MotionDetail entries, each filled by
 * its own setter. HeartRate pairs a rate with its timestamp. MotionDetail holds calorie, distance,
 * elevation, sleepTime and step values tagged by an int type. calorieSum is stored as given and is
 * not computed from the list entries.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class MotionSummary {
    private int calorieSum;
    /**
     * Null until setHeartRate is called.
     */
    private MotionSummary.HeartRate heartRate;
    private List<MotionSummary.MotionDetail> motionDetailList;

    public void setCalorieSum(int calorieSum) {
        this.calorieSum = calorieSum;
    }

    public void setHeartRate(MotionSummary.HeartRate heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * Keeps the given list object itself rather than a copy, so later changes made through the
     * caller's reference show up here. Passing null leaves the summary with no list.
     */
    public void setMotionDetailList(List<MotionSummary.MotionDetail> motionDetailList) {
        this.motionDetailList = motionDetailList;
    }

    public static class HeartRate {
        private int rate;
        private int timestamp;

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class MotionDetail {
        private int calorie;
        private int distance;
        private int elevation;
        private int sleepTime;
        private int step;
        private int type;

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setElevation(int elevation) {
            this.elevation = elevation;
        }

        public void setSleepTime(int sleepTime) {
            this.sleepTime = sleepTime;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
