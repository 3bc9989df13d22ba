/*
 * Holds a sport operation's settings as twelve plain fields, each with a getter and a setter. They
 * cover the operator, sport and workout types; calorie, distance and duration values; a
 * forbid-pause flag; three time and date values; and two version numbers. operatorType, sportType
 * and workoutType overlap DeviceOperator's fields, but the two classes are separate and nothing
 * here converts between them.
 */
package com.yc.nadalsdk.bean;

public class DeviceOperatorConfig {
    private int calorie;
    private int distance;
    private int duration;
    /**
     * A new instance has this false, like the zero defaults of the int fields.
     */
    private boolean forbidPause;
    /**
     * operationTime, startTime and planStartDate are bare ints; no unit or epoch is fixed in this
     * class.
     */
    private int operationTime;
    private int operatorType;
    private int planStartDate;
    /**
     * Kept apart from version, and this class ties neither value to the other.
     */
    private int runCourseVersion;
    private int sportType;
    private int startTime;
    private int version;
    private int workoutType;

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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean getForbidPause() {
        return forbidPause;
    }

    public void setForbidPause(boolean forbidPause) {
        this.forbidPause = forbidPause;
    }

    public int getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(int operationTime) {
        this.operationTime = operationTime;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public int getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(int planStartDate) {
        this.planStartDate = planStartDate;
    }

    public int getRunCourseVersion() {
        return runCourseVersion;
    }

    public void setRunCourseVersion(int runCourseVersion) {
        this.runCourseVersion = runCourseVersion;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getWorkoutType() {
        return workoutType;
    }

    public void setWorkoutType(int workoutType) {
        this.workoutType = workoutType;
    }
}
