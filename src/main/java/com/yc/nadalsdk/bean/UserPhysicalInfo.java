/*
 * Holds a user's body and profile values as eleven ints, each with a getter and a setter and no
 * range checks.
 */
package com.yc.nadalsdk.bean;

public class UserPhysicalInfo {
    /**
     * age is stored apart from year, month and day and is not computed from them, so the two can
     * disagree.
     */
    private int age;
    private int day;
    /**
     * A raw int code; no mapping of its values is defined here.
     */
    private int gender;
    private int height;
    /**
     * The uptake value and its time are set independently, so changing the value leaves the stored
     * time as it was.
     */
    private int maximalOxygenUptake;
    private int maximalOxygenUptakeTime;
    private int month;
    /**
     * Run and walk step lengths are separate values, and neither is derived from height in this
     * class.
     */
    private int runStepLength;
    private int walkStepLength;
    private int weight;
    private int year;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMaximalOxygenUptake() {
        return maximalOxygenUptake;
    }

    public void setMaximalOxygenUptake(int maximalOxygenUptake) {
        this.maximalOxygenUptake = maximalOxygenUptake;
    }

    public int getMaximalOxygenUptakeTime() {
        return maximalOxygenUptakeTime;
    }

    public void setMaximalOxygenUptakeTime(int maximalOxygenUptakeTime) {
        this.maximalOxygenUptakeTime = maximalOxygenUptakeTime;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getRunStepLength() {
        return runStepLength;
    }

    public void setRunStepLength(int runStepLength) {
        this.runStepLength = runStepLength;
    }

    public int getWalkStepLength() {
        return walkStepLength;
    }

    public void setWalkStepLength(int walkStepLength) {
        this.walkStepLength = walkStepLength;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
