/*
 * Holds one live workout report as int fields, covering running, swimming, rope and floor counters
 * together; a field never set reads 0. Setters store values as given with no checks. Only some
 * fields also have getters, such as calorie, heartRate, step, stride and the rise and descend
 * totals. Others, such as distance, duration and pace, are set here but have no reader in this
 * class.
 */
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeDataReport {
    private int aerobicEffect;
    private int anaerobicEffect;
    private int avgPace;
    /**
     * cadence stands alone and is not derived from step or duration.
     */
    private int cadence;
    private int calorie;
    /**
     * currRopeCombo and maxRopeCombo are stored separately, and nothing keeps the current combo at
     * or under the max: values of 12 and 10 are both accepted.
     */
    private int currRopeCombo;
    private int distance;
    private int duration;
    /**
     * eteType and operatorType are bare int codes; the class gives them no meaning or allowed
     * range.
     */
    private int eteType;
    private int fatBurnRate;
    private int fatCalorie;
    private int fatGlycogen;
    private int fatPercent;
    /**
     * floorsUp and floorsDown are separate counts with no link to totalRise or totalDescend.
     */
    private int floorsDown;
    private int floorsUp;
    private int freeTime;
    private int heartRate;
    /**
     * heartRateZone is set on its own and is not computed from heartRate.
     */
    private int heartRateZone;
    private int jumpRopeFrequency;
    private int maxRopeCombo;
    private int operatorType;
    private int oxygenUptake;
    private int pace;
    private int performanceCondition;
    /**
     * pullTime is separate from swimPullTimes, so setting one leaves the other unchanged.
     */
    private int pullTime;
    private int recoveryTime;
    private int step;
    private int stride;
    /**
     * The swim fields are independent ints; swimPullRate is not worked out from swimPullTimes and
     * duration.
     */
    private int swimPullRate;
    private int swimPullTimes;
    private int swimSwolf;
    private int swimType;
    /**
     * timeInfo is one int whose layout this class does not define.
     */
    private int timeInfo;
    /**
     * totalAltitude is neither the sum nor the difference of totalRise and totalDescend. With a
     * rise of 30 and a descent of 10, it still reads whatever was set, not 20 or 40.
     */
    private int totalAltitude;
    private int totalDescend;
    private int totalRise;
    /**
     * tripTimes and tripped are two distinct counters, each stored as given.
     */
    private int tripTimes;
    private int tripped;

    public int getAerobicEffect() {
        return aerobicEffect;
    }

    public void setAerobicEffect(int aerobicEffect) {
        this.aerobicEffect = aerobicEffect;
    }

    public int getAnaerobicEffect() {
        return anaerobicEffect;
    }

    public void setAnaerobicEffect(int anaerobicEffect) {
        this.anaerobicEffect = anaerobicEffect;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCurrRopeCombo(int currRopeCombo) {
        this.currRopeCombo = currRopeCombo;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEteType(int eteType) {
        this.eteType = eteType;
    }

    public void setFatBurnRate(int fatBurnRate) {
        this.fatBurnRate = fatBurnRate;
    }

    public int getFatCalorie() {
        return fatCalorie;
    }

    public void setFatCalorie(int fatCalorie) {
        this.fatCalorie = fatCalorie;
    }

    public void setFatGlycogen(int fatGlycogen) {
        this.fatGlycogen = fatGlycogen;
    }

    public int getFatPercent() {
        return fatPercent;
    }

    public void setFatPercent(int fatPercent) {
        this.fatPercent = fatPercent;
    }

    public void setFloorsDown(int floorsDown) {
        this.floorsDown = floorsDown;
    }

    public void setFloorsUp(int floorsUp) {
        this.floorsUp = floorsUp;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeartRateZone(int heartRateZone) {
        this.heartRateZone = heartRateZone;
    }

    public void setJumpRopeFrequency(int jumpRopeFrequency) {
        this.jumpRopeFrequency = jumpRopeFrequency;
    }

    public void setMaxRopeCombo(int maxRopeCombo) {
        this.maxRopeCombo = maxRopeCombo;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setOxygenUptake(int oxygenUptake) {
        this.oxygenUptake = oxygenUptake;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setPerformanceCondition(int performanceCondition) {
        this.performanceCondition = performanceCondition;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public void setSwimPullRate(int swimPullRate) {
        this.swimPullRate = swimPullRate;
    }

    public void setSwimPullTimes(int swimPullTimes) {
        this.swimPullTimes = swimPullTimes;
    }

    public void setSwimSwolf(int swimSwolf) {
        this.swimSwolf = swimSwolf;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public void setTimeInfo(int timeInfo) {
        this.timeInfo = timeInfo;
    }

    public void setTotalAltitude(int totalAltitude) {
        this.totalAltitude = totalAltitude;
    }

    public int getTotalDescend() {
        return totalDescend;
    }

    public void setTotalDescend(int totalDescend) {
        this.totalDescend = totalDescend;
    }

    public int getTotalRise() {
        return totalRise;
    }

    public void setTotalRise(int totalRise) {
        this.totalRise = totalRise;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public void setTripped(int tripped) {
        this.tripped = tripped;
    }
}
