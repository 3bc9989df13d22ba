package com.yc.gloryfitpro.bean;

/**
 * One day of a forecast. timestamp is in seconds; phenomenon is the weather type code that
 * WeatherUtil turns into an icon, phenomenonDes its text.
 */
public class DayWeather {
    private int timestamp;
    private int phenomenon;
    private String phenomenonDes;
    private int highestTemperature;
    private int lowestTemperature;

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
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

    public int getHighestTemperature() {
        return highestTemperature;
    }

    public void setHighestTemperature(int highestTemperature) {
        this.highestTemperature = highestTemperature;
    }

    public int getLowestTemperature() {
        return lowestTemperature;
    }

    public void setLowestTemperature(int lowestTemperature) {
        this.lowestTemperature = lowestTemperature;
    }
}
