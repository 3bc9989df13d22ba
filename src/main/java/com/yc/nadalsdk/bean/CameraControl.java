/*
 * Holds one int instruction code; its values are not defined in this class.
 */
package com.yc.nadalsdk.bean;

public class CameraControl {
    private int instruction;

    public int getInstruction() {
        return instruction;
    }

    public void setInstruction(int instruction) {
        this.instruction = instruction;
    }
}
