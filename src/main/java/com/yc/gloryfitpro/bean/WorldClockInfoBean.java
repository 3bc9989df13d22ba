package com.yc.gloryfitpro.bean;

/** One world clock city: its name, its time offset from UTC and the key the list sorts it by. */
public class WorldClockInfoBean {
    private String city;
    private String time;
    private String pinYin;

    public WorldClockInfoBean(String city, String time) {
        this.city = city;
        this.time = time;
    }

    public String getCity() {
        return city;
    }

    public String getTime() {
        return time;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
