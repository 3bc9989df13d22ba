/*
 * Pairs a city name with a float time zone, so non-whole offsets fit; neither value is checked,
 * and the name may be null.
 */
package com.yc.nadalsdk.bean;

public class WorldClockInfo {
    private String cityName;
    private float timeZone;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public float getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(float timeZone) {
        this.timeZone = timeZone;
    }
}
