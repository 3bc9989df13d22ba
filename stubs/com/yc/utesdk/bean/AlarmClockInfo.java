/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.bean;

/** One alarm for an RK watch: its slot, time, weekday bits (bit i is clock_period_week_days[i]) and note. */
public class AlarmClockInfo {
    private final int index;
    private final int hour;
    private final int minute;
    private final int cycle;
    private final String name;

    public AlarmClockInfo(int index, int hour, int minute, int cycle, String name) {
        this.index = index;
        this.hour = hour;
        this.minute = minute;
        this.cycle = cycle;
        this.name = name;
    }
}
