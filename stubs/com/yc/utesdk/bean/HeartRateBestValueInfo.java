/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.bean;

/** Highest, lowest and average heart rate of one day (calendar yyyyMMdd). */
public class HeartRateBestValueInfo {
    private String calendar;
    private int highestRate;
    private int lowestRate;
    private int verageRate;

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getHighestRate() {
        return highestRate;
    }

    public void setHighestRate(int highestRate) {
        this.highestRate = highestRate;
    }

    public int getLowestRate() {
        return lowestRate;
    }

    public void setLowestRate(int lowestRate) {
        this.lowestRate = lowestRate;
    }

    public int getVerageRate() {
        return verageRate;
    }

    public void setVerageRate(int verageRate) {
        this.verageRate = verageRate;
    }
}
