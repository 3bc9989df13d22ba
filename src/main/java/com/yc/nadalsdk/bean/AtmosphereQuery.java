/*
 * Holds a pressure reading as an integer part, a separate decimal part and a unit code, all plain
 * ints.
 */
package com.yc.nadalsdk.bean;

public class AtmosphereQuery {
    private int pressure;
    /**
     * No digit count or scale for this part is fixed in this class.
     */
    private int pressureDecimal;
    private int unit;

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public int getPressureDecimal() {
        return pressureDecimal;
    }

    public void setPressureDecimal(int pressureDecimal) {
        this.pressureDecimal = pressureDecimal;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
