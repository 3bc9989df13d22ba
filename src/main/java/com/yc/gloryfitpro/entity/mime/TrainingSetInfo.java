package com.yc.gloryfitpro.entity.mime;

/**
 * The training plan: its weekdays as a bit mask (bit 0 Monday ... bit 6 Sunday, see TrainUtil),
 * whether to remind (1) and the remind time in minutes since midnight.
 */
public class TrainingSetInfo {
    private int trainingWeek;
    private int trainingOpenRemind;
    private int trainingRemindTime;

    public TrainingSetInfo(int trainingWeek, int trainingOpenRemind, int trainingRemindTime) {
        this.trainingWeek = trainingWeek;
        this.trainingOpenRemind = trainingOpenRemind;
        this.trainingRemindTime = trainingRemindTime;
    }

    public int getTrainingWeek() {
        return trainingWeek;
    }

    public int getTrainingOpenRemind() {
        return trainingOpenRemind;
    }

    public int getTrainingRemindTime() {
        return trainingRemindTime;
    }
}
