/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.bean;

/** One blood-pressure test result: day (yyyyMMdd), minute of the day, systolic and diastolic mmHg. */
public class BloodPressureInfo {

    private String calendar;

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    private int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    private int bloodPressureHigh;

    public int getBloodPressureHigh() {
        return bloodPressureHigh;
    }

    public void setBloodPressureHigh(int bloodPressureHigh) {
        this.bloodPressureHigh = bloodPressureHigh;
    }

    private int bloodPressureLow;

    public int getBloodPressureLow() {
        return bloodPressureLow;
    }

    public void setBloodPressureLow(int bloodPressureLow) {
        this.bloodPressureLow = bloodPressureLow;
    }
}
