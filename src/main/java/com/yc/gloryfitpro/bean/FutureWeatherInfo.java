/*
 * Holds one forecast snapshot: the place name, the fetch time, a nested NowWeather for current
 * conditions and a list of DayWeather for the days. nowWeather and dayWeatherList start as empty
 * objects, so a fresh instance returns no null from those getters unless a setter stores null. The
 * getters hand out the live objects, so changes made through them change this instance.
 */
package com.yc.gloryfitpro.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The forecast kept in SPDao and sent to the watch: the place, when it was fetched (seconds), the
 * weather now and the coming days, today first.
 */
public class FutureWeatherInfo {
    private String cityName;
    /**
     * As a signed int it can hold epoch seconds only up to 2,147,483,647.
     */
    private int updateTime;
    private NowWeather nowWeather = new NowWeather();
    private List<DayWeather> dayWeatherList = new ArrayList<>();

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public void setNowWeather(NowWeather nowWeather) {
        this.nowWeather = nowWeather;
    }

    public List<DayWeather> getDayWeatherList() {
        return dayWeatherList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show up here.
     */
    public void setDayWeatherList(List<DayWeather> dayWeatherList) {
        this.dayWeatherList = dayWeatherList;
    }

    /**
     * Current conditions; every number defaults to 0 when unset, which cannot be told apart from a
     * real reading of 0.
     */
    public static class NowWeather {
        private int currentTemperature;
        private int phenomenon;
        private String phenomenonDes;
        private int humidity;
        private int uv;
        private int aqi;

        public int getCurrentTemperature() {
            return currentTemperature;
        }

        public void setCurrentTemperature(int currentTemperature) {
            this.currentTemperature = currentTemperature;
        }

        public int getPhenomenon() {
            return phenomenon;
        }

        public void setPhenomenon(int phenomenon) {
            this.phenomenon = phenomenon;
        }

        public String getPhenomenonDes() {
            return phenomenonDes;
        }

        public void setPhenomenonDes(String phenomenonDes) {
            this.phenomenonDes = phenomenonDes;
        }

        public int getHumidity() {
            return humidity;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public int getUv() {
            return uv;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }

        public int getAqi() {
            return aqi;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }
    }
}
