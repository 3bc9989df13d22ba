/*
 * Carries a weather forecast as two lists, one of per-day DayWeather entries and one of per-hour
 * HourWeather entries, plus an int weatherUpdateTimeStamp. The lists are stored and returned by
 * reference, so a caller that edits a list after setting it changes what this object holds. Both
 * nested classes are static, so their entries are built without an outer instance. Every field in
 * them is an int with a plain getter and setter and no range check.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class FutureWeatherConfig {
    /**
     * Null until setDayWeatherList is called. The getter returns that same list, not a copy.
     */
    private List<FutureWeatherConfig.DayWeather> dayWeatherList;
    private List<FutureWeatherConfig.HourWeather> hourWeatherList;
    /**
     * Kept apart from each entry's own timestamp field, so setting one never updates the other.
     */
    private int weatherUpdateTimeStamp;

    public List<FutureWeatherConfig.DayWeather> getDayWeatherList() {
        return dayWeatherList;
    }

    public void setDayWeatherList(List<FutureWeatherConfig.DayWeather> dayWeatherList) {
        this.dayWeatherList = dayWeatherList;
    }

    public List<FutureWeatherConfig.HourWeather> getHourWeatherList() {
        return hourWeatherList;
    }

    public void setHourWeatherList(List<FutureWeatherConfig.HourWeather> hourWeatherList) {
        this.hourWeatherList = hourWeatherList;
    }

    public int getWeatherUpdateTimeStamp() {
        return weatherUpdateTimeStamp;
    }

    public void setWeatherUpdateTimeStamp(int weatherUpdateTimeStamp) {
        this.weatherUpdateTimeStamp = weatherUpdateTimeStamp;
    }

    /**
     * One day's forecast as eleven int fields: temperatures, humidity, sun and moon times, moon
     * phase, uv and phenomenon. It is a static nested class, so it is created with new
     * FutureWeatherConfig.DayWeather() alone.
     */
    public static class DayWeather {
        /**
         * highestTemperature and lowestTemperature are set independently, and nothing here keeps
         * the highest at or above the lowest.
         */
        private int highestTemperature;
        private int hum;
        private int lowestTemperature;
        private int moonPhase;
        private int moonRiseTime;
        private int moonSetTime;
        private int phenomenon;
        private int sunriseTime;
        private int sunsetTime;
        private int timestamp;
        private int uv;

        public int getHighestTemperature() {
            return highestTemperature;
        }

        public void setHighestTemperature(int highestTemperature) {
            this.highestTemperature = highestTemperature;
        }

        public int getHum() {
            return hum;
        }

        public void setHum(int hum) {
            this.hum = hum;
        }

        public int getLowestTemperature() {
            return lowestTemperature;
        }

        public void setLowestTemperature(int lowestTemperature) {
            this.lowestTemperature = lowestTemperature;
        }

        public int getMoonPhase() {
            return moonPhase;
        }

        public void setMoonPhase(int moonPhase) {
            this.moonPhase = moonPhase;
        }

        public int getMoonRiseTime() {
            return moonRiseTime;
        }

        public void setMoonRiseTime(int moonRiseTime) {
            this.moonRiseTime = moonRiseTime;
        }

        public int getMoonSetTime() {
            return moonSetTime;
        }

        public void setMoonSetTime(int moonSetTime) {
            this.moonSetTime = moonSetTime;
        }

        public int getPhenomenon() {
            return phenomenon;
        }

        public void setPhenomenon(int phenomenon) {
            this.phenomenon = phenomenon;
        }

        public int getSunriseTime() {
            return sunriseTime;
        }

        public void setSunriseTime(int sunriseTime) {
            this.sunriseTime = sunriseTime;
        }

        public int getSunsetTime() {
            return sunsetTime;
        }

        public void setSunsetTime(int sunsetTime) {
            this.sunsetTime = sunsetTime;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public int getUv() {
            return uv;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }
    }

    /**
     * One hour's forecast as three ints, phenomenon, temperature and timestamp, with the same
     * plain getter and setter pattern as DayWeather.
     */
    public static class HourWeather {
        private int phenomenon;
        private int temperature;
        private int timestamp;

        public int getPhenomenon() {
            return phenomenon;
        }

        public void setPhenomenon(int phenomenon) {
            this.phenomenon = phenomenon;
        }

        public int getTemperature() {
            return temperature;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }
}
