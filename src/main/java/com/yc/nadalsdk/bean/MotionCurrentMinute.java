/*
 * Holds one minute of motion data as ints: steps, distance, calorie, heart rates, blood oxygen,
 * blood pressure, height, mood and a time stamp. Every field is written through a setter, and most
 * are read back through getters. height, restingHeartRateV2 and restingHeartRateV3 have setters
 * only. emotionStatus starts at -1 rather than zero, so a stored zero stays distinct from the
 * unset state.
 */
package com.yc.nadalsdk.bean;

public class MotionCurrentMinute {
    private int bloodOxygen;
    private int calorie;
    /**
     * diastolicPressure and systolicPressure are set separately, and nothing checks that systolic
     * exceeds diastolic.
     */
    private int diastolicPressure;
    private int distance;
    private int dynamicHeartRate;
    /** The mood (data bit 18); -1 when the report carries none. */
    private int emotionStatus = -1;
    /**
     * heartRateAvg, heartRateMax and heartRateMin are stored as given. No method keeps the average
     * between the minimum and the maximum.
     */
    private int heartRateAvg;
    private int heartRateMax;
    private int heartRateMin;
    private int height;
    /**
     * restingHeartRate, restingHeartRateV2 and restingHeartRateV3 are independent, and setting one
     * never copies into the others.
     */
    private int restingHeartRate;
    private int restingHeartRateV2;
    private int restingHeartRateV3;
    private int step;
    private int systolicPressure;
    /**
     * timesStamp keeps that spelling in both setTimesStamp and getTimesStamp.
     */
    private int timesStamp;

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDynamicHeartRate(int dynamicHeartRate) {
        this.dynamicHeartRate = dynamicHeartRate;
    }

    /**
     * Passing -1 puts the field back to its initial value. Any other int, zero included, replaces
     * it.
     */
    public void setEmotionStatus(int emotionStatus) {
        this.emotionStatus = emotionStatus;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public void setHeartRateMin(int heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRestingHeartRate(int restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    public void setRestingHeartRateV2(int restingHeartRateV2) {
        this.restingHeartRateV2 = restingHeartRateV2;
    }

    public void setRestingHeartRateV3(int restingHeartRateV3) {
        this.restingHeartRateV3 = restingHeartRateV3;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public void setTimesStamp(int timesStamp) {
        this.timesStamp = timesStamp;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public int getDistance() {
        return distance;
    }

    public int getDynamicHeartRate() {
        return dynamicHeartRate;
    }

    public int getEmotionStatus() {
        return emotionStatus;
    }

    public int getHeartRateAvg() {
        return heartRateAvg;
    }

    public int getHeartRateMax() {
        return heartRateMax;
    }

    public int getHeartRateMin() {
        return heartRateMin;
    }

    public int getRestingHeartRate() {
        return restingHeartRate;
    }

    public int getStep() {
        return step;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public int getTimesStamp() {
        return timesStamp;
    }
}
