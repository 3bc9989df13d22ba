package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;

import java.util.List;

/**
 * fatigue readings for the details screen, and the watch's mood, pressure and fatigue test.
 */
public interface DetailsFatigueModel {
    /** The readings of one day (yyyyMMdd). */
    List<MoodPressureFatigueInfo> getFatigueDataByDay(String cal);

    List<MoodPressureFatigueInfo> getFatigueDataAll();

    /** Starts (isOpen) or stops the watch's test; cal is the day the test is for. */
    void startTest(boolean isOpen, String cal);

    void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo info);
}
