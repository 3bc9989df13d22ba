/*
 * Pairs an int ability with a boolean enable flag; the flag is read through getEnable rather than
 * isEnable, and it is false until set.
 */
package com.yc.nadalsdk.bean;

public class WorkoutAbilityConfig {
    private int ability;
    private boolean enable;

    public int getAbility() {
        return ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
