/*
 * Holds lists of added and supported sport ints, plus a minimum and maximum count. The setters
 * keep the caller's lists themselves rather than copies, so later edits to those lists show here.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class WorkOutManageInfo {
    private List<Integer> addedSportsList;
    /**
     * Nothing checks minCount against maxCount, or either count against the size of
     * addedSportsList.
     */
    private int maxCount;
    private int minCount;
    private List<Integer> supportsSportsList;

    public List<Integer> getAddedSportsList() {
        return addedSportsList;
    }

    public void setAddedSportsList(List<Integer> addedSportsList) {
        this.addedSportsList = addedSportsList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setSupportsSportsList(List<Integer> supportsSportsList) {
        this.supportsSportsList = supportsSportsList;
    }

    public List<Integer> getSupportsSportsList() {
        return supportsSportsList;
    }
}
