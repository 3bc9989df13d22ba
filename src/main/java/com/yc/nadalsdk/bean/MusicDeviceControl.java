/*
 * Pairs a control code with a volume as two ints; each setter stores its value independently and
 * unchecked, and both start at 0.
 */
package com.yc.nadalsdk.bean;

public class MusicDeviceControl {
    private int control;
    private int volume;

    public void setControl(int control) {
        this.control = control;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getControl() {
        return control;
    }

    public int getVolume() {
        return volume;
    }
}
