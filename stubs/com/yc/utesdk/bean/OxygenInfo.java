/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.bean;

/** One blood-oxygen test result: day (yyyyMMdd), minute of the day and the value in %. */
public class OxygenInfo {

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

    private int oxygenValue;

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }
}
