/*
 * Holds one int, errorInfoType, stored and returned as given with no range check.
 */
package com.yc.nadalsdk.bean;

public class WeatherErrorConfig {
    private int errorInfoType;

    public int getErrorInfoType() {
        return errorInfoType;
    }

    public void setErrorInfoType(int errorInfoType) {
        this.errorInfoType = errorInfoType;
    }
}
