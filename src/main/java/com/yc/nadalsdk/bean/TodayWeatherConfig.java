/*
 * Holds one day's weather as a city name string and twelve int fields, each with a getter and a
 * setter and no validation.
 */
package com.yc.nadalsdk.bean;

public class TodayWeatherConfig {
    private int aqi;
    /**
     * The only reference field, so it is null until set while every int field starts at 0.
     */
    private String cityName;
    /**
     * currentTemperature, highest and lowest are independent; nothing enforces lowest <= current
     * <= highest.
     */
    private int currentTemperature;
    private int direction;
    private int highest;
    private int hum;
    private int level;
    private int lowest;
    /**
     * Kept as a raw int code; no mapping to a kind of weather is defined here.
     */
    private int phenomenon;
    private int pm25;
    /**
     * An int like the other fields; no time conversion happens in this class.
     */
    private int publishTime;
    /**
     * A separate code; the temperature fields are not converted according to it in this class.
     */
    private int unit;
    private int uv;

    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(int currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getHighest() {
        return highest;
    }

    public void setHighest(int highest) {
        this.highest = highest;
    }

    public int getHum() {
        return hum;
    }

    public void setHum(int hum) {
        this.hum = hum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLowest() {
        return lowest;
    }

    public void setLowest(int lowest) {
        this.lowest = lowest;
    }

    public int getPhenomenon() {
        return phenomenon;
    }

    public void setPhenomenon(int phenomenon) {
        this.phenomenon = phenomenon;
    }

    public int getPm25() {
        return pm25;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getUv() {
        return uv;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }
}
