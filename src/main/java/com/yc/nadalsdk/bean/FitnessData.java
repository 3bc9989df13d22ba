/*
 * Groups three lists of fitness records: heart rate, oxygen and step. Each setter stores its list
 * by reference and each getter returns it as is. A list that was never set stays null, so readers
 * must check for null before iterating.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class FitnessData {
    private List<FitnessHeartRateData> heartRateData;
    private List<FitnessOxygenData> oxygenData;
    private List<FitnessStepData> stepData;

    public void setHeartRateData(List<FitnessHeartRateData> heartRateData) {
        this.heartRateData = heartRateData;
    }

    public void setOxygenData(List<FitnessOxygenData> oxygenData) {
        this.oxygenData = oxygenData;
    }

    public void setStepData(List<FitnessStepData> stepData) {
        this.stepData = stepData;
    }

    public List<FitnessHeartRateData> getHeartRateData() {
        return heartRateData;
    }

    public List<FitnessOxygenData> getOxygenData() {
        return oxygenData;
    }

    public List<FitnessStepData> getStepData() {
        return stepData;
    }
}
