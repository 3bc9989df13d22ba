package com.yc.gloryfitpro.ui.view.main.device;

/** The 24-hour heart rate screen, told what the watch answered. */
public interface HeartRateSettingView {
    void continuousHeartRate(boolean continuousHeartRate);

    void setContinuousHeartRate(boolean success, boolean open);

    void setHighestRemindResult(boolean enable, int value);

    void setLowestRemindResult(boolean enable, int value);

    void queryHeartRateTestCircleResult(boolean success, int interval);

    void setHeartRateTestCircleResult(boolean success, int interval);
}
