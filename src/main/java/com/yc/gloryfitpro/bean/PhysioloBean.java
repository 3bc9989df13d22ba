package com.yc.gloryfitpro.bean;

/**
 * One day of the menstrual cycle card: state 1 normal, 2 period, 3 ovulation; dateString the label
 * shown on the day (empty for none); dateTime the day as "yyyyMMdd".
 */
public class PhysioloBean {
    private int state;
    private String dateString;
    private String dateTime;

    public PhysioloBean(int state, String dateString, String dateTime) {
        this.state = state;
        this.dateString = dateString;
        this.dateTime = dateTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
