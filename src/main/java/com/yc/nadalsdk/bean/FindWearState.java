/*
 * Holds a single int findWearState with a plain getter and setter.
 */
package com.yc.nadalsdk.bean;

public class FindWearState {
    private int findWearState;

    public int getFindWearState() {
        return findWearState;
    }

    public void setFindWearState(int findWearState) {
        this.findWearState = findWearState;
    }
}
