/*
 * Holds five int values from one device operation report, each stored unchanged by a plain setter
 * with no range check. operatorType is the only one of them read back through a getter.
 */
package com.yc.nadalsdk.bean;

public class DeviceOperatorReport {
    private int operationTime;
    private int operatorType;
    private int runPlanStartDate;
    private int sportType;
    private int workoutType;

    public void setOperationTime(int operationTime) {
        this.operationTime = operationTime;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setRunPlanStartDate(int runPlanStartDate) {
        this.runPlanStartDate = runPlanStartDate;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setWorkoutType(int workoutType) {
        this.workoutType = workoutType;
    }
}
