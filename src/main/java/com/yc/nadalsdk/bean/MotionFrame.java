/*
 * Holds a batch of motion records: a list of FrameItem entries, an index and a startTime. Each
 * FrameItem pairs a string date and an int offset with a Content object that carries that item's
 * readings. A reader therefore goes from the list to each item and then to its content. The list
 * and each content object are kept by reference and stay null until set.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class MotionFrame {
    private List<MotionFrame.FrameItem> frameItemList;
    /**
     * index can be set, but no method here reads it back.
     */
    private int index;
    private int startTime;

    public List<MotionFrame.FrameItem> getFrameItemList() {
        return frameItemList;
    }

    public void setFrameItemList(List<MotionFrame.FrameItem> frameItemList) {
        this.frameItemList = frameItemList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * The readings of one frame item: fifteen ints covering steps, distance, calorie, heart rates,
     * blood oxygen, blood pressure, height and mood. Unlike in MotionCurrentMinute, emotionStatus
     * here starts at zero, not -1, so an unset emotionStatus reads as zero.
     */
    public static class Content {
        private int bloodOxygen;
        private int calorie;
        /**
         * diastolicPressure, emotionStatus, height and systolicPressure have setters but no
         * getters in this class.
         */
        private int diastolicPressure;
        private int distance;
        private int dynamicHeartRate;
        private int emotionStatus;
        private int heartRateAvg;
        private int heartRateMax;
        private int heartRateMin;
        private int height;
        private int restingHeartRate;
        /**
         * Unlike in MotionCurrentMinute, restingHeartRateV2 and restingHeartRateV3 have getters
         * here, so all three resting values can be read back.
         */
        private int restingHeartRateV2;
        private int restingHeartRateV3;
        private int step;
        private int systolicPressure;

        public int getBloodOxygen() {
            return bloodOxygen;
        }

        public void setBloodOxygen(int bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public int getCalorie() {
            return calorie;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public void setDiastolicPressure(int diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getDynamicHeartRate() {
            return dynamicHeartRate;
        }

        public void setDynamicHeartRate(int dynamicHeartRate) {
            this.dynamicHeartRate = dynamicHeartRate;
        }

        public void setEmotionStatus(int emotionStatus) {
            this.emotionStatus = emotionStatus;
        }

        public int getHeartRateAvg() {
            return heartRateAvg;
        }

        public void setHeartRateAvg(int heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        public int getHeartRateMax() {
            return heartRateMax;
        }

        public void setHeartRateMax(int heartRateMax) {
            this.heartRateMax = heartRateMax;
        }

        public int getHeartRateMin() {
            return heartRateMin;
        }

        public void setHeartRateMin(int heartRateMin) {
            this.heartRateMin = heartRateMin;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getRestingHeartRate() {
            return restingHeartRate;
        }

        public void setRestingHeartRate(int restingHeartRate) {
            this.restingHeartRate = restingHeartRate;
        }

        public int getRestingHeartRateV2() {
            return restingHeartRateV2;
        }

        public void setRestingHeartRateV2(int restingHeartRateV2) {
            this.restingHeartRateV2 = restingHeartRateV2;
        }

        public int getRestingHeartRateV3() {
            return restingHeartRateV3;
        }

        public void setRestingHeartRateV3(int restingHeartRateV3) {
            this.restingHeartRateV3 = restingHeartRateV3;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setSystolicPressure(int systolicPressure) {
            this.systolicPressure = systolicPressure;
        }
    }

    /**
     * One entry in the frame list: acurDate as a string, an int offset, and a Content holding the
     * readings. acurDate has a setter only, so it is not read back here.
     */
    public static class FrameItem {
        private String acurDate;
        /**
         * Null until setContent runs. A reader that calls getContent().getStep() on an unset item
         * gets a NullPointerException.
         */
        private MotionFrame.Content content;
        private int offset;

        public void setAcurDate(String acurDate) {
            this.acurDate = acurDate;
        }

        public MotionFrame.Content getContent() {
            return content;
        }

        public void setContent(MotionFrame.Content content) {
            this.content = content;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
