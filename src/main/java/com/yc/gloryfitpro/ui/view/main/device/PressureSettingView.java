package com.yc.gloryfitpro.ui.view.main.device;

/** The automatic stress test screen, told what the watch answered. */
public interface PressureSettingView {
    void setAutoStressResult(boolean autoStress);

    void queryAutoStressTestCircleResult(boolean success, int interval);

    void setAutoStressTestCircleResult(boolean success, int interval);
}
