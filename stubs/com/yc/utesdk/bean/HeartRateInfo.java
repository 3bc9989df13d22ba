/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.bean;

/** One heart-rate sample: beats per minute and the minute of the day it was taken. */
public class HeartRateInfo {
    private int heartRate;
    private int time;

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
