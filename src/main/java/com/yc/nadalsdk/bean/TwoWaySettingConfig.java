/*
 * Holds seventeen int flags, one for each two-way setting: heart, blood oxygen, blood pressure,
 * emotion and pressure testing, the reminders, display time, language, do-not-disturb and
 * raise-wrist. Each flag has a setter and no getter, and setting one never changes another.
 * Because the flags are ints rather than booleans, values other than 0 and 1 are kept as given.
 */
package com.yc.nadalsdk.bean;

public class TwoWaySettingConfig {
    /**
     * Blood oxygen has three flags: auto testing, interval and lowest remind.
     */
    private int twoWayBloodOxygenAutoTestingFlag;
    private int twoWayBloodOxygenIntervalFlag;
    private int twoWayBloodOxygenLowestRemindFlag;
    /**
     * Blood pressure has auto testing and interval flags but no remind flag.
     */
    private int twoWayBloodPressureAutoTestingFlag;
    private int twoWayBloodPressureIntervalFlag;
    private int twoWayDisplayTimeSettingFlag;
    /**
     * Emotion and pressure each have only auto testing and interval flags.
     */
    private int twoWayEmotionAutoTestingFlag;
    private int twoWayEmotionIntervalFlag;
    /**
     * Heart is the only group with both a highest and a lowest remind flag, making four flags in
     * all.
     */
    private int twoWayHeartAutoTestingFlag;
    private int twoWayHeartHighestRemindFlag;
    private int twoWayHeartIntervalFlag;
    private int twoWayHeartLowestRemindFlag;
    /**
     * Language, do-not-disturb, display time and raise-wrist each have a single flag of their own.
     */
    private int twoWayLanguageSettingFlag;
    private int twoWayNotDisturbSettingFlag;
    private int twoWayPressureAutoTestingFlag;
    private int twoWayPressureIntervalFlag;
    private int twoWayRaiseTheWristSwitchFlag;

    /**
     * Each setter only stores its value; no default other than 0 applies to a flag that is never
     * set.
     */
    public void setTwoWayBloodOxygenAutoTestingFlag(int twoWayBloodOxygenAutoTestingFlag) {
        this.twoWayBloodOxygenAutoTestingFlag = twoWayBloodOxygenAutoTestingFlag;
    }

    public void setTwoWayBloodOxygenIntervalFlag(int twoWayBloodOxygenIntervalFlag) {
        this.twoWayBloodOxygenIntervalFlag = twoWayBloodOxygenIntervalFlag;
    }

    public void setTwoWayBloodOxygenLowestRemindFlag(int twoWayBloodOxygenLowestRemindFlag) {
        this.twoWayBloodOxygenLowestRemindFlag = twoWayBloodOxygenLowestRemindFlag;
    }

    public void setTwoWayBloodPressureAutoTestingFlag(int twoWayBloodPressureAutoTestingFlag) {
        this.twoWayBloodPressureAutoTestingFlag = twoWayBloodPressureAutoTestingFlag;
    }

    public void setTwoWayBloodPressureIntervalFlag(int twoWayBloodPressureIntervalFlag) {
        this.twoWayBloodPressureIntervalFlag = twoWayBloodPressureIntervalFlag;
    }

    public void setTwoWayDisplayTimeSettingFlag(int twoWayDisplayTimeSettingFlag) {
        this.twoWayDisplayTimeSettingFlag = twoWayDisplayTimeSettingFlag;
    }

    public void setTwoWayEmotionAutoTestingFlag(int twoWayEmotionAutoTestingFlag) {
        this.twoWayEmotionAutoTestingFlag = twoWayEmotionAutoTestingFlag;
    }

    public void setTwoWayEmotionIntervalFlag(int twoWayEmotionIntervalFlag) {
        this.twoWayEmotionIntervalFlag = twoWayEmotionIntervalFlag;
    }

    public void setTwoWayHeartAutoTestingFlag(int twoWayHeartAutoTestingFlag) {
        this.twoWayHeartAutoTestingFlag = twoWayHeartAutoTestingFlag;
    }

    public void setTwoWayHeartHighestRemindFlag(int twoWayHeartHighestRemindFlag) {
        this.twoWayHeartHighestRemindFlag = twoWayHeartHighestRemindFlag;
    }

    public void setTwoWayHeartIntervalFlag(int twoWayHeartIntervalFlag) {
        this.twoWayHeartIntervalFlag = twoWayHeartIntervalFlag;
    }

    public void setTwoWayHeartLowestRemindFlag(int twoWayHeartLowestRemindFlag) {
        this.twoWayHeartLowestRemindFlag = twoWayHeartLowestRemindFlag;
    }

    public void setTwoWayLanguageSettingFlag(int twoWayLanguageSettingFlag) {
        this.twoWayLanguageSettingFlag = twoWayLanguageSettingFlag;
    }

    public void setTwoWayNotDisturbSettingFlag(int twoWayNotDisturbSettingFlag) {
        this.twoWayNotDisturbSettingFlag = twoWayNotDisturbSettingFlag;
    }

    public void setTwoWayPressureAutoTestingFlag(int twoWayPressureAutoTestingFlag) {
        this.twoWayPressureAutoTestingFlag = twoWayPressureAutoTestingFlag;
    }

    public void setTwoWayPressureIntervalFlag(int twoWayPressureIntervalFlag) {
        this.twoWayPressureIntervalFlag = twoWayPressureIntervalFlag;
    }

    public void setTwoWayRaiseTheWristSwitchFlag(int twoWayRaiseTheWristSwitchFlag) {
        this.twoWayRaiseTheWristSwitchFlag = twoWayRaiseTheWristSwitchFlag;
    }
}
