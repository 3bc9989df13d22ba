/*
 * Holds one list of ints; the setter keeps the caller's list itself, not a copy, and accepts null.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class WorkoutAbility {
    private List<Integer> abilityList;

    public List<Integer> getAbilityList() {
        return abilityList;
    }

    public void setAbilityList(List<Integer> abilityList) {
        this.abilityList = abilityList;
    }
}
