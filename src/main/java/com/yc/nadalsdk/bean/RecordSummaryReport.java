/*
 * Holds one record summary as plain int fields, each filled by its own setter and left at 0 until
 * set. Nothing here checks ranges or ties fields together, so a negative distance or a start time
 * after the end time is kept exactly as given. Only four values can be read back through this
 * class: longestStreak, startTime, trippedCount and workoutType; every other field has a setter
 * and no getter.
 */
package com.yc.nadalsdk.bean;

public class RecordSummaryReport {
    /**
     * A raw int code; no meaning is mapped to its values in this class.
     */
    private int algType;
    private int avgPace;
    private int avgStride;
    private int calorie;
    private int climb;
    private int distance;
    /**
     * duration and totalTime are stored separately from startTime and endTime and are never
     * computed from them here, so all four can disagree.
     */
    private int duration;
    private int endTime;
    private int fatConsumption;
    private int fatPercentage;
    private int fatWeight;
    private int fitnessAge;
    private int floorsDown;
    private int floorsUp;
    private int freeTime;
    /**
     * highestAltitude and lowestAltitude are set independently; nothing enforces lowest <=
     * highest.
     */
    private int highestAltitude;
    /**
     * The two heart rate peaks are set independently, so a caller can store a min peak above the
     * max peak without error.
     */
    private int hrAbsMaxPeak;
    private int hrAbsMinPeak;
    private int loadPeak;
    private int longestStreak;
    private int lowestAltitude;
    private int oxygenConsumption;
    private int oxygenUptake;
    private int pullTime;
    private int recordId;
    private int recoveryTime;
    private int speed;
    private int startTime;
    private int status;
    private int step;
    private int stepFrequency;
    /**
     * The swim fields are plain ints like the rest; they are not cleared or checked against
     * swimType, so a non-swim record can still carry swim values.
     */
    private int swimAverageSwolf;
    private int swimPoolLength;
    private int swimPullRate;
    private int swimPullTimes;
    private int swimType;
    private int totalDropHeight;
    private int totalTime;
    private int trainingEffect;
    private int tripTimes;
    private int trippedCount;
    private int workoutType;

    public void setAlgType(int algType) {
        this.algType = algType;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public void setAvgStride(int avgStride) {
        this.avgStride = avgStride;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setClimb(int climb) {
        this.climb = climb;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFatConsumption(int fatConsumption) {
        this.fatConsumption = fatConsumption;
    }

    public void setFatPercentage(int fatPercentage) {
        this.fatPercentage = fatPercentage;
    }

    public void setFatWeight(int fatWeight) {
        this.fatWeight = fatWeight;
    }

    public void setFitnessAge(int fitnessAge) {
        this.fitnessAge = fitnessAge;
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

    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    public void setHrAbsMaxPeak(int hrAbsMaxPeak) {
        this.hrAbsMaxPeak = hrAbsMaxPeak;
    }

    public void setHrAbsMinPeak(int hrAbsMinPeak) {
        this.hrAbsMinPeak = hrAbsMinPeak;
    }

    public void setLoadPeak(int loadPeak) {
        this.loadPeak = loadPeak;
    }

    /**
     * One of the four getters in this class; it returns the last value set, or 0 if
     * setLongestStreak was never called.
     */
    public int getLongestStreak() {
        return longestStreak;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    public void setOxygenConsumption(int oxygenConsumption) {
        this.oxygenConsumption = oxygenConsumption;
    }

    public void setOxygenUptake(int oxygenUptake) {
        this.oxygenUptake = oxygenUptake;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Returns the stored start time as an int; the class never compares it with endTime.
     */
    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepFrequency(int stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    public void setSwimPoolLength(int swimPoolLength) {
        this.swimPoolLength = swimPoolLength;
    }

    public void setSwimPullRate(int swimPullRate) {
        this.swimPullRate = swimPullRate;
    }

    public void setSwimPullTimes(int swimPullTimes) {
        this.swimPullTimes = swimPullTimes;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public void setTotalDropHeight(int totalDropHeight) {
        this.totalDropHeight = totalDropHeight;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setTrainingEffect(int trainingEffect) {
        this.trainingEffect = trainingEffect;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    /**
     * Read back as stored; trippedCount and tripTimes are separate fields with no link between
     * them here.
     */
    public int getTrippedCount() {
        return trippedCount;
    }

    public void setTrippedCount(int trippedCount) {
        this.trippedCount = trippedCount;
    }

    /**
     * Returns the raw workout type code, 0 when never set.
     */
    public int getWorkoutType() {
        return workoutType;
    }

    public void setWorkoutType(int workoutType) {
        this.workoutType = workoutType;
    }
}
