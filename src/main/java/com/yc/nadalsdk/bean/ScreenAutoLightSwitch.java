/*
 * Holds one int switch state, stored as given with no check of its value.
 */
package com.yc.nadalsdk.bean;

public class ScreenAutoLightSwitch {
    private int switchState;

    public int getSwitchState() {
        return switchState;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }
}
