/*
 * Holds a heart rate zone setup as fourteen int fields and one boolean. Each field has a plain
 * getter and setter that store and return the value unchanged. No method checks one value against
 * another, so callers must keep any ordering among the zone thresholds.
 */
package com.yc.nadalsdk.bean;

public class HeartRateZonConfig {
    /**
     * The aerobic, anaerobic, fat burn, warm up and lactic acid values are independent ints.
     * Setting one never adjusts another.
     */
    private int aerobicAdvance;
    private int aerobicBase;
    private int aerobicRate;
    private int anaerobicAdvance;
    private int anaerobicBase;
    private int fatBurnRate;
    /**
     * heartRateType is a plain int, and no constant or enum here limits it to a set of values.
     */
    private int heartRateType;
    private int lacticAcid;
    /**
     * lowerLimitRate and upperLimitRate are stored separately, with no check that the lower one is
     * below the upper one.
     */
    private int lowerLimitRate;
    /**
     * maxHeartRate and restHeartRate are set separately, and no method here derives the zones from
     * them.
     */
    private int maxHeartRate;
    /**
     * rateWarnMaxRate is kept whether rateWarnSwitch is true or false. The switch neither clears
     * nor guards it.
     */
    private int rateWarnMaxRate;
    private boolean rateWarnSwitch;
    private int restHeartRate;
    private int upperLimitRate;
    private int warmUpRate;

    public int getAerobicAdvance() {
        return aerobicAdvance;
    }

    public void setAerobicAdvance(int aerobicAdvance) {
        this.aerobicAdvance = aerobicAdvance;
    }

    public int getAerobicBase() {
        return aerobicBase;
    }

    public void setAerobicBase(int aerobicBase) {
        this.aerobicBase = aerobicBase;
    }

    public int getAerobicRate() {
        return aerobicRate;
    }

    public void setAerobicRate(int aerobicRate) {
        this.aerobicRate = aerobicRate;
    }

    public int getAnaerobicAdvance() {
        return anaerobicAdvance;
    }

    public void setAnaerobicAdvance(int anaerobicAdvance) {
        this.anaerobicAdvance = anaerobicAdvance;
    }

    public int getAnaerobicBase() {
        return anaerobicBase;
    }

    public void setAnaerobicBase(int anaerobicBase) {
        this.anaerobicBase = anaerobicBase;
    }

    public int getFatBurnRate() {
        return fatBurnRate;
    }

    public void setFatBurnRate(int fatBurnRate) {
        this.fatBurnRate = fatBurnRate;
    }

    public int getHeartRateType() {
        return heartRateType;
    }

    public void setHeartRateType(int heartRateType) {
        this.heartRateType = heartRateType;
    }

    public int getLacticAcid() {
        return lacticAcid;
    }

    public void setLacticAcid(int lacticAcid) {
        this.lacticAcid = lacticAcid;
    }

    public int getLowerLimitRate() {
        return lowerLimitRate;
    }

    public void setLowerLimitRate(int lowerLimitRate) {
        this.lowerLimitRate = lowerLimitRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getRateWarnMaxRate() {
        return rateWarnMaxRate;
    }

    public void setRateWarnMaxRate(int rateWarnMaxRate) {
        this.rateWarnMaxRate = rateWarnMaxRate;
    }

    public boolean getRateWarnSwitch() {
        return rateWarnSwitch;
    }

    public void setRateWarnSwitch(boolean rateWarnSwitch) {
        this.rateWarnSwitch = rateWarnSwitch;
    }

    public int getRestHeartRate() {
        return restHeartRate;
    }

    public void setRestHeartRate(int restHeartRate) {
        this.restHeartRate = restHeartRate;
    }

    public int getUpperLimitRate() {
        return upperLimitRate;
    }

    public void setUpperLimitRate(int upperLimitRate) {
        this.upperLimitRate = upperLimitRate;
    }

    public int getWarmUpRate() {
        return warmUpRate;
    }

    public void setWarmUpRate(int warmUpRate) {
        this.warmUpRate = warmUpRate;
    }
}
