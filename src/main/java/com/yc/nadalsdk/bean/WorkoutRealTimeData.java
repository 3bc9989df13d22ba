/*
 * Holds one live snapshot of a workout in progress as int fields, each with a getter that returns
 * exactly what its setter stored. Nothing is derived or checked: averages, totals and effects are
 * stored as given, and an unset field reads 0, so a reader cannot tell zero from missing. The
 * class has no synchronization, so a reader on another thread may see a half-filled snapshot
 * unless the hand-off itself orders the writes.
 */
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeData {
    /**
     * aerobicEffect and anaerobicEffect are two separate values, and neither is computed here from
     * heart rate or duration.
     */
    private int aerobicEffect;
    private int altitude;
    private int anaerobicEffect;
    /**
     * avgPace and pace are kept apart, so the stored average does not follow changes to the
     * current pace.
     */
    private int avgPace;
    /**
     * avgSpeed and avgSpeedNew sit side by side; writing one leaves the other untouched, so a
     * reader must pick the one its source filled.
     */
    private int avgSpeed;
    private int avgSpeedNew;
    private int benefitIndex;
    private int calorie;
    private int distance;
    /**
     * The fat fields are stored independently, and fatPercent is not derived from fatCalorie and
     * calorie. With calorie 400 and fatCalorie 100, fatPercent still reads whatever was set, not
     * 25.
     */
    private int fatBurnRate;
    private int fatCalorie;
    private int fatGlycogen;
    private int fatPercent;
    /**
     * The linkage fields form their own group, and none of them is combined here with speed, pace
     * or stepCadence.
     */
    private int linkageCadence;
    private int linkagePower;
    private int linkagePulpFrequency;
    private int linkageResistanceLevel;
    private int linkageResistanceRange;
    private int linkageSlurry;
    /**
     * operator is a bare int code; the class gives it no meaning or range.
     */
    private int operator;
    private int pace;
    /**
     * realTimeHeartRate is the only heart value in this class, and there is no max or min field to
     * bound it.
     */
    private int realTimeHeartRate;
    /**
     * The runCourse fields are separate ints checked against nothing, so runCourseActionCount may
     * hold any value whatever runCourseNumber says.
     */
    private int runCourseActionCount;
    private int runCourseContent;
    private int runCourseLeftType;
    private int runCourseNumber;
    /**
     * speed and speedNew mirror the avgSpeed pair: two stored values with no conversion between
     * them.
     */
    private int speed;
    private int speedNew;
    /**
     * stepCadence and steps are independent; cadence is not worked out from steps and
     * workoutDuration.
     */
    private int stepCadence;
    private int steps;
    /**
     * totalRise and totalDescend are totals kept as given, separate from altitude, which the class
     * never adds into them.
     */
    private int totalDescend;
    private int totalRise;
    /**
     * workoutDuration is stored as given; no clock runs here, so it changes only when the setter
     * is called again.
     */
    private int workoutDuration;

    public int getAerobicEffect() {
        return aerobicEffect;
    }

    public void setAerobicEffect(int aerobicEffect) {
        this.aerobicEffect = aerobicEffect;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getAnaerobicEffect() {
        return anaerobicEffect;
    }

    public void setAnaerobicEffect(int anaerobicEffect) {
        this.anaerobicEffect = anaerobicEffect;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public int getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(int avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public int getAvgSpeedNew() {
        return avgSpeedNew;
    }

    public void setAvgSpeedNew(int avgSpeedNew) {
        this.avgSpeedNew = avgSpeedNew;
    }

    public int getBenefitIndex() {
        return benefitIndex;
    }

    public void setBenefitIndex(int benefitIndex) {
        this.benefitIndex = benefitIndex;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getFatBurnRate() {
        return fatBurnRate;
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

    public int getFatGlycogen() {
        return fatGlycogen;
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

    public int getLinkageCadence() {
        return linkageCadence;
    }

    public void setLinkageCadence(int linkageCadence) {
        this.linkageCadence = linkageCadence;
    }

    public int getLinkagePower() {
        return linkagePower;
    }

    public void setLinkagePower(int linkagePower) {
        this.linkagePower = linkagePower;
    }

    public int getLinkagePulpFrequency() {
        return linkagePulpFrequency;
    }

    public void setLinkagePulpFrequency(int linkagePulpFrequency) {
        this.linkagePulpFrequency = linkagePulpFrequency;
    }

    public int getLinkageResistanceLevel() {
        return linkageResistanceLevel;
    }

    public void setLinkageResistanceLevel(int linkageResistanceLevel) {
        this.linkageResistanceLevel = linkageResistanceLevel;
    }

    public int getLinkageResistanceRange() {
        return linkageResistanceRange;
    }

    public void setLinkageResistanceRange(int linkageResistanceRange) {
        this.linkageResistanceRange = linkageResistanceRange;
    }

    public int getLinkageSlurry() {
        return linkageSlurry;
    }

    public void setLinkageSlurry(int linkageSlurry) {
        this.linkageSlurry = linkageSlurry;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getRealTimeHeartRate() {
        return realTimeHeartRate;
    }

    public void setRealTimeHeartRate(int realTimeHeartRate) {
        this.realTimeHeartRate = realTimeHeartRate;
    }

    public int getRunCourseActionCount() {
        return runCourseActionCount;
    }

    public void setRunCourseActionCount(int runCourseActionCount) {
        this.runCourseActionCount = runCourseActionCount;
    }

    public int getRunCourseContent() {
        return runCourseContent;
    }

    public void setRunCourseContent(int runCourseContent) {
        this.runCourseContent = runCourseContent;
    }

    public int getRunCourseLeftType() {
        return runCourseLeftType;
    }

    public void setRunCourseLeftType(int runCourseLeftType) {
        this.runCourseLeftType = runCourseLeftType;
    }

    public int getRunCourseNumber() {
        return runCourseNumber;
    }

    public void setRunCourseNumber(int runCourseNumber) {
        this.runCourseNumber = runCourseNumber;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSpeedNew() {
        return speedNew;
    }

    public void setSpeedNew(int speedNew) {
        this.speedNew = speedNew;
    }

    public int getStepCadence() {
        return stepCadence;
    }

    public void setStepCadence(int stepCadence) {
        this.stepCadence = stepCadence;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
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

    public int getWorkoutDuration() {
        return workoutDuration;
    }

    public void setWorkoutDuration(int workoutDuration) {
        this.workoutDuration = workoutDuration;
    }
}
