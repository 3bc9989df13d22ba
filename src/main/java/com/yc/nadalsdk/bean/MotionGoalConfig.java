/*
 * Holds one goal setting: four goal amounts for calorie, distance, duration and step, plus
 * goalType and motionType. Nothing ties goalType to which amount is filled, so all four may be set
 * at once. Any amount left unset reads as 0, the same as a goal of zero.
 */
package com.yc.nadalsdk.bean;

public class MotionGoalConfig {
    private int goalCalorie;
    private int goalDistance;
    private int goalDuration;
    private int goalStep;
    private int goalType;
    private int motionType;

    public int getGoalCalorie() {
        return goalCalorie;
    }

    public void setGoalCalorie(int goalCalorie) {
        this.goalCalorie = goalCalorie;
    }

    public int getGoalDistance() {
        return goalDistance;
    }

    public void setGoalDistance(int goalDistance) {
        this.goalDistance = goalDistance;
    }

    public int getGoalDuration() {
        return goalDuration;
    }

    public void setGoalDuration(int goalDuration) {
        this.goalDuration = goalDuration;
    }

    public int getGoalStep() {
        return goalStep;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }

    public int getGoalType() {
        return goalType;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public int getMotionType() {
        return motionType;
    }

    public void setMotionType(int motionType) {
        this.motionType = motionType;
    }
}
