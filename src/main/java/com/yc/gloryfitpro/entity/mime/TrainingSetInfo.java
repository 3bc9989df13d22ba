package com.yc.gloryfitpro.entity.mime;

/**
 * The training plan's reminder settings as SPDao stores them: whether the reminder is on, the
 * weekdays it runs on (a binary string of the week, read by TrainUtil.byte2String) and its time
 * in minutes of the day.
 */
public class TrainingSetInfo {
    private int trainingOpenRemind;
    private int trainingWeek;
    private int trainingRemindTime;

    public int getTrainingOpenRemind() {
        return trainingOpenRemind;
    }

    public void setTrainingOpenRemind(int trainingOpenRemind) {
        this.trainingOpenRemind = trainingOpenRemind;
    }

    public int getTrainingWeek() {
        return trainingWeek;
    }

    public void setTrainingWeek(int trainingWeek) {
        this.trainingWeek = trainingWeek;
    }

    public int getTrainingRemindTime() {
        return trainingRemindTime;
    }

    public void setTrainingRemindTime(int trainingRemindTime) {
        this.trainingRemindTime = trainingRemindTime;
    }
}
