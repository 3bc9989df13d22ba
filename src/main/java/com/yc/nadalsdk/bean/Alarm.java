package com.yc.nadalsdk.bean;

/** One alarm on the watch: its slot, time, repeat weekday bits and note. */
public class Alarm {
    private int index;
    private int hour;
    private int minute;
    private int cycle;
    private String name;

    public Alarm() {
    }

    public Alarm(int index, int hour, int minute, int cycle, String name) {
        this.index = index;
        this.hour = hour;
        this.minute = minute;
        this.cycle = cycle;
        this.name = name;
    }
}
