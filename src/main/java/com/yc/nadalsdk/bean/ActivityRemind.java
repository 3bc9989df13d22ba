/*
 * Holds a reminder's settings as plain fields: on or off, start and end times as separate hour and
 * minute ints, a remind interval and a cycle period. Each field has a getter and a setter, and
 * nothing checks its range.
 */
package com.yc.nadalsdk.bean;

public class ActivityRemind {
    /**
     * cyclePeriod and remindInterval are bare ints with no unit fixed in this class.
     */
    private int cyclePeriod;
    private boolean enable;
    /**
     * From and to times are split into hour and minute, so 9:30 to 18:00 is set as 9, 30, 18 and
     * 0.
     */
    private int fromTimeHour;
    private int fromTimeMinute;
    private int remindInterval;
    private int toTimeHour;
    private int toTimeMinute;

    public int getCyclePeriod() {
        return cyclePeriod;
    }

    public void setCyclePeriod(int cyclePeriod) {
        this.cyclePeriod = cyclePeriod;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getFromTimeHour() {
        return fromTimeHour;
    }

    public void setFromTimeHour(int fromTimeHour) {
        this.fromTimeHour = fromTimeHour;
    }

    public int getFromTimeMinute() {
        return fromTimeMinute;
    }

    public void setFromTimeMinute(int fromTimeMinute) {
        this.fromTimeMinute = fromTimeMinute;
    }

    public int getRemindInterval() {
        return remindInterval;
    }

    public void setRemindInterval(int remindInterval) {
        this.remindInterval = remindInterval;
    }

    public int getToTimeHour() {
        return toTimeHour;
    }

    public void setToTimeHour(int toTimeHour) {
        this.toTimeHour = toTimeHour;
    }

    public int getToTimeMinute() {
        return toTimeMinute;
    }

    public void setToTimeMinute(int toTimeMinute) {
        this.toTimeMinute = toTimeMinute;
    }
}
