/*
 * Holds an operation request as ints: the operator, sport and workout types, a monitor state and a
 * start date. Only operatorType can be read back; the other fields are set only.
 */
package com.yc.nadalsdk.bean;

public class DeviceOperator {
    private int monitorState;
    private int operatorType;
    private int sportType;
    private int startDate;
    private int workoutType;

    public void setMonitorState(int monitorState) {
        this.monitorState = monitorState;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public void setWorkoutType(int workoutType) {
        this.workoutType = workoutType;
    }
}
