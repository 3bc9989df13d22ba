/*
 * Holds six pace values, one per named zone, as ints that start at 0; each getter returns exactly
 * what its setter stored.
 */
package com.yc.nadalsdk.bean;

public class PaceZoneConfig {
    /**
     * No order is enforced among the six paces, so marathonPace may be set above or below
     * easyRunPace and both are kept. Any zone lookup that assumes sorted values must check them
     * itself.
     */
    private int anaerobicEndurancePace;
    private int easyRunPace;
    private int highIntensityPace;
    private int lacticAcidPace;
    private int marathonPace;
    private int upperHighIntensityPace;

    public int getAnaerobicEndurancePace() {
        return anaerobicEndurancePace;
    }

    public void setAnaerobicEndurancePace(int anaerobicEndurancePace) {
        this.anaerobicEndurancePace = anaerobicEndurancePace;
    }

    public int getEasyRunPace() {
        return easyRunPace;
    }

    public void setEasyRunPace(int easyRunPace) {
        this.easyRunPace = easyRunPace;
    }

    public int getHighIntensityPace() {
        return highIntensityPace;
    }

    public void setHighIntensityPace(int highIntensityPace) {
        this.highIntensityPace = highIntensityPace;
    }

    public int getLacticAcidPace() {
        return lacticAcidPace;
    }

    public void setLacticAcidPace(int lacticAcidPace) {
        this.lacticAcidPace = lacticAcidPace;
    }

    public int getMarathonPace() {
        return marathonPace;
    }

    public void setMarathonPace(int marathonPace) {
        this.marathonPace = marathonPace;
    }

    public int getUpperHighIntensityPace() {
        return upperHighIntensityPace;
    }

    public void setUpperHighIntensityPace(int upperHighIntensityPace) {
        this.upperHighIntensityPace = upperHighIntensityPace;
    }
}
